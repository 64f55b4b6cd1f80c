/*
 * Holds one page of fans under data, each entry an AboutPeopleBean, beside the inherited
 * BaseResponse fields.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

public class MyFansResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * end is kept as received and not interpreted here. data, end and fans may each be null.
         */
        private String end;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<AboutPeopleBean> getFans() {
            return fans;
        }

        public void setFans(List<AboutPeopleBean> fans) {
            this.fans = fans;
        }

        private List<AboutPeopleBean> fans;

    }
}
