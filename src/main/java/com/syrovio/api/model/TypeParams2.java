/*
 * Carries a type string under "type", along with the token that BaseParams may already hold.
 */
package com.syrovio.api.model;

public class TypeParams2 extends BaseParams {

    private static final String KEY_TYPE = "type";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setType(String type) {
        put(KEY_TYPE, type);
    }
}
