/*
 * Describes one artwork in the shopping cart and adds a checked flag, so a list can keep its
 * selection on the row objects themselves. Prices are ints while the count and stock are Strings,
 * so any total needs the count parsed first. The class does no arithmetic of its own.
 */
package com.syrovio.entity;

/**
 * A cart artwork with its checked state.
 */
public class ShopcartArtsStatusEntity {
    private String artid;
    private String productname;
    private String productdesc;
    private String productimg;
    /**
     * Text: parse it before multiplying, e.g. "2" with a saleprice of 300 gives 600.
     */
    private String productcount;
    private String stocknum;
    /**
     * An int, 0 when never set; unlike productcount it needs no parsing.
     */
    private int saleprice;
    private String activity_type;
    /**
     * Held apart from saleprice; this class never picks between the two, so callers decide which
     * one a total uses.
     */
    private int activity_price;
    /**
     * Starts false, so a new row is unchecked until setChecked(true) is called.
     */
    private boolean checked;

    public String getArtid() {
        return artid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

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

    public String getProductcount() {
        return productcount;
    }

    public void setProductcount(String productcount) {
        this.productcount = productcount;
    }

    public String getStocknum() {
        return stocknum;
    }

    public void setStocknum(String stocknum) {
        this.stocknum = stocknum;
    }

    public int getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(int saleprice) {
        this.saleprice = saleprice;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public int getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(int activity_price) {
        this.activity_price = activity_price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
