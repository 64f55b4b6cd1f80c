/*
 * Plain holder for one auction lot: ten string fields with matching getters and setters that
 * neither check nor convert values.
 */
package com.syrovio.bean;

/**
 * An auction lot in a list.
 */
public class AuctionPro {
    /**
     * Every field is a String, including current_price, offer_count, btime and etime, so any
     * comparison or sum needs parsing first.
     */
    private String id;
    private String name;
    private String image;
    private String flat;
    private String size;
    /**
     * Kept as a string, so status tests must compare text, not ints.
     */
    private String status;
    private String btime;
    private String etime;
    /**
     * A parser such as Double.parseDouble throws on null, so guard this value before converting
     * it.
     */
    private String current_price;
    /**
     * Likewise a string; unset means null rather than zero.
     */
    private String offer_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
