/*
 * Holds the reply to adding an artist from the upload flow: data carries the new artist's id,
 * nickname and status.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * The artist added from the upload flow.
 */
public class AddProHome extends BaseResponse {
    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String nickname;
        /**
         * id, nickname and status are all strings, so any status check compares text.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
