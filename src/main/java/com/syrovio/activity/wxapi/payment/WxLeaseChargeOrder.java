/*
 * Gets a WeChat Pay prepay order for a lease charge and gives the caller what it needs to open
 * payment. submitPrepay signs a sorted parameter map and posts it as XML on a background thread.
 * It then parses the reply on the main thread and sends the Handler, as JSON, either a newly
 * signed client parameter set or the raw reply.
 */
package com.syrovio.activity.wxapi.payment;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class WxLeaseChargeOrder{	
	/**
	 * 提交支付信息到微信，获取微信支付所需要的信息说明。
	 */
	public static void submitPrepay(String fee, String orderId, final Handler handler) {
        // One Date feeds both time_start and time_expire, so the order window is exactly ten
        // minutes.
        Date date = new Date(System.currentTimeMillis());
        // 支付总金额
        fee = "" + (int) Math.round(Double.parseDouble(fee) * 100);
        
		// 实际微信支付接口需要参数。
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("appid", WxConstants.appId);
        params.put("mch_id", WxConstants.mchId);
        params.put("nonce_str", WxPayUtils.generateNonce());
        params.put("body", "《画》");
        params.put("out_trade_no", orderId);
        // total_fee is the integer built above, the amount times 100 and rounded: "19.99" times
        // 100 is 1998.999... in double arithmetic, and Math.round makes it 1999. A non-numeric fee
        // throws before anything is sent.
        params.put("total_fee", fee);
        params.put("time_start", formatStartTime(date));
        params.put("time_expire", formatExpireTime(date));
        params.put("spbill_create_ip", WxPayUtils.getLocalIp());
        // The notify URL is fixed here, whereas WxPayHelper takes it as an argument.
        params.put("notify_url", "http://mapi.gallery.example/v1.1/Cms/Pay/ChargeLeaseNotify/paytype/Weipay");
        params.put("trade_type", "APP");
        // The signature is computed before sign is put, so it covers every other field; the
        // TreeMap keeps the keys in ascending order.
        params.put("sign", WxPayUtils.signParams(params));     
        String paramsXml = WxPayUtils.toXmlString(params);
        
        new AsyncTask<String, Integer, Object>() {
            @Override
            protected Object doInBackground(String... params) {
                return postRequest(params);
            }
            @Override
            protected void onPostExecute(Object result) {
                handleResult((String)result);
            }
            
            protected String postRequest(String... params) {
            	return WxPayUtils.postXml(WxConstants.unifiedOrderUrl,params[0]);
            }
            
            protected void handleResult(String result) {
        		// A reply that parses to null ends the flow with no message, so the Handler is
        		// never told.
        		Map<String, Object> resultMap = WxPayUtils.parseXmlResponse(result);
        		if (resultMap == null) {
        			return;
        		}
        		if ("FAIL".equals(resultMap.get("return_code"))) {
        			Message msg = new Message();
                    // Every branch uses what = 2, so the receiver tells success from failure only
                    // by the JSON content.
                    msg.what = 2;
                    msg.obj = JSON.toJSONString(resultMap);
                    handler.sendMessage(msg);
				} else if ("SUCCESS".equals(resultMap.get("return_code")) && "SUCCESS".equals(resultMap.get("result_code"))) {
			        // A fresh, separately signed map using the field names the client payment call
			        // expects, built from the returned prepay_id.
			        TreeMap<String, Object> params = new TreeMap<String, Object>();
			        params.put("appid", WxConstants.appId);
			        params.put("partnerid", WxConstants.mchId);
			        params.put("package", "Sign=WXPay");
			        params.put("noncestr", WxPayUtils.generateNonce());
			        // Seconds since the epoch, not milliseconds.
			        params.put("timestamp", new Date().getTime()/1000);
			        params.put("prepayid", resultMap.get("prepay_id"));
			        params.put("sign", WxPayUtils.signParams(params));
			        
			        String paramsJson = JSON.toJSONString(params);
			        
			        Message msg = new Message();
                    msg.what = 2;
                    msg.obj = paramsJson;
                    handler.sendMessage(msg);
				} else if ("SUCCESS".equals(resultMap.get("return_code")) && !"SUCCESS".equals(resultMap.get("result_code"))) {
					Message msg = new Message();
                    msg.what = 2;
                    msg.obj = JSON.toJSONString(resultMap);
                    handler.sendMessage(msg);
				}
            }
        }.execute(paramsXml);
	}
	
	public static String formatStartTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		// Both helpers format in GMT+08:00 whatever the device time zone is.
		format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return format.format(date);
	}
 
	public static String formatExpireTime(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar carries across hours and days, so 23:55 gives 00:05 of the next day.
		cal.add(Calendar.MINUTE, 10);
		Date expire = cal.getTime();
		
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return format.format(expire);
	}

}
