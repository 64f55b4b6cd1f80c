/*
 * Holds the signed-in member's profile and session values as top-level strings, plus a nested
 * HuanxinUserBean with uname and pkey. The fields group into identity and token, contact and
 * receiving details, a run of single-word strings, and cart and attachment values. Nothing here
 * validates or links them, and every value passes through as text. huanxin_user is null until set,
 * so reading its uname needs a null check first.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * The signed-in member.
 */
public class MemberLoginResponse extends BaseResponse {
    private String uid;
    /**
     * appToken is held as a plain String beside the profile fields, so any object that keeps this
     * response also keeps the token.
     */
    private String appToken;
    private String usertype;
    /**
     * phone and phonebind are separate strings, and nothing here keeps one consistent with the
     * other.
     */
    private String phone;
    private String nickname;
    private String headurl;
    /**
     * recename, recephone and recelocation are stored apart from nickname and phone, so each pair
     * can hold different values.
     */
    private String recename;
    private String recephone;
    private String recelocation;
    /**
     * locationid sits beside recelocation, but nothing here ties the id to that text.
     */
    private String locationid;
    private String phonebind;
    /**
     * The eight strings from exhibition to advance are each stored as given, with no type or range
     * check.
     */
    private String exhibition;
    private String activity;
    private String features;
    private String primer;
    private String appreciate;
    private String guide;
    private String news;
    private String advance;
    private String attachid;
    /**
     * cartno is text, so any numeric use parses it first, and null or blank text throws there.
     */
    private String cartno;
    /**
     * The only nested object among otherwise flat fields; it is null until set.
     */
    private HuanxinUserBean huanxin_user;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getRecename() {
        return recename;
    }

    public void setRecename(String recename) {
        this.recename = recename;
    }

    public String getRecephone() {
        return recephone;
    }

    public void setRecephone(String recephone) {
        this.recephone = recephone;
    }

    public String getRecelocation() {
        return recelocation;
    }

    public void setRecelocation(String recelocation) {
        this.recelocation = recelocation;
    }

    public String getLocationid() {
        return locationid;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public String getPhonebind() {
        return phonebind;
    }

    public void setPhonebind(String phonebind) {
        this.phonebind = phonebind;
    }

    public String getExhibition() {
        return exhibition;
    }

    public void setExhibition(String exhibition) {
        this.exhibition = exhibition;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getPrimer() {
        return primer;
    }

    public void setPrimer(String primer) {
        this.primer = primer;
    }

    public String getAppreciate() {
        return appreciate;
    }

    public void setAppreciate(String appreciate) {
        this.appreciate = appreciate;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getAttachid() {
        return attachid;
    }

    public void setAttachid(String attachid) {
        this.attachid = attachid;
    }

    public String getCartno() {
        return cartno;
    }

    public void setCartno(String cartno) {
        this.cartno = cartno;
    }

    public HuanxinUserBean getHuanxin_user() {
        return huanxin_user;
    }

    public void setHuanxin_user(HuanxinUserBean huanxin_user) {
        this.huanxin_user = huanxin_user;
    }

    public static class HuanxinUserBean {
        private String uname;
        /**
         * pkey is stored as a plain String next to uname and gets no handling of its own.
         */
        private String pkey;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPkey() {
            return pkey;
        }

        public void setPkey(String pkey) {
            this.pkey = pkey;
        }
    }
}
