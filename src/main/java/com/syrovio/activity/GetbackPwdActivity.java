/*
 * Handles resetting a password with a phone number, an SMS code and a new password. onCreate
 * requests a code token, and the captcha request sends that token with the stored user token, the
 * phone number, a fixed "1" and the device id. A successful captcha reply stores the app token as
 * authCode and starts a 60-second countdown on the button. Submit checks the phone, code, password
 * format and that both passwords match, then sends the reset with authCode and closes the screen
 * on success. All replies come back through buildRequest, which switches on the request type and
 * returns null on every path.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.AppTokenResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.EmptyResponseA;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.TokenResponse;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ValidationUtils;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * desc : 找回密码界面
 */

public class GetbackPwdActivity extends BaseActivity {


    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.tv_get_captcha)
    TextView tv_get_captcha;
    @BindView(R.id.et_captcha)
    EditText et_captcha;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_sure_pwd)
    EditText et_sure_pwd;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.tv_now_login)
    TextView tv_now_login;
    private PreferenceManager preferenceManager;

    /**
     * One timer instance is created in onCreate and restarted after each successful captcha reply.
     */
    private CaptchaTimer captchaTimer;
    private String deviceId;
    private String userName;
    /**
     * Filled by the code-token reply. Until that reply arrives it is null, and the captcha request
     * is sent with null.
     */
    private String getCodeToken;
    /**
     * The app token from the captcha reply, which the reset request must carry. A submit sent
     * before any captcha succeeds passes null.
     */
    private String authCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getback_pwd);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_activity_getback_pwd);
        // 60000 ms in 1000 ms steps. For example, with 42500 ms left, onTick shows 42500 / 1000 =
        // 42 seconds.
        captchaTimer = new CaptchaTimer(60 * 1000, 1000);
        setListeners();
        preferenceManager = PreferenceManager.getInstance(this);
        // The device id is read once here and reused for every captcha request.
        deviceId = AppUtils.getDeviceId(this);
        requestGetCodeToken();
    }

    private void setListeners() {
        // The activity itself is the listener, so all three views go to onClick below.
        tv_get_captcha.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        tv_now_login.setOnClickListener(this);
        EditTextUtils.showSoftInput(et_user_name);//弹出小键盘
    }

    private void requestGetCodeToken() {
        // The code token saved in preferences is sent along with this request.
        sendRequest(ApiRequests.getCodeToken(preferenceManager.getCodeToken()));
    }

    private void requestCaptcha(String userName) {
        // Uses the stored login token and the fixed value "1", plus the device id and code token
        // already held in fields.
        sendRequest(ApiRequests.getAuthCode(UserPrefs.getToken(), userName
                , "1", deviceId, getCodeToken));
    }

    private void submitPasswordReset(String userName, String captcha, String pwd, String repeatPwd) {
        sendRequest(ApiRequests.getbackPwd(authCode, userName, captcha, pwd, repeatPwd));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_get_captcha:
                // The number is saved in a field on each tap, so a later submit can overwrite it.
                userName = EditTextUtils.getText(et_user_name);
                if (!ValidationUtils.isPhoneNumber(userName)) {
                    Toast toast = Toast.makeText(getApplicationContext(), R.string.register_user_error_hint, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                showLoading();
                requestCaptcha(userName);
                break;
            case R.id.btn_submit:
                String captcha = et_captcha.getText().toString();
                String pwd = et_new_pwd.getText().toString();
                String repeatPwd = et_sure_pwd.getText().toString();
                userName = EditTextUtils.getText(et_user_name);
                if (!ValidationUtils.isPhoneNumber(userName)) {
                    showToast(R.string.register_user_error_hint);
                    return;
                }
                // The captcha text is checked with the isZipCode validator before the password
                // checks run.
                if (!ValidationUtils.isZipCode(captcha)) {
                    showToast("验证码格式不正确");
                    return;
                }
                if (!ValidationUtils.isPassword(pwd)) {
                    showToast("新密码格式错误");
                    return;
                }
                // Matching is checked only after the new password has passed the format check.
                if (!pwd.equals(repeatPwd)) {
                    showToast("两次密码不一致");
                    return;
                }
                showLoading();
                // Both password entries are sent, not just one.
                submitPasswordReset(userName, captcha, pwd, repeatPwd);
                break;
            case R.id.tv_now_login:
                navigateTo(LoginActivity.class, null, false);
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(final BaseResponse response, final NetUtils.RequestType requestType) {
        switch (requestType) {
            case GetCodeTokenRequest:
                try {
                    TokenResponse gctr = new TokenResponse(response.toString());
                    if ("200".equals(gctr.getCode())) {
                        getCodeToken = gctr.getCodeToken();
                        hideLoading();
                    } else {
                        hideLoading();
                        return null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MemberGetAuthCodeRequestV1_1:
                try {
                    AppTokenResponse matgr = new AppTokenResponse(response.toString());
                    if ("200".equals(matgr.getCode())) {

                        // The countdown starts only on success, so the button becomes unclickable
                        // only after a code has actually been sent.
                        captchaTimer.start();
                        authCode = matgr.getAppToken();
                        hideLoading();
                        showToast(matgr.getMessage());
                    } else {
                        hideLoading();
                        showToast(matgr.getMessage());
                        return null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MemberGetbackPwdRequestV1_1:
                try {
                    EmptyResponseA mgpr = new EmptyResponseA(response.toString());
                    if ("200".equals(mgpr.getCode())) {
                        hideLoading();
                        showToast(mgpr.getMessage());
                        // A successful reset closes this screen after showing the server message.
                        finish();
                    } else {

                        hideLoading();
                        showToast(mgpr.getMessage());
                        return null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    /**
     * 验证码倒计时
     */
    public class CaptchaTimer extends CountDownTimer {
        public CaptchaTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_get_captcha.setText("重新发送");
            // Clickability comes back only when the countdown ends, because every tick sets it to
            // false again.
            tv_get_captcha.setClickable(true);
            tv_get_captcha.setTextColor(ContextCompat.getColor(GetbackPwdActivity.this, R.color.red_da1025));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_captcha.setClickable(false);
            tv_get_captcha.setText(millisUntilFinished / 1000 + "s重新发送");
            tv_get_captcha.setTextColor(ContextCompat.getColor(GetbackPwdActivity.this, R.color.gray_a2a2a2));
        }
    }

    /**
     * 统计人数用
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(GetbackPwdActivity.this);
        MobclickAgent.onPageStart("GetbackPwdActivity");  // 统计页面
    }

    /**
     * 统计人数用
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(GetbackPwdActivity.this);
        MobclickAgent.onPageEnd("GetbackPwdActivity");
    }

}
