/*
 * Request parameters carrying the app token and a headsize string, both stored through the
 * inherited put.
 */
package com.syrovio.api.model;

/**
 * 头像大小的参数
 */
public class HeadSizeSetRequest extends BaseParams {

    private static final String headSizeKey = "headsize";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setHeadSize(String headSize) {
        put(headSizeKey, headSize);
    }
}
