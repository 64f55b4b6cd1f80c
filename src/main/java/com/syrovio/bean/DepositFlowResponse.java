/*
 * Carries a member's deposit total and a list of DepositBean entries, each with a type, its
 * display name, a product name, a time and an amount. All values are strings, so no number or time
 * parsing happens here and callers convert them themselves. The list is null until set.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Deposit balance and its history.
 */
public class DepositFlowResponse extends BaseResponse {
    /**
     * The total is kept separately from the entries; nothing here sums the list to check it
     * against this value.
     */
    private String member_deposit;
    private List<DepositBean> deposit;

    public String getMember_deposit() {
        return member_deposit;
    }

    public void setMember_deposit(String member_deposit) {
        this.member_deposit = member_deposit;
    }

    public List<DepositBean> getDeposit() {
        return deposit;
    }

    public void setDeposit(List<DepositBean> deposit) {
        this.deposit = deposit;
    }

    public static class DepositBean {
        /**
         * type and type_name travel side by side, with no mapping between them in this class.
         */
        private String type;
        private String product_name;
        private String atime;
        private String deposit;
        private String type_name;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getAtime() {
            return atime;
        }

        public void setAtime(String atime) {
            this.atime = atime;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
