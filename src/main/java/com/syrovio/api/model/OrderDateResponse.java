/*
 * Reads a single-order reply covering the artwork, the receiver and the order's number, date,
 * type, price and timestamps. The constructor hands the JSON text to the base class, and every
 * getter looks up one fixed key through fetchString. All values, prices and times included, come
 * back as Strings for the caller to convert.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class OrderDateResponse extends BaseResponse {
    private static final String artImgUrlKey = "artimgurl";

    private static final String artNameKey = "artname";

    private static final String artInfoKey = "artinfo";

    private static final String artPriceKey = "artprice";

    private static final String artIdKey = "artid";

    private static final String receiverNameKey = "receivername";

    private static final String receiverPhoneKey = "receiverphone";

    private static final String receiverAddressKey = "receiveraddress";

    private static final String orderNumKey = "ordernum";

    private static final String orderDateKey = "orderdate";

    private static final String orderTypeKey = "ordertype";

    private static final String orderPriceKey = "orderprice";

    /**
     * The key string is "creattime"; getCreateTime reads exactly this field, so editing the value
     * changes which JSON field is read.
     */
    private static final String createTimeKey = "creattime";

    private static final String payTimeKey = "paytime";


    public OrderDateResponse(String jsonString) throws JSONException {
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

    public String getArtImgUrl() {
        return fetchString(artImgUrlKey);
    }

    public String getArtName() {
        return fetchString(artNameKey);
    }

    public String getArtInfo() {
        return fetchString(artInfoKey);
    }

    /**
     * Prices are returned as text; no numeric parsing or default happens here, unlike the freight
     * getter in the order detail reply.
     */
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

    public String getOrderNum() {
        return fetchString(orderNumKey);
    }

    /**
     * Date and time getters return the raw field text with no parsing or format conversion.
     */
    public String getOrderDate(){
        return fetchString(orderDateKey);
    }

    public String getOrderType(){
        return fetchString(orderTypeKey);
    }

    public String getOrderPrice(){
        return fetchString(orderPriceKey);
    }

    public String getCreateTime(){
        return fetchString(createTimeKey);
    }

    public String getPayTime(){
        return fetchString(payTimeKey);
    }
}
