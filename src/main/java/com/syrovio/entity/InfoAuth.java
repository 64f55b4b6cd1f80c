/*
 * Holds two review records side by side on the response itself, with no data wrapper. artistinfo
 * has an id and an int status; memberinfo has ispass, realname and identnumber. Either object is
 * null until its setter runs, so callers check both.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * Real-name and artist review state.
 */
public class InfoAuth extends BaseResponse {
    private ArtistinfoBean artistinfo;
    private MemberinfoBean memberinfo;

    public ArtistinfoBean getArtistinfo() {
        return artistinfo;
    }

    public void setArtistinfo(ArtistinfoBean artistinfo) {
        this.artistinfo = artistinfo;
    }

    public MemberinfoBean getMemberinfo() {
        return memberinfo;
    }

    public void setMemberinfo(MemberinfoBean memberinfo) {
        this.memberinfo = memberinfo;
    }

    public static class ArtistinfoBean {
        private String id;
        /**
         * Unlike the string status fields elsewhere, this is an int. When never set it reads 0, so
         * 0 cannot be told apart from an unset value.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class MemberinfoBean {
        /**
         * ispass is text, not a boolean; callers compare its string value themselves.
         */
        private String ispass;
        private String realname;
        private String identnumber;

        public String getIspass() {
            return ispass;
        }

        public void setIspass(String ispass) {
            this.ispass = ispass;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdentnumber() {
            return identnumber;
        }

        public void setIdentnumber(String identnumber) {
            this.identnumber = identnumber;
        }
    }
}
