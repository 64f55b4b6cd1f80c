/*
 * Keeps the image URL, name, spec and original price of an ordered work in camel-case string
 * fields with plain accessors. It has no activity price and no toString override, so printing it
 * gives Object's default class-and-hash form.
 */
package com.syrovio.entity;

public class ArtOrdersEntity {
    private String artImgUrl;
    private String artName;
    private String artInfo;//活动作品规格
    private String artPrice;//原价

    public String getArtImgUrl() {
        return artImgUrl;
    }

    public void setArtImgUrl(String artImgUrl) {
        this.artImgUrl = artImgUrl;
    }

    public String getArtName() {
        return artName;
    }

    public void setArtName(String artName) {
        this.artName = artName;
    }

    public String getArtInfo() {
        return artInfo;
    }

    public void setArtInfo(String artInfo) {
        this.artInfo = artInfo;
    }

    public String getArtPrice() {
        return artPrice;
    }

    public void setArtPrice(String artPrice) {
        this.artPrice = artPrice;
    }


}
