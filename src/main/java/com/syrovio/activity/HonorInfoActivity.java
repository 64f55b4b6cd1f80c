/*
 * Shows an artist's prize and exhibition counts and lets the user submit that profile for review.
 * The artist id arrives in the "artistid" intent extra. It is shared by the count request, the two
 * detail screens opened from the rows, and the submit request. Each request goes out through
 * sendRequest after showLoading, and its response comes back into buildRequest keyed by request
 * type. That method fills the counts or, on a successful submit, posts a TextWrapper on EventBus
 * and closes. onResume repeats the count request, so the numbers are fetched again whenever this
 * screen becomes visible.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.HonorInfo;
import com.syrovio.entity.PersonalShow;
import com.syrovio.event.TextWrapper;
import com.syrovio.utils.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

public class HonorInfoActivity extends BaseActivity {
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.tv_exhibitors)
    TextView tvExhibitors;
    /**
     * Read once in onCreate. It is null if the starting intent lacks the extra, and it is then
     * passed on unchanged to every request and detail screen.
     */
    private String artistId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_info);
        ButterKnife.bind(this);
        artistId = getIntent().getStringExtra("artistid");
        showLoading();
        loadHonorInfo(artistId);
    }

    /**
     * 荣誉信息
     */
    private void loadHonorInfo(String id) {
        // Sends the token from UserPrefs with the id; the reply is handled in buildRequest, which
        // also hides the loading indicator.
        sendRequest(ApiRequests.sendOrderGetOrderNo(UserPrefs.getToken(), id));
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    @OnClick({R.id.back, R.id.tv_title_right, R.id.rl_prize,R.id.rl_exhibitors})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_prize:
                PrizeExpActivity.open(this, artistId);
                break;
            case R.id.rl_exhibitors:
                ExhibitionExpActivity.start(this, artistId);
                break;
            // The right title action sends the profile for review; SubmitAuditRequest closes.
            case R.id.tv_title_right:
                showLoading();
                submitHonorInfo(artistId);
                break;
        }
    }


    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        // Both branches parse the raw response text with fastjson and treat only the string code
        // "200" as success. Any other code, including a missing one, shows the server message
        // instead. hideLoading runs after either outcome, balancing the showLoading that preceded
        // the request.
        switch (type) {
            case HonorInformationRequest:
                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + response.toString());
                HonorInfo honorInfo = JSON.parseObject(response.toString(), HonorInfo.class);
                if ("200".equals(honorInfo.getCode())) {
                    // Each count is shown followed by a unit character, e.g. a prize value of 3
                    // displays as "3项".
                    tvPrize.setText(honorInfo.getData().getPrize()+"项");
                    tvExhibitors.setText(honorInfo.getData().getExhibitors()+"项");
                } else {
                    showToast(honorInfo.getMessage());
                }
                hideLoading();
                break;
            case SubmitAuditRequest:
                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + response.toString());
                PersonalShow personalShow = JSON.parseObject(response.toString(), PersonalShow.class);
                if ("200".equals(personalShow.getCode())) {
                    // A 200 code alone is not enough: the data's success flag must also be true
                    // before the screen closes.
                    if (personalShow.getData().isSuccess()) {
                        ResourceUtils.showToast("提交成功");
                        // Every registered subscriber of TextWrapper receives this;
                        // IdentityAuthActivity, if still registered, stores the text "1" and
                        // finishes.
                        EventBus.getDefault().post(new TextWrapper("1"));
                        finish();
                    } else {
                        showToast(personalShow.getMessage());
                    }
                } else {
                    showToast(personalShow.getMessage());
                }
                hideLoading();
                break;
        }
        // No follow-up request is built, so null is returned for every request type.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    /**
     * 提交荣誉信息
     */
    private void submitHonorInfo(String artistId) {
        // The loading indicator shown by onClick before this call is hidden when the reply reaches
        // buildRequest.
        sendRequest(ApiRequests.sendOrderSucceeDetail(UserPrefs.getToken(), artistId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate and again each time this screen returns to the
        // foreground, e.g. after PrizeExpActivity closes, so the counts are requested again each
        // time.
        showLoading();
        loadHonorInfo(artistId);
    }
}
