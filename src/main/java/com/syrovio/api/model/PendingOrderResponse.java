/*
 * Reads a pending order reply with artist, artwork, receiver, pay price, remaining time and
 * remark, but no order number or timestamps. The constructor passes the JSON text to the base
 * class, and each getter is a fixed-key fetchString lookup returning a String.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class PendingOrderResponse extends BaseResponse {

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

    /**
     * Pay price is kept apart from the art price key; this class does no arithmetic between them.
     */
    private static final String payPriceKey = "payprice";

    /**
     * Remaining time is delivered as text that callers convert themselves, and nothing here
     * updates it as time passes.
     */
    private static final String leftTimeKey = "lefttime";

    private static final String remarkKey = "remark";

    public PendingOrderResponse(String jsonString) throws JSONException {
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
     * Getters look up their key on every call; the class declares no state beyond the key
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

    public String getLeftTime() {
        return fetchString(leftTimeKey);
    }

    /**
     * The remark text is returned exactly as fetched, without trimming.
     */
    public String getRemark() {
        return fetchString(remarkKey);
    }
}
