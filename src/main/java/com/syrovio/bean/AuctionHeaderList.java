/*
 * Holds one header entry with module name, image id, item count and image URL. It does not extend
 * BaseResponse, and every getter returns an empty string in place of null.
 */
package com.syrovio.bean;

public class AuctionHeaderList  {

    private String appindeximgid;
    // 专场id
    private String aid;
    // 模块名称
    private String activityname;
    // 作品数量
    private String prodcount;
    // 模块图链接
    private String url;

    public String getActivityname() {
        return activityname == null?"":activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getAppindeximgid() {
        return appindeximgid == null?"":appindeximgid;
    }

    public void setAppindeximgid(String appindeximgid) {
        this.appindeximgid = appindeximgid;
    }

    /**
     * The accessors expose the property as id while the field is named aid, so code reading fields
     * directly sees aid and code using accessors sees id.
     */
    public String getId() {
        return aid == null?"":aid;
    }

    public void setId(String id) {
        this.aid = id;
    }

    public String getProdcount() {
        return prodcount == null?"":prodcount;
    }

    public void setProdcount(String prodcount) {
        this.prodcount = prodcount;
    }

    public String getUrl() {
        return url == null?"":url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
