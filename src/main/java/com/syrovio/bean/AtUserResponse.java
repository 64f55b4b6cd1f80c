/*
 * Carries the users offered for @-mention: BaseResponse plus data, whose DataBean holds the artist
 * list of ArtistBean entries. Every getter returns its field as stored, so data and the list stay
 * null when never set and must be checked before use.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Users to @-mention.
 */
public class AtUserResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list is handed out and taken in by reference, so changes a caller makes to it show
         * through this bean.
         */
        private List<ArtistBean> artist;

        public List<ArtistBean> getArtist() {
            return artist;
        }

        public void setArtist(List<ArtistBean> artist) {
            this.artist = artist;
        }

        public static class ArtistBean {
            private String userimg;
            /**
             * An int here, where CircleHotBean keeps isreal as a string; it reads 0 when unset.
             */
            private int isreal;
            private String uid;
            private String nickname;
            /**
             * trends and article are kept as strings, null until set.
             */
            private String trends;
            private String article;

            public String getUserimg() {
                return userimg;
            }

            public void setUserimg(String userimg) {
                this.userimg = userimg;
            }

            public int getIsreal() {
                return isreal;
            }

            public void setIsreal(int isreal) {
                this.isreal = isreal;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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
                this.article = article;
            }
        }
    }
}
