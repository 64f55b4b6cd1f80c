/*
 * Holds the lower-case-named artist home page data: id, avatar, name, artistcity, intro, fan and
 * focus counts, follow flag, and a list of ArtsEntityV1_1 works that carry name, price, type, size
 * and a private-chat flag. All scalar values are strings with plain accessors, so none is parsed
 * or checked here.
 */
package com.syrovio.entity;

import java.util.List;

public class ArtistsHomePageEntityV1_1 {
    private String artistid;//艺术家Id
    private String artistheadurl;//艺术头像url
    private String artistname;//艺术家姓名
    private String artistcity;//艺术家上级区域
    private String artistintro;//艺术家简介
    /**
     * artistfunsno and focusnums are separate counts stored as text; setting one never changes the
     * other, and neither is checked to be numeric.
     */
    private String artistfunsno;//艺术家粉丝数量
    private String focusnums;//艺术家关注数量
    private String isfocused;//是否关注
    /**
     * The list is stored and returned by reference, and an unset list is null rather than empty.
     */
    private List<ArtsEntityV1_1> typicalarts;//作品集合

    public String getArtistid() {
        return artistid;
    }

    public void setArtistid(String artistid) {
        this.artistid = artistid;
    }

    public String getArtistheadurl() {
        return artistheadurl;
    }

    public void setArtistheadurl(String artistheadurl) {
        this.artistheadurl = artistheadurl;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }

    public String getArtistcity() {
        return artistcity;
    }

    public void setArtistcity(String artistcity) {
        this.artistcity = artistcity;
    }

    public String getArtistintro() {
        return artistintro;
    }

    public void setArtistintro(String artistintro) {
        this.artistintro = artistintro;
    }

    public String getArtistfunsno() {
        return artistfunsno;
    }

    public void setArtistfunsno(String artistfunsno) {
        this.artistfunsno = artistfunsno;
    }

    public String getFocusnums() {
        return focusnums;
    }

    public void setFocusnums(String focusnums) {
        this.focusnums = focusnums;
    }

    public String getIsfocused() {
        return isfocused;
    }

    public void setIsfocused(String isfocused) {
        this.isfocused = isfocused;
    }

    public List<ArtsEntityV1_1> getTypicalarts() {
        return typicalarts;
    }

    public void setTypicalarts(List<ArtsEntityV1_1> typicalarts) {
        this.typicalarts = typicalarts;
    }

    @Override
    public String toString() {
        // Scalar fields are quoted, but typicalarts is printed unquoted through the list's
        // toString; ArtsEntityV1_1 has no override, so each work shows as a class name and hash.
        return "ArtistsHomePageEntityV1_1{" +
                "artistid='" + artistid + '\'' +
                ", artistheadurl='" + artistheadurl + '\'' +
                ", artistname='" + artistname + '\'' +
                ", artistcity='" + artistcity + '\'' +
                ", artistintro='" + artistintro + '\'' +
                ", artistfunsno='" + artistfunsno + '\'' +
                ", focusnums='" + focusnums + '\'' +
                ", isfocused='" + isfocused + '\'' +
                ", typicalarts=" + typicalarts +
                '}';
    }
}
