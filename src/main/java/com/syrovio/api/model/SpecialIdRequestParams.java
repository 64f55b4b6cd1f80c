/*
 * Carries one id under the "zhuanid" key via the inherited put; setAppToken only forwards to
 * BaseParams.
 */
package com.syrovio.api.model;

public class SpecialIdRequestParams extends BaseParams {

	private static final String ZHUAN_ID_KEY = "zhuanid";

	public SpecialIdRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setZhuanId(String val) {
		put(ZHUAN_ID_KEY, val);
	}
}
