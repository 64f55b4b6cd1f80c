/*
 * Carries an artist's full profile from one reply. data holds the review status and
 * updating_status strings plus three lists: artist, prize and exhibitors. Each artist row holds
 * coded values (province, city, expertise) next to province_name, city_name and expertise_name,
 * and has its own status and reason. Every class in the tree implements Serializable, so the whole
 * object can be passed or stored with Java serialization.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * An artist's profile, prizes and exhibitions, with the review state.
 */
public class ArtistInfo extends BaseResponse implements Serializable {
    /**
     * Null until setData is called, so callers check it before reading status or the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable along with every nested type. Java serialization throws
     * NotSerializableException when it reaches a non-null member whose class is not serializable,
     * so a field of a new type requires that type to implement Serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * status and updating_status are separate strings; nothing here links them, so callers
         * decide which one to read.
         */
        private String status;
        private String updating_status;
        /**
         * getArtist, getPrize and getExhibitors return the stored lists themselves, not copies, so
         * a caller that edits a list edits this object. Each list stays null until its setter
         * runs.
         */
        private List<ArtistBean> artist;
        /**
         * prize and exhibitors keep their rows in whatever order they were set; nothing here sorts
         * them.
         */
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

        /**
         * One profile row. All values are strings, including birthday and sex, so any date or
         * choice handling is done by the caller on the raw text.
         */
        public static class ArtistBean implements Serializable {
            private String userimg;
            private String nickname;
            private String mechanism_type;
            private String summary;
            private String birthday;
            private String sex;
            private String graduated;
            private String apprentice;
            private String field;
            /**
             * userimg_url sits beside userimg; the class keeps both as received and prefers
             * neither, so callers pick which one to load.
             */
            private String userimg_url;
            /**
             * province_name, city_name and expertise_name sit beside province, city and expertise,
             * declared below. Each pair is set through separate setters, so nothing here keeps a
             * pair in step when one side changes.
             */
            private String province_name;
            private String city_name;
            private String expertise_name;
            /**
             * status and reason belong to this row and are distinct from DataBean.status; both
             * stay null until their setters run.
             */
            private String status;
            private String reason;
            private String province;
            private String city;
            private String expertise;

            public String getUserimg() {
                return userimg;
            }

            public void setUserimg(String userimg) {
                this.userimg = userimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMechanism_type() {
                return mechanism_type;
            }

            public void setMechanism_type(String mechanism_type) {
                this.mechanism_type = mechanism_type;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getGraduated() {
                return graduated;
            }

            public void setGraduated(String graduated) {
                this.graduated = graduated;
            }

            public String getApprentice() {
                return apprentice;
            }

            public void setApprentice(String apprentice) {
                this.apprentice = apprentice;
            }

            public String getField() {
                return field;
            }

            public void setField(String field) {
                this.field = field;
            }

            public String getUserimg_url() {
                return userimg_url;
            }

            public void setUserimg_url(String userimg_url) {
                this.userimg_url = userimg_url;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getExpertise_name() {
                return expertise_name;
            }

            public void setExpertise_name(String expertise_name) {
                this.expertise_name = expertise_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getExpertise() {
                return expertise;
            }

            public void setExpertise(String expertise) {
                this.expertise = expertise;
            }
        }

        /**
         * One prize entry. prizetime is raw text, so any date order has to be worked out by the
         * caller.
         */
        public static class PrizeBean implements Serializable {
            private String eventname;
            private String wininformation;
            private String prizetime;

            public String getEventname() {
                return eventname;
            }

            public void setEventname(String eventname) {
                this.eventname = eventname;
            }

            public String getWininformation() {
                return wininformation;
            }

            public void setWininformation(String wininformation) {
                this.wininformation = wininformation;
            }

            public String getPrizetime() {
                return prizetime;
            }

            public void setPrizetime(String prizetime) {
                this.prizetime = prizetime;
            }
        }

        /**
         * One exhibition entry; exhibtype and exhibtime are kept as raw text with no checks on
         * their values. It shares field names with Exhibition.DataBean.ExhibitorsBean, but it is a
         * separate class without an id, so the two are not interchangeable.
         */
        public static class ExhibitorsBean implements Serializable {
            private String exhibname;
            private String exhibtype;
            private String exhibtime;

            public String getExhibname() {
                return exhibname;
            }

            public void setExhibname(String exhibname) {
                this.exhibname = exhibname;
            }

            public String getExhibtype() {
                return exhibtype;
            }

            public void setExhibtype(String exhibtype) {
                this.exhibtype = exhibtype;
            }

            public String getExhibtime() {
                return exhibtime;
            }

            public void setExhibtime(String exhibtime) {
                this.exhibtime = exhibtime;
            }
        }
    }
}
