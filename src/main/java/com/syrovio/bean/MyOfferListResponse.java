/*
 * Carries a reply whose data object holds a list of MyOfferBean, one per offer.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * My auction offers.
 */
public class MyOfferListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * getList returns the same List instance that was set; it is null until set.
         */
        private List<MyOfferBean> list;

        public List<MyOfferBean> getList() {
            return list;
        }

        public void setList(List<MyOfferBean> list) {
            this.list = list;
        }
    }
}
