/*
 * Holds one artwork's id, image URL and size as mutable Strings, with a toString that lists all
 * three.
 */
package com.syrovio.entity;

public class FindArtsEntityV1_1 {
    /**作品ID */
    private String artproductID; 
	/**作品图片链接*/
	private String artImagUrl ; 
	/**作品尺寸*/
	private String artSize; 
	
	
    public String getArtproductID() {
        return artproductID;
    }
    public void setArtproductID(String artproductID) {
        this.artproductID = artproductID;
    }
    public String getArtImagUrl() {
		return artImagUrl;
	}
	public void setArtImagUrl(String artImagUrl) {
		this.artImagUrl = artImagUrl;
	}
	/**
	 * The size is free text; nothing here splits it into dimensions, checks units or rejects null.
	 */
	public String getArtSize() {
		return artSize;
	}
	public void setArtSize(String artSize) {
		this.artSize = artSize;
	}
	
	/**
	 * Unset fields print as null because the values are concatenated directly.
	 */
	@Override
    public String toString() {
        return "FindArtsEntityV1_1 [artproductID=" + artproductID
                + ", artImagUrl=" + artImagUrl + ", artSize=" + artSize + "]";
    }

}
