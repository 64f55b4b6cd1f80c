/*
 * Request parameters for an activity art query. Each setter stores one string under a fixed key in
 * the map kept by BaseParams. setAppToken is made public so callers can replace the token put in
 * at construction.
 */
package com.syrovio.api.model;

public class ActivityArtsParams extends BaseParams {

    private static final String KEY_IS_ACTIVITY = "isactivity";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setIsActivity(String isActivity) {
        put(KEY_IS_ACTIVITY, isActivity);
    }

    private static final String KEY_ART_IDS = "artids";


    public void setArtIds(String artIds) {
        put(KEY_ART_IDS, artIds);
    }

    private static final String KEY_IMG_SIZE = "imgsize";


    public void setImgSize(String imgSize) {
        put(KEY_IMG_SIZE, imgSize);
    }


}
