package com.syrovio.api.model;

/**
 * Carries only the app token; no extra parameters are added here.
 */
public class PlainRequest extends BaseParams {

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }
}
