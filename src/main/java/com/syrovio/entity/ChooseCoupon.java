/*
 * Extends the coupon-centre type with mcid and isavailable. It inherits Serializable, so these two
 * fields are serialized along with the parent's.
 */
package com.syrovio.entity;

/**
 * A coupon offered at checkout: the coupon centre's coupon with its id and whether it applies.
 */
public class ChooseCoupon extends CouponEntityV1_1 {
    private String mcid;
    private String isavailable;

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getIsavailable() {
        return isavailable;
    }

    public void setIsavailable(String isavailable) {
        this.isavailable = isavailable;
    }
}
