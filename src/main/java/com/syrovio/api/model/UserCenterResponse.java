/*
 * Wraps a JSON reply holding user name and image fields, several counts, four id arrays, two
 * contact-style strings and a coupon count. Each getter reads exactly one key, through
 * fetchString, fetchStringArray or fetchInt.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class UserCenterResponse extends BaseResponse {

    private static final String headImgUrlKey = "headimgurl";
    private static final String usernameKey = "username";
    private static final String userPhoneKey = "userphone";
    private static final String focusNoKey = "foucusno";
    private static final String funsNoKey = "funsno";
    private static final String waitPayNoKey = "waitpayno";
    private static final String waitSendNoKey = "waitsendno";
    private static final String waitReceNoKey = "waitreceno";
    private static final String tradeSuccNoKey = "tradesuccno";
    private static final String refundNoKey = "refundno";
    private static final String waitPayIdsKey = "waitpayids";
    private static final String waitSendIdsKey = "waitsendids";
    private static final String waitReceIdsKey = "waitreceids";
    private static final String refundIdsKey = "refundids";
    private static final String waiterQqKey = "waiterqq";
    private static final String waiterTelKey = "waitertel";
    private static final String couponsKey = "coupons";

    /**
     * These four keys are spelled with underscores, unlike the keys above. getFansNum and
     * getFunsNo read different keys, so the two values may disagree.
     */
    private static final String unreadMessageNumKey = "unread_message_num";
    private static final String fansNumKey = "fans_num";
    private static final String followNumKey = "follow_num";
    private static final String topicNumKey = "topic_num";

    public UserCenterResponse(String json) throws JSONException {
        super(json);
    }

    /**
     * Counts come back as Strings here, while getCoupons alone returns an int, so callers that
     * need numbers must parse these themselves.
     */
    public String getUnreadMessageNum() {
        return fetchString(unreadMessageNumKey);
    }

    public String getTopicNum() {
        return fetchString(topicNumKey);
    }

    public String getFollowNum() {
        return fetchString(followNumKey);
    }

    public String getFansNum() {
        return fetchString(fansNumKey);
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
     * Reads headimgurl, a different key from the headurl read by ProfileDetailResponse and
     * UserDetailResponse.
     */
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

    /**
     * The four id getters return arrays from fetchStringArray rather than joined strings. Matching
     * count getters such as getWaitPayNo read separate keys, and nothing here checks that a count
     * equals its array's length.
     */
    public String[] getWaitPayIds() {
        return fetchStringArray(waitPayIdsKey);
    }

    public String[] getWaitSendIds() {
        return fetchStringArray(waitSendIdsKey);
    }

    public String[] getWaitReceIds() {
        return fetchStringArray(waitReceIdsKey);
    }

    public String[] getRefundIds() {
        return fetchStringArray(refundIdsKey);
    }

    public String getWaiterQq() {
        return fetchString(waiterQqKey);
    }

    public String getWaiterTel() {
        return fetchString(waiterTelKey);
    }

    /**
     * This is the only field read with fetchInt, so it is the one value here returned as a
     * primitive int. What fetchInt yields for an absent key is decided by BaseResponse.
     */
    public int getCoupons() {
        return fetchInt(couponsKey);
    }
}
