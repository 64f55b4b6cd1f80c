/*
 * Holds two separate lists of search words at the top level, one for artists and one for artworks.
 * Either may be null when unset, and each keeps the order it was set in.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Hot search words.
 */
public class HotwordSearchResponse extends BaseResponse {
    private List<String> artisthot;
    private List<String> artworkhot;

    public List<String> getArtisthot() {
        return artisthot;
    }

    public void setArtisthot(List<String> artisthot) {
        this.artisthot = artisthot;
    }

    public List<String> getArtworkhot() {
        return artworkhot;
    }

    public void setArtworkhot(List<String> artworkhot) {
        this.artworkhot = artworkhot;
    }
}
