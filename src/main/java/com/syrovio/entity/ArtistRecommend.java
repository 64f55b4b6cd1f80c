/*
 * Describes a recommended artist: id, avatar, name, summary, topic count, uid, field, graduated,
 * work count, hits, a follow flag and a list of Typicalart works with image, id, sale price and
 * private-chat flag. Getters for topicnum, summary, uid, graduated and field turn null into an
 * empty string, while artistid, artistheadurl, artistname, opuscount, hits, isfocused and
 * typicalarts come back as stored, possibly null.
 */
package com.syrovio.entity;

import java.util.List;

public class ArtistRecommend {
    private String artistid;
    private String artistheadurl;
    private String artistname;
    private String summary;
    private String topicnum;
    private String uid;
    private String field;
    /**
     * typicalarts is stored and returned by reference with no copy, and an unset list reads as
     * null, so callers should check it before iterating.
     */
    private List<Typicalart> typicalarts;
    /**
     * opuscount and hits have no null mapping, unlike topicnum, so a missing count reads as null
     * rather than as an empty string.
     */
    private String opuscount;
    private String hits;
    private String graduated;
    /** "1" when the member follows the artist. */
    private String isfocused;

    /**
     * The flag is returned as stored, so an unset value is null rather than an empty string.
     */
    public String getIsfocused() {
        return isfocused;
    }

    public void setIsfocused(String isfocused) {
        this.isfocused = isfocused;
    }

    public String getTopicnum() {
        return topicnum == null ? "" : topicnum;
    }

    public void setTopicnum(String topicnum) {
        this.topicnum = topicnum;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOpuscount() {
        return opuscount;
    }

    public void setOpuscount(String opuscount) {
        this.opuscount = opuscount;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getArtistid() {
        return artistid;
    }

    public void setArtistid(String artistid) {
        this.artistid = artistid;
    }

    public String getArtistheadurl() {
        return artistheadurl;
    }

    public void setArtistheadurl(String artistheadurl) {
        this.artistheadurl = artistheadurl;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }

    public List<Typicalart> getTypicalarts() {
        return typicalarts;
    }

    public void setTypicalarts(List<Typicalart> typicalarts) {
        this.typicalarts = typicalarts;
    }

    public String getGraduated() {
        return graduated == null ? "" : graduated;
    }

    public void setGraduated(String graduated) {
        this.graduated = graduated;
    }

    public String getField() {
        return field == null ? "" : field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Typicalart is an inner class, not static, so creating one with new needs an enclosing
     * ArtistRecommend instance. getSaleprice and getPrivate_chat return an empty string for null,
     * while artid and artimgurl may return null.
     */
    public class Typicalart {

        private String artimgurl;
        private String artid;
        private String saleprice;
        private String private_chat;

        public String getSaleprice() {
            return saleprice == null ? "" : saleprice;
        }

        public void setSaleprice(String saleprice) {
            this.saleprice = saleprice;
        }

        public String getPrivate_chat() {
            return private_chat == null ? "" : private_chat;
        }

        public void setPrivate_chat(String private_chat) {
            this.private_chat = private_chat;
        }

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

    }
}
