/*
 * Carries a list of the user's ticket orders on top of BaseResponse, with data listing TicketOrder
 * items and end beside it. end is a primitive boolean that is false until set. Each TicketOrder
 * holds status, id, addressid, ordernum and image, along with product name and number, prodprice,
 * saleprice and prodcount. All of these are strings, with no parsing or checks.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * My ticket orders.
 */
public class TicketOrderListResponse extends BaseResponse {
    private List<TicketOrder> data;
    private boolean end;

    public List<TicketOrder> getData() {
        return data;
    }

    public void setData(List<TicketOrder> data) {
        this.data = data;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public static class TicketOrder {
        /**
         * status is raw text, so any branching on it compares strings, and null means it was never
         * set.
         */
        private String status;
        private String id;
        /**
         * addressid is only an identifier string; the address itself is not held here.
         */
        private String addressid;
        private String image;
        private String ordernum;
        private String product_name;
        private String product_number;
        /**
         * prodprice and saleprice are both stored, and this class computes nothing from them. For
         * example, prodcount "3" at saleprice "20" gives 60 only once the caller parses both.
         */
        private String prodprice;
        private String saleprice;
        private String prodcount;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddressid() {
            return addressid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getProdprice() {
            return prodprice;
        }

        public void setProdprice(String prodprice) {
            this.prodprice = prodprice;
        }

        public String getSaleprice() {
            return saleprice;
        }

        public void setSaleprice(String saleprice) {
            this.saleprice = saleprice;
        }

        public String getProdcount() {
            return prodcount;
        }

        public void setProdcount(String prodcount) {
            this.prodcount = prodcount;
        }
    }
}
