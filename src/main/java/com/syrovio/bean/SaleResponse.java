/*
 * Wraps a list of sale orders. Each OrdersBean holds one order's title, number, time, image,
 * prices, stock count, flags, ids, description and refund marker.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

public class SaleResponse extends BaseResponse {


    /**
     * getOrders returns this field as it is, so it is null when no value was set.
     */
    private List<OrdersBean> orders;


    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Every value here is a String, including the prices, stock count and the is_ flags, so
     * numeric or boolean use needs parsing by the caller. Nothing in this class checks or
     * interprets the values.
     */
    public static class OrdersBean {
        private String ordertitle;
        private String ordercn;
        private String atime;
        private String orderimg;
        private String orderprice;
        private String stocknum;
        private String is_send;
        private String is_cancel;
        private String is_auction;
        /**
         * discountprice and onedisprice are stored side by side, and this class computes no
         * relation between them and orderprice.
         */
        private String discountprice;
        private String onedisprice;
        private String orderid;
        private String addressid;
        private String orderdesc;
        private String canrefund;

        /**
         * These accessors come before the ordertype field they use. Java allows a member to be
         * used before its declaration, so the placement has no effect.
         */
        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        private String ordertype;

        /**
         * Of all the getters in OrdersBean, only this one maps null to "". Every other getter can
         * return null.
         */
        public String getAtime() {
            return atime == null ? "" : atime;
        }

        public void setAtime(String atime) {
            this.atime = atime;
        }

        public String getOrdercn() {
            return ordercn;
        }

        public void setOrdercn(String ordercn) {
            this.ordercn = ordercn;
        }

        public String getOrderimg() {
            return orderimg;
        }

        public void setOrderimg(String orderimg) {
            this.orderimg = orderimg;
        }

        public String getOrdertitle() {
            return ordertitle;
        }

        public void setOrdertitle(String ordertitle) {
            this.ordertitle = ordertitle;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(String orderprice) {
            this.orderprice = orderprice;
        }

        public String getStocknum() {
            return stocknum;
        }

        public void setStocknum(String stocknum) {
            this.stocknum = stocknum;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }

        public String getIs_auction() {
            return is_auction;
        }

        public void setIs_auction(String is_auction) {
            this.is_auction = is_auction;
        }

        public String getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(String discountprice) {
            this.discountprice = discountprice;
        }

        public String getOnedisprice() {
            return onedisprice;
        }

        public void setOnedisprice(String onedisprice) {
            this.onedisprice = onedisprice;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getAddressid() {
            return addressid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public String getOrderdesc() {
            return orderdesc;
        }

        public void setOrderdesc(String orderdesc) {
            this.orderdesc = orderdesc;
        }

        public String getCanrefund() {
            return canrefund;
        }

        public void setCanrefund(String canrefund) {
            this.canrefund = canrefund;
        }
    }
}
