/*
 * Holds one artist record as four mutable Strings with getters, setters and a toString for display
 * or logging. Nothing is validated, and each field stays null until set.
 */
package com.syrovio.entity;

public class FindArtistEntityV1_1 {

    private String artistID;   //艺术家ID
    private String artistHeardImaUrl;   //艺术家头像
    private String artistName;   //艺术家名称
    private String artistDesc;   //艺术家介绍
    public String getArtistID() {
        return artistID;
    }
    public void setArtistID(String artistID) {
        this.artistID = artistID;
    }
    public String getArtistHeardImaUrl() {
        return artistHeardImaUrl;
    }
    public void setArtistHeardImaUrl(String artistHeardImaUrl) {
        this.artistHeardImaUrl = artistHeardImaUrl;
    }
    public String getArtistName() {
        return artistName;
    }
    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
    public String getArtistDesc() {
        return artistDesc;
    }
    public void setArtistDesc(String artistDesc) {
        this.artistDesc = artistDesc;
    }

    /**
     * Builds the text by direct string concatenation, so an unset field appears as the word null;
     * a fresh instance prints all four values as null.
     */
    @Override
    public String toString() {
        return "FindArtistEntityV1_1 [artistID=" + artistID
                + ", artistHeardImaUrl=" + artistHeardImaUrl + ", artistName="
                + artistName + ", artistDesc=" + artistDesc + "]";
    }





}
