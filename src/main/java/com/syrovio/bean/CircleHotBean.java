/*
 * Holds one topic as the hot list sends it, and is the base of RecommendBean, HotsBean,
 * FollowsBean and, through FollowsBean, the nearby DataBean, so a field added here appears in all
 * of them. It stores author details, topic details, number-like values, media lists and a short
 * list of comments, each with a plain getter and setter. Nothing is checked or converted: strings
 * stay text and unset fields stay null.
 */
package com.syrovio.bean;

import java.util.List;

/**
 * A hot topic.
 */
public class CircleHotBean {
    private String username;
    private String userimgs;
    /**
     * Flags such as isreal, is_myself, follow, is_label and fab are strings, so tests compare
     * text; FocusInfoBean and AtUserResponse's ArtistBean hold isreal as an int instead.
     */
    private String isreal;
    private String is_myself;
    private String follow;
    private String time;
    private String classname;
    /**
     * hits, comnumber, img_num and fabnumber are number-like values held as text; parse them
     * before arithmetic, and expect null when unset.
     */
    private String hits;
    private String comnumber;
    /**
     * img_num is stored apart from imgs, so nothing here keeps it equal to imgs.size().
     */
    private String img_num;
    private String uid;
    private String tid;
    private String labelid;
    /**
     * title and content are kept exactly as given; no trimming or length limit is applied here.
     */
    private String title;
    private String is_label;
    private String info_type;
    private String content;
    private String place;
    private String type;
    /**
     * imgs and video are returned and set by reference, so a caller that edits the list it got
     * changes this topic too; either is null when unset.
     */
    private List<String> imgs;
    private List<String> video;
    private String fab;
    private String fabnumber;
    /**
     * comment is likewise the stored list, and null when unset.
     */
    private List<CommentBean> comment;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserimgs() {
        return userimgs;
    }

    public void setUserimgs(String userimgs) {
        this.userimgs = userimgs;
    }

    public String getIsreal() {
        return isreal;
    }

    public void setIsreal(String isreal) {
        this.isreal = isreal;
    }

    public String getIs_myself() {
        return is_myself;
    }

    public void setIs_myself(String is_myself) {
        this.is_myself = is_myself;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getLabelid() {
        return labelid;
    }

    public void setLabelid(String labelid) {
        this.labelid = labelid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_label() {
        return is_label;
    }

    public void setIs_label(String is_label) {
        this.is_label = is_label;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getFab() {
        return fab;
    }

    public void setFab(String fab) {
        this.fab = fab;
    }

    public String getFabnumber() {
        return fabnumber;
    }

    public void setFabnumber(String fabnumber) {
        this.fabnumber = fabnumber;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * A single comment: only its text and the commenter's username, both strings.
     */
    public static class CommentBean {
        private String content;
        private String username;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
