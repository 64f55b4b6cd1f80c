/*
 * Holds one topic as a response body: data holds a DataBean with the topic's text, media lists,
 * like and comment counts, the users who liked it, and its comments, each comment with its own
 * replies. Every type here only stores and returns values, with no checks and no derived values.
 * The getters return the very lists that were stored, so a caller that changes a returned list
 * changes this object too.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * A topic with its comments.
 */
public class TopicDelResponse extends BaseResponse {
    /**
     * Stays null until setData runs, so callers must test it before reading the topic.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so a DataBean can be built and filled without an outer
     * TopicDelResponse.
     */
    public static class DataBean {
        private String uid;
        /**
         * is_myself, info_type, coll, type and fab are strings, not booleans, so any check on them
         * compares text, and an absent value reads as null rather than false.
         */
        private String is_myself;
        private String info_type;
        private String coll;
        /**
         * The topic's comments in list order; null when never set, which callers must tell apart
         * from an empty list.
         */
        private List<CommentBean> comment;
        private String title;
        private String content;
        private String type;
        private String classname;
        private String username;
        /**
         * imgs and video hold one string per item in list order; either may be null when unset.
         */
        private List<String> imgs;
        private List<String> video;
        private String share_url;
        /**
         * fabnumber is an int that reads 0 when unset, while comnumber is a String that reads
         * null, so code showing both counts must handle them differently.
         */
        private int fabnumber;
        private String fab;
        private String tid;
        /**
         * The users who liked the topic, each a FabUser carrying only a uid and a picture string.
         */
        private List<FabUser> fab_user;
        private String comnumber;
        /**
         * A plain flag that is false until setEnd(true); nothing in this class sets or reads it on
         * its own.
         */
        private boolean end;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIs_myself() {
            return is_myself;
        }

        public void setIs_myself(String is_myself) {
            this.is_myself = is_myself;
        }

        public String getInfo_type() {
            return info_type;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public String getColl() {
            return coll;
        }

        public void setColl(String coll) {
            this.coll = coll;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getFabnumber() {
            return fabnumber;
        }

        public void setFabnumber(int fabnumber) {
            this.fabnumber = fabnumber;
        }

        public String getFab() {
            return fab;
        }

        public void setFab(String fab) {
            this.fab = fab;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public List<FabUser> getFab_user() {
            return fab_user;
        }

        public void setFab_user(List<FabUser> fab_user) {
            this.fab_user = fab_user;
        }

        public String getComnumber() {
            return comnumber;
        }

        public void setComnumber(String comnumber) {
            this.comnumber = comnumber;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        /**
         * One comment on the topic, with its replies; the fields from reply to cid carry the
         * comment itself, while end, hasOpen and firstLoad hold state that callers store through
         * the setters.
         */
        public static class CommentBean {
            private List<ReplyBean> reply;
            private String userimgs;
            private String isreal;
            private String content;
            private String username;
            private String time;
            private String uid;
            /**
             * is_reply and isreal are strings, so checks on them compare text.
             */
            private String is_reply;
            private String cid;
            /**
             * end and hasOpen start false, and no getter derives them from the other fields.
             */
            private boolean end;
            private boolean hasOpen;
            /**
             * Starts true when a CommentBean is constructed, so a fresh comment reports
             * isFirstLoad() as true until setFirstLoad(false) is called.
             */
            private boolean firstLoad = true;

            public List<ReplyBean> getReply() {
                return reply;
            }

            public void setReply(List<ReplyBean> reply) {
                this.reply = reply;
            }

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getIs_reply() {
                return is_reply;
            }

            public void setIs_reply(String is_reply) {
                this.is_reply = is_reply;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public boolean isEnd() {
                return end;
            }

            public void setEnd(boolean end) {
                this.end = end;
            }

            public boolean isHasOpen() {
                return hasOpen;
            }

            public void setHasOpen(boolean hasOpen) {
                this.hasOpen = hasOpen;
            }

            public boolean isFirstLoad() {
                return firstLoad;
            }

            public void setFirstLoad(boolean firstLoad) {
                this.firstLoad = firstLoad;
            }
        }

        /**
         * Holds a product's picture, name and artworkid, all as strings, with no link back to a
         * topic or a comment.
         */
        public static class ArtworkBean {
            private String productimg;
            private String productname;
            private String artworkid;

            public String getProductimg() {
                return productimg;
            }

            public void setProductimg(String productimg) {
                this.productimg = productimg;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getArtworkid() {
                return artworkid;
            }

            public void setArtworkid(String artworkid) {
                this.artworkid = artworkid;
            }
        }

        /**
         * One user who liked the topic: a picture string and a uid, with nothing else about that
         * user.
         */
        public static class FabUser {
            private String userimgs;
            private String uid;

            public String getUserimgs() {
                return userimgs;
            }

            public void setUserimgs(String userimgs) {
                this.userimgs = userimgs;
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
