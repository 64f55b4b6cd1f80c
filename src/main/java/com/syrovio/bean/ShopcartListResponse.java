/*
 * Holds shopping cart entries of type ShopcartArtsEntityV1_1 in two separate lists, arts and
 * artinvalid. Neither getter replaces null with an empty list.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.ShopcartArtsEntityV1_1;

import java.util.List;

/**
 * 购物车回调实体
 */

public class ShopcartListResponse extends BaseResponse {
    private List<ShopcartArtsEntityV1_1> arts;
    private List<ShopcartArtsEntityV1_1> artinvalid;

    public List<ShopcartArtsEntityV1_1> getArts() {
        return arts;
    }

    public void setArts(List<ShopcartArtsEntityV1_1> arts) {
        this.arts = arts;
    }

    public List<ShopcartArtsEntityV1_1> getArtinvalid() {
        return artinvalid;
    }

    public void setArtinvalid(List<ShopcartArtsEntityV1_1> artinvalid) {
        this.artinvalid = artinvalid;
    }
}
