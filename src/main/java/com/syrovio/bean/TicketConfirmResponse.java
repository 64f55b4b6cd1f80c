package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Ticket checkout.
 */
public class TicketConfirmResponse extends BaseResponse {
    private List<TicketordersBean> ticketorders;

    public List<TicketordersBean> getTicketorders() {
        return ticketorders;
    }

    public void setTicketorders(List<TicketordersBean> ticketorders) {
        this.ticketorders = ticketorders;
    }

    public static class TicketordersBean {
    }
}
