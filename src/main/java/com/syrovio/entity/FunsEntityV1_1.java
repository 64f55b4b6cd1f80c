/*
 * Holds a fan's avatar link and name as two mutable Strings; both getters return null until the
 * matching setter runs.
 */
package com.syrovio.entity;

public class FunsEntityV1_1 {
    /**粉丝头像 */
    private String funsheadurl; 
    /**粉丝名称*/
    private String funsname; 
    
    
    public String getFunsheadurl() {
        return funsheadurl;
    }
    public void setFunsheadurl(String funsheadurl) {
        this.funsheadurl = funsheadurl;
    }
    public String getFunsname() {
        return funsname;
    }
    public void setFunsname(String funsname) {
        this.funsname = funsname;
    }
    
    
}
