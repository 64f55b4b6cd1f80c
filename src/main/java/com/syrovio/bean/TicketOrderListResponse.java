package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * My ticket orders.
 */
public class TicketOrderListResponse extends BaseResponse {
    private List<TicketOrder> data;

    public List<TicketOrder> getData() {
        return data;
    }

    public void setData(List<TicketOrder> data) {
        this.data = data;
    }

    public static class TicketOrder {
    }
}
