/*
 * Parameters for an SMS code request: phone, code and type strings each go under their own key. A
 * setter that is never called leaves its key absent from the map.
 */
package com.syrovio.api.model;

public class SmsCodeParams extends BaseParams {

    private static final String KEY_PHONE = "phone";
    private static final String KEY_AUTH_CODE = "authcode";
    private static final String KEY_TYPE = "type";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setPhone(String phone) {
        put(KEY_PHONE, phone);
    }

    public void setAuthCode(String authCode) {
        put(KEY_AUTH_CODE, authCode);
    }

    public void setType(String type) {
        put(KEY_TYPE, type);
    }
}
