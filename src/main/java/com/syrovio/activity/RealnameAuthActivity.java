/*
 * Real-name verification screen. It either collects a name and ID number for submission or shows
 * an already verified identity. onCreate picks the mode from the intent extras. The title-right
 * button validates the input and sends the request through the base activity. The response arrives
 * in buildRequest, which on success switches the screen to the result view and posts an event for
 * other subscribers. The fields realName and identNumber carry the submitted values from onClick
 * to buildRequest for display.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.entity.RealnameAuth;
import com.syrovio.event.QueryMarker;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */
public class RealnameAuthActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.ll_write_info)
    LinearLayout llWriteInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.ll_realname_result)
    LinearLayout llRealnameResult;
    private String resultMessage;
    private String realName;
    private String identNumber;
    private int authState = 0;

    /**
     * Puts the name and ID number in the extras that onCreate reads; passing both as null or empty
     * opens the input form.
     */
    public static void start(Context context, String realName, String identNumber) {
        Intent starter = new Intent(context, RealnameAuthActivity.class);
        starter.putExtra("realname", realName);
        starter.putExtra("identnumber", identNumber);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_auth);
        ButterKnife.bind(this);
        realName = getIntent().getStringExtra("realname");
        identNumber = getIntent().getStringExtra("identnumber");
        // The form appears only when both values are empty. If either one is present, the result
        // view shows both values as given, unmasked.
        if (TextUtils.isEmpty(realName) && TextUtils.isEmpty(identNumber)) {
            llWriteInfo.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.VISIBLE);
            llRealnameResult.setVisibility(View.GONE);
        } else {
            llWriteInfo.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.GONE);
            llRealnameResult.setVisibility(View.VISIBLE);
            tvName.setText(realName);
            tvIdcard.setText(identNumber);
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        // Only the real-name response is handled; other request types fall through and nothing is
        // returned.
        switch (type) {
            case RealNameRequest:
                // The raw response text is parsed as RealnameAuth JSON; its code is compared as
                // the string "200", not a number.
                RealnameAuth auth = JSON.parseObject(response.toString(), RealnameAuth.class);
                if ("200".equals(auth.getCode())) {
                    // success equal to 0 means the check passed; any other value gets the generic
                    // failure toast.
                    if (auth.getData().getSuccess() == 0) {
                        showToast(auth.getMessage());
                        llWriteInfo.setVisibility(View.GONE);
                        tvTitleRight.setVisibility(View.GONE);
                        llRealnameResult.setVisibility(View.VISIBLE);
                        tvName.setText(realName);
                        // After a successful submission, the ID number is shown through
                        // AppUtils.maskIdNumber rather than in full.
                        tvIdcard.setText(AppUtils.maskIdNumber(identNumber));
                        // Posts a QueryMarker on the default EventBus so subscribers elsewhere can
                        // react to the completed verification.
                        EventBus.getDefault().post(new QueryMarker());
                    } else {
                        showToast("认证失败");
                    }
                } else {
                    showToast(auth.getMessage());
                }
                // Runs on every branch of this response, so the loading indicator started in
                // onClick is dismissed whatever the outcome.
                hideLoading();
                break;
        }
        return null;
    }


    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    @Override
    @OnClick({R.id.back, R.id.tv_title_right})
    public void onClick(View view) {
        // The binding routes the back and title-right views here; back closes the screen and
        // title-right submits.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                // Stored in the fields, not locals, so buildRequest can later display the
                // submitted values.
                realName = etName.getText().toString();
                identNumber = etIdcard.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(identNumber)) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The checks run in order: name, then ID presence, then ID format. The first
                // failure toasts and returns before any loading indicator or request.
                if (!AppUtils.isIdCard(identNumber)) {
                    Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Loading starts only once every check has passed, right before the request is
                // sent.
                showLoading();
                requestRealnameAuth(realName, identNumber);
                break;
        }
    }

    /**
     * 实名认证
     */
    private void requestRealnameAuth(String realName, String identNumber) {
        // Sends the request with the stored user token; the reply comes back through buildRequest
        // as RealNameRequest.
        sendRequest(ApiRequests.realNameAuth(UserPrefs.getToken(), realName, identNumber));
    }
}
