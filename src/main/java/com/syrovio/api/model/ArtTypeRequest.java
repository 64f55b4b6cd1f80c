package com.syrovio.api.model;

/**
 * 描述：<p>
 *     作品ID及类型请求实体类
 *     </p>
 */
public class ArtTypeRequest extends BaseParams {

    private static final String artId = "artid";
    private static final String type = "type";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set art id.
     *
     * @param id the id
     */
    public void setArtId(String id){
        // The id goes under artid, the same key ArtIdRequest uses.
        put(artId,id);
    }

    /**
     * Set type.
     *
     * @param t the t
     */
    public void setType(String t){
        // The type is put as a string under type, with no check on its value here.
        put(type,t);
    }
}
