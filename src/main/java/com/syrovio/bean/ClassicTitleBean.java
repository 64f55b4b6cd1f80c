/*
 * Holds a class's cid and cname as strings, each with a getter and setter and null until set.
 */
package com.syrovio.bean;

/**
 * Title row of a class on the home page.
 */
public class ClassicTitleBean {
    private String cid;
    private String cname;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
