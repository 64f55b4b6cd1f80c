/*
 * Plain holder for one person: seven private fields, each with a getter that returns it and a
 * setter that replaces it, with no checks or copies.
 */
package com.syrovio.bean;

/**
 * One person in the about-people lists.
 */
public class AboutPeopleBean {
    private String uid;
    private String realname;
    private String userimg;
    /**
     * The only int field, so it reads 0 when never set.
     */
    private int is_authentication;
    /**
     * These number-like values are strings, so callers must parse them before arithmetic, and an
     * unset one is null.
     */
    private String topic_number;
    private String fabnumber;
    /**
     * Kept as a string rather than a boolean, and null when unset.
     */
    private String isfocused;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public int getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(int is_authentication) {
        this.is_authentication = is_authentication;
    }

    public String getTopic_number() {
        return topic_number;
    }

    public void setTopic_number(String topic_number) {
        this.topic_number = topic_number;
    }

    public String getFabnumber() {
        return fabnumber;
    }

    public void setFabnumber(String fabnumber) {
        this.fabnumber = fabnumber;
    }

    public String getIsfocused() {
        return isfocused;
    }

    public void setIsfocused(String isfocused) {
        this.isfocused = isfocused;
    }
}
