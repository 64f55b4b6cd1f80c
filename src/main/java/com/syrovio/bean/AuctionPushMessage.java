/*
 * Carries one auction update as plain String fields: item id, price, price step, start and end
 * times, offer id, current price, offer count and the bidder's time, uid, image and name. It
 * extends nothing and has no logic; each getter returns the stored value, so any field left unset
 * reads as null. Several names match AuctionDetailResponse and its OfferRecordBean (pricestep,
 * btime, etime, offer_time, offer_userimg, offer_username), while the current price and count are
 * named current_price and offer_count here.
 */
package com.syrovio.bean;

public class AuctionPushMessage {

    private String id;
    private String price;
    private String pricestep;
    private String btime;
    private String etime;
    private String offerid;
    /**
     * Kept apart from price so both values travel in one message; as Strings, both need conversion
     * before they can be compared.
     */
    private String current_price;
    private String offer_count;
    private String offer_time;
    private String uid;
    private String offer_userimg;
    private String offer_username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPricestep() {
        return pricestep;
    }

    public void setPricestep(String pricestep) {
        this.pricestep = pricestep;
    }

    public String getBtime() {
        return btime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getOfferid() {
        return offerid;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getOffer_count() {
        return offer_count;
    }

    public void setOffer_count(String offer_count) {
        this.offer_count = offer_count;
    }

    public String getOffer_time() {
        return offer_time;
    }

    public void setOffer_time(String offer_time) {
        this.offer_time = offer_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOffer_userimg() {
        return offer_userimg;
    }

    public void setOffer_userimg(String offer_userimg) {
        this.offer_userimg = offer_userimg;
    }

    public String getOffer_username() {
        return offer_username;
    }

    public void setOffer_username(String offer_username) {
        this.offer_username = offer_username;
    }
}
