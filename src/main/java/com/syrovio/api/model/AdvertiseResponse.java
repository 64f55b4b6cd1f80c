/*
 * Reads an advertisement reply. The constructor hands the JSON text to the base class, and each
 * getter looks up one fixed key through fetchString. Every value therefore comes back as a String,
 * including the time interval.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class AdvertiseResponse extends BaseResponse {
    /**
     * Each key string must match the reply's JSON field name exactly; changing a value here
     * changes which field its getter reads.
     */
    private final String advertiseImgKey = "advertiseimg";

    private final String advertiseUrlKey = "advertiseurl";

    private final String advertiseTitleKey = "advertisetitle";

    private final String timeIntervalKey = "timeinterval";

    private final String effectKey = "effect";

    private final String advertiseIdKey = "advertiseid";

    public AdvertiseResponse(String jsonString) throws JSONException {
        super(jsonString);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * The image value is returned as raw text, with no check that it forms a usable address.
     */
    public String getAdvertiseImg() {
        return fetchString(advertiseImgKey);
    }

    public String getAdvertiseUrl() {
        return fetchString(advertiseUrlKey);
    }

    public String getAdvertiseTitle() {
        return fetchString(advertiseTitleKey);
    }

    public String getTimeInterval() {
        return fetchString(timeIntervalKey);
    }

    public String getEffect() {
        return fetchString(effectKey);
    }

    public String getAdvertiseId() {
        return fetchString(advertiseIdKey);
    }

}
