/*
 * Holds four strings, title, desc, image and link, that together make one share. No field is
 * required or checked, so any of them may be null when read back.
 */
package com.syrovio.bean;

/**
 * Share content handed over by a web page.
 */
public class ShareBean {
    private String title;
    private String desc;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
