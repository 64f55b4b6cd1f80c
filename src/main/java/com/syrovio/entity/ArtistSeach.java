/*
 * Plain holder of one artist search hit: id, nickname, sex, summary and userimg. Each is a string
 * that stays null until its setter is called.
 */
package com.syrovio.entity;

/**
 * An artist found by search.
 */
public class ArtistSeach {
    /**
     * id is a string, so comparisons between hits must use equals, not ==.
     */
    private String id;
    private String nickname;
    private String sex;
    private String summary;
    private String userimg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }
}
