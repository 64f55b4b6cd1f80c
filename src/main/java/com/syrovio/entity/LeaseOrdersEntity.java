/*
 * Holds one lease order's artwork details and three money amounts as mutable Strings, with a
 * getter and setter for each.
 */
package com.syrovio.entity;

public class LeaseOrdersEntity {
    /** 作品图片链接*/
    private String artimgurl;
    /** 作品名字*/
    private String artname;
    /** 作品描述 */
    private String artinfo;
    /** 租金*/
    private String rentprice;
    /** 作品价格*/
    private String artprice;
    /** 保证金*/
    private String deposit;
    /**
     * Rent, price and deposit are held as unrelated text fields; nothing computes one from another
     * or checks that they parse as numbers, so any total must be worked out by the caller.
     */
    public String getRentprice() {
        return rentprice;
    }
    public void setRentprice(String rentprice) {
        this.rentprice = rentprice;
    }
    public String getArtimgurl() {
        return artimgurl;
    }
    public void setArtimgurl(String artimgurl) {
        this.artimgurl = artimgurl;
    }
    public String getArtname() {
        return artname;
    }
    public void setArtname(String artname) {
        this.artname = artname;
    }
    public String getArtinfo() {
        return artinfo;
    }
    public void setArtinfo(String artinfo) {
        this.artinfo = artinfo;
    }
    public String getArtprice() {
        return artprice;
    }
    public void setArtprice(String artprice) {
        this.artprice = artprice;
    }
    public String getDeposit() {
        return deposit;
    }
    public void setDeposit(String deposit) {
        this.deposit = deposit;
    } 

    
    
}
