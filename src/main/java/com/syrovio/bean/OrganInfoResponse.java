/*
 * Carries a reply describing an organisation: BaseResponse plus one data object holding an
 * ArtistBean and an updating_status string. ArtistBean holds status, image names and their URLs,
 * mechanism type and name, nickname, legal name, identification, license image, email, landline,
 * summary and reason, all as strings. Accessors only store or return fields, so nothing is
 * validated or derived; for example, userimg_url is not built from userimg.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * An organisation's profile.
 */
public class OrganInfoResponse extends BaseResponse {
    /**
     * Null until setData runs; check it before reading artist.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null even when data is set, since the two are stored by separate setters.
         */
        private ArtistBean artist;
        /**
         * A status kept beside the artist's own status field; the two are independent and never
         * compared here.
         */
        private String updating_status;

        public ArtistBean getArtist() {
            return artist;
        }

        public void setArtist(ArtistBean artist) {
            this.artist = artist;
        }

        public String getUpdating_status() {
            return updating_status;
        }

        public void setUpdating_status(String updating_status) {
            this.updating_status = updating_status;
        }

        public static class ArtistBean {
            private String status;
            /**
             * userimg and userimg_url, like license_img and license_url, are separate fields;
             * setting one never updates the other, so a caller that changes an image must set both
             * to keep them matched.
             */
            private String userimg;
            private String mechanism_type;
            private String mechanism_name;
            private String nickname;
            private String legal_name;
            /**
             * Held as plain text with no format check; any string, empty or null, is accepted.
             */
            private String identification;
            private String license_img;
            /**
             * email and landlines are stored unchanged, with no format check.
             */
            private String email;
            private String landlines;
            private String summary;
            private String userimg_url;
            private String license_url;
            /**
             * reason is only stored; no code here ties it to a particular status value.
             */
            private String reason;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUserimg() {
                return userimg;
            }

            public void setUserimg(String userimg) {
                this.userimg = userimg;
            }

            public String getMechanism_type() {
                return mechanism_type;
            }

            public void setMechanism_type(String mechanism_type) {
                this.mechanism_type = mechanism_type;
            }

            public String getMechanism_name() {
                return mechanism_name;
            }

            public void setMechanism_name(String mechanism_name) {
                this.mechanism_name = mechanism_name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getLegal_name() {
                return legal_name;
            }

            public void setLegal_name(String legal_name) {
                this.legal_name = legal_name;
            }

            public String getIdentification() {
                return identification;
            }

            public void setIdentification(String identification) {
                this.identification = identification;
            }

            public String getLicense_img() {
                return license_img;
            }

            public void setLicense_img(String license_img) {
                this.license_img = license_img;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getLandlines() {
                return landlines;
            }

            public void setLandlines(String landlines) {
                this.landlines = landlines;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getUserimg_url() {
                return userimg_url;
            }

            public void setUserimg_url(String userimg_url) {
                this.userimg_url = userimg_url;
            }

            public String getLicense_url() {
                return license_url;
            }

            public void setLicense_url(String license_url) {
                this.license_url = license_url;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
