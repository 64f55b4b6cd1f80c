package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistsEntityV1_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 描述：<p>
 *     艺术家列表请求返回实体类
 *     </p>
 */
public class ArtistListV2Response extends BaseResponse {

    private static final String artists = "artists";

    /**
     * Instantiates a new Artist list V2 response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public ArtistListV2Response(String resp) throws JSONException {
        super(resp);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Gets artists.
     *
     * @return the artists
     */
    public List<ArtistsEntityV1_2> getArtists(){
        List<ArtistsEntityV1_2> list_artists = new ArrayList<>();
        // Same shape as the V1 list reply, except that elements bind to ArtistsEntityV1_2. A
        // missing artists key keeps the empty list.
        if (fetchArray(artists) != null)
            list_artists = JSONArray.parseArray(fetchArray(artists).toString(),ArtistsEntityV1_2.class);
        return list_artists;
    }
}
