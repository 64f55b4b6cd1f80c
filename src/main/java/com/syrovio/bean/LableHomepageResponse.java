/*
 * Holds a label's page: DataBeanX carries the label name, background image, count, an isfocused
 * flag and an end flag, with the topic list nested inside it under a second data field. The topic
 * entries reuse the fields of CircleFocusResponse.DataBean.FollowsBean by extending it, so a
 * change there changes this shape too.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * A label's page with its topics.
 */
public class LableHomepageResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String label_name;
        private String bg_image;
        /**
         * count_num is a string, so showing it needs no parsing but any arithmetic on it does.
         */
        private String count_num;
        private String isfocused;
        private List<DataBean> data;
        /**
         * end is a string here, unlike the boolean end in DetailArtworkResponse and
         * HomeNearByResponse, so a caller compares its text instead of testing it.
         */
        private String end;

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public String getCount_num() {
            return count_num;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public String getIsfocused() {
            return isfocused;
        }

        public void setIsfocused(String isfocused) {
            this.isfocused = isfocused;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        /** A topic of the label: the same fields as a followed member's topic. */
        public static class DataBean extends CircleFocusResponse.DataBean.FollowsBean {
        }
    }
}
