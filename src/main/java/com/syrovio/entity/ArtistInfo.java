package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * An artist's profile, prizes and exhibitions, with the review state.
 */
public class ArtistInfo extends BaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String status;
        private String updating_status;
        private List<ArtistBean> artist;
        private List<PrizeBean> prize;
        private List<ExhibitorsBean> exhibitors;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdating_status() {
            return updating_status;
        }

        public void setUpdating_status(String updating_status) {
            this.updating_status = updating_status;
        }

        public List<ArtistBean> getArtist() {
            return artist;
        }

        public void setArtist(List<ArtistBean> artist) {
            this.artist = artist;
        }

        public List<PrizeBean> getPrize() {
            return prize;
        }

        public void setPrize(List<PrizeBean> prize) {
            this.prize = prize;
        }

        public List<ExhibitorsBean> getExhibitors() {
            return exhibitors;
        }

        public void setExhibitors(List<ExhibitorsBean> exhibitors) {
            this.exhibitors = exhibitors;
        }

        public static class ArtistBean implements Serializable {
        }

        public static class PrizeBean implements Serializable {
        }

        public static class ExhibitorsBean implements Serializable {
        }
    }
}
