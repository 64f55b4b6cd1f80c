/*
 * Shows a titled screen of three rows; each row opens ArtManageActivity, ChooseArtistActivity or
 * InfoAuthActivity through navigateTo. The screen builds no request parameters and ignores request
 * errors.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;

public class SellPicActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_pic);
        ButterKnife.bind(this);
        setTitleText("我要卖画");
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    @OnClick({R.id.rl_works_manage, R.id.rl_upload_work, R.id.rl_infoauth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_works_manage:
                navigateTo(ArtManageActivity.class, null, false);
                break;
            case R.id.rl_upload_work:
                navigateTo(ChooseArtistActivity.class, null, false);
                break;
            case R.id.rl_infoauth:
                navigateTo(InfoAuthActivity.class, null, false);
                break;
        }

    }

    /**
     * Returning null supplies no request parameters for any request type.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        return null;
    }

    /**
     * Request errors are ignored here.
     */
    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }
}
