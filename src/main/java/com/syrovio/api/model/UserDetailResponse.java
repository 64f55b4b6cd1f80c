/*
 * Wraps a JSON reply holding account fields, rece-prefixed fields, the eight feature settings also
 * read by FeatureResponse, and attachment and cart values. Each getter returns one key's value as
 * a String through fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class UserDetailResponse extends BaseResponse {

    private static final String uidKey = "uid";
    /**
     * The appToken key is camel-cased like the one in AppTokenResponse, unlike the lowercase keys
     * around it, so both classes read the token under the same name.
     */
    private static final String appTokenKey = "appToken";
    private static final String userTypeKey = "usertype";
    private static final String phoneKey = "phone";
    private static final String nicknameKey = "nickname";
    private static final String headUrlKey = "headurl";
    private static final String receNameKey = "recename";
    /**
     * receTelKey holds the string recephone, so getReceTel reads recephone, not a key named
     * recetel.
     */
    private static final String receTelKey = "recephone";
    private static final String receLocationKey = "recelocation";
    private static final String locationIdKey = "locationid";
    private static final String phoneBindKey = "phonebind";

    /**
     * These eight keys repeat the ones in FeatureResponse, so this reply carries the same settings
     * under the same names.
     */
    private static final String exhibitionKey = "exhibition";
    private static final String activityKey = "activity";
    private static final String featuresKey = "features";
    private static final String primerKey = "primer";
    private static final String appreciateKey = "appreciate";
    private static final String guideKey = "guide";
    private static final String newsKey = "news";
    private static final String advanceKey = "advance";

    /**
     * attachid is also read by AttachInfoResponse and ProfileDetailResponse under the same
     * spelling.
     */
    private static final String attachIdKey = "attachid";
    private static final String cartNoKey = "cartno";
    private static final String leaseCartNoKey = "leasecartno";

    public UserDetailResponse(String json) throws JSONException {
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

    /**
     * getLeaseCartNo and getCartNo read two distinct keys, leasecartno and cartno, and return each
     * as a String without parsing it.
     */
    public String getLeaseCartNo() {
        return fetchString(leaseCartNoKey);
    }

    /**
     * The uid is returned as a String, so compare it with equals rather than as a number.
     */
    public String getUid() {
        return fetchString(uidKey);
    }

    public String getAppToken() {
        return fetchString(appTokenKey);
    }

    public String getUserType() {
        return fetchString(userTypeKey);
    }

    public String getPhone() {
        return fetchString(phoneKey);
    }

    public String getNickname() {
        return fetchString(nicknameKey);
    }

    public String getHeadUrl() {
        return fetchString(headUrlKey);
    }

    public String getRecName() {
        return fetchString(receNameKey);
    }

    public String getReceTel() {
        return fetchString(receTelKey);
    }

    public String getReceLocation() {
        return fetchString(receLocationKey);
    }

    public String getLocationId() {
        return fetchString(locationIdKey);
    }

    /**
     * phonebind is returned as a String, and callers interpret its text themselves.
     */
    public String getPhoneBind() {
        return fetchString(phoneBindKey);
    }

    public String getExhibition() {
        return fetchString(exhibitionKey);
    }

    public String getActivity() {
        return fetchString(activityKey);
    }

    public String getFeatures() {
        return fetchString(featuresKey);
    }

    public String getPrimer() {
        return fetchString(primerKey);
    }

    public String getAppreciate() {
        return fetchString(appreciateKey);
    }

    public String getGuide() {
        return fetchString(guideKey);
    }

    public String getNews() {
        return fetchString(newsKey);
    }

    public String getAdvance() {
        return fetchString(advanceKey);
    }

    public String getAttachId() {
        return fetchString(attachIdKey);
    }

    public String getCartNo() {
        return fetchString(cartNoKey);
    }
}
