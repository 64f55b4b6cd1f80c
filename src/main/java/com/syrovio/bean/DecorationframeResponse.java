/*
 * Adds one frameid value to BaseResponse, returned as stored and so null when omitted.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class DecorationframeResponse extends BaseResponse {
    private String frameid;

    public String getFrameid() {
        return frameid;
    }

    public void setFrameid(String frameid) {
        this.frameid = frameid;
    }
}
