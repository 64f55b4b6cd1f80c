/*
 * Gathers what an artist home page shows: avatar URL, name, id, signature, follow flag, fan count
 * and a list of ArtsEntity works, each with just an id and image URL. Fields use camel case and
 * plain accessors with no null mapping.
 */
package com.syrovio.entity;

import java.util.List;

public class ArtistsHomePageEntity {
    //艺术家首页实体
    private String headImg;//艺术家头像URL
    private String artistName;//艺术家姓名
    private String artistId;//艺术家ID
    private String artistSign;//艺术家签名
    private String isFocused;//是否关注
    private String artistFuns;//艺术家粉丝数
    /**
     * The works list is held by reference; the getter returns that same list and the setter stores
     * the caller's list without copying.
     */
    private List<ArtsEntity> typicalArts;//作品集合

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getArtistSign() {
        return artistSign;
    }

    public void setArtistSign(String artistSign) {
        this.artistSign = artistSign;
    }

    public String getIsFocused() {
        return isFocused;
    }

    public void setIsFocused(String isFocused) {
        this.isFocused = isFocused;
    }

    public String getArtistFuns() {
        return artistFuns;
    }

    public void setArtistFuns(String artistFuns) {
        this.artistFuns = artistFuns;
    }

    public List<ArtsEntity> getTypicalArts() {
        return typicalArts;
    }

    public void setTypicalArts(List<ArtsEntity> typicalArts) {
        this.typicalArts = typicalArts;
    }

    @Override
    public String toString() {
        // typicalArts is printed through the list's own toString, and ArtsEntity has no override,
        // so each work appears as a class name and hash rather than its fields.
        return "ArtistsHomePageEntity [headImg=" + headImg + ", artistName=" + artistName + ", artistId=" + artistId
                + ", artistSign=" + artistSign + ", isFocused=" + isFocused + ", artistFuns=" + artistFuns
                + ", typicalArts=" + typicalArts + "]";
    }
}
