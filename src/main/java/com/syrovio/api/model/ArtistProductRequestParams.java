/*
 * Records a work tied to an artist. The artist id, product name, image value and creation time are
 * handed as strings to the inherited put under fixed keys, and setAppToken only forwards to
 * BaseParams.
 */
package com.syrovio.api.model;

public class ArtistProductRequestParams extends BaseParams {

	private static final String ARTIST_ID_KEY = "artistid";
	private static final String PRODUCT_NAME_KEY = "productname";
	private static final String PRODUCT_IMG_KEY = "productimg";
	private static final String CREATE_TIME_KEY = "createtime";

	public ArtistProductRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setArtistId(String val) {
		put(ARTIST_ID_KEY, val);
	}
	
	public void setProductName(String val) {
		put(PRODUCT_NAME_KEY, val);
	}
	
	public void setProductImg(String val) {
		put(PRODUCT_IMG_KEY, val);
	}
	
	public void setCreateTime(String val) {
		put(CREATE_TIME_KEY, val);
	}
}
