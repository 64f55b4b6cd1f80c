/*
 * Carries a reply listing the user's own comments: BaseResponse plus one data object with end and
 * a list of TopicBean entries. Each entry pairs a comment's text, time and cid with the author's
 * image, name and is_authentication, and with the topic's title, content, tid and an info_type
 * value. Accessors only store or return fields.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * My comments.
 */
public class MyCommentResponse extends BaseResponse {
    /**
     * Null until setData runs; null-check it before reading end or topic.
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
         * getTopic returns the same object set here; null and an empty list are not the same
         * state.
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
             * An int, so a missing value reads 0, while the String fields read null.
             */
            private int is_authentication;
            private String realname;
            private String comment_content;
            private String atime;
            private String topic_content;
            /**
             * info_type is kept as text and never compared or interpreted in this class; callers
             * decide what its values mean.
             */
            private String info_type;
            private String title;
            /**
             * tid and cid are separate String ids, and this entry has no uid field, unlike
             * MessageCommentResponse.DataBean.TopicBean.
             */
            private String tid;
            private String cid;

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

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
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

            public String getTopic_content() {
                return topic_content;
            }

            public void setTopic_content(String topic_content) {
                this.topic_content = topic_content;
            }

            public String getInfo_type() {
                return info_type;
            }

            public void setInfo_type(String info_type) {
                this.info_type = info_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }
        }
    }
}
