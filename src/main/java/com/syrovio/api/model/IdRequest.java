package com.syrovio.api.model;

/**
 * 描述：<p>
 *     ID(id)请求实体类
 *     </p>
 */
public class IdRequest extends BaseParams {

    private static final String id = "id";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set id.
     *
     * @param id the id
     */
    public void setId(String id){
        // The class name is needed because the parameter id shadows the static key.
        put(IdRequest.id,id);
    }
}
