/*
 * Request parameters that carry one value, stored under the "appVersion" key.
 */
package com.syrovio.api.model;

public class AppVersionParams extends BaseParams{

	private final String appVersionKey = "appVersion";
	
	public void setAppVersion(String appVersion){
		put(appVersionKey,appVersion);
	}
}
