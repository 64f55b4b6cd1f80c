/*
 * Wraps a page of topic entries under data: a String end flag and a list of UserTopicBean. isEnd
 * uses "0".equals(end), so only the text "0" yields true and a missing end yields false.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

public class DetailTopicResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String end;
        private List<UserTopicBean> topic;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<UserTopicBean> getTopic() {
            return topic;
        }

        public void setTopic(List<UserTopicBean> topic) {
            this.topic = topic;
        }

        public boolean isEnd() {
            return "0".equals(end);
        }

    }
}
