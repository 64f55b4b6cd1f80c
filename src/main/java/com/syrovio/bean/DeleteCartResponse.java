/*
 * Adds a cartno value to BaseResponse; its getter returns it unchanged, null included.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * 删除购物车作品
 */
public class DeleteCartResponse extends BaseResponse {
    private String cartno;

    public String getCartno() {
        return cartno;
    }

    public void setCartno(String cartno) {
        this.cartno = cartno;
    }
}
