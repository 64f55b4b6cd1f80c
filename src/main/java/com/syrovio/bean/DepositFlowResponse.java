package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Deposit balance and its history.
 */
public class DepositFlowResponse extends BaseResponse {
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
    }
}
