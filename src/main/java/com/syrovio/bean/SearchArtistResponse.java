/*
 * Carries found artists as a list of ArtistRecommend on top of BaseResponse. The list is null
 * until set and is returned without copying.
 */
package com.syrovio.bean;

import com.syrovio.entity.ArtistRecommend;
import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artists found by search.
 */
public class SearchArtistResponse extends BaseResponse {
    private List<ArtistRecommend> artists;

    public List<ArtistRecommend> getArtists() {
        return artists;
    }

    public void setArtists(List<ArtistRecommend> artists) {
        this.artists = artists;
    }
}
