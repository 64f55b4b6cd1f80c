/*
 * Holds one page of followed people under data as AboutPeopleBean entries, beside the inherited
 * BaseResponse fields.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

public class MyFollowsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * end and follow are returned exactly as set, so callers must handle null for each of them
         * and for data.
         */
        private String end;
        private List<AboutPeopleBean> follow;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<AboutPeopleBean> getFollow() {
            return follow;
        }

        public void setFollow(List<AboutPeopleBean> follow) {
            this.follow = follow;
        }

    }
}
