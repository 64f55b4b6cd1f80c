/*
 * Adds a list of ArtistRecommend, the marker strings end and pend, and cityempty to BaseResponse.
 * Each marker can be read as a string or tested as a boolean.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.ArtistRecommend;

import java.util.List;

public class ArtistRecommendResponse extends BaseResponse {


    private String end;
    private List<ArtistRecommend> artists;
    private String pend;
    private String cityempty;

    public List<ArtistRecommend> getArtists() {
        return artists;
    }

    public void setArtists(List<ArtistRecommend> artists) {
        this.artists = artists;
    }

    public String getCityempty() {
        return cityempty;
    }

    public void setCityempty(String cityempty) {
        this.cityempty = cityempty;
    }

    /**
     * Here null comes back as "". isEnd below tests the raw field instead, so getEnd() returning
     * "" and isEnd() returning false can happen together.
     */
    public String getEnd() {
        return end == null ? "" : end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getPend() {
        return pend == null ? "" : pend;
    }

    public void setPend(String pend) {
        this.pend = pend;
    }

    /**
     * Returns true only for exactly "0". Null or "" gives false, and isPEnd applies the same rule
     * to pend.
     */
    public boolean isEnd() {
        return "0".equals(end);
    }

    public boolean isPEnd() {
        return "0".equals(pend);
    }
}
