/*
 * Carries the followed-people topics page: BaseResponse plus a DataBean with the follows topics, a
 * focus_info list of followed people, two unread counts, be and an end flag. FollowsBean adds
 * nothing to CircleHotBean, so each topic has every CircleHotBean field, and CircleNearByResponse
 * builds its nearby entries on FollowsBean.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Topics of followed people.
 */
public class CircleFocusResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<FollowsBean> follows;
        /**
         * The unread counts are strings, null when unset, and need parsing before use as numbers.
         */
        private String unread_fabulous_num;
        private String unread_comment_num;
        private List<FocusInfoBean> focus_info;
        /**
         * Defaults to 0 when unset.
         */
        private int be;
        /**
         * A boolean here, false when unset; CircleTopicResponse keeps its end as a string instead,
         * so the two checks differ.
         */
        private boolean end;

        /**
         * Getters return the stored list itself, so null means none was set.
         */
        public List<FollowsBean> getFollows() {
            return follows;
        }

        public void setFollows(List<FollowsBean> follows) {
            this.follows = follows;
        }

        public String getUnread_fabulous_num() {
            return unread_fabulous_num;
        }

        public void setUnread_fabulous_num(String unread_fabulous_num) {
            this.unread_fabulous_num = unread_fabulous_num;
        }

        public String getUnread_comment_num() {
            return unread_comment_num;
        }

        public void setUnread_comment_num(String unread_comment_num) {
            this.unread_comment_num = unread_comment_num;
        }

        public List<FocusInfoBean> getFocus_info() {
            return focus_info;
        }

        public void setFocus_info(List<FocusInfoBean> focus_info) {
            this.focus_info = focus_info;
        }

        public int getBe() {
            return be;
        }

        public void setBe(int be) {
            this.be = be;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        /** A followed member's topic: a topic as the hot list sends it. */
        public static class FollowsBean extends CircleHotBean {
        }

        /**
         * One followed person: image, name, cname, isreal and uid. isreal is an int here but a
         * string in CircleHotBean, so the same flag is read differently in each.
         */
        public static class FocusInfoBean {
            private String userimgs;
            private String username;
            private String cname;
            private int isreal;
            private String uid;

            public String getUserimgs() {
                return userimgs;
            }

            public void setUserimgs(String userimgs) {
                this.userimgs = userimgs;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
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
        }
    }
}
