/*
 * Models an artist profile with an id, avatar URL, name, description, follower count and a list of
 * works, each work a WorksBean holding an id, image URL, height and width. All values, including
 * the follower count, are strings that pass through their accessors unchanged.
 */
package com.syrovio.entity;

import java.util.List;

public class Artist {
    /**
     * artistID : 1212
     * artistHeardImaUrl : string
     * artistName : string
     * artistDesc : string
     * follows : 0
     * works : [{"artid":"string","artimgurl":"string","artheight":"string","artwidth":"string"}]
     */

    private String artistID;
    private String artistHeardImaUrl;
    private String artistName;
    private String artistDesc;
    /**
     * follows is text, so a count read from it must be parsed by the caller; an unset value comes
     * back as null.
     */
    private String follows;
    /**
     * getWorks returns the stored list reference and setWorks keeps the reference it is given, so
     * changes made through either are seen by this Artist; an unset list is null rather than
     * empty.
     */
    private List<WorksBean> works;

    public String getArtistID() {
        return artistID;
    }

    public void setArtistID(String artistID) {
        this.artistID = artistID;
    }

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

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public List<WorksBean> getWorks() {
        return works;
    }

    public void setWorks(List<WorksBean> works) {
        this.works = works;
    }

    /**
     * WorksBean is a static nested class, so instances can be created without an enclosing Artist.
     */
    public static class WorksBean {
        /**
         * artid : string
         * artimgurl : string
         * artheight : string
         * artwidth : string
         */

        private String artid;
        private String artimgurl;
        private String artheight;
        private String artwidth;

        public String getArtid() {
            return artid;
        }

        public void setArtid(String artid) {
            this.artid = artid;
        }

        public String getArtimgurl() {
            return artimgurl;
        }

        public void setArtimgurl(String artimgurl) {
            this.artimgurl = artimgurl;
        }

        public String getArtheight() {
            return artheight;
        }

        public void setArtheight(String artheight) {
            this.artheight = artheight;
        }

        public String getArtwidth() {
            return artwidth;
        }

        public void setArtwidth(String artwidth) {
            this.artwidth = artwidth;
        }
    }
}
