/*
 * Holds a buyer's delivery details under data as three strings: a name, a mobile number and an
 * address line. All pass through untouched, and nothing here checks their format.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Delivery address of a sold order.
 */
public class GetOrderAddressResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String member_name;
        private String mobile;
        /**
         * The address is one combined string; no separate region or postcode fields exist here.
         */
        private String address_name;

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }
    }
}
