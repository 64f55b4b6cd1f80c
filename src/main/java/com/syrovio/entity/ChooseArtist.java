package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artists to pick from for an upload.
 */
public class ChooseArtist extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
