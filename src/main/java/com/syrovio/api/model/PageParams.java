/*
 * Request parameters holding the app token and a page value under "page".
 */
package com.syrovio.api.model;

public class PageParams extends BaseParams {
	private static final String pageKey = "page";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setPage(String value) {
		put(pageKey, value);
	}
}
