/*
 * Describes one leased artwork in the cart, with a checked flag for selection kept on the row
 * itself. Unlike the sale cart row, every price here is a String, so sums and comparisons need
 * parsing first.
 */
package com.syrovio.entity;

/**
 * A leased cart artwork with its checked state.
 */
public class ShopcartLeaseStatusEntity {
    private String artid;
    private String productname;
    private String productdesc;
    private String productimg;
    /**
     * Text, like unitprice: as strings "800" sorts after "1200", so parse before comparing or
     * adding.
     */
    private String saleprice;
    private String unitprice;
    /**
     * Spelled peroid in the field and both accessors; callers use getPeroid and setPeroid, so keep
     * the spelling consistent.
     */
    private String peroid;
    /**
     * Starts false; the selection lives only in this object.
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

    public String getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getPeroid() {
        return peroid;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
