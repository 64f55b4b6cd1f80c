/*
 * Lets the user change the bound mobile number with an SMS captcha. onCreate fetches a code token
 * from Member/GetToken and keeps it in codeToken. Tapping the captcha button validates the typed
 * number, stores it in mobile and calls Member/GetAuthCode with that token, then starts a 60
 * second countdown if the call succeeds. Tapping bind validates the number and the captcha, shows
 * loading and sends the change request. Its reply is handled in buildRequest: on code "200" the
 * number is posted on EventBus as a NoteHolder and the screen closes. The countdown only restyles
 * the captcha button and stops repeat taps while it runs.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.EmptyResponse;
import com.syrovio.bean.GetAuthCodeResponse;
import com.syrovio.bean.GetCodeTokenResponse;
import com.syrovio.event.NoteHolder;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ValidationUtils;
import com.baidu.mobstat.StatService;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ChangeBindMobileActivity extends BaseActivity {
    @BindView(R.id.et_bind_mobile_phone)
    EditText et_bind_mobile_phone;
    @BindView(R.id.et_bind_mobile_captcha)
    EditText et_bind_mobile_captcha;
    @BindView(R.id.tv_bind_mobile_get_captcha)
    TextView tv_bind_mobile_get_captcha;
    @BindView(R.id.btn_bind)
    TextView btn_bind;
    /**
     * 验证码倒计时
     */
    private CaptchaCountDownTimer captchaTimer;
    private PreferenceManager preferenceManager;
    /**
     * Number last sent for a captcha. It is set only in the captcha branch of onClick and is what
     * gets posted in the NoteHolder after a successful bind.
     */
    private String mobile;
    private String deviceIp;
    /**
     * Token from Member/GetToken, sent as codetoken with each captcha request. It stays null until
     * that reply arrives, and a failed reply leaves it unchanged.
     */
    private String codeToken;
    private String appToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_mobile);
        ButterKnife.bind(this);
        // 60 000 ms in total with a tick every 1 000 ms. This one instance is created here and
        // reused for every captcha send.
        captchaTimer = new CaptchaCountDownTimer(60 * 1000, 1 * 1000);
        setTitleText("绑定手机更换");
        bindListeners();
        preferenceManager = PreferenceManager.getInstance(this);
        deviceIp = AppUtils.getIpAddress(this);
        // Sent at creation because sendCaptcha reads codeToken instead of fetching it itself.
        requestCodeToken();
    }

    private void bindListeners() {
        tv_bind_mobile_get_captcha.setOnClickListener(this);
        btn_bind.setOnClickListener(this);
        EditTextUtils.setupPhoneInput(et_bind_mobile_phone);
    }

    private void requestCodeToken() {
        BaseParams params = new BaseParams();
        System.out.println("~~~~~~~~~~~~~~~~getCodeToken~~~~~~~~~~~~~~~~~~~~~");
        // This appToken comes from PreferenceManager.getCodeToken(), not from the codeToken field
        // that this request fills.
        params.put("appToken", PreferenceManager.getInstance(this).getCodeToken());
        ApiClient.get(this, "Member/GetToken", params, false,
                GetCodeTokenResponse.class,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // The generic callback receives an Object; the cast routes it to the typed
                        // overload below.
                        onSuccess((GetCodeTokenResponse) object);
                    }

                    public void onSuccess(GetCodeTokenResponse response) {
                        codeToken = response.getCodetoken();
                    }

                    // A failed token request is ignored, so codeToken keeps its previous value.
                    @Override
                    public void onError(Response response) {
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendCaptcha() {
        BaseParams params = new BaseParams();
        params.put("mobile", mobile);
        params.put("type", "2");
        params.put("ip", AppUtils.getIpAddress(this));
        params.put("codetoken", codeToken);
        System.out.println("~~~~~~~~~~~~~~~~sendCode~~~~~~~~~~~~~~~~~~~~~");
        params.put("appToken",PreferenceManager.getInstance(this).getCodeToken());
        ApiClient.get(this, "Member/GetAuthCode", params, false,
                GetAuthCodeResponse.class,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        onSuccess((GetAuthCodeResponse) object);
                    }

                    public void onSuccess(GetAuthCodeResponse response) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send never leaves the button blocked.
                        captchaTimer.start();
                    }

                    @Override
                    public void onError(Response response) {
                        // Calling onFinish directly resets the button's text, colour and
                        // clickability without a timer running.
                        captchaTimer.onFinish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bind_mobile_get_captcha:
                // Stored in the field because sendCaptcha reads mobile instead of taking it as a
                // parameter.
                mobile = EditTextUtils.getText(et_bind_mobile_phone);
                if (!ValidationUtils.isPhoneNumber(mobile)) {
                    showToast("请输入正确的手机号码", Gravity.CENTER, 0, 0);
                    break;
                }
                sendCaptcha();
                break;
            case R.id.btn_bind:
                // This local shadows the mobile field. The number posted after a successful bind
                // is therefore the one from the last captcha request, not this one.
                String mobile = EditTextUtils.getText(et_bind_mobile_phone);
                String code = et_bind_mobile_captcha.getText().toString().trim();
                if (!ValidationUtils.isPhoneNumber(mobile)) {
                    showToast("请输入正确的手机号码", Gravity.CENTER, 0, 0);
                    break;
                }
                if (!ValidationUtils.isCaptcha(code)) {
                    showToast("验证码错误", Gravity.CENTER, 0, 0);
                    break;
                }
                // Loading is hidden again in buildRequest when the bind reply is handled.
                showLoading();
                bindMobile(mobile, code);
                break;
            default:
                break;
        }
    }

    private void bindMobile(String mobile, String captcha) {
        // Sends the stored code token, the typed number and captcha, and the same type string "2"
        // that the captcha request uses.
        sendRequest(ApiRequests.sendDetailIntro(PreferenceManager.getInstance(this).getCodeToken(), mobile, captcha, "2"));
    }

    @Override
    protected void onRetryNetwork() {
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case ChangeMobileRequestV1_2:
                try {
                    EmptyResponse emptyResponse = new EmptyResponse(response.toString());
                    // On "200" the code hides loading, notifies listeners through NoteHolder,
                    // shows the server message and closes the screen. Any other code only shows
                    // the message and keeps the screen open.
                    if ("200".equals(emptyResponse.getCode())) {
                        hideLoading();
                        EventBus.getDefault().post(new NoteHolder(mobile));
                        showToast(emptyResponse.getMessage());
                        finish();
                    } else {
                        hideLoading();
                        showToast(emptyResponse.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume report to Baidu Mobile Stats and Umeng. The page name passed to
        // onPageEnd matches the one passed to onPageStart.
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ChangeBindMobileActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ChangeBindMobileActivity");
    }

    /**
     * 发送短信倒计时
     */
    public class CaptchaCountDownTimer extends CountDownTimer {
        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button, greys it out and shows the whole seconds left.
            // Integer division truncates, so 45 999 ms left shows 45s.
            tv_bind_mobile_get_captcha.setClickable(false);
            tv_bind_mobile_get_captcha.setBackgroundResource(R.drawable.icon_captcha_border2);
            tv_bind_mobile_get_captcha.setTextColor(ContextCompat.getColor(ChangeBindMobileActivity.this, R.color.gray_a2a2a2));
            tv_bind_mobile_get_captcha.setText("重获验证码(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Restores the red, clickable style and the resend text once the countdown ends.
            tv_bind_mobile_get_captcha.setText("重新发送");
            tv_bind_mobile_get_captcha.setClickable(true);
            tv_bind_mobile_get_captcha.setTextColor(ContextCompat.getColor(ChangeBindMobileActivity.this, R.color.red_da1025));
            tv_bind_mobile_get_captcha.setBackgroundResource(R.drawable.icon_captcha_border1);
        }
    }
}
