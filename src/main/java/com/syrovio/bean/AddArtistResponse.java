/*
 * Extends BaseResponse with one string id, which is null until something sets it.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Reply to adding an artist: the new artist's id.
 */
public class AddArtistResponse extends BaseResponse {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
