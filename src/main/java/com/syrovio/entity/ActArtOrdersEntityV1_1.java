/*
 * Holds, as plain strings, the image, name, spec, original price and activity price of a work
 * shown when an activity bid is started. Setters store values as given, and getters return them
 * unchanged, null included.
 */
package com.syrovio.entity;

public class ActArtOrdersEntityV1_1 {
    //发起活动出价时的作品
    private String artimgurl;
    private String artname;//活动作品名称
    private String artinfo;//活动作品规格
    /**
     * Both prices are kept as strings, so nothing here enforces a numeric format or any comparison
     * between the original price and the activity price.
     */
    private String artprice;//原价
    private String actartprice;//活动价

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

    public String getActartprice() {
        return actartprice;
    }

    public void setActartprice(String actartprice) {
        this.actartprice = actartprice;
    }

    @Override
    public String toString() {
        return "ActArtOrdersEntityV1_1 [artimgurl=" + artimgurl + ", artname=" + artname + ", artinfo=" + artinfo
                + ", artprice=" + artprice + ", actartprice=" + actartprice + "]";
    }
}
