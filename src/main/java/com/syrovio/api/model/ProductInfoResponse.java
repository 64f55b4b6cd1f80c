/*
 * Reads an artwork product reply as flat string fields: two flags, "iswantactivity" and
 * "ispromise", seven product URLs and five poster URLs, each with its own getter that returns the
 * field through the inherited fetchString. The slots are fixed by name, so adding an eighth
 * product URL needs a new key and getter.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ProductInfoResponse extends BaseResponse {
	
	private static final String isWantActivityKey = "iswantactivity";
	private static final String isPromiseKey = "ispromise";
	/**
	 * Product URLs occupy numbered keys one to seven; each getter reads exactly one key, so an
	 * empty slot comes back however fetchString reports an absent field.
	 */
	private static final String productUrl1Key = "producturl1";
	private static final String productUrl2Key = "producturl2";
	private static final String productUrl3Key = "producturl3";
	private static final String productUrl4Key = "producturl4";
	private static final String productUrl5Key = "producturl5";
	private static final String productUrl6Key = "producturl6";
	private static final String productUrl7Key = "producturl7";
	/**
	 * Poster URLs use a separate numbered range, one to five.
	 */
	private static final String posterUrl1Key = "posterurl1";
	private static final String posterUrl2Key = "posterurl2";
	private static final String posterUrl3Key = "posterurl3";
	private static final String posterUrl4Key = "posterurl4";
	private static final String posterUrl5Key = "posterurl5";
	
    public ProductInfoResponse(String jsonString) throws JSONException {
        super(jsonString);
    }
    
	@Override
    public String getCode() {
        return super.getCode();
    }

	@Override
    public String getMessage() {
        return super.getMessage();
    }
	
	/**
	 * Flags come back as strings, not booleans.
	 */
	public String getIsWantActivity() {
		return fetchString(isWantActivityKey);
	}
	
	public String getIsPromise() {
		return fetchString(isPromiseKey);
	}
	
	public String getProductUrl1() {
		return fetchString(productUrl1Key);
	}
	
	public String getProductUrl2() {
		return fetchString(productUrl2Key);
	}
	
	public String getProductUrl3() {
		return fetchString(productUrl3Key);
	}
	
	public String getProductUrl4() {
		return fetchString(productUrl4Key);
	}
	
	public String getProductUrl5() {
		return fetchString(productUrl5Key);
	}
	
	public String getProductUrl6() {
		return fetchString(productUrl6Key);
	}
	
	public String getProductUrl7() {
		return fetchString(productUrl7Key);
	}
	
	public String getPosterUrl1() {
		return fetchString(posterUrl1Key);
	}
	
	public String getPosterUrl2() {
		return fetchString(posterUrl2Key);
	}
	
	public String getPosterUrl3() {
		return fetchString(posterUrl3Key);
	}
	
	public String getPosterUrl4() {
		return fetchString(posterUrl4Key);
	}
	
	public String getPosterUrl5() {
		return fetchString(posterUrl5Key);
	}
}
