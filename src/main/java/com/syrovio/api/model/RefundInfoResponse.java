/*
 * Reads the summary of a return request. It covers artist name, return type, reason, order number,
 * application time and explanation, each fetched as a string by the inherited fetchString under
 * its own key.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class RefundInfoResponse extends BaseResponse {

    // 作者名字
    private static final String KEY_ARTIST_NAME = "artistname";

    // 退货类型
    private static final String KEY_TYPE = "type";

    // 退货原因
    private static final String KEY_REASON = "reason";

    // 订单编号
    private static final String KEY_ORDER_NO = "orderno";

    // 申请时间
    private static final String KEY_APPLY_TIME = "applytime";

    // 说明
    private static final String KEY_EXPLAIN = "explain";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public RefundInfoResponse(String json) throws JSONException {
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
     * 作者名字
     */
    public String getArtistName() {
        return fetchString(KEY_ARTIST_NAME);
    }

    /**
     * 退货类型
     */
    public String getType() {
        // Type is returned as the raw string from the reply, with no mapping to a fixed set of
        // values.
        return fetchString(KEY_TYPE);
    }

    /**
     * 退货原因
     */
    public String getReason() {
        return fetchString(KEY_REASON);
    }

    /**
     * 订单编号
     */
    public String getOrderNo() {
        // The order number is kept as text, which preserves any leading zeros or letters.
        return fetchString(KEY_ORDER_NO);
    }

    /**
     * 申请时间
     */
    public String getApplyTime() {
        // The application time is not parsed into a date here.
        return fetchString(KEY_APPLY_TIME);
    }

    /**
     * 说明
     */
    public String getExplain() {
        return fetchString(KEY_EXPLAIN);
    }
}
