/*
 * Carries a member-centre reply on top of the fields inherited from BaseResponse. It holds profile
 * text, order counters, contact fields, social counts, unread counters and four lists of ids.
 * Almost every value is a String kept exactly as set, so counters such as waitpayno are neither
 * parsed nor range-checked here. The getters fall into two groups: type and the status and unread
 * getters near the top substitute an empty string for null, while the remaining getters return
 * null unchanged. Nothing is computed or cached, so each getter reflects the last setter call.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

public class MemberCenterResponse extends BaseResponse {

    private String type;
    private String username;
    private String userphone;
    private String headimgurl;
    private String headimgid;
    private String foucusno;
    private String waitpayno;
    private String waitsendno;
    private String waitreceno;
    private String tradesuccno;
    private String refundno;
    private String waiterqq;
    private String waitertel;
    private String coupons;
    private String fans_num;
    private String follow_num;
    private String topic_num;
    private String is_artist;
    private String artist_status;
    private String trends;
    private String article;
    /**
     * topicnum is the only primitive field in this class, so it reads 0 when never set. topic_num
     * is a separate String field that reads null instead, and no code here keeps the two in step.
     */
    private int topicnum;
    private String fabnum;
    private String collnum;
    private String fapnum;
    private String ticket_red;
    private String ticket_status;
    private String lease_status;
    private String is_release;
    private String unread_fabulous_num;
    private String unread_comment_num;
    private String unread_sys_data;
    private String unread_fans_data;
    private String is_removed;

    /**
     * Null-safe getter that returns "" instead of null, so callers may call equals or isEmpty on
     * the result without a check. An unset field and an empty string therefore look the same to
     * callers.
     */
    public String getUnread_fans_data() {
        return unread_fans_data == null ? "" : unread_fans_data;
    }

    public void setUnread_fans_data(String unread_fans_data) {
        this.unread_fans_data = unread_fans_data;
    }

    public String getUnread_sys_data() {
        return unread_sys_data == null ? "" : unread_sys_data;
    }

    public void setUnread_sys_data(String unread_sys_data) {
        this.unread_sys_data = unread_sys_data;
    }

    public String getTicket_red() {
        return ticket_red == null ? "" : ticket_red;
    }

    public void setTicket_red(String ticket_red) {
        this.ticket_red = ticket_red;
    }

    public String getTicket_status() {
        return ticket_status == null ? "" : ticket_status;
    }

    public void setTicket_status(String ticket_status) {
        this.ticket_status = ticket_status;
    }

    public String getLease_status() {
        return lease_status == null ? "" : lease_status;
    }

    public void setLease_status(String lease_status) {
        this.lease_status = lease_status;
    }

    public String getIs_release() {
        return is_release == null ? "" : is_release;
    }

    public void setIs_release(String is_release) {
        this.is_release = is_release;
    }

    public String getUnread_fabulous_num() {
        return unread_fabulous_num == null ? "" : unread_fabulous_num;
    }

    public void setUnread_fabulous_num(String unread_fabulous_num) {
        this.unread_fabulous_num = unread_fabulous_num;
    }

    public String getUnread_comment_num() {
        return unread_comment_num == null ? "" : unread_comment_num;
    }

    public void setUnread_comment_num(String unread_comment_num) {
        this.unread_comment_num = unread_comment_num;
    }

    public String getIs_removed() {
        return is_removed == null ? "" : is_removed;
    }

    public void setIs_removed(String is_removed) {
        this.is_removed = is_removed;
    }

    /**
     * type follows the same null-to-empty rule as the unread and status getters above.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * From here down, getters return the stored reference as is, including null. A caller
     * comparing a value such as getIs_artist() with a literal should put the literal first or
     * check for null.
     */
    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getHeadimgid() {
        return headimgid;
    }

    public void setHeadimgid(String headimgid) {
        this.headimgid = headimgid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    /**
     * Counters like foucusno, waitpayno and refundno are Strings. Integer.parseInt throws
     * NumberFormatException on null or non-digit text, so guard before converting, for example
     * when a counter comes back unset.
     */
    public String getFoucusno() {
        return foucusno;
    }

    public void setFoucusno(String foucusno) {
        this.foucusno = foucusno;
    }

    public String getWaitpayno() {
        return waitpayno;
    }

    public void setWaitpayno(String waitpayno) {
        this.waitpayno = waitpayno;
    }

    public String getWaitsendno() {
        return waitsendno;
    }

    public void setWaitsendno(String waitsendno) {
        this.waitsendno = waitsendno;
    }

    public String getWaitreceno() {
        return waitreceno;
    }

    public void setWaitreceno(String waitreceno) {
        this.waitreceno = waitreceno;
    }

    public String getTradesuccno() {
        return tradesuccno;
    }

    public void setTradesuccno(String tradesuccno) {
        this.tradesuccno = tradesuccno;
    }

    public String getRefundno() {
        return refundno;
    }

    public void setRefundno(String refundno) {
        this.refundno = refundno;
    }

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

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    /**
     * is_artist and artist_status are stored independently, and nothing here checks one against
     * the other.
     */
    public String getIs_artist() {
        return is_artist;
    }

    public void setIs_artist(String is_artist) {
        this.is_artist = is_artist;
    }

    public String getArtist_status() {
        return artist_status;
    }

    public void setArtist_status(String artist_status) {
        this.artist_status = artist_status;
    }

    public String getTrends() {
        return trends;
    }

    public void setTrends(String trends) {
        this.trends = trends;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article =article;
    }

    public int getTopicnum() {
        return topicnum;
    }

    public void setTopicnum(int topicnum) {
        this.topicnum = topicnum;
    }

    public String getFabnum() {
        return fabnum;
    }

    public void setFabnum(String fabnum) {
        this.fabnum = fabnum;
    }

    public String getCollnum() {
        return collnum;
    }

    public void setCollnum(String collnum) {
        this.collnum = collnum;
    }

    public String getFapnum() {
        return fapnum;
    }

    public void setFapnum(String fapnum) {
        this.fapnum = fapnum;
    }

    /**
     * These lists have wildcard element types, so the compiler knows nothing about their elements.
     * Readers must cast each element to the class they expect, and a wrong cast fails only at
     * runtime with ClassCastException.
     */
    private List<?> waitpayids;
    private List<?> waitsendids;
    private List<?> waitreceids;
    private List<?> refundids;

    /**
     * Hands out the stored list itself rather than a copy, so removing or clearing elements
     * changes what later calls see. The result is null if the setter was never called.
     */
    public List<?> getWaitpayids() {
        return waitpayids;
    }

    public void setWaitpayids(List<?> waitpayids) {
        this.waitpayids = waitpayids;
    }

    public List<?> getWaitsendids() {
        return waitsendids;
    }

    public void setWaitsendids(List<?> waitsendids) {
        this.waitsendids = waitsendids;
    }

    public List<?> getWaitreceids() {
        return waitreceids;
    }

    public void setWaitreceids(List<?> waitreceids) {
        this.waitreceids = waitreceids;
    }

    public List<?> getRefundids() {
        return refundids;
    }

    public void setRefundids(List<?> refundids) {
        this.refundids = refundids;
    }
}
