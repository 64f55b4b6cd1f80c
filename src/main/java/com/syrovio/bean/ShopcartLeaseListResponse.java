/*
 * Holds a shopping cart's lease entries in two separate lists, arts and artinvalid. Both getters
 * return the raw field, which can be null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.ShopcartLeaseEntity;

import java.util.List;

/**
 * 购物车回调实体
 */

public class ShopcartLeaseListResponse extends BaseResponse {
    private List<ShopcartLeaseEntity> arts;
    /**
     * Entries in artinvalid use the same entity type as arts but are kept in a separate list, so
     * code reading only arts never sees them.
     */
    private List<ShopcartLeaseEntity> artinvalid;

    public List<ShopcartLeaseEntity> getArts() {
        return arts;
    }

    public void setArts(List<ShopcartLeaseEntity> arts) {
        this.arts = arts;
    }

    public List<ShopcartLeaseEntity> getArtinvalid() {
        return artinvalid;
    }

    public void setArtinvalid(List<ShopcartLeaseEntity> artinvalid) {
        this.artinvalid = artinvalid;
    }
}
