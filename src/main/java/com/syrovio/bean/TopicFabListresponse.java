/*
 * Unlike the flat page responses, the end marker and the topic list sit inside a nested DataBean.
 * Callers reach them through getData().getEnd() and getData().getTopic(), and getData() can return
 * null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

/**
 * 专题列表回调实体
 */

public class TopicFabListresponse extends BaseResponse {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both getters return the raw fields, so end and topic can each be null.
     */
    public static class DataBean {
        private String end;
        private List<TopicFabBean> topic;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<TopicFabBean> getTopic() {
            return topic;
        }

        public void setTopic(List<TopicFabBean> topic) {
            this.topic = topic;
        }
    }
}
