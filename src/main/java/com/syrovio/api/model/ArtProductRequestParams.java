/*
 * Describes an artwork product for a request. Each setter hands its string unchanged to the
 * inherited put under one fixed key, and setAppToken only forwards to BaseParams. Prices, counts,
 * flags and dimensions all travel as strings, so this class does no parsing, range checks or unit
 * conversion.
 */
package com.syrovio.api.model;

public class ArtProductRequestParams extends BaseParams {
	private static final String PRODUCT_DESC_KEY = "productdesc";
	private static final String SALE_PRICE_KEY = "saleprice";
	private static final String ID_KEY = "id";
	private static final String CLASS_ID_KEY = "classid";

	private static final String SUBCLASS_ID_KEY = "subclassid";
	private static final String MATERIAL_KEY = "material";
	private static final String CHANGHE_KEY = "changhe";
	private static final String MOUNTS_KEY = "mounts";
	private static final String IS_SIGNED_KEY = "issigned";
	private static final String IS_FINGERED_KEY = "isfingered";
	private static final String IS_STAMPED_KEY = "isstamped";
	private static final String ART_HEIGHT_KEY = "artheight";
	private static final String ART_WIDTH_KEY = "artwidth";
	private static final String ART_LENGTH_KEY = "artlength";
	private static final String TOTAL_NUM_KEY = "totalnum";
	/**
	 * This key uses an underscore, unlike the run-together lowercase of the other keys here, so
	 * renaming it to match them would change the key that put receives.
	 */
	private static final String PRIVATE_CHAT_KEY = "private_chat";
	private static final String ARTIST_NAME_KEY = "artistname";

	public ArtProductRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setId(String val) {
		put(ID_KEY, val);
	}
	
	public void setProductDesc(String val) {
		put(PRODUCT_DESC_KEY, val);
	}
	
	public void setSalePrice(String val) {
		put(SALE_PRICE_KEY, val);
	}
	
	public void setClassId(String val) {
		put(CLASS_ID_KEY, val);
	}
	
	public void setSubclassId(String val) {
		put(SUBCLASS_ID_KEY, val);
	}

	public void setMaterial(String val) {
		put(MATERIAL_KEY, val);
	}
	
	public void setChanghe(String val) {
		put(CHANGHE_KEY, val);
	}
	
	public void setMounts(String val) {
		put(MOUNTS_KEY, val);
	}
	
	/**
	 * setSigned, setFingered and setStamped drop the "is" from their method names, but the stored
	 * keys are still "issigned", "isfingered" and "isstamped".
	 */
	public void setSigned(String val) {
		put(IS_SIGNED_KEY, val);
	}
	
	public void setFingered(String val) {
		put(IS_FINGERED_KEY, val);
	}
	
	public void setStamped(String val) {
		put(IS_STAMPED_KEY, val);
	}
	
	/**
	 * Length, width and height are three separate keys, so each dimension has to be set on its
	 * own.
	 */
	public void setArtLength(String val) {
		put(ART_LENGTH_KEY, val);
	}
	
	public void setArtWidth(String val) {
		put(ART_WIDTH_KEY, val);
	}
	
	public void setArtHeight(String val) {
		put(ART_HEIGHT_KEY, val);
	}
	
	public void setTotalNum(String val) {
		put(TOTAL_NUM_KEY, val);
	}
	
	public void setArtistName(String val){ put(ARTIST_NAME_KEY, val);}

	public void setPrivateChat(String val) {
		put(PRIVATE_CHAT_KEY, val);
	}
}
