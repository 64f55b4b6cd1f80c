/*
 * Static settings shared by the payment code: app id, merchant id, signing key and unified-order
 * endpoint.
 */
package com.syrovio.activity.wxapi.payment;

public class WxConstants {
	public static String appId = "YOUR_WECHAT_APP_ID"; // 开放平台上
	public static String apiKey = "YOUR_WECHAT_PAY_API_KEY";
	public static String unifiedOrderUrl = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	public static String mchId = "YOUR_WECHAT_MCH_ID";
}
