/*
 * Holds a member's profile as a response type built on BaseResponse, so it carries that class's
 * fields alongside these. Every value is a String behind a plain getter and setter with no checks.
 * A field that is never set stays null, so callers must expect null for any value a reply leaves
 * out.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * The member's personal information.
 */
public class InfoDownload extends BaseResponse {
    /**
     * Getter and setter names mirror the field names exactly, underscores included, so keep them
     * in step if a field is renamed.
     */
    private String mobile;
    private String password;
    private String realname;
    private String identnumber;
    private String headurl;
    private String nickname;
    private String sex;
    /**
     * Kept as text, not a boolean, so tests on it are string comparisons; nothing here gives
     * meaning to its values.
     */
    private String is_verified;
    private String is_artist;
    private String birthday;
    private String addressnum;
    private String attachid;
    private String qq;
    private String wechat;
    private String weibo;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdentnumber() {
        return identnumber;
    }

    public void setIdentnumber(String identnumber) {
        this.identnumber = identnumber;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Named after the field, underscore and all, rather than the usual isVerified form.
     */
    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    public String getIs_artist() {
        return is_artist;
    }

    public void setIs_artist(String is_artist) {
        this.is_artist = is_artist;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddressnum() {
        return addressnum;
    }

    public void setAddressnum(String addressnum) {
        this.addressnum = addressnum;
    }

    public String getAttachid() {
        return attachid;
    }

    public void setAttachid(String attachid) {
        this.attachid = attachid;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }
}
