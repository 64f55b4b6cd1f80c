/*
 * Collects a return request: order ID, attachment ID, return type, reason, amount and explanation.
 * Each setter passes its string unchanged to the inherited put under its own key.
 */
package com.syrovio.api.model;

public class OrderRefundParams extends BaseParams {

    // 订单ID
    private static final String KEY_ORDER_ID = "orderid";

    // 附件ID
    private static final String KEY_ATTACH_ID = "attachid";

    // 退货类型
    private static final String KEY_TYPE = "type";

    // 退货原因
    private static final String KEY_REASON = "reason";

    // 退货金额
    private static final String KEY_AMOUNT = "amount";

    // 退货说明
    private static final String KEY_EXPLAIN = "explain";

    /**
     * The attachment ID is stored under attachid, and this setter has no label comment, unlike the
     * others in this class.
     */
    public void setAttachId(String params) {
        put(KEY_ATTACH_ID, params);
    }

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 订单ID
     */
    public void setOrderId(String params) {
        put(KEY_ORDER_ID, params);
    }

    /**
     * 退货类型
     */
    public void setType(String params) {
        // Return type is a raw string, and no allowed values are enforced here.
        put(KEY_TYPE, params);
    }

    /**
     * 退货原因
     */
    public void setReason(String params) {
        put(KEY_REASON, params);
    }

    /**
     * 退货金额
     */
    public void setAmount(String params) {
        // Amount stays a string, so it is not parsed or checked against zero or the order total
        // here.
        put(KEY_AMOUNT, params);
    }

    /**
     * 退货说明
     */
    public void setExplain(String params) {
        put(KEY_EXPLAIN, params);
    }

}
