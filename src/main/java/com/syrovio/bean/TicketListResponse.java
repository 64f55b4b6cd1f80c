/*
 * Carries a list of exhibition tickets on top of BaseResponse, with data listing TicketBean items
 * and two flags, end and pEnd, beside it. Both flags are primitive booleans that read false until
 * set. Each TicketBean holds ticketid, ticketname, image, address, recomend, and the min and max
 * bounds for number and sale price, all as strings.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Exhibition tickets.
 */
public class TicketListResponse extends BaseResponse {
    private List<TicketBean> data;
    private boolean end;
    /**
     * pEnd is a second flag next to end. Nothing here links the two, so each must be read on its
     * own.
     */
    private boolean pEnd;

    public List<TicketBean> getData() {
        return data;
    }

    public void setData(List<TicketBean> data) {
        this.data = data;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isPEnd() {
        return pEnd;
    }

    public void setPEnd(boolean pEnd) {
        this.pEnd = pEnd;
    }

    public static class TicketBean {
        private String ticketid;
        private String image;
        /**
         * recomend stays a string, so any flag meaning is read by comparing its text, and it is
         * null when unset.
         */
        private String recomend;
        /**
         * Price and number bounds are four separate strings, and nothing here checks that a min is
         * not above its max. Showing a range such as 80 to 120 needs both ends parsed or joined as
         * text.
         */
        private String min_saleprice;
        private String max_saleprice;
        private String min_number;
        private String max_number;
        private String address;
        private String ticketname;

        public String getTicketid() {
            return ticketid;
        }

        public void setTicketid(String ticketid) {
            this.ticketid = ticketid;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getRecomend() {
            return recomend;
        }

        public void setRecomend(String recomend) {
            this.recomend = recomend;
        }

        public String getMin_saleprice() {
            return min_saleprice;
        }

        public void setMin_saleprice(String min_saleprice) {
            this.min_saleprice = min_saleprice;
        }

        public String getMax_saleprice() {
            return max_saleprice;
        }

        public void setMax_saleprice(String max_saleprice) {
            this.max_saleprice = max_saleprice;
        }

        public String getMin_number() {
            return min_number;
        }

        public void setMin_number(String min_number) {
            this.min_number = min_number;
        }

        public String getMax_number() {
            return max_number;
        }

        public void setMax_number(String max_number) {
            this.max_number = max_number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTicketname() {
            return ticketname;
        }

        public void setTicketname(String ticketname) {
            this.ticketname = ticketname;
        }
    }
}
