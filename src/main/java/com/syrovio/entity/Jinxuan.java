/*
 * Holds one entry as eight mutable String fields, with a getter and setter for each and no
 * validation or derived values.
 */
package com.syrovio.entity;

/**
 * title:精选组转换对象
 */
public class Jinxuan {
    private String xuanid;
    private String xuantitle;
    /**
     * The price is stored as text; formatting it or parsing it into a number is up to the caller,
     * and a null or non-numeric value passes through unchanged.
     */
    private String xuanprice;
    private String xuanimgurl;
    private String arttype;
    /**
     * arttype and artsize are also free text; nothing here checks them against a fixed set of
     * types or a size format.
     */
    private String artsize;
    private String xuanartistimg;
    private String xuanartistname;

    public String getXuanimgurl() {
        return xuanimgurl;
    }

    public void setXuanimgurl(String xuanimgurl) {
        this.xuanimgurl = xuanimgurl;
    }

    public String getXuanid() {
        return xuanid;
    }

    public void setXuanid(String xuanid) {
        this.xuanid = xuanid;
    }

    public String getXuantitle() {
        return xuantitle;
    }

    public void setXuantitle(String xuantitle) {
        this.xuantitle = xuantitle;
    }

    public String getXuanprice() {
        return xuanprice;
    }

    public void setXuanprice(String xuanprice) {
        this.xuanprice = xuanprice;
    }

    public String getArttype() {
        return arttype;
    }

    public void setArttype(String arttype) {
        this.arttype = arttype;
    }

    public String getArtsize() {
        return artsize;
    }

    public void setArtsize(String artsize) {
        this.artsize = artsize;
    }

    public String getXuanartistimg() {
        return xuanartistimg;
    }

    public void setXuanartistimg(String xuanartistimg) {
        this.xuanartistimg = xuanartistimg;
    }

    public String getXuanartistname() {
        return xuanartistname;
    }

    public void setXuanartistname(String xuanartistname) {
        this.xuanartistname = xuanartistname;
    }
}
