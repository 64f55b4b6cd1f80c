/*
 * Wraps a single imgurl string with a getter and a setter; it is null until set.
 */
package com.syrovio.entity;

/**
 * A picture of an artwork.
 */
public class ImgEntityV1_2 {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
