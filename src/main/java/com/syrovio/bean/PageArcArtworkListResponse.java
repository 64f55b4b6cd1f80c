/*
 * Carries one page of artwork entries plus two string markers, end and pend, each of which isEnd
 * and isPEnd turn into a boolean. getArts never returns null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.ArtSift;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术品列表的分页
 */

public class PageArcArtworkListResponse extends BaseResponse {

    private String end;
    private String pend;
    private List<ArtSift> arts;

    public String getPend() {
        return pend == null ? "" : pend;
    }

    public void setPend(String pend) {
        this.pend = pend;
    }

    /**
     * When arts is null this returns a fresh empty list that is not stored, so anything added to
     * it is lost.
     */
    public List<ArtSift> getArts() {
        return arts == null ? new ArrayList<ArtSift>() : arts;
    }

    public void setArts(List<ArtSift> arts) {
        this.arts = arts;
    }

    public String getEnd() {
        return end == null ? "" : end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
    /**
     * This compares the raw field, not getEnd(): end "0" gives true, while "1", null or "" give
     * false. isPEnd applies the same test to pend.
     */
    public boolean isEnd(){
        return "0".equals(end);
    }
    public boolean isPEnd(){
        return "0".equals(pend);
    }
}
