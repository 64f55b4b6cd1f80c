/*
 * Relays a WeChat Pay result to the rest of the app as a broadcast. Each incoming intent, from
 * onCreate or onNewIntent, is passed to the WeChat API with this activity as the handler, which
 * calls onResp. Payment responses become a PAY_CALLBACK broadcast carrying the error code, and
 * then the activity closes.
 */
package com.syrovio.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
    	
    	api = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored so later getIntent calls see it rather than the one that first
		// launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // 请求返回类型为支付，则返回5 接收数据；
		if(resp.getType() == 5){
			// 使用广播形式来传递；
            Intent intent = new Intent();
	        intent.setAction("PAY_CALLBACK");
			// Only the integer error code is forwarded, so receivers of PAY_CALLBACK must read the
			// errCode extra.
			intent.putExtra("errCode",  resp.errCode);
	        sendBroadcast(intent); 
			// Responses of any other type leave the activity open.
			finish();
		}
	}

	@Override
	protected void onRetryNetwork() {
	}

	@Override
	protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
	}

	@Override
	protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
		return null;
	}
}
