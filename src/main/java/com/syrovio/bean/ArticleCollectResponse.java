/*
 * Adds iscollect and collectno strings to BaseResponse.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class ArticleCollectResponse extends BaseResponse {
    private String iscollect;
    private String collectno;

    /**
     * Both getters turn null into an empty string. Callers can therefore call string methods on
     * the result without a null check, but they cannot tell "never set" apart from an empty value.
     */
    public String getIscollect() {
        return iscollect == null ? "" : iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getCollectno() {
        return collectno == null ? "" : collectno;
    }

    public void setCollectno(String collectno) {
        this.collectno = collectno;
    }
}
