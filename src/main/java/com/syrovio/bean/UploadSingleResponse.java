/*
 * Holds the id and path of a single uploaded attachment at the top level. Both getters return the
 * raw field, which may be null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class UploadSingleResponse extends BaseResponse {
    private String attachid;
    private String attachpath;

    public String getAttachid() {
        return attachid;
    }

    public void setAttachid(String attachid) {
        this.attachid = attachid;
    }

    public String getAttachpath() {
        return attachpath;
    }

    public void setAttachpath(String attachpath) {
        this.attachpath = attachpath;
    }
}
