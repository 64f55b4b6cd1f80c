/*
 * Reads the details of a return request. These are the reason, application time, explanation and
 * amount, each looked up by a fixed key through the inherited fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class RefundDetailResponse extends BaseResponse {

    // 退货原因
    private static final String KEY_REASON = "reason";

    // 申请退货时间
    private static final String KEY_APPLY_TIME = "applytime";

    // 退货说明
    private static final String KEY_EXPLAIN = "explain";

    // 退货金额
    private static final String KEY_AMOUNT = "amount";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public RefundDetailResponse(String json) throws JSONException {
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
     * 申请退货时间
     */
    public String getApplyTime() {
        // The application time is returned as the raw string, with no date parsing here.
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
        // The amount comes back as text, so callers must parse it themselves before doing
        // arithmetic.
        return fetchString(KEY_AMOUNT);
    }
}
