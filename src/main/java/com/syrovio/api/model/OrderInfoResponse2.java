/*
 * Reads the fullest single-order reply: artist, artwork, receiver, payment, shipping, expiry and
 * lifecycle timestamps, plus a stock count and a discounted price. The constructor passes the JSON
 * text to the base class, and each getter reads one fixed key via fetchString. Every value,
 * numeric or not, is returned as a String.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class OrderInfoResponse2 extends BaseResponse {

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
     * The key is spelled "creattime"; getCreateTime depends on this exact spelling.
     */
    private static final String createTimeKey = "creattime";

    private static final String payPriceKey = "payprice";

    private static final String payTimeKey = "paytime";

    private static final String remarkKey = "remark";

    private static final String expressTypeKey = "expresstype";

    private static final String expressNoKey = "expressno";

    /**
     * Expiry seconds and remaining time come back as text that callers parse themselves, and this
     * class does not check that the two agree.
     */
    private static final String expireSecondKey = "expiresecond";

    private static final String leftTimeKey = "lefttime";

    /**
     * The four lifecycle timestamps use short keys, as mapped by the getters below: ftime for
     * finish, ctime for cancel, cltime for close and cotime for confirm.
     */
    private static final String finishTimeKey = "ftime";

    private static final String cancelTimeKey = "ctime";

    private static final String closeTimeKey = "cltime";

    private static final String confirmTimeKey = "cotime";

    /**
     * Stock count is returned as text like every other field here, with no default of its own
     * beyond whatever fetchString gives.
     */
    private static final String stockNumKey = "stocknum";

    /**
     * This is the discounted unit price key, read by getOneDisPrice as text; the value is not
     * combined with artprice or payprice here.
     */
    private static final String oneDisPriceKey = "onedisprice";


    public OrderInfoResponse2(String jsonString) throws JSONException {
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
     * Returns the discounted price text unchanged; any arithmetic with the other prices is left to
     * the caller.
     */
    public String getOneDisPrice() { return fetchString(oneDisPriceKey); }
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
     * Pay price is kept separate from the art price; this class does not derive one from the
     * other.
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

    public String getExpireSecond() {
        return fetchString(expireSecondKey);
    }

    public String getLeftTime() {
        return fetchString(leftTimeKey);
    }

    public String getFinishTime() {
        return fetchString(finishTimeKey);
    }

    public String getCancelTime() {
        return fetchString(cancelTimeKey);
    }

    public String getCloseTime() {
        return fetchString(closeTimeKey);
    }

    public String getConfirmTime() {
        return fetchString(confirmTimeKey);
    }

    public String getStockNum() {
        return fetchString(stockNumKey);
    }

}
