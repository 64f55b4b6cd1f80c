/*
 * Reads a receiver reply with name, phone, location text and location id, each fetched as a String
 * by fixed key.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ReceiverResponse extends BaseResponse {

    /**
     * Getter names drop the "e" of the key prefix; for example, getRecName reads "recename", so
     * search by the key string when tracing a field.
     */
    private static final String receNameKey = "recename";

    private static final String recePhoneKey = "recephone";

    private static final String receLocationKey = "recelocation";

    private static final String locationIdKey = "locationid";

    public ReceiverResponse(String jsonString) throws JSONException {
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

    public String getRecName() {
        return fetchString(receNameKey);
    }

    public String getRecPhone() {
        return fetchString(recePhoneKey);
    }

    public String getRecLocation() {
        return fetchString(receLocationKey);
    }

    public String getLocationId() {
        return fetchString(locationIdKey);
    }

}
