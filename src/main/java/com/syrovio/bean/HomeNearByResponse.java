/*
 * Holds one page of a nearby listing: data carries NearbyBean entries for people, a list of topic
 * strings, and an end flag for paging. A caller appends each page's entries and stops asking once
 * end reads true. NearbyBean keeps nearly everything as strings, including range and fabnum, so
 * sorting or comparing by them needs parsing first; only isreal is an int.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * People and topics nearby.
 */
public class HomeNearByResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<NearbyBean> nearby;
        /**
         * Topics are bare strings with no id or link to any NearbyBean, so nothing here ties a
         * topic to a person.
         */
        private List<String> topic;
        /**
         * Defaults to false on a fresh object, so an unset flag keeps a paging caller asking for
         * more.
         */
        private boolean end;

        public List<NearbyBean> getNearby() {
            return nearby;
        }

        public void setNearby(List<NearbyBean> nearby) {
            this.nearby = nearby;
        }

        public List<String> getTopic() {
            return topic;
        }

        public void setTopic(List<String> topic) {
            this.topic = topic;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        public static class NearbyBean {
            private String userimg;
            /**
             * An int, so when unset it reads 0 rather than null, and a caller cannot tell unset
             * from a sent 0.
             */
            private int isreal;
            private String sex;
            private String trends;
            private String article;
            private String fabnum;
            /**
             * range is text, and string order differs from number order: "10".compareTo("9") is
             * negative, so callers parse before comparing.
             */
            private String range;
            private String nickname;
            private String flag;
            private String summary;
            /**
             * uid is the only identifier held for each entry.
             */
            private String uid;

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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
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

            public String getFabnum() {
                return fabnum;
            }

            public void setFabnum(String fabnum) {
                this.fabnum = fabnum;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
