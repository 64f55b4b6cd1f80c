package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * People and topics nearby.
 */
public class HomeNearByResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<NearbyBean> nearby;

        public List<NearbyBean> getNearby() {
            return nearby;
        }

        public void setNearby(List<NearbyBean> nearby) {
            this.nearby = nearby;
        }

        public static class NearbyBean {
        }
    }
}
