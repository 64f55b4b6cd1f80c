/*
 * Parameters carrying an image size string under "imgsize", along with the token from BaseParams.
 */
package com.syrovio.api.model;

public class ImgSizeParams extends BaseParams {

    private static final String KEY_IMG_SIZE = "imgsize";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setImgSize(String imgSize) {
        put(KEY_IMG_SIZE, imgSize);
    }


}
