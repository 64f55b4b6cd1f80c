package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * More replies of a comment.
 */
public class ReplyLoadmoreresponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
