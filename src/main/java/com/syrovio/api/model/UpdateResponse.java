/*
 * Exposes three String fields of a parsed response: versioncode, newversion and url. getCode and
 * getMessage only delegate to the parent.
 */
package com.syrovio.api.model;

import org.json.JSONException;

/**
 * 软件升级model
 *
 */
public class UpdateResponse extends BaseResponse {

	private static final String versionCodeKey = "versioncode";
	private static final String newVersionKey = "newversion";
	/**
	 * urlKey is an instance field while the other keys are static; both kinds hold constant text.
	 */
	private final String urlKey = "url";
	
	public UpdateResponse(String response) throws JSONException {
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
	
	public String getVersionCode(){
		return fetchString(versionCodeKey);
	}
	
	public String getNewVersion(){
		return fetchString(newVersionKey);
	}
	
	public String getUrl(){
		return fetchString(urlKey);
	}		
}
