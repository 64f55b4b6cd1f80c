/*
 * Describes the work offered when an activity bid is started, adding activity type and stock count
 * to the image, name, spec and prices. Every getter turns a null field into an empty string, so
 * readers never get null, while toString reads the fields directly and prints null for unset ones.
 */
package com.syrovio.entity;

public class ArtOrdersEntityV1_1 {
    //发起活动出价时的作品
    private String artimgurl;
    private String artname;//活动作品名称
    private String artinfo;//活动作品规格
    private String artprice;//原价
    /**
     * Field names keep their underscores, so the accessors are getActivity_price and
     * getActivity_type; renaming a field or accessor changes the bean property name that
     * bean-based tools derive from it.
     */
    private String activity_price;//活动价
    private String activity_type;//活动类型（1拍卖活动，2限时限量）
    /**
     * stocknum is text, and an unset count reads back as "" rather than "0", so callers must not
     * parse the empty string as a number.
     */
    private String stocknum;//限量个数

    public String getArtimgurl() {
        return artimgurl == null ? "" : artimgurl;
    }

    public void setArtimgurl(String artimgurl) {
        this.artimgurl = artimgurl;
    }

    public String getArtname() {
        return artname == null ? "" : artname;
    }

    public void setArtname(String artname) {
        this.artname = artname;
    }

    public String getArtinfo() {
        return artinfo == null ? "" : artinfo;
    }

    public void setArtinfo(String artinfo) {
        this.artinfo = artinfo;
    }

    public String getArtprice() {
        return artprice == null ? "" : artprice;
    }

    public void setArtprice(String artprice) {
        this.artprice = artprice;
    }

    public String getActivity_price() {
        return activity_price == null ? "" : activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public String getActivity_type() {
        return activity_type == null ? "" : activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getStocknum() {
        return stocknum == null ? "" : stocknum;
    }

    public void setStocknum(String stocknum) {
        this.stocknum = stocknum;
    }

    @Override
    public String toString() {
        return "ArtOrdersEntityV1_1{" +
                "artimgurl='" + artimgurl + '\'' +
                ", artname='" + artname + '\'' +
                ", artinfo='" + artinfo + '\'' +
                ", artprice='" + artprice + '\'' +
                ", activity_price='" + activity_price + '\'' +
                ", activity_type='" + activity_type + '\'' +
                ", stocknum='" + stocknum + '\'' +
                '}';
    }
}
