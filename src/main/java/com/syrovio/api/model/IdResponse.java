package com.syrovio.api.model;

import org.json.JSONException;

/**
 * 描述：<p>
 *     ID(id)请求返回实体类
 *     </p>
 */
public class IdResponse extends BaseResponse {

    private static final String id = "id";

    /**
     * Instantiates a new Id response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public IdResponse(String resp) throws JSONException {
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
     * Gets id.
     *
     * @return the id
     */
    public String getId(){
        // Read as text via fetchString. A caller that needs a number parses it itself.
        return fetchString(id);
    }
}
