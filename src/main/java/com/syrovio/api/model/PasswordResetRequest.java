/*
 * Request parameters pairing a phone number and authcode with a new password and its confirmation,
 * plus the app token, each put under its own key.
 */
package com.syrovio.api.model;

/**
 * 重置密码参数类
 */
public class PasswordResetRequest extends BaseParams {

    private static final String phoneKey = "phone";
    private static final String authCodeKey = "authcode";
    private static final String newPwdKey = "newpwd";
    private static final String surePwdKey = "surepwd";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setPhone(String phone) {
        put(phoneKey, phone);
    }

    public void setAuthCode(String authCode) {
        put(authCodeKey, authCode);
    }

    public void setNewPwd(String newPwd) {
        put(newPwdKey, newPwd);
    }

    /**
     * The confirmation goes under surepwd, a different key from the pwdsure used by
     * PasswordChangeRequest and PasswordSetRequest.
     */
    public void setSurePwd(String surePwd) {
        put(surePwdKey, surePwd);
    }
}
