/*
 * Reads profile fields from a parsed JSON response, each as a String through fetchString and each
 * looked up anew on every call. Ten of the keys match those set by UserProfileParams2, while
 * headurl and location are read here only.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class UserProfileResponse extends BaseResponse {

	private static final String headUrlKey = "headurl";
	private static final String attachIdKey="attachid";
	private static final String nicknameKey = "nickname";
	private static final String sexKey = "sex";
	private static final String birthdayKey = "birthday";
	/**
	 * location is a separate key from provincecode and citycode. Each getter reads only its own
	 * field, and none is derived from another.
	 */
	private static final String locationKey = "location";
	private static final String provinceCodeKey = "provincecode";
	private static final String cityCodeKey = "citycode";
	private static final String graduatedKey = "graduated";
	private static final String domianKey = "domian";
	private static final String apprenticeKey = "apprentice";
	private static final String summaryKey = "summary";
	
	public UserProfileResponse(String response) throws JSONException {
		super(response);
	}
	
	@Override
	public String getCode() {
		return super.getCode();
	}
	
	@Override
	public String getMessage() {
		return super.getMessage();
	}
	
	public String getHeadUrl(){
		return fetchString(headUrlKey);
	}

	public String getAttachId(){
		return fetchString(attachIdKey);
	}
	
	public String getNickname(){
		return fetchString(nicknameKey);
	}
	
	public String getSex(){
		return fetchString(sexKey);
	}
	
	public String getBirthday(){
		return fetchString(birthdayKey);
	}
	
	public String getLocation(){
		return fetchString(locationKey);
	}
	
	public String getProvinceCode(){
		return fetchString(provinceCodeKey);
	}
	
	public String getCityCode(){
		return fetchString(cityCodeKey);
	}
	
	public String getGraduated(){
		return fetchString(graduatedKey);
	}
	
	public String getDomian(){
		return fetchString(domianKey);
	}
	
	public String getApprentice(){
		return fetchString(apprenticeKey);
	}
	
	public String getSummary(){
		return fetchString(summaryKey);
	}
}
