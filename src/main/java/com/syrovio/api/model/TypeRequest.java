/*
 * Builds request parameters carrying one type value via put, plus the inherited app token.
 */
package com.syrovio.api.model;

public class TypeRequest extends BaseParams {

    private static final String typeKey = "type";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setType(String type) {
        put(typeKey, type);
    }
}
