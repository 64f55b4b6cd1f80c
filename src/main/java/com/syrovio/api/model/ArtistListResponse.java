package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 描述：<p>
 *     艺术家列表请求返回实体类
 *     </p>
 */
public class ArtistListResponse extends BaseResponse {

    private static final String artists = "artists";

    /**
     * Instantiates a new Artist list response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public ArtistListResponse(String resp) throws JSONException {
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
    public List<ArtistsEntityV1_1> getArtists(){
        List<ArtistsEntityV1_1> list_artists = new ArrayList<>();
        // fetchArray is called twice, once for the test and once for the parse. A missing artists
        // key leaves the empty list; three objects give three ArtistsEntityV1_1.
        if (fetchArray(artists) != null)
            list_artists = JSONArray.parseArray(fetchArray(artists).toString(),ArtistsEntityV1_1.class);
        return list_artists;
    }
}
