/*
 * Holds one order record that combines order identity, artist details, artwork details, a delivery
 * address id and refund information in sixteen mutable String fields. Every getter returns the
 * stored value unchanged, null included, and no field is derived from another or validated, so
 * status, dates and amounts are interpreted entirely by callers.
 */
package com.syrovio.entity;

public class OrdersEntityV1_1 {
    /** 订单ID */
    private String orderid;
    /** 订单号  */
    private String ordid;
    /**
     * Stored as text with no fixed set of values enforced here; whatever codes the data source
     * sends pass straight through.
     */
    private String ordertype;
    /** 艺术家ID   */
    private String artistid;
    /** 艺术家头像链接地址 */
    private String headimgurl;
    /** 艺术家名字  */
    private String artistname;
    /** 作品ID */
    private String artid;
    /** 作品名字  */
    private String artname;
    /** 作品图片链接 */
    private String artimgurl;
    /** 作品描述 */
    private String artinfo;
    /** 作品价格 */
    private String artprice;
    /** 收货地址ID */
    private String locationid;
    /** 艺术作品是否可以退货 */
    private String canrefund;
    /** 创建时间  */
    private String creattime;
    /** 退货发起方 */
    private String refundfrom;
    /** 退货状态 */
    private String refundstate;
    /**
     * orderid and ordid are separate fields that nothing keeps in step; setting one leaves the
     * other as it was.
     */
    public String getOrderid() {
        return orderid;
    }
    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
    public String getOrdid() {
        return ordid;
    }
    public void setOrdid(String ordid) {
        this.ordid = ordid;
    }
    public String getOrdertype() {
        return ordertype;
    }
    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }
    public String getArtistid() {
        return artistid;
    }
    public void setArtistid(String artistid) {
        this.artistid = artistid;
    }
    public String getHeadimgurl() {
        return headimgurl;
    }
    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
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
    public String getArtname() {
        return artname;
    }
    public void setArtname(String artname) {
        this.artname = artname;
    }
    public String getArtimgurl() {
        return artimgurl;
    }
    public void setArtimgurl(String artimgurl) {
        this.artimgurl = artimgurl;
    }
    public String getArtinfo() {
        return artinfo;
    }
    public void setArtinfo(String artinfo) {
        this.artinfo = artinfo;
    }
    /**
     * The price is text, so sorting or summing orders by it needs parsing first; a plain string
     * comparison would place "100" before "20".
     */
    public String getArtprice() {
        return artprice;
    }
    public void setArtprice(String artprice) {
        this.artprice = artprice;
    }
    /**
     * Only the address id is kept; the address details themselves are not held in this record.
     */
    public String getLocationid() {
        return locationid;
    }
    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }
    /**
     * A text flag, not a boolean: any value, including null or "", passes through, so callers must
     * decide which strings mean refundable.
     */
    public String getCanrefund() {
        return canrefund;
    }
    public void setCanrefund(String canrefund) {
        this.canrefund = canrefund;
    }
    /**
     * The creation time is text with no format enforced, so comparing or sorting by it depends on
     * the format the source uses.
     */
    public String getCreattime() {
        return creattime;
    }
    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }
    public String getRefundfrom() {
        return refundfrom;
    }
    public void setRefundfrom(String refundfrom) {
        this.refundfrom = refundfrom;
    }
    public String getRefundstate() {
        return refundstate;
    }
    public void setRefundstate(String refundstate) {
        this.refundstate = refundstate;
    }
    /**
     * Lists all sixteen fields in declaration order by direct concatenation; unset fields print as
     * null.
     */
    @Override
    public String toString() {
        return "OrdersEntityV1_1 [orderid=" + orderid + ", ordid=" + ordid
                + ", ordertype=" + ordertype + ", artistid=" + artistid
                + ", headimgurl=" + headimgurl + ", artistname=" + artistname
                + ", artid=" + artid + ", artname=" + artname + ", artimgurl="
                + artimgurl + ", artinfo=" + artinfo + ", artprice=" + artprice
                + ", locationid=" + locationid + ", canrefund=" + canrefund
                + ", creattime=" + creattime + ", refundfrom=" + refundfrom
                + ", refundstate=" + refundstate + "]";
    }
}
