/*
 * Builds request parameters carrying the app token and a bannersize value, each stored through the
 * inherited put.
 */
package com.syrovio.api.model;

/**
 * 获取Banner图片大小的参数
 */
public class BannerSizeRequest extends BaseParams {

    private static final String bannerSizeKey = "bannersize";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setBannerSize(String bannerSize) {
        put(bannerSizeKey, bannerSize);
    }
}
