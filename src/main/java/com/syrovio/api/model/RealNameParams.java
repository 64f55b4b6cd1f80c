/*
 * Carries a real name and an identity number for name verification. Both go unchanged to the
 * inherited put.
 */
package com.syrovio.api.model;

public class RealNameParams extends BaseParams {

    // 真实姓名
    private static final String KEY_REAL_NAME = "realname";

    // 身份证号
    private static final String KEY_IDENT_NUMBER = "identnumber";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 真实姓名
     */
    public void setRealName(String params) {
        put(KEY_REAL_NAME, params);
    }

    /**
     * 身份证号
     */
    public void setIdentNumber(String params) {
        // The identity number is a plain string, and no format or checksum check happens here.
        put(KEY_IDENT_NUMBER, params);
    }

}
