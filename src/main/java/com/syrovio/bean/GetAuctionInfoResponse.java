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

        public List<ImageBean> getImages() {
            return images;
        }

        public void setImages(List<ImageBean> images) {
            this.images = images;
        }
    }

    public static class ImageBean {
    }
}
