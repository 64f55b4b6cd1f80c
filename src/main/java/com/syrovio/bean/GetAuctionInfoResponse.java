/*
 * Holds an auction lot's details for editing: data carries the lot's scalar fields plus a list of
 * ImageBean entries, each pairing a path with an id. Every scalar is a string, so prices, sizes
 * and times arrive unparsed and can be shown as they are, while any arithmetic or date handling
 * falls to the caller. ImageBean is declared beside DataBean rather than inside it, but only
 * DataBean refers to it.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An auction lot to edit.
 */
public class GetAuctionInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ImageBean> images;
        private String name;
        private String classid;
        /**
         * price and pricestep are separate strings; nothing here checks that either parses as a
         * number or that the step is positive.
         */
        private String price;
        private String pricestep;
        private String description;
        private String width;
        private String height;
        /**
         * btime and etime are stored exactly as given, and no order between them is enforced here.
         */
        private String btime;
        private String etime;

        public List<ImageBean> getImages() {
            return images;
        }

        public void setImages(List<ImageBean> images) {
            this.images = images;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPricestep() {
            return pricestep;
        }

        public void setPricestep(String pricestep) {
            this.pricestep = pricestep;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getBtime() {
            return btime;
        }

        public void setBtime(String btime) {
            this.btime = btime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }
    }

    public static class ImageBean {
        private String path;
        /**
         * Each id travels with its path; the list keeps whatever order it was set in, as nothing
         * here sorts it.
         */
        private String id;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
