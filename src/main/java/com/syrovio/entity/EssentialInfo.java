/*
 * Carries the inherited reply fields plus a data object whose only value is an id string.
 * getData() is null until setData runs, so check it before reading the id.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * Reply to the artist application's first step.
 */
public class EssentialInfo extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
