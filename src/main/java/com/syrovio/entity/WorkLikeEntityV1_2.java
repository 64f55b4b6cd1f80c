/*
 * Holds one recommended artwork's identity, type, image address and price as plain Strings, with
 * no checks.
 */
package com.syrovio.entity;

/**
 * A guess-you-like artwork.
 */
public class WorkLikeEntityV1_2 {
    private String likeid;
    private String likename;
    /**
     * A type label as received; nothing here maps it to a meaning.
     */
    private String liketype;
    private String likeurl;
    /**
     * Text, so parse before comparing: as strings "90" sorts after "100".
     */
    private String saleprice;

    public String getLikeid() {
        return likeid;
    }

    public void setLikeid(String likeid) {
        this.likeid = likeid;
    }

    public String getLikename() {
        return likename;
    }

    public void setLikename(String likename) {
        this.likename = likename;
    }

    public String getLiketype() {
        return liketype;
    }

    public void setLiketype(String liketype) {
        this.liketype = liketype;
    }

    public String getLikeurl() {
        return likeurl;
    }

    public void setLikeurl(String likeurl) {
        this.likeurl = likeurl;
    }

    public String getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
    }
}
