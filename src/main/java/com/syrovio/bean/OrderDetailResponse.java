/*
 * Holds one order's details on top of BaseResponse. It covers the artist and artwork concerned,
 * price and deposit figures, receiver details, a run of time strings, express delivery fields and
 * a location id. Every value is a String kept exactly as set, so amounts such as artprice and
 * payprice and times such as lefttime are neither parsed nor validated here. Only getLocationid
 * replaces null with an empty string; every other getter returns null when its field was never
 * set.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * 订单详情
 */
public class OrderDetailResponse extends BaseResponse {

    private String artistid;
    private String artisturl;
    private String artistname;
    private String artid;
    private String artimgurl;
    private String artname;
    private String artinfo;
    /**
     * Prices are text. To do arithmetic, convert them first, for example with new
     * BigDecimal(getPayprice()), which throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    private String artprice;
    /**
     * lefttime and expiresecond are independent snapshots. Nothing here recomputes one from the
     * other or counts them down, so they grow stale once the reply has been read.
     */
    private String lefttime;
    private String expiresecond;
    private String receivername;
    private String receiverphone;
    private String receiveraddress;
    private String remark;
    /**
     * deposit and deposit_surplus are stored separately, and this class never checks the surplus
     * against the deposit or against payprice.
     */
    private String deposit;
    private String deposit_surplus;
    private String is_payment;
    private String payprice;
    private String onedisprice;
    private String stocknum;
    private String ordernum;
    /**
     * The time fields from creattime through cotime are plain strings with no format assumed or
     * checked here.
     */
    private String creattime;
    private String paytime;
    private String ftime;
    private String ctime;
    private String cltime;
    private String cotime;
    private String expresstype;
    private String expressno;
    private String locationid;

    /**
     * A null locationid becomes "", so callers can compare it without a null check but cannot tell
     * an unset id from an empty one.
     */
    public String getLocationid() {
        return locationid == null ? "" : locationid;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    /**
     * From here on, getters hand back the raw field, null included.
     */
    public String getArtistid() {
        return artistid;
    }

    public void setArtistid(String artistid) {
        this.artistid = artistid;
    }

    public String getArtisturl() {
        return artisturl;
    }

    public void setArtisturl(String artisturl) {
        this.artisturl = artisturl;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }

    public String getArtid() {
        return artid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public String getArtimgurl() {
        return artimgurl;
    }

    public void setArtimgurl(String artimgurl) {
        this.artimgurl = artimgurl;
    }

    public String getArtname() {
        return artname;
    }

    public void setArtname(String artname) {
        this.artname = artname;
    }

    public String getArtinfo() {
        return artinfo;
    }

    public void setArtinfo(String artinfo) {
        this.artinfo = artinfo;
    }

    public String getArtprice() {
        return artprice;
    }

    public void setArtprice(String artprice) {
        this.artprice = artprice;
    }

    public String getLefttime() {
        return lefttime;
    }

    public void setLefttime(String lefttime) {
        this.lefttime = lefttime;
    }

    public String getExpiresecond() {
        return expiresecond;
    }

    public void setExpiresecond(String expiresecond) {
        this.expiresecond = expiresecond;
    }

    public String getReceivername() {
        return receivername;
    }

    public void setReceivername(String receivername) {
        this.receivername = receivername;
    }

    public String getReceiverphone() {
        return receiverphone;
    }

    public void setReceiverphone(String receiverphone) {
        this.receiverphone = receiverphone;
    }

    public String getReceiveraddress() {
        return receiveraddress;
    }

    public void setReceiveraddress(String receiveraddress) {
        this.receiveraddress = receiveraddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getPayprice() {
        return payprice;
    }

    public void setPayprice(String payprice) {
        this.payprice = payprice;
    }

    public String getOnedisprice() {
        return onedisprice;
    }

    public void setOnedisprice(String onedisprice) {
        this.onedisprice = onedisprice;
    }

    public String getStocknum() {
        return stocknum;
    }

    public void setStocknum(String stocknum) {
        this.stocknum = stocknum;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCltime() {
        return cltime;
    }

    public void setCltime(String cltime) {
        this.cltime = cltime;
    }

    public String getCotime() {
        return cotime;
    }

    public void setCotime(String cotime) {
        this.cotime = cotime;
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
}
