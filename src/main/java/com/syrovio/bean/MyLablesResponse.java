/*
 * Models a reply listing followed labels. data holds an end string and a list of FollowBean
 * entries, each with an id, background image, name, topic count and isfocused value. Every getter
 * returns the raw field, so a null at any level, whether data, follow or a field inside an entry,
 * reaches the caller unchanged.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

/**
 * 我关注的标签
 */
public class MyLablesResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String end;
        private List<FollowBean> follow;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<FollowBean> getFollow() {
            return follow;
        }

        public void setFollow(List<FollowBean> follow) {
            this.follow = follow;
        }

        /**
         * FollowBean is a static nested class, so it can be created without an enclosing DataBean
         * instance.
         */
        public static class FollowBean {

            private String label_id;
            private String bg_image;
            private String label_name;
            /**
             * topic_number is a primitive int and reads 0 when absent, while isfocused stays a
             * String with no conversion to a boolean.
             */
            private int topic_number;
            private String isfocused;

            public String getLabel_id() {
                return label_id;
            }

            public void setLabel_id(String label_id) {
                this.label_id = label_id;
            }

            public String getBg_image() {
                return bg_image;
            }

            public void setBg_image(String bg_image) {
                this.bg_image = bg_image;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public int getTopic_number() {
                return topic_number;
            }

            public void setTopic_number(int topic_number) {
                this.topic_number = topic_number;
            }

            public String getIsfocused() {
                return isfocused;
            }

            public void setIsfocused(String isfocused) {
                this.isfocused = isfocused;
            }
        }
    }
}
