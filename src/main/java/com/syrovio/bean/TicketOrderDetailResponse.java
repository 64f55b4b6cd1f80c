/*
 * Holds the details of a single order: the item, the receiver, prices, stock count, order number,
 * several timestamps, shipping data, the remaining time to pay and the id of the chosen address.
 * Only getLocationid and getExpiresecond map null to "". Every other getter returns the raw field,
 * which may be null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public  class TicketOrderDetailResponse extends BaseResponse {



    private String artid;
    private String artimgurl;
    private String artname;
    private String artinfo;
    /**
     * artprice and payprice are separate strings, and this class computes no relation between
     * them.
     */
    private String artprice;
    private String receivername;
    private String receiverphone;
    private String receiveraddress;
    private String remark;
    /**
     * product_number and stocknum are kept as strings with no numeric check.
     */
    private String product_number;
    private String payprice;
    private String stocknum;
    private String ordernum;
    /**
     * The time fields are raw strings whose format is not checked or converted here.
     */
    private String creattime;
    private String paytime;
    private String ftime;
    private String ctime;
    private String cltime;
    private String cotime;
    /**
     * Shipping type and shipping number are stored as given, with no link checked between them.
     */
    private String expresstype;
    private String expressno;
    /**
     * The getter returns "" when this is unset, and Integer.parseInt("") throws
     * NumberFormatException. Code that turns this into a countdown must handle the empty case.
     */
    private String expiresecond;//剩余支付时间
    /**
     * The getter turns null into "", so a missing field and an empty string both show up as "" and
     * both mean no address is set.
     */
    private String locationid;// 地址id  为空时表示未设置


    public String getLocationid() {
        return locationid == null ? "" : locationid;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public String getExpiresecond() {

        return expiresecond == null ? "" : expiresecond;
    }

    public void setExpiresecond(String expiresecond) {
        this.expiresecond = expiresecond;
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

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public String getPayprice() {
        return payprice;
    }

    public void setPayprice(String payprice) {
        this.payprice = payprice;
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
