/*
 * Wraps a list of artworks behind a plain getter that returns null when no list was set.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.ArtWorks;

import java.util.List;

public class SessionListResponse extends BaseResponse {

    private List<ArtWorks> artworks;

    public List<ArtWorks> getArtworks() {
        return artworks;
    }

    public void setArtworks(List<ArtWorks> artworks) {
        this.artworks = artworks;
    }
}
