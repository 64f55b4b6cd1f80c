package com.syrovio.api.model;

/**
 * 描述：<p>
 *     艺术家ID(artistid)请求实体类
 *     </p>
 */
public class ArtistIdRequest extends BaseParams {

    /**
     * Parameter name under which setArtistId stores the id; the response classes read the same
     * artistid key.
     */
    private static final String artistId = "artistid";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set artist id.
     *
     * @param id the id
     */
    public void setArtistId(String id){
        put(artistId,id);
    }
}
