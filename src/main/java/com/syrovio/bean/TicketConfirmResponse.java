/*
 * Carries the ticket lines of a checkout as a list of TicketordersBean on top of BaseResponse.
 * Each line holds its image, ticketname and number, plus realprice, saleprice, prodcount and a
 * confirm value, all as strings. Totals need the caller to parse and multiply: prodcount "2" and
 * saleprice "50" give 100 only after both are parsed.
 */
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
        /**
         * realprice and saleprice are separate fields, and this class computes neither one from
         * the other.
         */
        private String realprice;
        /**
         * confirm is text, not a boolean, so callers compare its string value, and null means it
         * was never set.
         */
        private String confirm;
        private String image;
        private String prodcount;
        private String saleprice;
        private String ticketname;
        private String number;

        public String getRealprice() {
            return realprice;
        }

        public void setRealprice(String realprice) {
            this.realprice = realprice;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getProdcount() {
            return prodcount;
        }

        public void setProdcount(String prodcount) {
            this.prodcount = prodcount;
        }

        public String getSaleprice() {
            return saleprice;
        }

        public void setSaleprice(String saleprice) {
            this.saleprice = saleprice;
        }

        public String getTicketname() {
            return ticketname;
        }

        public void setTicketname(String ticketname) {
            this.ticketname = ticketname;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
