package com.syrovio.api.model;

import org.json.JSONException;

public class UserInfoResponse extends BaseResponse {

    /**
     * Every getter returns the raw string from fetchString, including the counters. Nothing here
     * parses numbers.
     */
    private static final String headImgUrlKey = "headimgurl";
    private static final String usernameKey = "username";
    private static final String userPhoneKey = "userphone";
    /**
     * Lookup is by this exact string, so keep it identical to the same key in UserCenterResponse.
     */
    private static final String focusNoKey = "foucusno";
    private static final String funsNoKey = "funsno";
    private static final String waitPayNoKey = "waitpayno";
    private static final String waitSendNoKey = "waitsendno";
    private static final String waitReceNoKey = "waitreceno";
    private static final String tradeSuccNoKey = "tradesuccno";
    private static final String refundNoKey = "refundno";
    /**
     * The s-prefixed counters are a separate set of keys from those above. Each getter reads only
     * its own key.
     */
    private static final String sDownedNumsKey = "sdownednums";
    private static final String sPayedNumsKey = "spayednums";
    private static final String sShipedNumsKey = "sshipednums";
    private static final String sConfirmNumsKey = "sconfirmnums";
    private static final String sRefundNumsKey = "srefundnums";

    /**
     * Any JSONException comes from the base constructor; nothing is caught here.
     */
    public UserInfoResponse(String json) throws JSONException {
        super(json);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public String getHeadImgUrl() {
        return fetchString(headImgUrlKey);
    }

    public String getUsername() {
        return fetchString(usernameKey);
    }

    public String getUserPhone() {
        return fetchString(userPhoneKey);
    }

    public String getFocusNo() {
        return fetchString(focusNoKey);
    }

    public String getFunsNo() {
        return fetchString(funsNoKey);
    }

    public String getWaitPayNo() {
        return fetchString(waitPayNoKey);
    }

    public String getWaitSendNo() {
        return fetchString(waitSendNoKey);
    }

    public String getWaitReceNo() {
        return fetchString(waitReceNoKey);
    }

    public String getTradeSuccNo() {
        return fetchString(tradeSuccNoKey);
    }

    public String getRefundNo() {
        return fetchString(refundNoKey);
    }

    public String getSDownedNums() {
        return fetchString(sDownedNumsKey);
    }

    public String getSPayedNums() {
        return fetchString(sPayedNumsKey);
    }

    public String getSShipedNums() {
        return fetchString(sShipedNumsKey);
    }

    public String getSConfirmNums() {
        return fetchString(sConfirmNumsKey);
    }

    public String getSRefundNums() {
        return fetchString(sRefundNumsKey);
    }

}
