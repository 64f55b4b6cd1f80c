/*
 * Holds one banner's image link, target id and title as three mutable Strings, with getters,
 * setters and a toString. All fields are null until set.
 */
package com.syrovio.entity;

public class NewsBannerEntityV1_1 {
    /**资讯Banner图片地址链接*/
    private String imgurl; 
   
    /**跳转页面的ID */
    private String articleid; 
    /**跳转页面的标题*/
    private String activitytitle; 
    
    public String getImgurl() {
        return imgurl;
    }
    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
   
    
    public String getArticleid() {
        return articleid;
    }
    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }
    public String getActivitytitle() {
        return activitytitle;
    }
    public void setActivitytitle(String activitytitle) {
        this.activitytitle = activitytitle;
    }
    /**
     * Concatenates the three values with their names, so a missing title prints as
     * activitytitle=null.
     */
    @Override
    public String toString() {
        return "NewsBannerEntityV1_1 [imgurl=" + imgurl + ", articleid="
                + articleid + ", activitytitle=" + activitytitle + "]";
    }
    
    
}
