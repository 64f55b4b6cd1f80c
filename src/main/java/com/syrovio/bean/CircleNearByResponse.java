/*
 * Carries the nearby topics page: data is a DataBeanX with a list of DataBean and an end flag.
 * Each DataBean is a FollowsBean and therefore a CircleHotBean, extended only with range.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Topics nearby.
 */
public class CircleNearByResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * end is a boolean, false when unset.
         */
        private boolean end;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        /** A nearby topic: a followed member's topic with its distance. */
        public static class DataBean extends CircleFocusResponse.DataBean.FollowsBean {
            /**
             * range is a string, null when unset, so any numeric comparison needs parsing first.
             */
            private String range;

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }
        }
    }
}
