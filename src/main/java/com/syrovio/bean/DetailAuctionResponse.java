/*
 * Wraps a page of auction items in a nested data object. DataBean holds a String end flag and a
 * list of AuctionBean entries with id, image URL, image size, name, type, starting price and bid
 * count. Callers reach the list through getData().getArts(), and either data or arts can be null
 * when absent. artprice is an int and offer_num a String here, the reverse of the types in
 * DetailAllProductResponse.ArtsBean.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

public class DetailAuctionResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 结束
         */
        private String end;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        private List<AuctionBean> arts;

        public List<AuctionBean> getArts() {
            return arts;
        }

        /**
         * Calls equals on the literal "0": end "0" gives true, "1" gives false, and a null end
         * gives false without throwing.
         */
        public boolean isEnd() {
            return "0".equals(end);
        }

        public void setArts(List<AuctionBean> arts) {
            this.arts = arts;
        }

        public static class AuctionBean {

            /**
             * artid
             */
            private String artid;
            /**
             * 图片地址
             */
            private String artimgurl;
            /**
             * 图片高度
             */
            private String artheight;
            /**
             * 图片宽度
             */
            private String artwidth;
            /**
             * 名称
             */
            private String artname;
            /**
             * 艺术类别
             */
            private String arttype;
            /**
             * 高起拍价
             */
            private int artprice;
            /**
             * 参拍数量
             */
            private String offer_num;

            public String getArtid() {
                return artid;
            }

            public void setArtid(String artid) {
                this.artid = artid;
            }

            public String getArtimgurl() {
                return artimgurl;
            }

            public void setArtimgurl(String artimgurl) {
                this.artimgurl = artimgurl;
            }

            public String getArtheight() {
                return artheight;
            }

            public void setArtheight(String artheight) {
                this.artheight = artheight;
            }

            public String getArtwidth() {
                return artwidth;
            }

            public void setArtwidth(String artwidth) {
                this.artwidth = artwidth;
            }

            public String getArtname() {
                return artname;
            }

            public void setArtname(String artname) {
                this.artname = artname;
            }

            public String getOffer_num() {
                return offer_num;
            }

            public void setOffer_num(String offer_num) {
                this.offer_num = offer_num;
            }

            /**
             * As a primitive int, a missing price reads as 0 and cannot be told apart from a real
             * zero.
             */
            public int getArtprice() {
                return artprice;
            }

            public void setArtprice(int artprice) {
                this.artprice = artprice;
            }

            public String getArttype() {
                return arttype;
            }

            public void setArttype(String arttype) {
                this.arttype = arttype;
            }
        }
    }
}
