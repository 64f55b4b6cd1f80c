/*
 * Gathers the home page data into one object on top of BaseResponse. It holds activity fields with
 * an isalert flag, artschool, an appToken, four unread values and several lists. The jinxuan list
 * is grouped, each group holding its own ValueBean items. focusimgs and slideimages are both lists
 * of BannerBean. classdata is a flat list of entries. Flags and counters are strings, except
 * focusend, which is a real boolean that defaults to false. Every object or list field stays null
 * until set, and the getters return the stored lists without copying.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * The home page.
 */
public class SelectedResponse extends BaseResponse {
    private String activityurl;
    private String activityimg;
    private String activitytitle;
    /**
     * isalert is text, so checks on it compare strings, and null means the sender left it out.
     */
    private String isalert;
    private String artschool;
    /**
     * appToken is passed through as received; this class neither checks it nor keeps it anywhere
     * else.
     */
    private String appToken;
    /**
     * The four unread values are strings, not numbers. Showing a count means parsing them, and a
     * null or non-numeric value fails at that parse, not here.
     */
    private String unread_comment_num;
    private String unread_fabulous_num;
    private String unread_fans_num;
    private String unread_sys_data;
    /**
     * Grouped list: each JinxuanBean pairs a cid and cname with its own ValueBean items, so
     * reaching every item takes two loops.
     */
    private List<JinxuanBean> jinxuan;
    /**
     * focusimgs and slideimages share the BannerBean type, so the same item handling can read
     * either list.
     */
    private List<BannerBean> focusimgs;
    /**
     * focusend is a primitive boolean, so a missing value reads the same as an explicit false.
     */
    private boolean focusend;
    private List<BannerBean> slideimages;
    /**
     * A flat list of ClassdataBean entries, each a cname, image and cid with no children, unlike
     * the three-level tree in ScrClassListResponse.
     */
    private List<ClassdataBean> classdata;

    public String getActivityurl() {
        return activityurl;
    }

    public void setActivityurl(String activityurl) {
        this.activityurl = activityurl;
    }

    public String getActivityimg() {
        return activityimg;
    }

    public void setActivityimg(String activityimg) {
        this.activityimg = activityimg;
    }

    public String getActivitytitle() {
        return activitytitle;
    }

    public void setActivitytitle(String activitytitle) {
        this.activitytitle = activitytitle;
    }

    public String getIsalert() {
        return isalert;
    }

    public void setIsalert(String isalert) {
        this.isalert = isalert;
    }

    public String getArtschool() {
        return artschool;
    }

    public void setArtschool(String artschool) {
        this.artschool = artschool;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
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

    public String getUnread_fans_num() {
        return unread_fans_num;
    }

    public void setUnread_fans_num(String unread_fans_num) {
        this.unread_fans_num = unread_fans_num;
    }

    public String getUnread_sys_data() {
        return unread_sys_data;
    }

    public void setUnread_sys_data(String unread_sys_data) {
        this.unread_sys_data = unread_sys_data;
    }

    public List<JinxuanBean> getJinxuan() {
        return jinxuan;
    }

    public void setJinxuan(List<JinxuanBean> jinxuan) {
        this.jinxuan = jinxuan;
    }

    public List<BannerBean> getFocusimgs() {
        return focusimgs;
    }

    public void setFocusimgs(List<BannerBean> focusimgs) {
        this.focusimgs = focusimgs;
    }

    public boolean isFocusend() {
        return focusend;
    }

    public void setFocusend(boolean focusend) {
        this.focusend = focusend;
    }

    public List<BannerBean> getSlideimages() {
        return slideimages;
    }

    public void setSlideimages(List<BannerBean> slideimages) {
        this.slideimages = slideimages;
    }

    public List<ClassdataBean> getClassdata() {
        return classdata;
    }

    public void setClassdata(List<ClassdataBean> classdata) {
        this.classdata = classdata;
    }

    /**
     * Four strings about one artist, including a uid, each set and read without any checks.
     */
    public static class ArtistBean {
        private String artistHeardImaUrl;
        private String artistName;
        private String artistDesc;
        private String uid;

        public String getArtistHeardImaUrl() {
            return artistHeardImaUrl;
        }

        public void setArtistHeardImaUrl(String artistHeardImaUrl) {
            this.artistHeardImaUrl = artistHeardImaUrl;
        }

        public String getArtistName() {
            return artistName;
        }

        public void setArtistName(String artistName) {
            this.artistName = artistName;
        }

        public String getArtistDesc() {
            return artistDesc;
        }

        public void setArtistDesc(String artistDesc) {
            this.artistDesc = artistDesc;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Carries an image beside cname and cid, which the class entries in ScrClassListResponse do
     * not have.
     */
    public static class ClassdataBean {
        private String cname;
        private String image;
        private String cid;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }

    /**
     * One group: cid and cname label it and value holds its items, so a null or empty value list
     * means a group with nothing to show.
     */
    public static class JinxuanBean {
        private String cid;
        private String cname;
        private List<ValueBean> value;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        /**
         * One item inside a group. xuanprice and private_chat stay strings, so any numeric or
         * yes/no reading of them is left to the caller.
         */
        public static class ValueBean {
            private String xuanimgurl;
            private String private_chat;
            private String xuanprice;
            private String xuanartistname;
            private String xuantitle;
            private String xuanid;

            public String getXuanimgurl() {
                return xuanimgurl;
            }

            public void setXuanimgurl(String xuanimgurl) {
                this.xuanimgurl = xuanimgurl;
            }

            public String getPrivate_chat() {
                return private_chat;
            }

            public void setPrivate_chat(String private_chat) {
                this.private_chat = private_chat;
            }

            public String getXuanprice() {
                return xuanprice;
            }

            public void setXuanprice(String xuanprice) {
                this.xuanprice = xuanprice;
            }

            public String getXuanartistname() {
                return xuanartistname;
            }

            public void setXuanartistname(String xuanartistname) {
                this.xuanartistname = xuanartistname;
            }

            public String getXuantitle() {
                return xuantitle;
            }

            public void setXuantitle(String xuantitle) {
                this.xuantitle = xuantitle;
            }

            public String getXuanid() {
                return xuanid;
            }

            public void setXuanid(String xuanid) {
                this.xuanid = xuanid;
            }
        }
    }
}
