/*
 * Holds one artwork record as seven mutable String fields, each with a plain getter and setter and
 * no validation or conversion. A new instance has every field null, and each getter returns null
 * until its setter has run, so callers must handle missing values themselves.
 */
package com.syrovio.entity;

public class ArtsEntityV1_2 {
    /** 作品ID */
    private String artid;
    /** 艺术家名称 */
    private String artistname;
    /** 作品图片链接 */
    private String artimgurl;
    /** 作品出售价格 */
    private String saleprice;
    /** 作品描述 */
    private String artinfo;
    /** 艺术作品的作品名称 */
    private String artname;
    /** 作品类型 */
    private String type;
    
    public String getArtid() {
        return artid;
    }
    public void setArtid(String artid) {
        this.artid = artid;
    }
    public String getArtistname() {
        return artistname;
    }
    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }
    
    public String getArtimgurl() {
        return artimgurl;
    }
    public void setArtimgurl(String artimgurl) {
        this.artimgurl = artimgurl;
    }
    
    /**
     * The sale price is kept as text, not a number, so any parsing, formatting or arithmetic on it
     * is left to the caller.
     */
    public String getSaleprice() {
        return saleprice;
    }
    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
    }
    
    public String getArtinfo() {
        return artinfo;
    }
    public void setArtinfo(String artinfo) {
        this.artinfo = artinfo;
    }
    
    public String getArtname() {
        return artname;
    }
    public void setArtname(String artname) {
        this.artname = artname;
    }
    
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    
    
}
