/*
 * Exposes the fields of one address from a parsed response. Each getter reads a fixed lowercase
 * key through the inherited fetchString and returns it without conversion, while getCode and
 * getMessage only forward to BaseResponse. Every value, the default flag included, comes back as a
 * String.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class AddressResponse extends BaseResponse {
	
	private static final String CONTACTER_KEY = "contacter";
	private static final String PHONE_KEY = "phone";
	private static final String ZIPCODE_KEY = "zipcode";
	private static final String RECE_LOCAL_KEY = "recelocal";
	private static final String PROVINCE_CODE_KEY = "provincecode";
	private static final String CITY_CODE_KEY = "citycode";
	private static final String DISTRICT_CODE_KEY = "districtcode";
	private static final String ADDRESS_KEY = "address";
	private static final String IS_DEFAULT_KEY = "isdefault";

	public AddressResponse(String json) throws JSONException {
		super(json);
	}
	
	@Override
	public String getCode() {
		return super.getCode();
	}

	@Override
	public String getMessage() {
		return super.getMessage();
	}

	public String getContacter() {
		return fetchString(CONTACTER_KEY);
	}
	
	public String getPhone() {
		return fetchString(PHONE_KEY);
	}
	
	public String getZipcode() {
		return fetchString(ZIPCODE_KEY);
	}
	
	/**
	 * The "recelocal" key is read here but has no setter in either address request class, so it
	 * appears only on this side.
	 */
	public String getReceLocal() {
		return fetchString(RECE_LOCAL_KEY);
	}
	
	public String getProvinceCode() {
		return fetchString(PROVINCE_CODE_KEY);
	}
	
	public String getCityCode() {
		return fetchString(CITY_CODE_KEY);
	}
	
	public String getDistrictCode() {
		return fetchString(DISTRICT_CODE_KEY);
	}
	
	public String getAddress() {
		return fetchString(ADDRESS_KEY);
	}
    
	public String getIsDefault() {
		return fetchString(IS_DEFAULT_KEY);
	}
}
