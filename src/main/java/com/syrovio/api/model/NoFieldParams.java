/*
 * Parameters with no fields of their own; setAppToken only delegates to the parent.
 */
package com.syrovio.api.model;

public class NoFieldParams extends BaseParams {

	@Override
	public void setAppToken(String appToken) {	
		super.setAppToken(appToken);
	}
}
