/*
 * Holds one listing with an id, image, name and author as mutable Strings, plus a toString; all
 * four start null and are stored unchecked.
 */
package com.syrovio.entity;

public class FindMiscellaneousEntityV1_1 {
	private String miscellaneousID;//杂项ID
	private String oildrawUrl ; //杂项图片
	private String miscellaneousName; //杂项名
	private String miscellaneousAuthor; //杂项作者
	
    public String getMiscellaneousID() {
        return miscellaneousID;
    }
    public void setMiscellaneousID(String miscellaneousID) {
        this.miscellaneousID = miscellaneousID;
    }
    /**
     * The image field and its accessors are named oildrawUrl, so code reading this record goes
     * through getOildrawUrl rather than a miscellaneous-named accessor.
     */
    public String getOildrawUrl() {
        return oildrawUrl;
    }
    public void setOildrawUrl(String oildrawUrl) {
        this.oildrawUrl = oildrawUrl;
    }
    public String getMiscellaneousName() {
        return miscellaneousName;
    }
    public void setMiscellaneousName(String miscellaneousName) {
        this.miscellaneousName = miscellaneousName;
    }
    public String getMiscellaneousAuthor() {
        return miscellaneousAuthor;
    }
    public void setMiscellaneousAuthor(String miscellaneousAuthor) {
        this.miscellaneousAuthor = miscellaneousAuthor;
    }
	/**
	 * Prints the image field under the label oildrawUrl, matching the field name, and shows unset
	 * fields as null.
	 */
	@Override
	public String toString() {
		return "FindMiscellaneousEntityV1_1 [miscellaneousID="
				+ miscellaneousID + ", oildrawUrl=" + oildrawUrl
				+ ", miscellaneousName=" + miscellaneousName
				+ ", miscellaneousAuthor=" + miscellaneousAuthor + "]";
	}

}
