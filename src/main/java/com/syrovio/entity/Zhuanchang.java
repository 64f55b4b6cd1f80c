/*
 * Holds four strings, a title, an id, an image url and a url, each returned as stored. No getter
 * replaces null, so a caller showing any of these values must handle the unset case itself.
 */
package com.syrovio.entity;

public class Zhuanchang {


    private String zhuantitle;//专场名称
    private String zhuanid;//专场ID
    private String zhuanimgurl;//图片链接
    private String zhuanurl;//url

    public String getZhuanimgurl() {
        return zhuanimgurl;
    }

    public void setZhuanimgurl(String zhuanimgurl) {
        this.zhuanimgurl = zhuanimgurl;
    }

    public String getZhuanid() {
        return zhuanid;
    }

    public void setZhuanid(String zhuanid) {
        this.zhuanid = zhuanid;
    }

    public String getZhuantitle() {
        return zhuantitle;
    }

    public void setZhuantitle(String zhuantitle) {
        this.zhuantitle = zhuantitle;
    }

    public String getZhuanurl() {
        return zhuanurl;
    }

    public void setZhuanurl(String zhuanurl) {
        this.zhuanurl = zhuanurl;
    }
}
