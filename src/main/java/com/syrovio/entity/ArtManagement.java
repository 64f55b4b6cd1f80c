package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artworks of the management list.
 */
public class ArtManagement extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ArtwortsBean> artworts;

        public List<ArtwortsBean> getArtworts() {
            return artworts;
        }

        public void setArtworts(List<ArtwortsBean> artworts) {
            this.artworts = artworts;
        }

        public static class ArtwortsBean {
        }
    }
}
