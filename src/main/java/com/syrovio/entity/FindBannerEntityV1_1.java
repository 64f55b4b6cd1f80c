/*
 * Holds one banner entry as four mutable Strings with getters, setters and a toString. Nothing
 * here chooses between the work id and the web link or requires either to be present, so that
 * decision sits with the caller.
 */
package com.syrovio.entity;

public class FindBannerEntityV1_1 {
    /**发现页顶部Banner图片地址链接*/
    private String imgurl; 
    /**跳转到该作品的iD*/
    private String worksid; 
    /**跳转Web页面的链接*/
    private String imagehttpurl; 
    /**跳转Web页面的标题*/
    private String imagetitle; 
    
    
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
    /**
     * Unset fields print as null, since the values are concatenated directly.
     */
    @Override
    public String toString() {
        return "FindBannerEntityV1_1 [imgurl=" + imgurl + ", worksid="
                + worksid + ", imagehttpurl=" + imagehttpurl + ", imagetitle="
                + imagetitle + "]";
    }
    
    
}
