/*
 * Builds parameters for an order zoom image request: order id and image size are stored as Strings
 * via put, plus the inherited app token.
 */
package com.syrovio.api.model;

public class OrderZoomRequest extends BaseParams {

    private static final String orderIdKey = "orderid";

    private static final String imgSizeKey = "imgsize";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setOrderId(String orderId) {
        put(orderIdKey, orderId);
    }

    public void setImgSize(String imgSize) {
        put(imgSizeKey, imgSize);
    }

}
