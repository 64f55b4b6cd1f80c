/*
 * Carries one page of lease entries and an end marker. Unlike the artwork page, both getters
 * return the raw field, so either one can be null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.LeaseSift;

import java.util.List;

/**
 * 艺术品列表的分页
 */

public class PageLeaseListResponse extends BaseResponse {

    private String end;
    private List<LeaseSift> arts;

    public List<LeaseSift> getArts() {
        return arts;
    }

    public void setArts(List<LeaseSift> arts) {
        this.arts = arts;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }


}
