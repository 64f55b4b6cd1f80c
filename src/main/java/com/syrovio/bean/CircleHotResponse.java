package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Hot topics with banners and recommended labels.
 */
public class CircleHotResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecommendBean> recommend;
        private List<HotsBean> hots;

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public List<HotsBean> getHots() {
            return hots;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }

        public static class BannerBean {
        }

        public static class RecommendBean {
        }

        public static class HotsBean {
        }
    }
}
