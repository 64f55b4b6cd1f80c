/*
 * Builds parameters naming an order type together with a head size and an art size. Each setter
 * stores its String under one fixed key via put, and the token setter defers to the base class.
 */
package com.syrovio.api.model;

public class OrderTypeSizeRequest  extends BaseParams {

    private static final String orderTypeKey = "ordertype";

    private static final String headSizeKey = "headsize";

    private static final String artSizeKey = "artsize";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setOrderType(String orderType){
        put(orderTypeKey, orderType);
    }

    public void setHeadSize(String headSize) {
        put(headSizeKey, headSize);
    }

    public void setArtSize(String artSize) {
        put(artSizeKey, artSize);
    }

}
