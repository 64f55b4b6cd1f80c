/*
 * Carries users found by search as a list of ArtsBean, under the field name arts, on top of
 * BaseResponse. Each ArtsBean holds a user's userimg, uid and nickname plus trends, article and
 * hits, all as strings. Any count among them must be parsed before arithmetic, and a null or
 * non-numeric value fails at that parse.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Users found by search.
 */
public class SearchUserResponse extends BaseResponse {
    private List<ArtsBean> arts;

    public List<ArtsBean> getArts() {
        return arts;
    }

    public void setArts(List<ArtsBean> arts) {
        this.arts = arts;
    }

    /**
     * One user in the result. Its fields are null until set, and no setter validates or converts
     * what it is given.
     */
    public static class ArtsBean {
        private String userimg;
        private String uid;
        private String trends;
        private String article;
        private String hits;
        private String nickname;

        public String getUserimg() {
            return userimg;
        }

        public void setUserimg(String userimg) {
            this.userimg = userimg;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
