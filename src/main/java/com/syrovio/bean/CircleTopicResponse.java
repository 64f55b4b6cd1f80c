/*
 * Carries the topic tab's page: BaseResponse plus a DataBeanX with a list of DataBean topics,
 * id_red, two unread counts and end. Unlike the hot, focus and nearby replies, its topic type is a
 * separate class, not a subclass of CircleHotBean. Code written for CircleHotBean cannot take
 * these entries, and each shared field must be mapped by hand.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Topics of the topic tab.
 */
public class CircleTopicResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * id_red is spelled differently from is_red in CircleHotResponse, so the two are read
         * through different getters.
         */
        private String id_red;
        /**
         * Unread counts are strings and null when unset; parse them before arithmetic.
         */
        private String unread_comment_num;
        private String unread_fabulous_num;
        /**
         * end is a String here, while the other circle replies hold a boolean. A check must
         * compare text and treat null as its own case rather than test a flag.
         */
        private String end;

        /**
         * The getter returns the stored list itself, which is null when none was set.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getId_red() {
            return id_red;
        }

        public void setId_red(String id_red) {
            this.id_red = id_red;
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

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        /**
         * One topic with sixteen fields, all also found in CircleHotBean. It has no follow, place,
         * labelid, is_label, info_type, img_num, is_myself or comment list.
         */
        public static class DataBean {
            private String userimgs;
            /**
             * isreal and fab are strings, as in CircleHotBean, so flag tests compare text.
             */
            private String isreal;
            private String fab;
            private String username;
            /**
             * time is kept as the given text; no parsing or time zone handling happens here.
             */
            private String time;
            private String title;
            private String content;
            private String classname;
            /**
             * hits, fabnumber and comnumber are text; parse them before arithmetic, and expect
             * null when unset.
             */
            private String hits;
            private String fabnumber;
            private String comnumber;
            private String type;
            /**
             * imgs and video are handed out and taken in by reference; either may be null, so
             * check before reading sizes.
             */
            private List<String> imgs;
            private String tid;
            private List<String> video;
            /**
             * uid and tid are plain strings and are not checked for presence here.
             */
            private String uid;

            public String getUserimgs() {
                return userimgs;
            }

            public void setUserimgs(String userimgs) {
                this.userimgs = userimgs;
            }

            public String getIsreal() {
                return isreal;
            }

            public void setIsreal(String isreal) {
                this.isreal = isreal;
            }

            public String getFab() {
                return fab;
            }

            public void setFab(String fab) {
                this.fab = fab;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getFabnumber() {
                return fabnumber;
            }

            public void setFabnumber(String fabnumber) {
                this.fabnumber = fabnumber;
            }

            public String getComnumber() {
                return comnumber;
            }

            public void setComnumber(String comnumber) {
                this.comnumber = comnumber;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public List<String> getVideo() {
                return video;
            }

            public void setVideo(List<String> video) {
                this.video = video;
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
