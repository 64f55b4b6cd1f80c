/*
 * Pairs a thumbnail url with a big image url. Both are set independently, so one can be null while
 * the other is filled.
 */
package com.syrovio.bean;

/**
 * One picture of a post: thumbnail and big image.
 */
public class ImageInfo {
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
