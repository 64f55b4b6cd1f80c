/*
 * Request parameters carrying a mobile number, a type, an ip and a codetoken besides the app
 * token, each stored through the inherited put under a fixed key.
 */
package com.syrovio.api.model;

public class SmsCodeRequest extends BaseParams {

    private static final String mobileKey = "mobile";
    private static final String typeKey = "type";
    private static final String ipKey = "ip";
    private static final String codeTokenKey = "codetoken";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setMobile(String mobile) {
        put(mobileKey, mobile);
    }

    public void setType(String type) {
        put(typeKey, type);
    }

    /**
     * The ip value is whatever string the caller passes; this class does not look it up itself.
     */
    public void setIp(String ip) {
        put(ipKey, ip);
    }

    public void setCodeToken(String codetoken) {
        put(codeTokenKey, codetoken);
    }
}
