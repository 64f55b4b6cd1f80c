/*
 * Holds one topic label: its uid, its text, an image string and a count kept as a string. It only
 * stores values.
 */
package com.syrovio.bean;

/**
 * A topic label.
 */
public class TopicLableItem {
    private String uid;
    private String content;
    private String img;
    /**
     * The count is a String, so it must be parsed before any arithmetic and may be null.
     */
    private String num;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
