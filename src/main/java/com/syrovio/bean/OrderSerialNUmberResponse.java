/*
 * Carries a reply with two top-level String fields, a serial number and a total price, placed
 * directly on the response rather than in a data object.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Serial number and amount to pay.
 */
public class OrderSerialNUmberResponse extends BaseResponse {
    private String serialnumber;
    /**
     * A String; parse it before arithmetic, and expect null if it was never set.
     */
    private String totalprices;

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getTotalprices() {
        return totalprices;
    }

    public void setTotalprices(String totalprices) {
        this.totalprices = totalprices;
    }
}
