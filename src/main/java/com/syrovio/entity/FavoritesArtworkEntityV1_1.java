/*
 * Plain holder of one favourite artwork: prodid, name, description, image, saleprice and
 * private_chat. All are strings with matching getters and setters and no checks.
 */
package com.syrovio.entity;

/**
 * A favourite artwork.
 */
public class FavoritesArtworkEntityV1_1 {
    private String prodid;
    private String productname;
    private String productdesc;
    private String productimg;
    /**
     * saleprice is text, so callers parse it before any arithmetic and handle null or malformed
     * values themselves.
     */
    private String saleprice;
    /**
     * private_chat is raw text, as it is in ArtManagement's rows; values pass through untouched,
     * with no set of allowed values checked.
     */
    private String private_chat;

    public String getProdid() {
        return prodid;
    }

    public void setProdid(String prodid) {
        this.prodid = prodid;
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

    public String getPrivate_chat() {
        return private_chat;
    }

    public void setPrivate_chat(String private_chat) {
        this.private_chat = private_chat;
    }
}
