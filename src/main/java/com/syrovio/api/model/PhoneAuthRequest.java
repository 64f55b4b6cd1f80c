/*
 * Request parameters pairing a phone number with an authcode, plus the app token, each stored
 * through the inherited put under a fixed key.
 */
package com.syrovio.api.model;

public class PhoneAuthRequest extends BaseParams {

    private static final String phoneKey = "phone";
    private static final String authCodeKey = "authcode";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setPhone(String phone) {
        put(phoneKey, phone);
    }

    public void setAuthCode(String authcode) {
        put(authCodeKey, authcode);
    }

}
