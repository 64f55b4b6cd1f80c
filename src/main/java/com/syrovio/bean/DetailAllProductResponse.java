/*
 * Holds one page of artworks: a page value, an int end flag and a list of ArtsBean entries. Each
 * entry carries an id, image URL and size, name, price, type, bid count and a chat field. isEnd
 * reads only the int flag. Size, name and price are Strings, while offer_num and type are
 * primitive ints that read as 0 when absent.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

import java.util.List;

public class DetailAllProductResponse extends BaseResponse {
    private String page;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * True exactly when end is 0: end = 0 gives true and end = 1 gives false. Because end is a
     * primitive int, a response without the field also leaves 0 and reports true.
     * DetailAuctionResponse and DetailTopicResponse instead compare a String with "0", where a
     * missing value gives false.
     */
    public boolean isEnd() {
        return end == 0;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    private int end;
    /**
     * Returned as stored by getArts, so it is null when the page carries no list.
     */
    private List<ArtsBean> arts;

    public List<ArtsBean> getArts() {
        return arts;
    }

    public void setArts(List<ArtsBean> arts) {
        this.arts = arts;
    }

    public static class ArtsBean{

        /**
         * artid
         */
        private String artid;
        /**
         * 图片地址
         */
        private String artimgurl;
        /**
         * 高度
         */
        private String artheight;
        /**
         *宽度
         */
        private String artwidth;
        /**
         * 名称
         */
        private String artname;
        /**
         * A区租价
         */
        private String artprice;

        public String getArtid() {
            return artid;
        }

        public void setArtid(String artid) {
            this.artid = artid;
        }

        public String getPrivate_chat() {
            return private_chat;
        }

        public void setPrivate_chat(String private_chat) {
            this.private_chat = private_chat;
        }

        /**
         * 同微信2：同微信下单（自提），3：同微信下单（发货），4：同微信下单（线下）不为空，空为线上
         */
        private String private_chat;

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

        public String getArtprice() {
            return artprice;
        }

        public void setArtprice(String artprice) {
            this.artprice = artprice;
        }

        public String getArttype() {
            return arttype;
        }

        public void setArttype(String arttype) {
            this.arttype = arttype;
        }

        public int getOffer_num() {
            return offer_num;
        }

        public void setOffer_num(int offer_num) {
            this.offer_num = offer_num;
        }

        /**
         * An unset type reads 0, so both type == 1 and type == 2 are false for it.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * 艺术类别
         */
        private String arttype;
        /**
         * 参拍人数
         */
        private int offer_num;

        /**
         * 状态(1 拍卖单，2正常)
         */
        private int type;
    }
}
