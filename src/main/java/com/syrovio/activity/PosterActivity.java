/*
 * Shows a static poster example layout under a fixed title and records page views with StatService
 * and MobclickAgent. It sends no requests, so its network callbacks do nothing and buildRequest
 * returns null.
 */
package com.syrovio.activity;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public class PosterActivity extends BaseActivity {
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        setTitleText("海报经典范例");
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

    /**
     * The page start here and the page end in onPause use the same page name, so each visible
     * period counts as one view.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(PosterActivity.this);//友盟统计
        MobclickAgent.onPageStart("PosterActivity");//友盟统计
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(PosterActivity.this);//友盟统计
        MobclickAgent.onPageEnd("PosterActivity");//友盟统计
    }
}
