/*
 * Holds one listing with an id, image, name and author as four mutable Strings, each null until
 * set, with getters, setters and a toString.
 */
package com.syrovio.entity;

public class FindOildrawEntityV1_1 {
	private String oildrawID;//油画ID
	private String oildrawUrl ; //油画图片
	private String oildrawName; //油画名
	private String oildrawAuthor; //油画作者
    public String getOildrawID() {
        return oildrawID;
    }
    public void setOildrawID(String oildrawID) {
        this.oildrawID = oildrawID;
    }
    public String getOildrawUrl() {
        return oildrawUrl;
    }
    public void setOildrawUrl(String oildrawUrl) {
        this.oildrawUrl = oildrawUrl;
    }
    public String getOildrawName() {
        return oildrawName;
    }
    public void setOildrawName(String oildrawName) {
        this.oildrawName = oildrawName;
    }
    public String getOildrawAuthor() {
        return oildrawAuthor;
    }
    public void setOildrawAuthor(String oildrawAuthor) {
        this.oildrawAuthor = oildrawAuthor;
    }
	/**
	 * Joins all four fields by direct concatenation, so an unset value prints as null; with only
	 * oildrawName set, the other three print as null.
	 */
	@Override
	public String toString() {
		return "FindOildrawEntityV1_1 [oildrawID=" + oildrawID
				+ ", oildrawUrl=" + oildrawUrl + ", oildrawName=" + oildrawName
				+ ", oildrawAuthor=" + oildrawAuthor + "]";
	}
	


}
