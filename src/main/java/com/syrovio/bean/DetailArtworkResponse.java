package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Artworks of a user's home page.
 */
public class DetailArtworkResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
