/*
 * Holds one slide entry: an image url, a link, a title, a works id and an isactivity flag, all
 * strings returned as stored. isactivity is text, so test it with "1".equals(getIsactivity()),
 * which is also false when the flag is unset.
 */
package com.syrovio.entity;

public class Slideimages {

    private String worksid;//作品ID
    private String imgurl;//图片地址
    private String imagehttpurl;//对应链接
    private String imagetitle;//标题
    private String isactivity;//是否为活动 0：不是 1；是

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getWorksid() {
        return worksid;
    }

    public void setWorksid(String worksid) {
        this.worksid = worksid;
    }

    public String getImagehttpurl() {
        return imagehttpurl;
    }

    public void setImagehttpurl(String imagehttpurl) {
        this.imagehttpurl = imagehttpurl;
    }

    public String getImagetitle() {
        return imagetitle;
    }

    public void setImagetitle(String imagetitle) {
        this.imagetitle = imagetitle;
    }

    public String getIsactivity() {
        return isactivity;
    }

    public void setIsactivity(String isactivity) {
        this.isactivity = isactivity;
    }
}
