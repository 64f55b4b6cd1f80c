package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * My favourite articles.
 */
public class MyArticleCollectResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
