/*
 * Carries the hot tab's page: BaseResponse plus a DataBean with recommend and hots topics,
 * banners, class_data labels, is_red, two unread counts and an end flag. RecommendBean and
 * HotsBean add nothing to CircleHotBean, so both lists hold full CircleHotBean topics, and code
 * written for CircleHotBean takes either.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Hot topics with banners and recommended labels.
 */
public class CircleHotResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecommendBean> recommend;
        private List<HotsBean> hots;
        /**
         * is_red is a string flag, so compare it as text.
         */
        private String is_red;
        /**
         * Unread counts arrive as strings, null when unset; parse them before showing numbers or
         * comparing with zero.
         */
        private String unread_comment_num;
        private String unread_fabulous_num;
        /**
         * Inside DataBean the simple name BannerBean resolves to the nested class declared below,
         * not to com.syrovio.bean.BannerBean. These banners therefore have no subtitle and cannot
         * be passed where the top-level BannerBean is expected.
         */
        private List<BannerBean> banner;
        private List<TopicLableItem> class_data;
        /**
         * A boolean that is false when unset, the same as an explicit false.
         */
        private boolean end;

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public List<HotsBean> getHots() {
            return hots;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }

        public String getIs_red() {
            return is_red;
        }

        public void setIs_red(String is_red) {
            this.is_red = is_red;
        }

        public String getUnread_comment_num() {
            return unread_comment_num;
        }

        public void setUnread_comment_num(String unread_comment_num) {
            this.unread_comment_num = unread_comment_num;
        }

        public String getUnread_fabulous_num() {
            return unread_fabulous_num;
        }

        public void setUnread_fabulous_num(String unread_fabulous_num) {
            this.unread_fabulous_num = unread_fabulous_num;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<TopicLableItem> getClass_data() {
            return class_data;
        }

        public void setClass_data(List<TopicLableItem> class_data) {
            this.class_data = class_data;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        /**
         * Nested banner with url, title, img_url, effect and artworkid; it lacks subtitle, and its
         * fields are strings that stay null until set.
         */
        public static class BannerBean {
            private String url;
            private String title;
            private String img_url;
            private String effect;
            private String artworkid;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getEffect() {
                return effect;
            }

            public void setEffect(String effect) {
                this.effect = effect;
            }

            public String getArtworkid() {
                return artworkid;
            }

            public void setArtworkid(String artworkid) {
                this.artworkid = artworkid;
            }
        }

        /**
         * Adds no fields; it only gives the recommend list its own element type.
         */
        public static class RecommendBean extends CircleHotBean {
        }

        public static class HotsBean extends CircleHotBean {
        }
    }
}
