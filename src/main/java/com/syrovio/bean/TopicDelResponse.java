package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * A topic with its comments.
 */
public class TopicDelResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static class CommentBean {
        }

        public static class ArtworkBean {
        }

        public static class FabUser {
        }
    }
}
