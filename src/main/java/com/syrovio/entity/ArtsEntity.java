/*
 * Holds a work's id and image URL as strings with plain accessors, and serves as the list element
 * in ArtistsHomePageEntity.
 */
package com.syrovio.entity;

public class ArtsEntity {
    private String artId;
    private String artImgUrl;//作品图片url

    public String getArtImgUrl() {
        return artImgUrl;
    }

    public void setArtImgUrl(String artImgUrl) {
        this.artImgUrl = artImgUrl;
    }

    public String getArtId() {
        return artId;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

}
