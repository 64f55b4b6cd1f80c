/*
 * Holds one member's name, avatar link and id as three mutable Strings; getters return the stored
 * value, null when unset, and nothing checks the link's form.
 */
package com.syrovio.entity;

public class FootPrintEntityV1_2 {
    /** 会员名字*/
    private String footname;
    /** 会员头像链接*/
    private String footurl;
    /** 会员ID*/
    private String footid;
    
    public String getFootid() {
        return footid;
    }
    public void setFootid(String footid) {
        this.footid = footid;
    }
    public String getFooturl() {
        return footurl;
    }
    public void setFooturl(String footurl) {
        this.footurl = footurl;
    }
    public String getFootname() {
        return footname;
    }
    public void setFootname(String footname) {
        this.footname = footname;
    }

}
