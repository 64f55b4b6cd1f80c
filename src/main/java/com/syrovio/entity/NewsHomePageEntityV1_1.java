/*
 * Holds one news article's identity, display text, image address, time and read count as plain
 * Strings behind getters and setters.
 */
package com.syrovio.entity;

/**
 * A news item.
 */
public class NewsHomePageEntityV1_1 {
    private String articleid;
    private String title;
    private String content;
    private String imgurl;
    /**
     * The time as received; nothing here parses it, so order articles only after converting it.
     */
    private String articletime;
    /**
     * Text, so parse before comparing: as strings "9" sorts after "10".
     */
    private String readnums;

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getArticletime() {
        return articletime;
    }

    public void setArticletime(String articletime) {
        this.articletime = articletime;
    }

    public String getReadnums() {
        return readnums;
    }

    public void setReadnums(String readnums) {
        this.readnums = readnums;
    }
}
