/*
 * Carries the payout bank account reply: the inherited reply fields plus one data object with
 * name, bank, branch, card_number and remarks. Callers go through getData(), which is null until
 * setData runs.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * The payout bank account.
 */
public class BankInfoDownload extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String bank;
        private String branch;
        /**
         * card_number is text, which keeps leading zeros and lengths beyond the long range;
         * parsing it as a number would lose them.
         */
        private String card_number;
        private String remarks;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
