/*
 * Drives the SMS code step of registration or password reset: the screen opens with a verify type
 * and phone number, shows which number the code went to, and at once asks the server to send a
 * code. Sending is a chain: fetchCodeToken obtains a code token, then requestAuthCode uses it to
 * send the SMS and stores the appToken it returns. Once five characters are typed, checkVerifyCode
 * asks the server to validate them and, on success, opens NewPwdActivity with that appToken, the
 * phone number and the code. A 60-second countdown keeps the resend label disabled meanwhile, and
 * EventBus events close the screen.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IntDef;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.bean.GetAuthCodeResponse;
import com.syrovio.bean.GetCodeTokenResponse;
import com.syrovio.bean.LoginEvent;
import com.syrovio.event.LabelHolder;
import com.syrovio.api.model.BaseParams;
import com.syrovio.network.ApiClient;
import com.syrovio.network.CommonResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.lzy.okgo.model.Response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VerifyCodeActivity extends BaseActivity {

    /**
     * The two values accepted by VerifyType; they pick both the title and the type value sent to
     * the server.
     */
    public static final int TYPE_REGISTER = 1001;
    public static final int TYPE_RESET_PASSWORD = 1002;
    public static final String EXTRA_VERIFY_TYPE = "verify_type";
    public static final String EXTRA_PHONE_NUMBER = "phone_number";

    private int verifyType;
    private String phoneNumber;
    /**
     * Created once in onCreate and started again on every successful send; its callbacks touch
     * mTvResendCode, so it must only run after binding.
     */
    private ResendCountDownTimer resendTimer;
    /**
     * Filled from the GetToken reply and read by the following GetAuthCode request; null until the
     * first reply arrives.
     */
    private String codeToken;
    /**
     * Comes from the GetAuthCode reply and is forwarded to NewPwdActivity; it stays null if a code
     * is checked before any send has succeeded.
     */
    private String appToken;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_resend_code)
    TextView mTvResendCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;

    /**
     * Entry point for callers; the VerifyType annotation lets lint flag any int other than the two
     * constants at the call site.
     */
    public static void start(Context context, @VerifyType int type, String phoneNumber) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(EXTRA_VERIFY_TYPE, type);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        // Binding must come before every use of the m* fields below, including the timer's
        // callbacks.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscriber methods fire only while
        // this screen exists.
        EventBus.getDefault().register(this);

        // A missing extra falls back to the register flow; any value other than TYPE_REGISTER gets
        // the reset-password title.
        verifyType = getIntent().getIntExtra(EXTRA_VERIFY_TYPE, TYPE_REGISTER);
        phoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
        if (verifyType == TYPE_REGISTER) {
            setTitleText("注册新账号");
        } else {
            setTitleText("忘记密码");
        }
        // Counts down 60 000 ms with one tick per second.
        resendTimer = new ResendCountDownTimer(60 * 1000, 1000);

        String hint = "已向 " + phoneNumber + " 手机号发送短信验证码";
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // highlight the phone number
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue_0088FF));
        // The prefix before the number is three characters, so an 11-digit number fills indices 3
        // to 13 and this span, ending before 15, also colours the space after it; a number of
        // another length moves the colour off the digits.
        builder.setSpan(redSpan, 3, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPhone.setText(builder);
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // check the code as soon as all five digits are entered
                if (mEtCode.getText().toString().length() == 5) {
                    checkVerifyCode();
                }
            }
        });
        // Starts the send chain right away; the timer starts alongside it, so the resend label is
        // disabled before any reply arrives.
        fetchCodeToken();
        resendTimer.start();
    }

    /**
     * The request carries the token stored in preferences as appToken, not the appToken field from
     * GetAuthCode; that field is only handed on to the next screen.
     */
    private void checkVerifyCode() {
        BaseParams params = new BaseParams();
        params.put("mobile", phoneNumber);
        params.put("code", mEtCode.getText().toString());
        params.put("appToken", PreferenceManager.getInstance(this).getCodeToken());
        ApiClient.get(this, "Member/CheckMobileCode", params, true, CommonResponse.class, new
                ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        onCheckSuccess((CommonResponse) result);
                    }

                    public void onCheckSuccess(CommonResponse response) {
                        mTvErrorHint.setVisibility(View.INVISIBLE);
                        // Starts as TYPE_REGISTER, so an unrecognised verifyType continues as
                        // registration.
                        int type = TYPE_REGISTER;
                        if (verifyType == VerifyCodeActivity.TYPE_REGISTER) {
                            type = TYPE_REGISTER;
                        } else if (verifyType == VerifyCodeActivity.TYPE_RESET_PASSWORD) {
                            type = TYPE_RESET_PASSWORD;
                        }
                        // The code is read again from the input at reply time, so it is whatever
                        // the box holds then.
                        NewPwdActivity.start(VerifyCodeActivity.this, type, appToken, phoneNumber, mEtCode.getText().toString());
                    }

                    @Override
                    public void onError(Response response) {
                        // Every failed check, whatever the cause, shows the same wrong-code hint
                        // and leaves the input for the user to edit.
                        mTvErrorHint.setText("验证码错误");
                        mTvErrorHint.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * First step of the send chain, used both at start and on resend; a failed reply leaves the
     * screen unchanged and never reaches requestAuthCode.
     */
    private void fetchCodeToken() {
        BaseParams params = new BaseParams();
        params.put("appToken", PreferenceManager.getInstance(this).getCodeToken());
        ApiClient.get(this, "Member/GetToken", params, false, GetCodeTokenResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onTokenSuccess((GetCodeTokenResponse) result);
            }

            public void onTokenSuccess(GetCodeTokenResponse response) {
                // Saved to the field because requestAuthCode reads it from there rather than
                // taking a parameter.
                codeToken = response.getCodetoken();
                requestAuthCode();
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    private void requestAuthCode() {
        String ip = AppUtils.getIpAddress(this);
        // Maps the screen type to the server's type code: "0" for register, "1" for reset; any
        // other value sends an empty string.
        String type = "";
        if (verifyType == TYPE_REGISTER) {
            type = "0";
        } else if (verifyType == TYPE_RESET_PASSWORD) {
            type = "1";
        }
        BaseParams params = new BaseParams();
        params.put("mobile", phoneNumber);
        params.put("type", type);
        params.put("ip", ip);
        params.put("codetoken", codeToken);
        params.put("appToken", PreferenceManager.getInstance(this).getCodeToken());
        ApiClient.get(this, "Member/GetAuthCode", params, false, GetAuthCodeResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onAuthCodeSuccess((GetAuthCodeResponse) result);
            }

            public void onAuthCodeSuccess(GetAuthCodeResponse response) {
                // Starting again here makes the 60-second wait count from the moment the SMS was
                // actually sent.
                resendTimer.start();
                appToken = response.getAppToken();
                mTvErrorHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Response response) {
                mTvResendCode.setEnabled(true);
                mTvErrorHint.setText("发送验证码失败");
                mTvErrorHint.setVisibility(View.VISIBLE);
                // cancel alone does not call onFinish, so it is called by hand to restore the
                // plain retry text and colour and leave the label clickable.
                resendTimer.cancel();
                resendTimer.onFinish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both subscribers close this screen when their event is posted anywhere in the app.
     */
    @Subscribe
    public void onRegistSuccessEvent(LabelHolder event) {
        finish();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @OnClick({R.id.tv_resend_code, R.id.back})
    public void onViewClicked(View view) {
        // Resend is only reachable once the timer has finished or sending has failed, because
        // onTick keeps the label disabled.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_resend_code:
                // Resend restarts the whole chain from a fresh code token.
                fetchCodeToken();
                break;
        }
    }

    /**
     * Source retention: the annotation exists only for lint checks on int arguments and is gone at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_REGISTER, TYPE_RESET_PASSWORD})
    public @interface VerifyType {
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's resend label.
     */
    public class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvResendCode.setEnabled(false);
            // Integer division floors the remaining time; for example, 59 400 ms displays 59.
            mTvResendCode.setText("没有收到？点击重试（" + (millisUntilFinished / 1000) + "）");
            mTvResendCode.setTextColor(ResourceUtils.getColor(R.color.bg_969696));
        }

        @Override
        public void onFinish() {
            // Restores the enabled label in the normal colour; also called directly from the
            // send-error path.
            mTvResendCode.setText("没有收到？点击重试");
            mTvResendCode.setEnabled(true);
            mTvResendCode.setTextColor(ResourceUtils.getColor(R.color.black_303030));
        }
    }
}
