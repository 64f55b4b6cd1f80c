/*
 * Lets the user choose between artist and organization identity and continues to the matching
 * setup screen. The artist option is preselected, and the right title action checks which radio
 * button is set to decide where to go. The screen registers with EventBus in onCreate and
 * unregisters in onDestroy. While it is registered, a TextWrapper or OrderMarker event closes it,
 * so screens that post those events can dismiss it.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.net.NetUtils;
import com.syrovio.entity.ArtistInfo;
import com.syrovio.event.OrderMarker;
import com.syrovio.event.TextWrapper;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class IdentityAuthActivity extends BaseActivity {


    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.rb_artist_identity)
    RadioButton mRbArtistIdentity;
    @BindView(R.id.rb_organization_identity)
    RadioButton mRbOrganIdentity;

    private ArtistInfo artistInfo;
    /**
     * Set from the text of a received TextWrapper just before the screen finishes.
     */
    private String status;

    /**
     * Puts the given status into the "status" extra and starts this screen from the caller's
     * context.
     */
    public static void start(Context context, String status) {
        Intent intent = new Intent(context, IdentityAuthActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_auth);
        ButterKnife.bind(this);
        setTitleText("身份认证");
        // Registered here and unregistered in onDestroy, so events are delivered for the whole
        // life of the screen, even while another screen covers it.
        EventBus.getDefault().register(this);
        mTvTitleRight.setText("下一步");
        mTvTitleRight.setVisibility(View.VISIBLE);
        // Preselecting the artist option means the next action has a checked choice by default.
        mRbArtistIdentity.setChecked(true);
    }

    @Override
    protected void onRetryNetwork() {
    }

    @Override
    @OnClick({R.id.tv_title_right, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // If neither radio button is checked, nothing opens. The artist path passes null
                // as the second argument to EssentialInfoActivity.start.
                if (mRbArtistIdentity.isChecked()) {
                    EssentialInfoActivity.start(this, null);
                } else if(mRbOrganIdentity.isChecked()){
                    OrganIdenBaseActivity.launch(this);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy matches the register call in onCreate and stops
        // EventBus from holding and delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 请求用户信息
     */
    private void loadArtistInfo() {
        BaseParams params = new BaseParams();
        ApiClient.get(this, "Artist/PersonalInformation", params, true, ArtistInfo.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                saveArtistInfo((ArtistInfo) object);
            }

            public void saveArtistInfo(ArtistInfo artistInfo) {
                hideLoading();
                IdentityAuthActivity.this.artistInfo = artistInfo;
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                showToast(response.message());
            }
        });
    }

    /**
     * 艺术家身份认证成功通知
     */
    @Subscribe
    public void onArtistAuthSuccessEvent(TextWrapper status) {
        // For example, after HonorInfoActivity posts TextWrapper("1"), status becomes "1" and this
        // screen closes.
        this.status = status.getText();
        finish();
    }

    @Subscribe
    public void onOrganIdenEvent(OrderMarker marker) {
        // Any OrderMarker posted while registered closes this screen; the marker's contents are
        // not read.
        finish();
    }
}
