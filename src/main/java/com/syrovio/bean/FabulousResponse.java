/*
 * Adds two String values, isfabulous and fabulousno, to BaseResponse; both getters return stored
 * values, so either can be null when absent.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class FabulousResponse extends BaseResponse {

    private String isfabulous;

    public String getIsfabulous() {
        return isfabulous;
    }

    public void setIsfabulous(String isfabulous) {
        this.isfabulous = isfabulous;
    }

    public String getFabulousno() {
        return fabulousno;
    }

    public void setFabulousno(String fabulousno) {
        this.fabulousno = fabulousno;
    }

    private String fabulousno;

}
