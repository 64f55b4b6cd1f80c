/*
 * Holds one artwork record as six mutable String fields with getters and setters. Only
 * private_chat is normalised on read; every other getter returns the stored value unchanged, null
 * included.
 */
package com.syrovio.entity;

public class ArtworksEntityV1_1 {
    /** 作品ID */
    private String artid;
    /** 作品图片链接 */
    private String artimgurl;
    /** 作品名称 */
    private String artname;
    /** 作品描述 */
    private String artinfo;
    /** 作品默认出售价格 */
    private String artprice;
    private String private_chat;

    /**
     * Returns "" instead of null, so callers can use the result without a null check; a stored
     * null and an explicitly set "" read back the same.
     */
    public String getPrivate_chat() {
        return private_chat == null ? "" : private_chat;
    }

    public void setPrivate_chat(String private_chat) {
        this.private_chat = private_chat;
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

    public String getArtid() {
        return artid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }
    
    
}
