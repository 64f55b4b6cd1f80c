/*
 * Holds one auction offer as plain text fields: product and order ids, name, image, price, two
 * status values and three time values; accessors only store or return them.
 */
package com.syrovio.bean;

/**
 * One of my auction offers.
 */
public class MyOfferBean {
    private String productid;
    private String orderid;
    private String name;
    private String image;
    /**
     * price is a String, so arithmetic needs parsing by the caller, and null or non-numeric text
     * will fail to parse.
     */
    private String price;
    /**
     * status and product_status are separate fields set independently; neither is checked against
     * the other here.
     */
    private String status;
    private String product_status;
    /**
     * atime, otime and stime are kept as the given strings, with no parsing or ordering enforced.
     */
    private String atime;
    private String otime;
    private String stime;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProduct_status() {
        return product_status;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }
}
