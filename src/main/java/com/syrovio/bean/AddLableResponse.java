/*
 * Wraps BaseResponse with a DataBean that holds one string, also named data, so the value is
 * reached as getData().getData().
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Reply to creating a label.
 */
public class AddLableResponse extends BaseResponse {
    /**
     * Null until set, so check it before the nested call.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
