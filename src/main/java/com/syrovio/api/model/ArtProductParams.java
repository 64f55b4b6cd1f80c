/*
 * Request parameters for an artwork's product record: app token, artwork id, product and poster
 * images and a want-activity flag, each stored as a given string under its lowercase key through
 * the inherited put.
 */
package com.syrovio.api.model;

public class ArtProductParams extends BaseParams {

	private static final String artIdKey = "artid";
	private static final String productImgKey = "productimg";
	private static final String isWantActivityKey = "iswantactivity";
	private static final String posterImgKey = "posterimg";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setArtId(String value) {
		put(artIdKey, value);
	}

	public void setProductImg(String value) {
		put(productImgKey, value);
	}

	public void setIsWantActivity(String value) {
		put(isWantActivityKey, value);
	}

	public void setPosterImg(String value) {
		put(posterImgKey, value);
	}
}
