package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Users found by search.
 */
public class SearchUserResponse extends BaseResponse {
    private List<ArtsBean> arts;

    public List<ArtsBean> getArts() {
        return arts;
    }

    public void setArts(List<ArtsBean> arts) {
        this.arts = arts;
    }

    public static class ArtsBean {
    }
}
