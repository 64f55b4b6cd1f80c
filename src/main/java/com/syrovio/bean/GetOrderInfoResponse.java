/*
 * Holds a checkout summary at the top level rather than under data: a list of order entries plus
 * price, deposit, remaining deposit and payment status, all as strings. The amounts are not
 * derived from the order list, so any total a caller works out must parse these strings;
 * Double.parseDouble throws on a null one.
 */
package com.syrovio.bean;

import com.syrovio.entity.ArtOrdersEntityV1_1;
import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Checkout of a won auction lot.
 */
public class GetOrderInfoResponse extends BaseResponse {
    private List<ArtOrdersEntityV1_1> artorders;
    private String artprices;
    private String deposit;
    private String deposit_surplus;
    /**
     * is_payment is a string, so a status check is a text comparison rather than a boolean test.
     */
    private String is_payment;

    public List<ArtOrdersEntityV1_1> getArtorders() {
        return artorders;
    }

    public void setArtorders(List<ArtOrdersEntityV1_1> artorders) {
        this.artorders = artorders;
    }

    public String getArtprices() {
        return artprices;
    }

    public void setArtprices(String artprices) {
        this.artprices = artprices;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit_surplus() {
        return deposit_surplus;
    }

    public void setDeposit_surplus(String deposit_surplus) {
        this.deposit_surplus = deposit_surplus;
    }

    public String getIs_payment() {
        return is_payment;
    }

    public void setIs_payment(String is_payment) {
        this.is_payment = is_payment;
    }
}
