/*
 * Reads the tracking data of a return request. It uses the same keys as RefundProgressResponse:
 * reason, application time, explanation, amount, a time value and three image URLs. Each is
 * fetched as a string through the inherited fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class RefundTrackResponse extends BaseResponse {

    // 退货原因
    private static final String KEY_REASON = "reason";

    // 退货申请时间
    private static final String KEY_APPLY_TIME = "applytime";

    // 退货说明
    private static final String KEY_EXPLAIN = "explain";

    // 退货金额
    private static final String KEY_AMOUNT = "amount";

    // 时间
    private static final String KEY_PTIME = "ptime";

    // 图片1
    private static final String KEY_URL1 = "url1";

    // 图片2
    private static final String KEY_URL2 = "url2";

    // 图片3
    private static final String KEY_URL3 = "url3";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public RefundTrackResponse(String json) throws JSONException {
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
     * 退货原因
     */
    public String getReason() {
        return fetchString(KEY_REASON);
    }

    /**
     * 退货申请时间
     */
    public String getApplyTime() {
        return fetchString(KEY_APPLY_TIME);
    }

    /**
     * 退货说明
     */
    public String getExplain() {
        return fetchString(KEY_EXPLAIN);
    }

    /**
     * 退货金额
     */
    public String getAmount() {
        // The amount is returned as text, so parse it before comparing or summing.
        return fetchString(KEY_AMOUNT);
    }

    /**
     * 时间
     */
    public String getPtime() {
        // ptime is distinct from applytime, and neither is converted to a date here.
        return fetchString(KEY_PTIME);
    }

    /**
     * 图片1
     */
    public String getUrl1() {
        // Three separate keys, url1 to url3, hold the images, so there is no list and no slot
        // beyond the third.
        return fetchString(KEY_URL1);
    }

    /**
     * 图片2
     */
    public String getUrl2() {
        return fetchString(KEY_URL2);
    }

    /**
     * 图片3
     */
    public String getUrl3() {
        return fetchString(KEY_URL3);
    }

}
