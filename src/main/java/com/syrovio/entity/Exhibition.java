package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An artist's exhibitions.
 */
public class Exhibition extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ExhibitorsBean> exhibitors;

        public List<ExhibitorsBean> getExhibitors() {
            return exhibitors;
        }

        public void setExhibitors(List<ExhibitorsBean> exhibitors) {
            this.exhibitors = exhibitors;
        }

        public static class ExhibitorsBean {
        }
    }
}
