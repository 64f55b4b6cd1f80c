package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Topics of followed people.
 */
public class CircleFocusResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<FollowsBean> follows;
        private List<FocusInfoBean> focusInfo;

        public List<FollowsBean> getFollows() {
            return follows;
        }

        public void setFollows(List<FollowsBean> follows) {
            this.follows = follows;
        }

        public List<FocusInfoBean> getFocusInfo() {
            return focusInfo;
        }

        public void setFocusInfo(List<FocusInfoBean> focusInfo) {
            this.focusInfo = focusInfo;
        }

        public static class FollowsBean {
        }

        public static class FocusInfoBean {
        }
    }
}
