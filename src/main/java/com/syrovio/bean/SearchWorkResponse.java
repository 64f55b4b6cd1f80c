/*
 * Carries found artworks as a list of ArtworksEntityV1_1 under arts, on top of BaseResponse. The
 * list is null until set and is returned without copying.
 */
package com.syrovio.bean;

import com.syrovio.entity.ArtworksEntityV1_1;
import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artworks found by search.
 */
public class SearchWorkResponse extends BaseResponse {
    private List<ArtworksEntityV1_1> arts;

    public List<ArtworksEntityV1_1> getArts() {
        return arts;
    }

    public void setArts(List<ArtworksEntityV1_1> arts) {
        this.arts = arts;
    }
}
