/*
 * Wraps one member's profile in a nested DataBean: avatar, summary, name, several counts, user
 * type, member id, follow state, follow-hide flag, share URL and a type code. Every value is a
 * String reached through getData(), which returns null when data is absent. Only getShareurl and
 * getType replace null with an empty string. The other getters return stored values, so the name
 * and member id are not checked here even though their field comments say they cannot be empty.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class DetailMemberResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 会员头像图片
         */
        private String userimg;
        /**
         * 会员简介
         */
        private String summary;
        /**
         * 会员姓名（不能为空）
         */
        private String realname;
        /**
         * 作品数量
         */
        private String artwork_num;
        /**
         * 被浏览次数
         */
        private String hits;
        /**
         * 动态数量
         */
        private String dynamic_num;
        /**
         * 帖子数量
         */
        private String article_num;
        /**
         * 用户类型（普通用户1、艺术家2、机构3）
         */
        private String is_authentication;
        /**
         * 会员编号（不能为空）
         */
        private String artsid;
        /**
         * 此用户是否已被你关注（1关注0未关注),
         */
        private String isfocused;
        /**
         * 是否隐藏关注
         */
        private String focus_hide;
        /**
         * 分享地址
         */
        private String shareurl;
        /**
         * 0 艺术家、1、收藏家、2、其他
         */
        private String type;

        public String getShareurl() {
            return shareurl == null ? "" : shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        /**
         * An absent type yields "", which matches none of the codes 0, 1 or 2.
         */
        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserimg() {
            return userimg;
        }

        public void setUserimg(String userimg) {
            this.userimg = userimg;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getArtwork_num() {
            return artwork_num;
        }

        public void setArtwork_num(String artwork_num) {
            this.artwork_num = artwork_num;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getDynamic_num() {
            return dynamic_num;
        }

        public void setDynamic_num(String dynamic_num) {
            this.dynamic_num = dynamic_num;
        }

        public String getArticle_num() {
            return article_num;
        }

        public void setArticle_num(String article_num) {
            this.article_num = article_num;
        }

        /**
         * This is_authentication codes the user kind as 1 to 3. The field of the same name in
         * AuctionDetailResponse uses 0 and 1 for verification, so the two cannot be read with one
         * mapping.
         */
        public String getIs_authentication() {
            return is_authentication;
        }

        public void setIs_authentication(String is_authentication) {
            this.is_authentication = is_authentication;
        }

        public String getArtsid() {
            return artsid;
        }

        public void setArtsid(String artsid) {
            this.artsid = artsid;
        }

        /**
         * Returned as stored, so a missing value is null and is false under any equality check
         * with "1" or "0".
         */
        public String getIsfocused() {
            return isfocused;
        }

        public void setIsfocused(String isfocused) {
            this.isfocused = isfocused;
        }

        public String getFocus_hide() {
            return focus_hide;
        }

        public void setFocus_hide(String focus_hide) {
            this.focus_hide = focus_hide;
        }

    }

}
