/*
 * Wraps the real-name check reply: the BaseResponse fields plus a data object carrying an int
 * success code.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * Reply to a real-name check.
 */
public class RealnameAuth extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int rather than a boolean, and 0 when never set.
         */
        private int success;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
