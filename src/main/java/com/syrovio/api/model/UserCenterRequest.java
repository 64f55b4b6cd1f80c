/*
 * Request parameters holding only the app token, set through BaseParams.
 */
package com.syrovio.api.model;

/**
 * 空的请求参数，只有token
 */
public class UserCenterRequest extends BaseParams {

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }
}
