/*
 * Carries one cartno string on top of BaseResponse, stored and returned unchanged.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class AddShopcartResponse extends BaseResponse{


    private String cartno;

    public String getCartno() {
        return cartno;
    }

    public void setCartno(String cartno) {
        this.cartno = cartno;
    }
}
