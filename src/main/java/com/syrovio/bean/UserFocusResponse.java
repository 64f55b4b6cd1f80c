/*
 * Holds a focus state and a focus count, both as strings. The getters return the raw values, null
 * included, and nothing here interprets them.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class UserFocusResponse extends BaseResponse {
    private String isfocused;
    private String focusedno;

    public String getIsfocused() {
        return isfocused;
    }

    public void setIsfocused(String isfocused) {
        this.isfocused = isfocused;
    }

    public String getFocusedno() {
        return focusedno;
    }

    public void setFocusedno(String focusedno) {
        this.focusedno = focusedno;
    }
}
