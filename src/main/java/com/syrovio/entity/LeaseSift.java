/*
 * Holds one lease-list artwork's identity, display text, image address and rent price as plain
 * Strings, with no checks.
 */
package com.syrovio.entity;

/**
 * A lease artwork of the filter list.
 */
public class LeaseSift {
    private String artid;
    private String artname;
    private String artimgurl;
    private String artistname;
    /**
     * Text, not a number: parse it before sorting or adding, since as strings "100" sorts before
     * "20".
     */
    private String rentprice;

    public String getArtid() {
        return artid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public String getArtname() {
        return artname;
    }

    public void setArtname(String artname) {
        this.artname = artname;
    }

    public String getArtimgurl() {
        return artimgurl;
    }

    public void setArtimgurl(String artimgurl) {
        this.artimgurl = artimgurl;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }

    public String getRentprice() {
        return rentprice;
    }

    public void setRentprice(String rentprice) {
        this.rentprice = rentprice;
    }
}
