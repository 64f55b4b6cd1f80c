/*
 * Reads a follow-status reply: getIsFocused and getFocusedNo return the "isfocused" and
 * "focusedno" fields as raw strings, leaving any conversion to the caller.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class FocusedResponse extends BaseResponse{

	private static final String isFocusedKey="isfocused";
	private static final String focusedNoKey="focusedno";

	public FocusedResponse(String jsonString) throws JSONException {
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
	
    public String getIsFocused() {
        return fetchString(isFocusedKey);
    }
    
    public String getFocusedNo() {
    	return fetchString(focusedNoKey);
    }
    
}
