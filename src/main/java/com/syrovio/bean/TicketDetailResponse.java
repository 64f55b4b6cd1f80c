package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An exhibition ticket with its periods and prices.
 */
public class TicketDetailResponse extends BaseResponse {
    private TicketBean data;

    public TicketBean getData() {
        return data;
    }

    public void setData(TicketBean data) {
        this.data = data;
    }

    public static class TicketBean {
        private List<SubsetBean> subset;

        public List<SubsetBean> getSubset() {
            return subset;
        }

        public void setSubset(List<SubsetBean> subset) {
            this.subset = subset;
        }

        public static class SubsetBean {
            public static class PricesBean {
            }
        }
    }
}
