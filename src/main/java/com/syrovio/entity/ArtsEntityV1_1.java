/*
 * Describes one artwork with id, name, price, type number, image URL, height, width and a
 * private-chat flag, all as strings. Only getPrivate_chat maps null to an empty string; every
 * other getter returns its field as stored.
 */
package com.syrovio.entity;

public class ArtsEntityV1_1 {
    private String artid;//作品Id
    private String artname;//作品姓名
    private String artprice;//作品价格
    /**
     * arttype is a numbered code held as a string, so it is compared as text and never validated
     * here.
     */
    private String arttype;//作品种类编号
    private String artimgurl;//作品图片url
    /**
     * Height and width have no unit or numeric check, so any string, including an empty one, is
     * accepted.
     */
    private String artheight;//作品高度
    private String artwidth;//作品宽度
    private String private_chat;//是否需要私聊（0不是，1是）

    public String getPrivate_chat() {
        return private_chat == null ? "" : private_chat;
    }

    public void setPrivate_chat(String private_chat) {
        this.private_chat = private_chat;
    }

    public String getArtname() {
        return artname;
    }

    public void setArtname(String artname) {
        this.artname = artname;
    }

    public String getArtprice() {
        return artprice;
    }

    public void setArtprice(String artprice) {
        this.artprice = artprice;
    }

    public String getArttype() {
        return arttype;
    }

    public void setArttype(String arttype) {
        this.arttype = arttype;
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

    public String getArtheight() {
        return artheight;
    }

    public void setArtheight(String artheight) {
        this.artheight = artheight;
    }

    public String getArtwidth() {
        return artwidth;
    }

    public void setArtwidth(String artwidth) {
        this.artwidth = artwidth;
    }

}
