/*
 * Carries the inherited reply fields plus a data object with prize and exhibitors counts.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * Counts of an artist's prizes and exhibitions.
 */
public class HonorInfo extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both counts are strings, so callers parse them and must cope with null or non-numeric
         * text. These are single values, not lists like ArtistInfo's members of the same names.
         */
        private String prize;
        private String exhibitors;

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public String getExhibitors() {
            return exhibitors;
        }

        public void setExhibitors(String exhibitors) {
            this.exhibitors = exhibitors;
        }
    }
}
