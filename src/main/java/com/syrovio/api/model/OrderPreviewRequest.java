/*
 * Builds parameters for an order preview request: the order id and image size go into the base
 * class put under fixed keys, plus the app token.
 */
package com.syrovio.api.model;

public class OrderPreviewRequest  extends BaseParams {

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
