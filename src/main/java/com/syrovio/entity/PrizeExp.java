/*
 * Models the prizes reply as BaseResponse plus a nested data object that holds a list of prize
 * rows. Callers go through getData and then getPrize to reach the rows; both start null, so each
 * step needs a null check. Every row keeps its values as Strings with no parsing.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An artist's prizes.
 */
public class PrizeExp extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts null, not as an empty list, so test for null before iterating.
         */
        private List<PrizeBean> prize;

        public List<PrizeBean> getPrize() {
            return prize;
        }

        public void setPrize(List<PrizeBean> prize) {
            this.prize = prize;
        }

        public static class PrizeBean {
            private String id;
            /**
             * Kept as received text; no parsing or sorting is applied, so the rows keep whatever
             * order the setter was given.
             */
            private String prizetime;
            private String eventname;
            private String wininformation;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrizetime() {
                return prizetime;
            }

            public void setPrizetime(String prizetime) {
                this.prizetime = prizetime;
            }

            public String getEventname() {
                return eventname;
            }

            public void setEventname(String eventname) {
                this.eventname = eventname;
            }

            public String getWininformation() {
                return wininformation;
            }

            public void setWininformation(String wininformation) {
                this.wininformation = wininformation;
            }
        }
    }
}
