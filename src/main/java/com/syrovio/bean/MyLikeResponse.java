/*
 * Carries a reply listing liked topics: BaseResponse plus one data object with end and a list of
 * TopicBean entries. Each entry describes a whole topic, with author image, name and
 * is_authentication, title, content, time, place, class name, type, label id, topic id, image and
 * video lists, three counters and a like flag. Accessors only store or return fields.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Topics I liked.
 */
public class MyLikeResponse extends BaseResponse {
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
         * getTopic returns the same List set here, so changes a caller makes to it affect this
         * bean.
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

        public static class TopicBean {
            private String userimg;
            /**
             * A String here, so an unset value reads null; the Message and MyComment beans declare
             * the same name as an int.
             */
            private String is_authentication;
            /**
             * A primitive boolean with accessor isLike, not getLike; it reads false until
             * setLike(true) is called, so an unset value cannot be told from false.
             */
            private boolean like;
            private String realname;
            private String time;
            private String title;
            private String content;
            /**
             * hits, fabnumber and comnumber are counts held as String, so "12" must be parsed by
             * the caller, and adding two of them as strings concatenates them, with "1" + "2"
             * giving "12".
             */
            private String hits;
            private String fabnumber;
            private String comnumber;
            private String classname;
            private String type;
            /**
             * The id is named topicid here, where the message and comment beans use tid.
             */
            private String topicid;
            /**
             * imgs and video are separate List<String> fields kept by reference; each may be null,
             * empty or filled on its own.
             */
            private List<String> imgs;
            private List<String> video;
            private String labelid;
            private String place;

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

            public boolean isLike() {
                return like;
            }

            public void setLike(boolean like) {
                this.like = like;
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

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTopicid() {
                return topicid;
            }

            public void setTopicid(String topicid) {
                this.topicid = topicid;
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

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }
        }
    }
}
