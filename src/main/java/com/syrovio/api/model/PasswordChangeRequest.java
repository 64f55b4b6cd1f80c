/*
 * Request parameters for changing a password: the app token, the old password, the new one and its
 * repeat, stored through put under pwdbef, pwdaft and pwdsure.
 */
package com.syrovio.api.model;

public class PasswordChangeRequest extends BaseParams {

    private static final String pwdBefKey = "pwdbef";
    private static final String pwdAftKey = "pwdaft";
    private static final String pwdSureKey = "pwdsure";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setPwdBef(String pwdBef) {
        put(pwdBefKey, pwdBef);
    }

    public void setPwdAft(String pwdAft) {
        put(pwdAftKey, pwdAft);
    }

    public void setPwdSure(String pwdSure) {
        put(pwdSureKey, pwdSure);
    }
}
