/*
 * Parameters object whose only setter passes the app token to BaseParams.
 */
package com.syrovio.api.model;

public class BareRequestParams extends BaseParams {

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

}
