/*
 * Request parameters holding artwork ids, an image size, a period and an immediate flag. Each is
 * stored as a String under its fixed key through the inherited put.
 */
package com.syrovio.api.model;

public class ArtImageParams2 extends BaseParams {
	private static final String artIdsKey = "artids";
	private static final String imgSizeKey = "imgsize";
	/**
	 * The key text "peroid" is sent exactly as written.
	 */
	private static final String peroidKey = "peroid";
	private static final String immediatelyKey = "immediately";

	@Override
	public void setAppToken(String appToken) {
		super.setAppToken(appToken);
	}

	public void setArtIds(String artIds) {
		put(artIdsKey, artIds);
	}

	public void setImgSize(String imgSize) {
		put(imgSizeKey, imgSize);
	}

	public void setPeroid(String peroid) {
		put(peroidKey, peroid);
	}

	public void setImmediately(String immediately) {
		put(immediatelyKey, immediately);
	}
}
