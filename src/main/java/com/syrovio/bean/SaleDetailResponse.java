/*
 * Carries one sold order as flat string fields on top of BaseResponse. The fields cover the
 * product, its price and stock, the shipping method and number, the buyer's name, phone and
 * address, and the order number with its times. Shipping progress is the only nested part: a list
 * of LogisticsBean entries, each pairing a context text with a time. Values are held exactly as
 * given, with no parsing, and a missing field stays null. getLogistics hands back the stored list
 * itself, so edits made through it change this object.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * A sold order with its shipping.
 */
public class SaleDetailResponse extends BaseResponse {
    private String ordertype;
    private String productimg;
    private String product_name;
    private String artinfo;
    /**
     * Price and stock stay as strings, so any sum or comparison needs the caller to parse them
     * first, and a null or non-numeric value fails at that parse, not here.
     */
    private String prodprice;
    private String stocknum;
    private String expresstype;
    private String expressno;
    /**
     * Null when never set rather than empty, so callers looping over it should check for null
     * first.
     */
    private List<LogisticsBean> logistics;
    private String member_name;
    private String mobile;
    private String address_name;
    private String ordernum;
    /**
     * creattime, paytime and ftime are kept as raw text with no enforced format, so showing or
     * sorting them depends on what the sender wrote.
     */
    private String creattime;
    private String paytime;
    private String ftime;
    private String remark;

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getProductimg() {
        return productimg;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getArtinfo() {
        return artinfo;
    }

    public void setArtinfo(String artinfo) {
        this.artinfo = artinfo;
    }

    public String getProdprice() {
        return prodprice;
    }

    public void setProdprice(String prodprice) {
        this.prodprice = prodprice;
    }

    public String getStocknum() {
        return stocknum;
    }

    public void setStocknum(String stocknum) {
        this.stocknum = stocknum;
    }

    public String getExpresstype() {
        return expresstype;
    }

    public void setExpresstype(String expresstype) {
        this.expresstype = expresstype;
    }

    public String getExpressno() {
        return expressno;
    }

    public void setExpressno(String expressno) {
        this.expressno = expressno;
    }

    public List<LogisticsBean> getLogistics() {
        return logistics;
    }

    public void setLogistics(List<LogisticsBean> logistics) {
        this.logistics = logistics;
    }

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

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One step in the logistics list: a context text and its time, both raw strings. The list
     * keeps whatever order it was stored in, because nothing here sorts it.
     */
    public static class LogisticsBean {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
