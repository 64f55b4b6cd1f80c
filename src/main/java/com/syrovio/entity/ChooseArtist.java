/*
 * Carries the artists offered for an upload. Here data is a list rather than a single object, and
 * getData returns that list without copying it.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artists to pick from for an upload.
 */
public class ChooseArtist extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String nickname;
        /**
         * myself is raw text, and no fixed set of values is checked here; callers test it against
         * the values they expect.
         */
        private String myself;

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

        public String getMyself() {
            return myself;
        }

        public void setMyself(String myself) {
            this.myself = myself;
        }
    }
}
