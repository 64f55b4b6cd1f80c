/*
 * Holds an artist's id, avatar URL, name, introduction and fan count as strings with plain
 * accessors; no getter replaces null, so each unset field reads back as null.
 */
package com.syrovio.entity;

//藝術家
public class ArtistsEntityV1_1 {
    private String artistid;//艺术家Id
    private String artistheadurl;//艺术家中艺术头像url
    private String artistname;//艺术家姓名
    private String artistintro;//艺术家简介
    /**
     * The fan count is text, so sorting or adding counts requires the caller to parse it.
     */
    private String artfuns;//艺术家粉丝数量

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

    public String getArtistintro() {
        return artistintro;
    }

    public void setArtistintro(String artistintro) {
        this.artistintro = artistintro;
    }

    public String getArtfuns() {
        return artfuns;
    }

    public void setArtfuns(String artfuns) {
        this.artfuns = artfuns;
    }
}
