/*
 * Parameters that carry a single "id" value alongside the inherited app token.
 */
package com.syrovio.api.model;

public class IdParams extends BaseParams {

	private static final String idKey = "id";
	
	@Override
	public void setAppToken(String appToken) {	
		super.setAppToken(appToken);
	}
	
	public void setId(String id){
		put(idKey,id);
	}		
}
