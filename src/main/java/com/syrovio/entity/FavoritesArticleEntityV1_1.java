/*
 * Plain holder of one favourite article's id, title, titleimg, source and atime. Each is a string
 * with no checks or defaults, left null until its setter is called.
 */
package com.syrovio.entity;

/**
 * A favourite article.
 */
public class FavoritesArticleEntityV1_1 {
    private String id;
    private String title;
    private String titleimg;
    private String source;
    /**
     * atime is stored as received; no parsing or formatting is done here.
     */
    private String atime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleimg() {
        return titleimg;
    }

    public void setTitleimg(String titleimg) {
        this.titleimg = titleimg;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }
}
