/*
 * Plain Serializable holder of one coupon: title, validity times, conditionprice, application,
 * activityname and couponsnumber, all strings. ChooseCoupon extends it, so a field added here is
 * also carried by every ChooseCoupon.
 */
package com.syrovio.entity;

import java.io.Serializable;

/**
 * A coupon of the coupon centre.
 */
public class CouponEntityV1_1 implements Serializable {
    private String title;
    /**
     * begintime and endtime are raw text; any check of whether a coupon is current is done by
     * callers on these strings.
     */
    private String begintime;
    private String endtime;
    /**
     * conditionprice is text, so callers comparing it with an order total must parse it and handle
     * null or malformed values.
     */
    private String conditionprice;
    private String application;
    private String activityname;
    private String couponsnumber;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getConditionprice() {
        return conditionprice;
    }

    public void setConditionprice(String conditionprice) {
        this.conditionprice = conditionprice;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getCouponsnumber() {
        return couponsnumber;
    }

    public void setCouponsnumber(String couponsnumber) {
        this.couponsnumber = couponsnumber;
    }
}
