/*
 * Adds isfocused and focusedno strings to BaseResponse. The accessors store and return the value
 * unchanged, so unset fields read as null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class ArtistFocusResponse extends BaseResponse{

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
