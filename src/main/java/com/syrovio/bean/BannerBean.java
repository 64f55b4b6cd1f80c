/*
 * Holds one home banner: image address, title, subtitle, link url, effect and artworkid, all
 * strings with plain getters and setters.
 */
package com.syrovio.bean;

/**
 * A home banner.
 */
public class BannerBean {
    /**
     * Fields never set stay null.
     */
    private String img_url;
    private String title;
    /**
     * CircleHotResponse declares its own nested BannerBean without a subtitle, and inside that
     * response the nested one is the type used.
     */
    private String subtitle;
    private String url;
    private String effect;
    private String artworkid;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getArtworkid() {
        return artworkid;
    }

    public void setArtworkid(String artworkid) {
        this.artworkid = artworkid;
    }
}
