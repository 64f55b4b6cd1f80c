package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Exhibition tickets.
 */
public class TicketListResponse extends BaseResponse {
    private List<TicketBean> data;

    public List<TicketBean> getData() {
        return data;
    }

    public void setData(List<TicketBean> data) {
        this.data = data;
    }

    public static class TicketBean {
    }
}
