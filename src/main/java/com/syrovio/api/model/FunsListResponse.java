package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.FunsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 描述：<p>
 *     粉丝列表请求返回实体类
 *     </p>
 */
public class FunsListResponse extends BaseResponse{

    private static final String funs = "funs";

    /**
     * Instantiates a new Funs list response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public FunsListResponse(String resp) throws JSONException {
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
     * Gets funs.
     *
     * @return the funs
     */
    public List<FunsEntityV1_1> getFuns(){
        List<FunsEntityV1_1> list_funs = new ArrayList<>();
        // A missing funs key keeps the empty list. Otherwise each array element is bound to
        // FunsEntityV1_1 by fastjson.
        if (fetchArray(funs) != null){
            list_funs = JSONArray.parseArray(fetchArray(funs).toString(),FunsEntityV1_1.class);
        }
        return list_funs;
    }
}
