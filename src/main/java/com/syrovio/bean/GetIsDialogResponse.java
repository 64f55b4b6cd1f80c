/*
 * Carries two booleans under data; the getters are named isIsTimeOut and isIsCoupons because each
 * adds is to a field name already starting with it. On a fresh object both read false, so unset
 * looks the same as false.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Whether the new-user coupon popup is due.
 */
public class GetIsDialogResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean isTimeOut;
        private boolean isCoupons;

        public boolean isIsTimeOut() {
            return isTimeOut;
        }

        public void setIsTimeOut(boolean isTimeOut) {
            this.isTimeOut = isTimeOut;
        }

        public boolean isIsCoupons() {
            return isCoupons;
        }

        public void setIsCoupons(boolean isCoupons) {
            this.isCoupons = isCoupons;
        }
    }
}
