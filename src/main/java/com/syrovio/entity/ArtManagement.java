/*
 * Carries the management artwork reply: the inherited reply fields plus one data object whose
 * artworts list has one entry per artwork. Callers reach rows through getData().getArtworts() and
 * then each row's getters. No field is initialised here, so each level stays null until its setter
 * runs and has to be checked on the way down.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artworks of the management list.
 */
public class ArtManagement extends BaseResponse {
    /**
     * Stays null until setData is called, so check it before reaching the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * getArtworts returns this list itself, not a copy, so a caller that adds or removes
         * entries changes this object too.
         */
        private List<ArtwortsBean> artworts;

        public List<ArtwortsBean> getArtworts() {
            return artworts;
        }

        public void setArtworts(List<ArtwortsBean> artworts) {
            this.artworts = artworts;
        }

        /**
         * One artwork row. Every value, including saleprice and stock_info, is kept as text, so
         * any arithmetic needs parsing by the caller, which must also handle null or non-numeric
         * strings.
         */
        public static class ArtwortsBean {
            private String artid;
            private String productimg;
            private String productname;
            private String private_chat;
            private String saleprice;
            private String stock_info;
            private String artinfo;
            private String status;

            public String getArtid() {
                return artid;
            }

            public void setArtid(String artid) {
                this.artid = artid;
            }

            public String getProductimg() {
                return productimg;
            }

            public void setProductimg(String productimg) {
                this.productimg = productimg;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getPrivate_chat() {
                return private_chat;
            }

            public void setPrivate_chat(String private_chat) {
                this.private_chat = private_chat;
            }

            public String getSaleprice() {
                return saleprice;
            }

            public void setSaleprice(String saleprice) {
                this.saleprice = saleprice;
            }

            public String getStock_info() {
                return stock_info;
            }

            public void setStock_info(String stock_info) {
                this.stock_info = stock_info;
            }

            public String getArtinfo() {
                return artinfo;
            }

            public void setArtinfo(String artinfo) {
                this.artinfo = artinfo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
