/*
 * Holds the same two fields as ArtCollectionEditResponse, iscollected and collectedno, on
 * BaseResponse. Each getter returns the stored value as is, null when never set.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class ArtEditResponse extends BaseResponse{


    private String iscollected;
    private String collectedno;

    public String getIscollected() {
        return iscollected;
    }

    public void setIscollected(String iscollected) {
        this.iscollected = iscollected;
    }

    public String getCollectedno() {
        return collectedno;
    }

    public void setCollectedno(String collectedno) {
        this.collectedno = collectedno;
    }
}
