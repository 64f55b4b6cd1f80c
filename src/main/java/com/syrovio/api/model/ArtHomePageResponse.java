package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtHomePageEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 描述：<p>
 *     首页返回实体类
 *     </p>
 */
public class ArtHomePageResponse extends BaseResponse {

    private static final String arts = "arts";
    private static final String end = "end";

    /**
     * Instantiates a new Art home page response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public ArtHomePageResponse(String resp) throws JSONException {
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
     * Gets arts.
     *
     * @return the arts
     */
    public List<ArtHomePageEntityV1_1> getArts(){
        List<ArtHomePageEntityV1_1> list_art = new ArrayList<>();
        // fetchArray is called twice, once to test and once to parse. A missing arts key keeps the
        // empty list.
        if (fetchArray(arts) != null)
            list_art = JSONArray.parseArray(fetchArray(arts).toString(),ArtHomePageEntityV1_1.class);
        return list_art;
    }

    /**
     * Gets end.
     *
     * @return the end
     */
    public String getEnd(){
        // end is returned as raw text. Its meaning for paging is left to the caller.
        return fetchString(end);
    }
}
