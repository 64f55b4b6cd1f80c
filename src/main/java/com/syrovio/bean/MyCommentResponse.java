package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * My comments.
 */
public class MyCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static class TopicBean {
        }
    }
}
