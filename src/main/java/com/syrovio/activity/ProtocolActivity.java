/*
 * Shows the protocol page bundled in the app's assets inside a WebView and records page views with
 * StatService and MobclickAgent. It sends no requests, so the network callbacks are empty and
 * buildRequest returns null.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public class ProtocolActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        webView = (WebView) findViewById(R.id.webView);
        // Registers the WebView with StatService right after it is found, before onStart loads any
        // page.
        StatService.bindJSInterface(this, webView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loaded in onStart, so the page reloads each time the activity becomes visible, not just
        // once at creation.
        webView.loadUrl("file:///android_asset/html/protocol.html");
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType request) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType request) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this); //百度统计
        MobclickAgent.onResume(ProtocolActivity.this);//友盟统计
        MobclickAgent.onPageStart("ProtocolActivity");//友盟统计
    }

    /**
     * Ends the page and session records begun in onResume, pairing each start with an end under
     * the same name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);//百度统计
        MobclickAgent.onPause(ProtocolActivity.this);//友盟统计
        MobclickAgent.onPageEnd("ProtocolActivity");//友盟统计
    }
}
