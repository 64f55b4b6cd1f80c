/*
 * Holds a single token string at the top level, which is null until set.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Chat token.
 */
public class GetRongTokenResponse extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
