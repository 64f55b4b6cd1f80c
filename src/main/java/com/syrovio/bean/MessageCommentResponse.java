package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Comments on my topics.
 */
public class MessageCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String unread_comment_num;
        private String unread_fabulous_num;
        private List<TopicBean> topic;

        public String getUnread_comment_num() {
            return unread_comment_num;
        }

        public void setUnread_comment_num(String unread_comment_num) {
            this.unread_comment_num = unread_comment_num;
        }

        public String getUnread_fabulous_num() {
            return unread_fabulous_num;
        }

        public void setUnread_fabulous_num(String unread_fabulous_num) {
            this.unread_fabulous_num = unread_fabulous_num;
        }

        public List<TopicBean> getTopic() {
            return topic;
        }

        public void setTopic(List<TopicBean> topic) {
            this.topic = topic;
        }

        public static class TopicBean {
        }
    }
}
