/*
 * Carries one artist's details for an upload: nickname, userimg, num, summary and a list of
 * artimgurl entries. Each list entry wraps a single artimgurl string. A caller collecting picture
 * addresses therefore walks getArtimgurl() and calls getArtimgurl() on each element.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An artist picked for an upload, with works.
 */
public class ChooseArtistDetail extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String userimg;
        /**
         * num is kept as text and is not tied to the size of artimgurl, so the two can differ.
         */
        private String num;
        private String summary;
        private List<ArtimgurlBean> artimgurl;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserimg() {
            return userimg;
        }

        public void setUserimg(String userimg) {
            this.userimg = userimg;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<ArtimgurlBean> getArtimgurl() {
            return artimgurl;
        }

        public void setArtimgurl(List<ArtimgurlBean> artimgurl) {
            this.artimgurl = artimgurl;
        }

        /**
         * The wrapper class, its only field and the list in DataBean are all named artimgurl, so
         * check which of the three a reference means before renaming one.
         */
        public static class ArtimgurlBean {
            private String artimgurl;

            public String getArtimgurl() {
                return artimgurl;
            }

            public void setArtimgurl(String artimgurl) {
                this.artimgurl = artimgurl;
            }
        }
    }
}
