package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An artwork to edit.
 */
public class GetNormalInfoResponse extends BaseResponse {
    private List<ArtarrsBean> artarrs;

    public List<ArtarrsBean> getArtarrs() {
        return artarrs;
    }

    public void setArtarrs(List<ArtarrsBean> artarrs) {
        this.artarrs = artarrs;
    }

    public static class ArtarrsBean {
        private List<ProductimgurlBean> productimgurl;

        public List<ProductimgurlBean> getProductimgurl() {
            return productimgurl;
        }

        public void setProductimgurl(List<ProductimgurlBean> productimgurl) {
            this.productimgurl = productimgurl;
        }

        public static class ProductimgurlBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
