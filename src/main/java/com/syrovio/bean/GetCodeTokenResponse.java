/*
 * Adds one codetoken value to BaseResponse, returned as an empty string rather than null when
 * absent.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * 图形验证码
 */

public class GetCodeTokenResponse extends BaseResponse {

    private String codetoken;

    public String getCodetoken() {
        return codetoken == null?"":codetoken;
    }

    public void setCodetoken(String codetoken) {
        this.codetoken = codetoken;
    }
}
