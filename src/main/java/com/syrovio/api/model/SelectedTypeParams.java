/*
 * Carries a selection type string under "selectedtype", alongside the token that BaseParams may
 * already hold.
 */
package com.syrovio.api.model;

public class SelectedTypeParams extends BaseParams {

    private static final String KEY_SELECTED_TYPE = "selectedtype";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setSelectedType(String selectedType) {
        put(KEY_SELECTED_TYPE, selectedType);
    }


}
