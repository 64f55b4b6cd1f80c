/*
 * Pairs an artwork id with an image URL as two mutable Strings, both null until set.
 */
package com.syrovio.entity;

/**
 * 发现页顶部Banner实体类
 *
 */
public class FindBannerEntity {
	private String artId;
	private String artImgUrl;
	
	public String getArtId() {
		return artId;
	}

	public void setArtId(String artId) {
		this.artId = artId;
	}

	public String getArtImgUrl() {
		return artImgUrl;
	}

	public void setArtImgUrl(String artImgUrl) {
		this.artImgUrl = artImgUrl;
	}
}
