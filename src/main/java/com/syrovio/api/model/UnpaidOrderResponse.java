/*
 * Reads an unpaid order reply with artist, artwork, receiver, payment, shipping and remark fields.
 * The constructor gives the JSON text to the base class, and every getter reads one fixed key
 * through fetchString. Each value is returned as a String, with no default or conversion in this
 * class.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class UnpaidOrderResponse  extends BaseResponse {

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
     * The key is spelled "creattime"; getCreateTime reads that exact field, so changing the string
     * changes which value is returned.
     */
    private static final String createTimeKey = "creattime";

    /**
     * Pay price is fetched from its own key; it is not derived from the art price here.
     */
    private static final String payPriceKey = "payprice";

    /**
     * Payment time is read unconditionally; this class does not check it against the order's
     * unpaid state.
     */
    private static final String payTimeKey = "paytime";

    private static final String remarkKey = "remark";

    /**
     * The two express fields are separate lookups; nothing links the type to the number.
     */
    private static final String expressTypeKey = "expresstype";

    private static final String expressNoKey = "expressno";


    public UnpaidOrderResponse(String jsonString) throws JSONException {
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
     * Each getter repeats its lookup on every call; the class declares no state besides the key
     * constants.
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

    public String getExpressType() {
        return fetchString(expressTypeKey);
    }

    public String getExpressNo() {
        return fetchString(expressNoKey);
    }
}
