/*
 * Holds the parameters for editing an artist profile: an id, an expertise text and a personal
 * summary. Each is forwarded unchanged to the inherited put.
 */
package com.syrovio.api.model;

public class ArtistProfileParams extends BaseParams {

    // ID
    private static final String KEY_ID = "id";

    // 专长
    private static final String KEY_EXPERTISE = "expertise";

    // 个人简介
    private static final String KEY_SUMMARY = "summary";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * ID
     */
    public void setId(String params) {
        // The id is a plain string, and no format or emptiness check happens here.
        put(KEY_ID, params);
    }

    /**
     * 专长
     */
    public void setExpertise(String params) {
        put(KEY_EXPERTISE, params);
    }

    /**
     * 个人简介
     */
    public void setSummary(String params) {
        put(KEY_SUMMARY, params);
    }

}
