/*
 * Builds parameters for requesting an order's large image: the order id and image size are stored
 * as Strings via put, next to the inherited app token.
 */
package com.syrovio.api.model;

public class OrderBigImageRequest extends BaseParams {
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
