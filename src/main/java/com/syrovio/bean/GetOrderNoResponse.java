/*
 * Holds an order number, total, product name and payment status as top-level strings with no data
 * wrapper, so callers read them straight off the response. The total stays text, so a payment step
 * that converts it must handle null or malformed values itself.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Order number and amount to pay.
 */
public class GetOrderNoResponse extends BaseResponse {
    private String orderno;
    private String totalprices;
    private String productname;
    private String is_payment;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTotalprices() {
        return totalprices;
    }

    public void setTotalprices(String totalprices) {
        this.totalprices = totalprices;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getIs_payment() {
        return is_payment;
    }

    public void setIs_payment(String is_payment) {
        this.is_payment = is_payment;
    }
}
