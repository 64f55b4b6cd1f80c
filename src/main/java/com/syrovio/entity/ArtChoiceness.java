/*
 * Pairs one artist's avatar and name with one work's id, image, name and price, all as strings
 * that the setters store and the getters return unchanged, with no validation or null handling.
 */
package com.syrovio.entity;

//藝術家作品
public class ArtChoiceness {
    private String artistimg;//藝術家頭像
    private String artistname;//藝術家姓名
    /**
     * The work id is a String, so it is compared and passed on as text; any numeric meaning lies
     * with the code that fills it.
     */
    private String prodid;//作品id
    private String prodimg;//作品圖片url
    private String prodname;//作品姓名
    private String prodprice;//作品價格

    public String getProdid() {
        return prodid;
    }

    public void setProdid(String prodid) {
        this.prodid = prodid;
    }

    public String getProdimg() {
        return prodimg;
    }

    public void setProdimg(String prodimg) {
        this.prodimg = prodimg;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public String getProdprice() {
        return prodprice;
    }

    public void setProdprice(String prodprice) {
        this.prodprice = prodprice;
    }

    public String getArtistimg() {
        return artistimg;
    }

    public void setArtistimg(String artistimg) {
        this.artistimg = artistimg;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }
}
