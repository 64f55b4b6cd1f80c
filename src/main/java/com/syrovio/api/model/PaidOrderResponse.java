/*
 * Reads a paid order reply with artist, artwork, receiver, payment and shipping fields. The
 * constructor hands the JSON text to the base class, and each getter reads one fixed key via
 * fetchString. Each getter returns a String with no conversion or default applied in this class.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class PaidOrderResponse extends BaseResponse {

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
     * The key is spelled "creattime"; getCreateTime matches this exact field, so altering the
     * string changes which value is read.
     */
    private static final String createTimeKey = "creattime";

    private static final String payPriceKey = "payprice";

    private static final String payTimeKey = "paytime";

    private static final String remarkKey = "remark";

    /**
     * Express type and number are the shipping fields; both are plain text lookups, and nothing
     * here checks that a number accompanies a type.
     */
    private static final String expressTypeKey = "expresstype";

    private static final String expressNoKey = "expressno";


    public PaidOrderResponse(String jsonString) throws JSONException {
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
     * Every getter repeats the key lookup on each call; this class declares no fields besides the
     * key constants.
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

    /**
     * Pay price is read from its own key and is independent of getArtPrice; any difference between
     * them is not computed here.
     */
    public String getPayPrice() {
        return fetchString(payPriceKey);
    }

    public String getOrderNum() {
        return fetchString(orderNumKey);
    }

    public String getCreateTime() {
        return fetchString(createTimeKey);
    }

    /**
     * Payment time comes back as raw text, the same as creation time; no date parsing happens in
     * this class.
     */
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
