/*
 * Exposes the "infoall" field of a parsed JSON response as a String. The code and message getters
 * only delegate to the parent.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class InfoAllResponse extends BaseResponse {
	
	private static final String infoAllKey = "infoall";
	
	public InfoAllResponse(String response) throws JSONException {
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
	
	public String getInfoAll(){
		return fetchString(infoAllKey);
	}

}
