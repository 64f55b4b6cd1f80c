/*
 * Holds one filtered artwork entry as strings: id, name, price, status, image, the artist's name
 * and image, a private-chat flag, and activity type and price. Only getPrivate_chat maps null to
 * an empty string; every other getter returns its field unchanged, so callers must check those for
 * null.
 */
package com.syrovio.entity;

public class ArtSift {
    private String private_chat;//是否需要私聊（0不是，1是）
    private String artid;
    private String artname;
    /**
     * The class does not read artstatus when the price is set or read; whatever the caller passes
     * is stored as is, with no check that it matches the status.
     */
    private String artprice;// 一口价：art_price;网络拍卖：tradeprice;个人竞拍：startingprice
    private String artstatus;//作品状态（1:一口价，0:直接购买，2:艺术家 个人竞拍，3:网络拍卖）
    private String artimgurl;//作品图片url
    private String artistname;//艺术家姓名
    private String artistimg;//艺术家图片
    /**
     * activity_type and activity_price have no default and no null mapping, unlike private_chat.
     */
    private String activity_type;
    private String activity_price;

    public String getPrivate_chat() {
        return private_chat == null ? "" : private_chat;
    }

    public void setPrivate_chat(String private_chat) {
        this.private_chat = private_chat;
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

    public String getArtimgurl() {
        return artimgurl;
    }

    public void setArtimgurl(String artimgurl) {
        this.artimgurl = artimgurl;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }

    public String getArtistimg() {
        return artistimg;
    }

    public void setArtistimg(String artistimg) {
        this.artistimg = artistimg;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }
}
