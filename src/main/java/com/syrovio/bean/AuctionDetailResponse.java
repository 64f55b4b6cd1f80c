/*
 * Holds the detail of one auction item: product and artist description, price and bid figures,
 * start, end and current time, contact fields, image URLs and a list of bid records in the nested
 * OfferRecordBean. It extends BaseResponse and adds only fields with getter/setter pairs, with no
 * logic beyond null handling. Only getDeposit, getIs_bind_mobile, getProductname and getPrice turn
 * a null field into an empty string. Every other getter returns the stored value, so callers must
 * expect null for any String or list the server left out. Field declarations sit between the
 * accessors, not together at the top.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

/**
 * 拍卖详情
 */

public class AuctionDetailResponse extends BaseResponse {

    /**
     * openfire userid
     */
    private String uid;
    /**
     * 拍卖商品名称
     */
    private String productname;
    /**
     * 高起拍价格
     */
    private String price;
    /**
     * 当前时间
     */
    private long now;
    /**
     * shareurl, shareimg and sharetitle (the last two declared further down) have plain getters,
     * so a response without them leaves null, not an empty string.
     */
    private String shareurl;

    /**
     * An empty string replaces null so callers can display or compare without a null check; an
     * absent deposit and an empty one therefore look the same.
     */
    public String getDeposit() {
        return deposit == null ? "" : deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    private String deposit;


    /**
     * now is a primitive long, so an absent value reads as 0 rather than null; btime and etime are
     * Strings, so any arithmetic between them and now needs the strings converted first.
     */
    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    private String is_bind_mobile;


    /**
     * Null becomes an empty string, so a comparison with a specific flag value is simply false
     * when the field is missing.
     */
    public String getIs_bind_mobile() {
        return is_bind_mobile == null ? "" : is_bind_mobile;
    }

    public void setIs_bind_mobile(String is_bind_mobile) {
        this.is_bind_mobile = is_bind_mobile;
    }

    public String getProductname() {
        return productname == null ? "" : productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    /**
     * price is text; null comes back as an empty string, which does not parse as a number, so
     * numeric use must handle that case.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    private String shareimg;
    private String sharetitle;

    /**
     * The spelling offer_staus is kept in the field and in both accessor names; the nested
     * OfferRecordBean uses offer_status for its own field.
     */
    public String getOffer_staus() {
        return offer_staus;
    }

    public void setOffer_staus(String offer_staus) {
        this.offer_staus = offer_staus;
    }

    /**
     * 是否参拍（ 0未参拍1已参拍）
     */
    private String offer_staus;
    /**
     * 参拍人数
     */
    private String offer_num;
    /**
     * 当前出价
     */
    private String offer_now_price;

    /**
     * The bidder count and the current bid are Strings returned as stored, so they may be null and
     * need conversion before any arithmetic.
     */
    public String getOffer_num() {
        return offer_num;
    }

    public void setOffer_num(String offer_num) {
        this.offer_num = offer_num;
    }

    public String getOffer_now_price() {
        return offer_now_price;
    }

    public void setOffer_now_price(String offer_now_price) {
        this.offer_now_price = offer_now_price;
    }

    /**
     * 尺寸
     */
    private String artsize;
    /**
     * 简介
     */
    private String artintro;
    /**
     * 作品类型
     */
    private String arttype;

    public String getArtsize() {
        return artsize;
    }

    public void setArtsize(String artsize) {
        this.artsize = artsize;
    }

    public String getArtintro() {
        return artintro;
    }

    public void setArtintro(String artintro) {
        this.artintro = artintro;
    }

    public String getArttype() {
        return arttype;
    }

    public void setArttype(String arttype) {
        this.arttype = arttype;
    }

    public String getPricestep() {
        return pricestep;
    }

    public void setPricestep(String pricestep) {
        this.pricestep = pricestep;
    }

    /**
     * pricestep is a String with a plain getter, while step further down is a separate primitive
     * int; nothing here keeps the two in agreement.
     */
    private String pricestep;
    /**
     * userid
     */
    private String artistid;
    private String artistheadurl;
    /**
     * 艺术家姓名
     */
    private String artistname;
    /**
     * 是否实名认证 0未认证，1已认证
     */
    private String is_authentication;

    public String getArtistid() {
        return artistid;
    }

    public void setArtistid(String artistid) {
        this.artistid = artistid;
    }

    /**
     * uid is returned as stored and may be null; unlike getProductname, it has no empty-string
     * fallback.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getArtistheadurl() {
        return artistheadurl;
    }

    public void setArtistheadurl(String artistheadurl) {
        this.artistheadurl = artistheadurl;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }

    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }

    /**
     * 浏览次数
     */
    private String memberhits;


    public String getMemberhits() {
        return memberhits;
    }

    public void setMemberhits(String memberhits) {
        this.memberhits = memberhits;
    }

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    private String topic_num;

    /**
     * 起始时间
     */
    private String btime;
    /**
     * 结束时间
     */
    private String etime;
    /**
     * 加价阶梯
     */
    private int step;

    public String getBtime() {
        return btime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    /**
     * As a primitive int, an absent step reads as 0 and cannot be told apart from an explicit
     * zero.
     */
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * status is text, and the codes in its field comment are digits, so callers must match strings
     * such as "2" rather than the number 2.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 状态 1待发布 2拍卖中 3免拍单 4流拍单 5违约单 6成交单 7 待竞拍（未开始
     */
    private String status;

    public String getWorksnum() {
        return worksnum;
    }

    public void setWorksnum(String worksnum) {
        this.worksnum = worksnum;
    }

    /**
     * 编号
     */
    private String worksnum;
    /**
     * qq
     */
    private String waiterqq;

    public String getWaiterqq() {
        return waiterqq;
    }

    public void setWaiterqq(String waiterqq) {
        this.waiterqq = waiterqq;
    }

    public String getWaitertel() {
        return waitertel;
    }

    public void setWaitertel(String waitertel) {
        this.waitertel = waitertel;
    }

    /**
     * 手机号
     */
    private String waitertel;

    /**
     * 作品图片
     */
    private List<String> imgurlarr;

    /**
     * Returns the stored list reference itself, null when absent; changing the returned list
     * changes this object's state.
     */
    public List<String> getImgurlarr() {
        return imgurlarr;
    }

    public void setImgurlarr(List<String> imgurlarr) {
        this.imgurlarr = imgurlarr;
    }

    /**
     * Null when the response carries no records, not an empty list, so iterate only after a null
     * check.
     */
    public List<OfferRecordBean> getOffer_record() {
        return offer_record;
    }

    public void setOffer_record(List<OfferRecordBean> offer_record) {
        this.offer_record = offer_record;
    }

    /**
     * 竞拍记录列表
     */
    private List<OfferRecordBean> offer_record;

    /**
     * One bid entry of offer_record, with status, bidder id, name and image, time and amount, all
     * as Strings. Every getter returns the stored value without null substitution. offer_userimg
     * is declared after the accessors.
     */
    public static class OfferRecordBean {
        private String offer_status;
        /**
         * openfire用户领域名
         */
        private String offer_uid;
        /**
         * 出价时间
         */
        private String offer_time;
        /**
         * 出价金额（元）
         */
        private String offer_price;
        private String offer_username;

        public String getOffer_status() {
            return offer_status;
        }

        public void setOffer_status(String offer_status) {
            this.offer_status = offer_status;
        }

        /**
         * The amount is text, so compare or sum bids only after converting it.
         */
        public String getOffer_price() {
            return offer_price;
        }

        public void setOffer_price(String offer_price) {
            this.offer_price = offer_price;
        }

        public String getOffer_time() {
            return offer_time;
        }

        public void setOffer_time(String offer_time) {
            this.offer_time = offer_time;
        }

        public String getOffer_uid() {
            return offer_uid;
        }

        public void setOffer_uid(String offer_uid) {
            this.offer_uid = offer_uid;
        }

        public String getOffer_userimg() {
            return offer_userimg;
        }

        public void setOffer_userimg(String offer_userimg) {
            this.offer_userimg = offer_userimg;
        }

        public String getOffer_username() {
            return offer_username;
        }

        public void setOffer_username(String offer_username) {
            this.offer_username = offer_username;
        }

        private String offer_userimg;
    }
}
