/*
 * Wraps the save-profile reply: the BaseResponse fields plus a data object whose only value is a
 * boolean success flag, false when unset.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * Reply to saving an artist's profile.
 */
public class PersonalShow extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getData stays null when no data object was set, so check it before calling isSuccess.
     */
    public static class DataBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
