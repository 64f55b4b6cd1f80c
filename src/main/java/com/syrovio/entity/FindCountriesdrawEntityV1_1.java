/*
 * Holds one listing with an id, image, name and author as mutable Strings, with getters, setters
 * and a toString; nothing is validated and all four start null.
 */
package com.syrovio.entity;

public class FindCountriesdrawEntityV1_1 {
	private String countriesdrawID;//国画ID
	private String countriesdrawUrl ; //国画图片
	private String countriesdrawName; //国画名
	private String countriesdrawAuthor; //国画作者
	
    public String getCountriesdrawID() {
        return countriesdrawID;
    }
    public void setCountriesdrawID(String countriesdrawID) {
        this.countriesdrawID = countriesdrawID;
    }
    public String getCountriesdrawUrl() {
        return countriesdrawUrl;
    }
    public void setCountriesdrawUrl(String countriesdrawUrl) {
        this.countriesdrawUrl = countriesdrawUrl;
    }
    public String getCountriesdrawName() {
        return countriesdrawName;
    }
    public void setCountriesdrawName(String countriesdrawName) {
        this.countriesdrawName = countriesdrawName;
    }
    public String getCountriesdrawAuthor() {
        return countriesdrawAuthor;
    }
    public void setCountriesdrawAuthor(String countriesdrawAuthor) {
        this.countriesdrawAuthor = countriesdrawAuthor;
    }
	/**
	 * Concatenates every field with its name in declaration order, so the output never drops a
	 * field: an instance with only countriesdrawID set to "7" prints the other three as null.
	 */
	@Override
	public String toString() {
		return "FindCountriesdrawEntityV1_1 [countriesdrawID="
				+ countriesdrawID + ", countriesdrawUrl=" + countriesdrawUrl
				+ ", countriesdrawName=" + countriesdrawName
				+ ", countriesdrawAuthor=" + countriesdrawAuthor + "]";
	}
	
	

}
