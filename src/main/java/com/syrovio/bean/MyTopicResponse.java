/*
 * Carries a reply listing the user's own topics: BaseResponse plus one data object with end and a
 * list of TopicBean entries. Each entry holds the same keys as MyLikeResponse's TopicBean except
 * the like flag: author image, name and is_authentication, title, content, time, place, class
 * name, type, label id, topic id, three counters and image and video lists. Accessors only store
 * or return fields.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * My topics.
 */
public class MyTopicResponse extends BaseResponse {
    /**
     * Null until setData runs; check it before reading topic.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String end;
        /**
         * getTopic returns the same List passed to setTopic; null and empty are different states.
         */
        private List<TopicBean> topic;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<TopicBean> getTopic() {
            return topic;
        }

        public void setTopic(List<TopicBean> topic) {
            this.topic = topic;
        }

        /**
         * A separate type from MyLikeResponse.DataBean.TopicBean despite the matching fields, so a
         * list of one cannot be passed where the other is expected without copying each field.
         */
        public static class TopicBean {
            private String userimg;
            /**
             * A String, reading null when unset, unlike the int fields of the same name elsewhere.
             */
            private String is_authentication;
            private String title;
            private String classname;
            private String realname;
            private String time;
            /**
             * The three counts are String, so the caller must parse them, for example "5" to 5,
             * and must handle null when one was never set.
             */
            private String hits;
            private String fabnumber;
            private String comnumber;
            private String place;
            private String content;
            private String topicid;
            private String type;
            /**
             * Both lists are held by reference, so a caller that adds to a returned list changes
             * this entry.
             */
            private List<String> imgs;
            private List<String> video;
            /**
             * labelid is carried as text; nothing here resolves it.
             */
            private String labelid;

            public String getUserimg() {
                return userimg;
            }

            public void setUserimg(String userimg) {
                this.userimg = userimg;
            }

            public String getIs_authentication() {
                return is_authentication;
            }

            public void setIs_authentication(String is_authentication) {
                this.is_authentication = is_authentication;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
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

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTopicid() {
                return topicid;
            }

            public void setTopicid(String topicid) {
                this.topicid = topicid;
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

            public List<String> getVideo() {
                return video;
            }

            public void setVideo(List<String> video) {
                this.video = video;
            }

            public String getLabelid() {
                return labelid;
            }

            public void setLabelid(String labelid) {
                this.labelid = labelid;
            }
        }
    }
}
