/*
 * Gathers registration parameters: the app token, kindid, mobile number, verification code,
 * password, repeated password and source, each stored through put under its own key.
 */
package com.syrovio.api.model;

public class RegisterRequest extends BaseParams {

    private static final String kindIdKey = "kindid";
    private static final String mobileKey = "mobile";
    private static final String verifyCodeKey = "verifycode";
    private static final String userPwdKey = "userpwd";
    private static final String reUserPwdKey = "reuserpwd";
    private static final String sourceKey = "source";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setKindId(String kindId) {
        put(kindIdKey, kindId);
    }

    public void setMobile(String mobile) {
        put(mobileKey, mobile);
    }

    public void setVerifyCode(String verifyCode) {
        put(verifyCodeKey, verifyCode);
    }

    /**
     * Both password fields are stored as given; nothing here checks that userpwd and reuserpwd are
     * equal.
     */
    public void setUserPwd(String userPwd) {
        put(userPwdKey, userPwd);
    }

    public void setReUserPwd(String reUserPwd) {
        put(reUserPwdKey, reUserPwd);
    }

    /**
     * The source value is stored as the raw string the caller supplies, without any check here.
     */
    public void setSource(String source) {
        put(sourceKey, source);
    }

}
