/*
 * Holds one user from a list of people who liked a topic: the user's uid, name and picture, plus
 * counts and follow state. It only stores values and does no checks.
 */
package com.syrovio.bean;

/**
 * A person who liked a topic.
 */
public class TopicFabBean {
    private String uid;
    private String realname;
    private String userimg;
    /**
     * An int, unlike the other flags here, which are strings; it reads 0 when unset.
     */
    private int is_authentication;
    private String topic_num;
    /**
     * A String here, while TopicDelResponse keeps its fabnumber as an int, so code that moves
     * counts between the two must convert them.
     */
    private String fabnumber;
    /**
     * isfocused and focus_hide are strings, so checks on them compare text, and an unset value is
     * null.
     */
    private String isfocused;
    private String focus_hide;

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

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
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

    public String getFocus_hide() {
        return focus_hide;
    }

    public void setFocus_hide(String focus_hide) {
        this.focus_hide = focus_hide;
    }
}
