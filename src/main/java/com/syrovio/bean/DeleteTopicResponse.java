/*
 * Wraps a delete-topic result as data holding one boolean that is also named data, so callers read
 * getData().isData() after checking the outer object for null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Reply to deleting a topic.
 */
public class DeleteTopicResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean data;

        public boolean isData() {
            return data;
        }

        public void setData(boolean data) {
            this.data = data;
        }
    }
}
