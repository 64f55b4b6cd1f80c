/*
 * Carries one free string under "str", together with the token from BaseParams.
 */
package com.syrovio.api.model;

public class StrParams extends BaseParams {

    private static final String KEY_STR = "str";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setStr(String str) {
        put(KEY_STR, str);
    }

}
