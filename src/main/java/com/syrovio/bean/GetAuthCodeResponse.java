/*
 * Adds an appToken value to BaseResponse; the getter returns an empty string instead of null when
 * it is omitted.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class GetAuthCodeResponse extends BaseResponse {
    private String appToken;

    public String getAppToken() {
        return appToken == null?"":appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
