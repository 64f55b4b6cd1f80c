/*
 * Carries a reply about comments: BaseResponse plus one data object with two unread counts, an end
 * marker and a list of TopicBean entries. Each entry joins a comment's text and time, the
 * commenting user's image, name, uid and is_authentication, a to_realname and to_uid pair, and the
 * topic's title, content and tid. Accessors only store or return their field, so unset values stay
 * null, or 0 for the int.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Comments on my topics.
 */
public class MessageCommentResponse extends BaseResponse {
    /**
     * Null until setData runs, so getData().getTopic() needs a null check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts stay String and are never parsed here, so a caller wanting a number must parse
         * it: "3" gives 3, while null or non-numeric text makes Integer.parseInt throw.
         */
        private String unread_comment_num;
        private String unread_fabulous_num;
        /**
         * Stored by reference: getTopic returns the same List passed to setTopic, so changes made
         * through one holder show in all; an empty list and null are distinct states.
         */
        private List<TopicBean> topic;
        /**
         * end is held only as text; nothing here interprets it.
         */
        private String end;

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

        public List<TopicBean> getTopic() {
            return topic;
        }

        public void setTopic(List<TopicBean> topic) {
            this.topic = topic;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public static class TopicBean {
            private String userimg;
            /**
             * An int, so an unset value reads 0 rather than null; MyLikeResponse and
             * MyTopicResponse declare is_authentication as a String instead.
             */
            private int is_authentication;
            private String comment_content;
            private String atime;
            private String realname;
            private String uid;
            /**
             * The to_ pair is set independently of realname and uid, so either pair may be null
             * while the other is filled.
             */
            private String to_realname;
            private String to_uid;
            private String title;
            private String topic_content;
            private String tid;

            public String getUserimg() {
                return userimg;
            }

            public void setUserimg(String userimg) {
                this.userimg = userimg;
            }

            public int getIs_authentication() {
                return is_authentication;
            }

            public void setIs_authentication(int is_authentication) {
                this.is_authentication = is_authentication;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getAtime() {
                return atime;
            }

            public void setAtime(String atime) {
                this.atime = atime;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getTo_realname() {
                return to_realname;
            }

            public void setTo_realname(String to_realname) {
                this.to_realname = to_realname;
            }

            public String getTo_uid() {
                return to_uid;
            }

            public void setTo_uid(String to_uid) {
                this.to_uid = to_uid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTopic_content() {
                return topic_content;
            }

            public void setTopic_content(String topic_content) {
                this.topic_content = topic_content;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }
        }
    }
}
