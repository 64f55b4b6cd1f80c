/*
 * Adds a data block to BaseResponse with two lists: list, of AuctionPro lots, and auction, of
 * AuctionHeaderList entries.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Auction lots and sessions.
 */
public class AuctionGetProListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list is null when left unset, so callers test before iterating; the getters hand
         * back the same list objects.
         */
        private List<AuctionPro> list;
        private List<AuctionHeaderList> auction;

        public List<AuctionPro> getList() {
            return list;
        }

        public void setList(List<AuctionPro> list) {
            this.list = list;
        }

        public List<AuctionHeaderList> getAuction() {
            return auction;
        }

        public void setAuction(List<AuctionHeaderList> auction) {
            this.auction = auction;
        }
    }
}
