/*
 * Parameters for attaching images to an art item. The id and two image values go under "artid",
 * "productimg" and "posterimg", and each setter overwrites any earlier value for its key.
 */
package com.syrovio.api.model;

public class ArtImageParams extends BaseParams {

    private static final String KEY_ART_ID = "artid";
    private static final String KEY_PRODUCT_IMG = "productimg";
    private static final String KEY_POSTER_IMG = "posterimg";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setArtId(String artId) {
        put(KEY_ART_ID, artId);
    }
    public void setProductImg(String art_productimg) {
        put(KEY_PRODUCT_IMG, art_productimg);
    }
    public void setPosterImg(String art_posterimg) {
        put(KEY_POSTER_IMG, art_posterimg);
    }


}
