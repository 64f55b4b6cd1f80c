/*
 * Holds one calligraphy listing as four mutable Strings covering id, image, name and author, each
 * with a getter and setter, plus a toString. Every field is null until set, and nothing is
 * validated.
 */
package com.syrovio.entity;

public class FindCalligraphyEntityV1_1 {

	private String calligraphyID;//书法ID
	private String calligraphyUrl ; //书法图片
	private String calligraphyName; //书法名
	private String calligraphyAuthor; //书法作者
    public String getCalligraphyID() {
        return calligraphyID;
    }
    public void setCalligraphyID(String calligraphyID) {
        this.calligraphyID = calligraphyID;
    }
    public String getCalligraphyUrl() {
        return calligraphyUrl;
    }
    public void setCalligraphyUrl(String calligraphyUrl) {
        this.calligraphyUrl = calligraphyUrl;
    }
    public String getCalligraphyName() {
        return calligraphyName;
    }
    public void setCalligraphyName(String calligraphyName) {
        this.calligraphyName = calligraphyName;
    }
    public String getCalligraphyAuthor() {
        return calligraphyAuthor;
    }
    public void setCalligraphyAuthor(String calligraphyAuthor) {
        this.calligraphyAuthor = calligraphyAuthor;
    }
	/**
	 * Lists the fields in declaration order; because they are concatenated directly, a missing
	 * author shows as calligraphyAuthor=null rather than being omitted.
	 */
	@Override
	public String toString() {
		return "FindCalligraphyEntityV1_1 [calligraphyID=" + calligraphyID
				+ ", calligraphyUrl=" + calligraphyUrl + ", calligraphyName="
				+ calligraphyName + ", calligraphyAuthor=" + calligraphyAuthor
				+ "]";
	}
	


}
