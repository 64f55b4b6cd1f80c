/*
 * Reads a single-order reply that adds a remark to the artist, artwork, receiver and payment
 * fields. The constructor gives the JSON text to the base class, and every getter looks up one
 * fixed key via fetchString. Each value is returned as a String, with no conversion, default or
 * validation in this class.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class OrderRemarkResponse extends BaseResponse {

    private static final String artistUrlKey = "artisturl";

    private static final String artistNameKey = "artistname";

    private static final String artistIdKey = "artistid";

    private static final String artImgUrlKey = "artimgurl";

    private static final String artNameKey = "artname";

    private static final String artInfoKey = "artinfo";

    private static final String artPriceKey = "artprice";

    private static final String artIdKey = "artid";

    private static final String receiverNameKey = "receivername";

    private static final String receiverPhoneKey = "receiverphone";

    private static final String receiverAddressKey = "receiveraddress";

    private static final String orderNumKey = "ordernum";

    /**
     * The key is spelled "creattime"; getCreateTime reads this exact field name, so changing the
     * spelling here changes which field is read.
     */
    private static final String createTimeKey = "creattime";

    /**
     * Pay price and art price are read from separate keys; neither is computed from the other.
     */
    private static final String payPriceKey = "payprice";

    private static final String payTimeKey = "paytime";

    /**
     * The remark text is returned unchanged; no trimming or length limit is applied in this class.
     */
    private static final String remarkKey = "remark";

    public OrderRemarkResponse(String jsonString) throws JSONException {
        super(jsonString);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Each getter below reads its single key on every call; none caches its result in this class.
     */
    public String getArtistUrl() {
        return fetchString(artistUrlKey);
    }

    public String getArtistName() {
        return fetchString(artistNameKey);
    }

    public String getArtistId() {
        return fetchString(artistIdKey);
    }

    public String getArtImgUrl() {
        return fetchString(artImgUrlKey);
    }

    public String getArtName() {
        return fetchString(artNameKey);
    }

    public String getArtInfo() {
        return fetchString(artInfoKey);
    }

    public String getArtPrice() {
        return fetchString(artPriceKey);
    }

    public String getArtId() {
        return fetchString(artIdKey);
    }

    public String getReceiverName() {
        return fetchString(receiverNameKey);
    }

    public String getReceiverPhone() {
        return fetchString(receiverPhoneKey);
    }

    public String getReceiverAddress() {
        return fetchString(receiverAddressKey);
    }

    public String getPayPrice() {
        return fetchString(payPriceKey);
    }

    public String getOrderNum() {
        return fetchString(orderNumKey);
    }

    public String getCreateTime() {
        return fetchString(createTimeKey);
    }

    public String getPayTime() {
        return fetchString(payTimeKey);
    }

    public String getRemark() {
        return fetchString(remarkKey);
    }

}
