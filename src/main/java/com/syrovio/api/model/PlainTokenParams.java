/*
 * Parameters holding only the token, with setAppToken made public over the protected base method.
 */
package com.syrovio.api.model;

public class PlainTokenParams extends BaseParams {



    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

}
