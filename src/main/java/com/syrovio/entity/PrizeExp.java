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
        private List<PrizeBean> prize;

        public List<PrizeBean> getPrize() {
            return prize;
        }

        public void setPrize(List<PrizeBean> prize) {
            this.prize = prize;
        }

        public static class PrizeBean {
        }
    }
}
