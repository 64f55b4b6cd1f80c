/*
 * Parameters describing the client: type, old version, identifier, phone model and system version.
 * Each is stored as a String under a fixed lowercase key through the inherited put.
 */
package com.syrovio.api.model;

public class UpgradeParams extends BaseParams {

	private static final String typeKey = "type";
	private static final String oldVersionKey = "oldversion";
	private static final String identifierKey = "identifier";
	private static final String phoneModelKey = "phonemodel";
	private static final String systemVersionKey = "systemversion";
	
	@Override
	public void setAppToken(String appToken) {	
		super.setAppToken(appToken);
	}
	
	public void setType(String type){
		put(typeKey,type);
	}		
		
	public void setOldVersion(String oldVersion){
		put(oldVersionKey,oldVersion);
	}		
		
	public void setIdentifier(String identifier){
		put(identifierKey,identifier);
	}		
		
	/**
	 * The argument is named model but is stored under "phonemodel".
	 */
	public void setPhoneModel(String model){
		put(phoneModelKey,model);
	}		
	
	public void setSystemVersion(String systemVersion) {
		put(systemVersionKey,systemVersion);
	}		
}
