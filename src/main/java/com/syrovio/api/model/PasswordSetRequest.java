/*
 * Request parameters for setting a password: the app token, the new password, its confirmation and
 * a mobile number, stored through put under pwdnew, pwdsure and mobile.
 */
package com.syrovio.api.model;

public class PasswordSetRequest extends BaseParams {

    private static final String pwdNewKey = "pwdnew";
    private static final String pwdSureKey = "pwdsure";
    private static final String mobileKey = "mobile";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setPwdNew(String pwdNew) {
        put(pwdNewKey, pwdNew);
    }

    public void setPwdSure(String pwdSure) {
        put(pwdSureKey, pwdSure);
    }

    public void setMobile(String mobile) {
        put(mobileKey, mobile);
    }
}
