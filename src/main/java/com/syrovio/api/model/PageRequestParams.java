/*
 * Carries a page value as a string under "page", so any numbering or bounds are left to the
 * caller.
 */
package com.syrovio.api.model;

public class PageRequestParams extends BaseParams {

	private static final String PAGE_KEY = "page";

	public PageRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setPage(String val) {
		put(PAGE_KEY, val);
	}
}
