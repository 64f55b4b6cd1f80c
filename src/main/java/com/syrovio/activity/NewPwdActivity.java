/*
 * Screen that sets a password after phone verification, either for a new account or to reset a
 * forgotten one, chosen by the set-type extra. The done button checks that both fields match, then
 * calls the register, login or reset endpoint. A successful registration chains straight into
 * login. A successful login saves the member data, signs in to the chat service with the returned
 * credentials and finishes. The registered flag carries state between taps, and the
 * artist-registration preference changes the button label and the screen that follows login.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.syrovio.activity.emabout.SharedPrefs;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.LoginEvent;
import com.syrovio.bean.MemberLoginResponse;
import com.syrovio.event.LabelHolder;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewPwdActivity extends BaseActivity
{
    /**
     * Values for the set-type extra; any value other than typeRegister is handled as a password
     * reset.
     */
    public static final int typeRegister = 1001;
    public static final int typeResetPassword = 1002;
    public static final String setTypeExtra = "set_type";
    public static final String appTokenExtra = "app_token";
    public static final String phoneNumberExtra = "phone_number";
    public static final String authCodeExtra = "auth_code";
    private int setType;
    private String appToken;
    private String phoneNumber;
    private String authCode;

    PreferenceManager preferenceManager;
    @BindView(R.id.tv_set)
    TextView mTvSet;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText mEtPwdConfirm;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.btn_done)
    TextView mBtnDone;

    /**
     * Puts all four values in the intent; the phone number and auth code are later sent to the
     * server as given.
     */
    public static void start(Context context, int setType, String appToken, String phoneNumber, String authCode) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra(setTypeExtra, setType);
        intent.putExtra(appTokenExtra, appToken);
        intent.putExtra(phoneNumberExtra, phoneNumber);
        intent.putExtra(authCodeExtra, authCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);
        // A missing extra defaults to registration.
        setType = getIntent().getIntExtra(setTypeExtra, typeRegister);
        appToken = getIntent().getStringExtra(appTokenExtra);
        phoneNumber = getIntent().getStringExtra(phoneNumberExtra);
        authCode = getIntent().getStringExtra(authCodeExtra);

        preferenceManager = PreferenceManager.getInstance(getApplicationContext());
        if (setType == typeRegister) {
            setTitleText("注册新账号");
            mTvSet.setText("请设置密码");
        } else {
            setTitleText("忘记密码");
            mTvSet.setText("请设置新密码");
        }
        // Only the label changes here; the same flag is read again when login fails and is cleared
        // in onLoginFinished.
        if (preferenceManager.isArtistRegist()) {
            mBtnDone.setText("下一步");
        }
    }

    /**
     * Set true once Member/Register succeeds, so a later tap on done skips registration and
     * retries login with the same phone and the password now in the field; set back to false when
     * registration fails.
     */
    private boolean registered;
    @OnClick({R.id.btn_done, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                // Only equality is checked: two empty fields pass and go on to the request, while
                // any mismatch shows the hint and sends nothing.
                if (!mEtPwd.getText().toString().equals(mEtPwdConfirm.getText().toString())) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText("两次密码输入不一致");
                    break;
                }
                if (setType == typeRegister) {
                    if (registered) {
                        login2();
                    } else {
                        register();
                    }
                } else {
                    resetPassword();
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    private void login2() {
        // The push registration ID goes with the login; when the cached value is empty it is read
        // from the push SDK and cached for next time.
        String jpushId = PreferenceManager.getInstance(getApplicationContext()).getJpushId();
        if (TextUtils.isEmpty(jpushId)) {
            jpushId = JPushInterface.getRegistrationID(this);
            PreferenceManager.getInstance(getApplicationContext()).setJpushId(jpushId);
        }
        BaseParams params = new BaseParams();
        params.put("username", phoneNumber);
        params.put("userpwd", mEtPwd.getText().toString());
        params.put("regid", jpushId);
        // The phone number is the username, and the password is read from the field at the moment
        // of the call.
        ApiClient.get(this, "Member/Login", params, true, MemberLoginResponse.class,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleLoginResult((MemberLoginResponse) o);
                    }

                    public void handleLoginResult(MemberLoginResponse response) {
                        hideLoading();
                        handleLoginResponse(response);
                    }

                    @Override
                    public void onError(Response response) {
                        hideLoading();
                        if (PreferenceManager.getInstance(getApplicationContext()).isArtistRegist()) {
                            Toast.makeText(NewPwdActivity.this, "网络异常请重试!", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            EventBus.getDefault().post(new LabelHolder(phoneNumber));
                            hideSoftInput();
                            finish();
                        }
                    }
                });
    }

    private void register() {
        // Phone and auth code are read from the intent again; they hold the same values onCreate
        // stored in the fields.
        String phone = getIntent().getStringExtra(phoneNumberExtra);
        String authCode = getIntent().getStringExtra(authCodeExtra);
        BaseParams params = new BaseParams();
        params.put("kindid", "1");
        params.put("mobile", phone);
        params.put("verifycode", authCode);
        params.put("userpwd", mEtPwd.getText().toString());
        params.put("reuserpwd", mEtPwdConfirm.getText().toString());
        params.put("source", "3");
        // The token sent is the code token saved in preferences.
        params.put("appToken", PreferenceManager.getInstance(this).getCodeToken());
        ApiClient.get(this, "Member/Register", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((BaseResponse) o);
            }

            // Success hides the error hint and starts login at once; the flag lets a failed login
            // be retried without registering twice.
            public void handleResult(BaseResponse response) {
                login2();
                registered = true;
                mTvErrorHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Response response) {
                registered = false;
                mTvErrorHint.setVisibility(View.VISIBLE);
                mTvErrorHint.setText("注册失败请重试");
            }
        });
    }

    private void resetPassword() {
        BaseParams params = new BaseParams();
        params.put("phone", phoneNumber);
        params.put("authcode", authCode);
        params.put("newpwd", mEtPwd.getText().toString());
        params.put("surepwd", mEtPwdConfirm.getText().toString());
        params.put("appToken", PreferenceManager.getInstance(this).getCodeToken());
        ApiClient.get(this, "Member/Getbackpwd", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((BaseResponse) o);
            }

            // On success the phone number is posted as a LabelHolder event and the screen closes
            // without logging in.
            public void handleResult(BaseResponse response) {
                mTvErrorHint.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(new LabelHolder(phoneNumber));
                finish();
            }

            @Override
            public void onError(Response response) {
                mTvErrorHint.setVisibility(View.VISIBLE);
                mTvErrorHint.setText("修改失败请重试");
            }
        });
    }

    /**
     * Saves the whole member response first, then signs in to the chat service with the chat user
     * name and key taken from that response.
     */
    private void handleLoginResponse(final MemberLoginResponse response) {
        PreferenceManager.getInstance(getApplicationContext()).saveMemberLogin(response);
        final String uname = response.getHuanxin_user().getUname();
        final String pkey = response.getHuanxin_user().getPkey();
        EMClient.getInstance().login(uname, pkey,
                new EMCallBack() {

                    // Chat credentials and avatar are stored only when the chat sign-in succeeds.
                    @Override
                    public void onSuccess() {
                        SharedPrefs.put(NewPwdActivity.this, "nickname", uname);
                        SharedPrefs.put(NewPwdActivity.this, "passWord", pkey);
                        SharedPrefs.put(NewPwdActivity.this, "avatar", response.getHeadurl());
                        ResourceUtils.showToast("账号注册成功");
                        onLoginFinished();
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    // A chat sign-in failure is only logged; the app login saved above still
                    // stands and the flow finishes the same way.
                    @Override
                    public void onError(int code, String message) {
                        Log.e("huanxin", message);
                        Log.i("huanxin", "登录失败");
                        onLoginFinished();
                    }
                });
    }

    /**
     * Runs after either chat outcome. It broadcasts LoginEvent, and for an artist registration it
     * clears the flag so it applies only once and opens EssentialInfoActivity before closing this
     * screen.
     */
    private void onLoginFinished() {
        EventBus.getDefault().post(new LoginEvent());
        PreferenceManager pref = PreferenceManager.getInstance(getApplicationContext());
        if (pref.isArtistRegist()) {
            pref.setArtistRegist(false);
            EssentialInfoActivity.start(this, null);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Source retention means the annotation only lets lint check set-type values at compile time
     * and leaves nothing at run time.
     */
    @IntDef({typeRegister, typeResetPassword})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SetType {
    }
}
