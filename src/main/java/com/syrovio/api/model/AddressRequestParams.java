/*
 * Gathers the fields of an address for a request that carries no id. Each setter passes its string
 * unchanged to the inherited put under a fixed lowercase key, and setAppToken only forwards to
 * BaseParams.
 */
package com.syrovio.api.model;

public class AddressRequestParams extends BaseParams {
	
	private static final String CONTACTER_KEY = "contacter";
	private static final String PHONE_KEY = "phone";
	private static final String ZIPCODE_KEY = "zipcode";
	private static final String PROVINCE_CODE_KEY = "provincecode";
	private static final String CITY_CODE_KEY = "citycode";
	private static final String DISTRICT_CODE_KEY = "districtcode";
	private static final String ADDRESS_KEY = "address";
	private static final String IS_DEFAULT_KEY = "isdefault";

	public AddressRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setContacter(String val) {
		put(CONTACTER_KEY, val);
	}
	
	public void setPhone(String val) {
		put(PHONE_KEY, val);
	}
	
	public void setZipcode(String val) {
		put(ZIPCODE_KEY, val);
	}
	
	public void setProvinceCode(String val) {
		put(PROVINCE_CODE_KEY, val);
	}
	
	public void setCityCode(String val) {
		put(CITY_CODE_KEY, val);
	}
	
	public void setDistrictCode(String val) {
		put(DISTRICT_CODE_KEY, val);
	}
	
	public void setAddress(String val) {
		put(ADDRESS_KEY, val);
	}

	/**
	 * The flag is a string, not a boolean, so whatever text the caller passes is exactly what put
	 * receives.
	 */
	public void setIsDefault(String val) {
		put(IS_DEFAULT_KEY, val);
	}
}
