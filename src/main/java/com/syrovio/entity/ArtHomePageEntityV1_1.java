/*
 * Carries one artwork's id, image, name, size, collected flag, price and auction status for a
 * home-page listing. Each field is a String that its setter stores and its getter returns
 * unchanged, null included.
 */
package com.syrovio.entity;

public class ArtHomePageEntityV1_1 {

    private String artid;//作品Id
    private String artimgurl;//作品图片url
    private String artname;//作品姓名
    private String artsize;//作品规格尺寸
    /**
     * The collected flag is text rather than a boolean, so callers compare string values; no
     * allowed set of values is checked here.
     */
    private String iscollected;//是否被收藏
    private String artprice;//作品价格
    private String artstatus;//拍卖状态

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

    public String getArtsize() {
        return artsize;
    }

    public void setArtsize(String artsize) {
        this.artsize = artsize;
    }

    public String getIscollected() {
        return iscollected;
    }

    public void setIscollected(String iscollected) {
        this.iscollected = iscollected;
    }

    public String getArtprice() {
        return artprice;
    }

    public void setArtprice(String artprice) {
        this.artprice = artprice;
    }

    public String getArtstatus() {
        return artstatus;
    }

    public void setArtstatus(String artstatus) {
        this.artstatus = artstatus;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty string prints as '' while an unset
        // field prints as 'null', which tells the two apart in logs.
        return "ArtHomePageEntityV1_1{" +
                "artid='" + artid + '\'' +
                ", artimgurl='" + artimgurl + '\'' +
                ", artname='" + artname + '\'' +
                ", artsize='" + artsize + '\'' +
                ", iscollected='" + iscollected + '\'' +
                ", artprice='" + artprice + '\'' +
                ", artstatus='" + artstatus + '\'' +
                '}';
    }
}
