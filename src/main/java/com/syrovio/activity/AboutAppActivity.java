/*
 * Shows a plain About screen with a title and the installed app version, and reports page views to
 * two analytics services. It builds no network request: the BaseActivity hooks for retry, request
 * building and errors are empty or return null.
 */
package com.syrovio.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于app
 */
public class AboutAppActivity extends BaseActivity {

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        setTitleText("关于APP");
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        try {
            // Looks up this app's own package with flags 0; a versionName of "2.1" is shown as
            // "V2.1".
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText("V" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the lookup fails, the version view is hidden rather than left with its layout
            // text.
            tvVersion.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    //百度移动统计
    @Override
    public void onResume() {
        super.onResume();
        // Each start call here is paired with the matching end call in onPause, using the same
        // page name.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AboutAppActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AboutAppActivity");
    }
}
