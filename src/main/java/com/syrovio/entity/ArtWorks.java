/*
 * Plain holder of one artwork in an auction session: name, description, image, link and atime.
 * Each is a string with its own getter and setter, and each is null until set.
 */
package com.syrovio.entity;

/**
 * An artwork of an auction session.
 */
public class ArtWorks {
    private String productname;
    private String productdesc;
    private String productimg;
    private String producturl;
    /**
     * atime is kept as text exactly as received; no parsing or time zone handling is done here.
     */
    private String atime;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getProductimg() {
        return productimg;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
    }

    public String getProducturl() {
        return producturl;
    }

    public void setProducturl(String producturl) {
        this.producturl = producturl;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }
}
