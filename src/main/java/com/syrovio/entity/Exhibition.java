/*
 * Carries the reply that lists an artist's exhibitions. data wraps a list of ExhibitorsBean
 * entries, each holding an id, time, type and name as strings.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An artist's exhibitions.
 */
public class Exhibition extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * getExhibitors returns the stored list itself, so edits by a caller change this object;
         * it stays null until setExhibitors runs.
         */
        private List<ExhibitorsBean> exhibitors;

        public List<ExhibitorsBean> getExhibitors() {
            return exhibitors;
        }

        public void setExhibitors(List<ExhibitorsBean> exhibitors) {
            this.exhibitors = exhibitors;
        }

        /**
         * Unlike ArtistInfo's ExhibitorsBean, this one carries an id, which gives each entry an
         * identity apart from its text. The two classes are separate and not assignable to each
         * other.
         */
        public static class ExhibitorsBean {
            private String id;
            private String exhibtime;
            private String exhibtype;
            private String exhibname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getExhibtime() {
                return exhibtime;
            }

            public void setExhibtime(String exhibtime) {
                this.exhibtime = exhibtime;
            }

            public String getExhibtype() {
                return exhibtype;
            }

            public void setExhibtype(String exhibtype) {
                this.exhibtype = exhibtype;
            }

            public String getExhibname() {
                return exhibname;
            }

            public void setExhibname(String exhibname) {
                this.exhibname = exhibname;
            }
        }
    }
}
