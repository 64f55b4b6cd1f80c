/*
 * Holds one topic shown on a user's home page: the author, time, counts, text, place, media lists
 * and like state. It only stores and returns values, with no checks.
 */
package com.syrovio.bean;

import java.util.List;

/**
 * A topic of a user's home page.
 */
public class UserTopicBean {
    private String topicid;
    private String realname;
    private String userimg;
    /**
     * is_authentication is a String here, while TopicFabBean keeps its own as an int.
     */
    private String is_authentication;
    private String time;
    private String classname;
    /**
     * hits, comnumber, img_num and fabnumber are all strings, so they must be parsed before any
     * arithmetic, and each may be null.
     */
    private String hits;
    private String comnumber;
    /**
     * img_num is stored apart from imgs, and nothing makes the two agree, so the count may differ
     * from imgs.size().
     */
    private String img_num;
    private String title;
    private String content;
    private String info_type;
    private String place;
    private String type;
    /**
     * The getters return the stored lists themselves, and either list may be null when unset.
     */
    private List<String> imgs;
    private List<String> video;
    /**
     * isfabulous is a string, so a like check compares text.
     */
    private String isfabulous;
    private String fabnumber;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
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

    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getComnumber() {
        return comnumber;
    }

    public void setComnumber(String comnumber) {
        this.comnumber = comnumber;
    }

    public String getImg_num() {
        return img_num;
    }

    public void setImg_num(String img_num) {
        this.img_num = img_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public String getIsfabulous() {
        return isfabulous;
    }

    public void setIsfabulous(String isfabulous) {
        this.isfabulous = isfabulous;
    }

    public String getFabnumber() {
        return fabnumber;
    }

    public void setFabnumber(String fabnumber) {
        this.fabnumber = fabnumber;
    }
}
