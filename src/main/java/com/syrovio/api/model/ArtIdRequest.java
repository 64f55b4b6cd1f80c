package com.syrovio.api.model;

/**
 * 描述：<p>
 *     作品ID(artid)请求实体类
 *     </p>
 */
public class ArtIdRequest extends BaseParams {

    private static final String artId = "artid";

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
        // The id is put as a string under artid. No check on its form happens here.
        put(artId,id);
    }
}
