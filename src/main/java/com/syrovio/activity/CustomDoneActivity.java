/*
 * Confirmation screen titled "定制" whose exits all lead to MainActivity. The two back controls and
 * the system back key each call navigateTo with a bundle that sets pageSkip to 0. Its network
 * hooks do nothing.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;

public class CustomDoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_done);
        ButterKnife.bind(this);
        setTitleText("定制");
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CustomDoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    /**
     * Both ids share one branch and behave the same.
     */
    @Override
    @OnClick({R.id.back, R.id.tv_back})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back:
            case R.id.tv_back:
                bundle.putInt("pageSkip", 0);
                navigateTo(MainActivity.class, bundle, true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key does not finish the screen directly; it takes the same route to
        // MainActivity with pageSkip 0 as the buttons.
        Bundle bundle = new Bundle();
        bundle.putInt("pageSkip", 0);
        navigateTo(MainActivity.class, bundle, true);
    }
}
