/*
 * Runs a phone-number registration screen that talks to the server in three steps. On creation it
 * asks for a code token and keeps it in token. Tapping the captcha label checks the user name and
 * sends an auth-code request carrying that token; a 200 reply stores the returned app token as
 * sessionKey and starts a 60-second countdown. Tapping submit sends sessionKey with the four typed
 * fields. All three replies arrive in buildRequest, which switches on the request type, while text
 * watchers keep the submit button's look and clickability in step with the inputs.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.entity.Back;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.AppTokenResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.EmptyResponseF;
import com.syrovio.api.model.TokenResponse;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ValidationUtils;
import com.syrovio.view.widget.MyTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class RegisterActivityTwo extends BaseActivity {

    @BindView(R.id.et_user_name) EditText et_register_user;
    @BindView(R.id.et_captcha) EditText et_captcha;
    @BindView(R.id.tv_get_captcha) TextView tv_get_captcha;//发送验证码
    @BindView(R.id.et_new_pwd) EditText et_new_pwd;
    @BindView(R.id.et_sure_pwd) EditText et_sure_pwd;
    @BindView(R.id.btn_submit) TextView btn_register;
    @BindView(R.id.cb_is_default) CheckBox cb_is_default;
    @BindView(R.id.tv_agreement) TextView tv_agreement;


    private PreferenceManager preferences;
    /**
     * Reused for every captcha send; created once in onCreate with a 60,000 ms span and a 1,000 ms
     * tick.
     */
    private CaptchaTimer captchaTimer;

    /**
     * App token from the last successful auth-code reply; it stays null until one arrives and is
     * sent with the register request.
     */
    private String sessionKey;
    /**
     * Snapshots of the inputs, refreshed by readInputs; the submit path and the checkbox listener
     * read these fields rather than the views.
     */
    private String username,captcha,password, confirmPassword;
    /**
     * Set to "1" in initData and passed unchanged to the register request.
     */
    private String registerType;
    /**
     * deviceId is read once in initData; token is filled only by a 200 reply to the code-token
     * request and stays null until then, so an earlier captcha request carries null.
     */
    private String deviceId,token;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        ButterKnife.bind(this);
        preferences = PreferenceManager.getInstance(this);
        setTitleText((CharSequence) "注册");
        // 60 * 1000 ms in total with a 1000 ms interval, so the label counts down roughly once per
        // second for one minute.
        captchaTimer = new CaptchaTimer(60 * 1000, 1000);
        // Fires the code-token request as soon as the screen opens, so its reply can fill token
        // before the first captcha request.
        initData();
        setListeners();
    }

    private void initData() {
        registerType = "1";
        deviceId = AppUtils.getDeviceId(this);
        requestConfig();

    }

    /**
     * Copies the four inputs into fields; the user name goes through EditTextUtils.getText, while
     * the other three are trimmed here, so input of only spaces counts as empty.
     */
    private void readInputs() {
        username = EditTextUtils.getText(et_register_user);
        captcha = et_captcha.getText().toString().trim();
        password = et_new_pwd.getText().toString().trim();
        confirmPassword = et_sure_pwd.getText().toString().trim();
    }

    /**
     * Called on every text change. It re-reads the inputs, greys the button (attr_he14) and makes
     * it unclickable when any of the four fields is empty, and otherwise picks the background and
     * clickability from the checkbox state.
     */
    private void updateSubmitButton() {
        readInputs();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(captcha) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            btn_register.setBackgroundResource(R.drawable.attr_he14);
            btn_register.setClickable(false);
        } else {
            String is_default = cb_is_default.isChecked() ? "1" : "0";
            if("0".equals(is_default)){
                btn_register.setBackgroundResource(R.drawable.login_button_bg_selector);
                btn_register.setClickable(true);
            }else{
                btn_register.setBackgroundResource(R.drawable.attr_he14);
                btn_register.setClickable(false);
            }
        }
    }


    private void setListeners() {
        // Both views route to this activity's onClick, which dispatches on view id.
        btn_register.setOnClickListener(this);
        tv_get_captcha.setOnClickListener(this);
        EditTextUtils.setupPhoneInput(et_register_user);
        //查看协议
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RegisterActivityTwo.this,ProtocolActivity.class);
                startActivity(intent);
            }
        });
        // Each of the four text watchers recomputes the submit button, so its state follows every
        // keystroke in any field.
        et_register_user.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitButton();
            }
        });
        et_captcha.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitButton();
            }
        });
        et_new_pwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitButton();
            }
        });
        et_sure_pwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitButton();
            }
        });
        // Uses the same branching as updateSubmitButton, but reads the field values from the last
        // readInputs call instead of re-reading the views.
        cb_is_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String is_default = cb_is_default.isChecked() ? "1" : "0";
                if ("1".equals(is_default)) {
                    btn_register.setBackgroundResource(R.drawable.attr_he14);
                    btn_register.setClickable(false);
                }else{
                    if(TextUtils.isEmpty(username) || TextUtils.isEmpty(captcha)
                            || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)){
                        btn_register.setBackgroundResource(R.drawable.attr_he14);
                        btn_register.setClickable(false);
                    }else{
                        btn_register.setBackgroundResource(R.drawable.login_button_bg_selector);
                        btn_register.setClickable(true);
                    }

                }
            }
        });

    }

    /**
     * Handles taps on submit and on the captcha label; any other id reaches only the base class
     * handler.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // Re-reads the inputs so the emptiness check and the request use what is on screen
                // now, not the last watcher snapshot.
                readInputs();
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(captcha)
                        || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)){
                    Toast toast = Toast.makeText(getApplicationContext(), "请完善注册信息", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }else {
                    String  is_default = cb_is_default.isChecked() ? "1" : "0";
                    if ("1".equals(is_default)) {
                        Toast toast = Toast.makeText(getApplicationContext(), "请勾选用户协议", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }else{
                        // Loading is shown before the request is sent; buildRequest hides it when
                        // the register reply arrives.
                        showLoading();
                        submitRegister();
                    }
                }

                break;
            case R.id.tv_get_captcha:
                // Only the user name is read here. It must pass ValidationUtils.isUsername;
                // otherwise a centered toast shows and neither the loading indicator nor a request
                // starts.
                username = EditTextUtils.getText(et_register_user);
                if (!ValidationUtils.isUsername(username)) {
                    Toast toast = Toast.makeText(getApplicationContext(), R.string.register_user_error_hint, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    return;
                }

                showLoading();
                System.out.println("~~~~~~~~~~~"+"token"+"~~~~~~~~~~~~~~~~~~~~~~~~~~");
                sendCaptcha(username);//发送验证码
                break;
            default:
                break;
        }
    }

    /**
     * 提交Token
     */
    private void requestConfig() {

        System.out.println("~~~~~~~~~~~~two~~~~~~~~~~~~~~~~~~~~~~~~~");
        // Sends the code token stored in PreferenceManager; the reply is handled in the
        // GetCodeTokenRequest branch of buildRequest.
        sendRequest(ApiRequests.getCodeTokenRequest(preferences.getCodeToken()));
    }

    private void submitRegister() {
        // Uses sessionKey from the auth-code reply, so a register sent before any successful
        // captcha request carries a null session key.
        sendRequest(ApiRequests.registerRequest(sessionKey, registerType, username, captcha, password, confirmPassword));
    }

    private void sendCaptcha(String username) {//发送验证码
        // Passes the user token from UserPrefs, the user name, the literal "0", the device id and
        // the code token obtained at start-up.
        sendRequest(ApiRequests.authCodeRequest(UserPrefs.getToken(), username, "0", deviceId, token));
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType request) {
        switch (request) {
            case GetCodeTokenRequest:
                try {
                    TokenResponse getTokenResponse = new TokenResponse(response.toString());
                    // On success the code token is kept for later captcha requests; on either
                    // outcome the loading indicator is hidden.
                    if ("200".equals(getTokenResponse.getCode())) {
                        token = getTokenResponse.getCodeToken();
                        System.out.println("~~~~~"+"GetCodeTokenRequest"+"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        hideLoading();
                    }else{
                        hideLoading();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MemberRegisterRequestV1_1:
                try {
                    EmptyResponseF registerResponse = new EmptyResponseF(response.toString());
                    // On success the screen closes and a Back event with its flag set to true is
                    // posted on the default EventBus for any registered subscriber; on failure
                    // only the server's message is shown.
                    if(registerResponse.getCode().equals("200")){
                        hideLoading();
                        showToast(registerResponse.getMessage());
                        finish();
                        Back back=new Back();
                        back.setBack(true);
                        EventBus.getDefault().post(back);
                    }else{
                        hideLoading();
                        showToast(registerResponse.getMessage());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MemberGetAuthCodeRequestV1_1:
                try {
                    AppTokenResponse getCodeResponse = new AppTokenResponse(response.toString());
                    if ("200".equals(getCodeResponse.getCode())) {
                        // The countdown starts only once the server accepts the send, so a failed
                        // request leaves the label clickable.
                        captchaTimer.start();
                        sessionKey = getCodeResponse.getAppToken();
                        hideLoading();
                    }else{
                        hideLoading();
                        showToast(getCodeResponse.getMessage());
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
    protected void onRequestError(VolleyError error, NetUtils.RequestType request) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Drives the captcha label. While ticking it blocks further taps and shows the remaining whole
     * seconds in grey; on finish it restores the resend text, clickability and red colour.
     */
    public class CaptchaTimer extends CountDownTimer {

        public CaptchaTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_get_captcha.setText("重新发送");
            tv_get_captcha.setClickable(true);
            tv_get_captcha.setTextColor(ContextCompat.getColor(RegisterActivityTwo.this, R.color.red_da1025));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_captcha.setClickable(false);
            // Integer division drops the fraction: for example, 42,700 ms left shows "42s"
            // followed by the resend text.
            tv_get_captcha.setText(millisUntilFinished / 1000 + "s" + "重新发送");
            tv_get_captcha.setTextColor(ContextCompat.getColor(RegisterActivityTwo.this, R.color.gray_a2a2a2));
        }
    }
}
