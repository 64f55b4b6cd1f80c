/*
 * Reads a version check result. getCode and getMessage look up "code" and "message" directly with
 * fetchString instead of calling the parent's versions, and isUpdate and versionUrl come back as
 * text.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class VersionCheckResponse extends BaseResponse{

	/**
	 * These keys are camelCase and per-instance finals, unlike most keys in this package.
	 */
	private final String codeKey = "code";
	private final String messageKey = "message";
	private final String isUpdateKey = "isUpdate";
	private final String versionUrlKey = "versionUrl";
		
	public VersionCheckResponse(String response) throws JSONException {
		super(response);
	}
	
	@Override
	public String getCode() {
		return fetchString(codeKey);
	}
	
	@Override
	public String getMessage() {	
		return fetchString(messageKey);
	}
	
	public String getIsUpdate(){
		return fetchString(isUpdateKey);
	}
	
	public String getVersionUrl(){
		return fetchString(versionUrlKey);
	}
}
