/*
 * Stores an artist's id, nickname, avatar, birthplace, type, graduated, summary, link and follow
 * flag as strings with plain accessors, no null mapping and no toString override.
 */
package com.syrovio.entity;

public class ArtistsEntityV1_2 {
    private String artistid;//艺术家Id
    private String nickname;//艺术家昵称
    private String artistimg;//艺术家头像
    private String birthplace;//出生地
    /**
     * type is free text here; no set of allowed values is checked, and getType returns it
     * unchanged.
     */
    private String type;//类型
    private String graduated;//毕业院校
    private String summary;//简介
    /**
     * artisturl is stored as given, with no check that it is a well-formed URL.
     */
    private String artisturl;//艺术家链接
    /**
     * isfocused is a string flag, so an unset value reads back as null and callers decide how to
     * treat it.
     */
    private String isfocused;//是否关注

    public String getArtistid() {
        return artistid;
    }

    public void setArtistid(String artistid) {
        this.artistid = artistid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getArtistimg() {
        return artistimg;
    }

    public void setArtistimg(String artistimg) {
        this.artistimg = artistimg;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGraduated() {
        return graduated;
    }

    public void setGraduated(String graduated) {
        this.graduated = graduated;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getArtisturl() {
        return artisturl;
    }

    public void setArtisturl(String artisturl) {
        this.artisturl = artisturl;
    }

    public String getIsfocused() {
        return isfocused;
    }

    public void setIsfocused(String isfocused) {
        this.isfocused = isfocused;
    }
}
