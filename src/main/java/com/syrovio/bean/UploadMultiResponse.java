/*
 * Holds the results of a multi-file upload as a list of AttachBean entries. Each entry pairs an
 * attachment id with its path, and getData returns null when no list was set.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

public class UploadMultiResponse extends BaseResponse {


    private List<AttachBean> data;

    public List<AttachBean> getData() {
        return data;
    }

    public void setData(List<AttachBean> data) {
        this.data = data;
    }

    /**
     * Holds one uploaded attachment's id and path. Neither getter replaces null.
     */
    public static class AttachBean {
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
}
