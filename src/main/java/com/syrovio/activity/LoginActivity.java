/*
 * Signs a member in with a phone number and password or with a QQ, Sina or WeChat account through
 * the share SDK, then logs into the chat client and closes. A password login posts the form to
 * Member/Login. A third-party login runs OAuth through authListener: authorization (action 0) asks
 * for profile data, and profile data (action 2) is sent to Member/ThirdLogin. Both paths meet in
 * handleLoginSuccess, which saves the member, logs into EMClient and marks the user online, after
 * which finishLoginFlow posts a LoginEvent and finishes with RESULT_OK. registrationId, read in
 * onCreate, goes with every server request, and fetchVersionInfo is the one place here that sets
 * the platform app keys.
 */
package com.syrovio.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.syrovio.utils.StringUtils;
import com.syrovio.activity.emabout.SharedPrefs;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.LoginEvent;
import com.syrovio.bean.MemberLoginResponse;
import com.syrovio.entity.GetVersionResponse;
import com.syrovio.event.LabelHolder;
import com.syrovio.event.TextHolder;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.ValidationUtils;
import com.baidu.mobstat.StatService;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered on the default EventBus from onCreate until onDestroy, so it can react to
 * registration events posted while it is open.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_login_user)
    EditText et_login_user;
    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;
    @BindView(R.id.btn_login)
    TextView btn_login;

    @BindView(R.id.tv_now_register)
    TextView tv_now_register;

    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;

    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_sina)
    ImageView iv_sina;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Intent extra key that startWithPhone writes and onCreate reads to prefill the user field.
     */
    public static final String PHONE_KEY = "phone";

    /**
     * Opens login with the user field prefilled and focus on the password; a null or empty phone
     * leaves the field blank, because onCreate checks it with TextUtils.isEmpty.
     */
    public static void startWithPhone(Context context, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Push registration id sent as regid with password login, third-party login and the version
     * request; it is cached in PreferenceManager, so JPush is asked only when the cache is empty.
     */
    private String registrationId;

    /**
     * Share SDK handle used for OAuth; onActivityResult forwards results to it.
     */
    private UMShareAPI shareApi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The share handle and EventBus registration are set up before any click or event can
        // arrive; onDestroy undoes the registration.
        shareApi = UMShareAPI.get(this);
        EventBus.getDefault().register(this);

        String phone = getIntent().getStringExtra(PHONE_KEY);
        if (!TextUtils.isEmpty(phone)) {
            et_login_user.setText(phone);
            et_login_pwd.requestFocus();
        }

        registrationId = PreferenceManager.getInstance(getApplicationContext()).getJpushId();
        // Whatever JPushInterface returns is stored, even an empty id, so an empty result is
        // looked up again on the next launch.
        if (TextUtils.isEmpty(registrationId)) {
            registrationId = JPushInterface.getRegistrationID(this);
            PreferenceManager.getInstance(getApplicationContext()).setJpushId(registrationId);
        }
        bindListeners();
        // Runs on every open to fetch version data and configure third-party platform keys before
        // the user taps a platform icon.
        fetchVersionInfo();
    }

    @Override
    protected void onRetryNetwork() {

    }

    private void bindListeners() {
        // The activity itself is the click listener for every control, and onClick dispatches by
        // view id.
        btn_login.setOnClickListener(this);
        tv_now_register.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_sina.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // The user field is read back in onClick through EditTextUtils.getText, not
        // getText().toString(), matching this setup.
        EditTextUtils.setupPhoneInput(et_login_user);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OAuth screens started by doOauthVerify return here, and the share SDK needs these
        // results to finish authorization and call authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    // 登录
    private void loginWithPassword(String username, String pwd) {
        BaseParams params = new BaseParams();
        params.put("username", username);
        params.put("userpwd", pwd);
        params.put("regid", registrationId);
        // A successful response goes to handleLoginSuccess, the same handler thirdPartyLogin uses,
        // so both login kinds end the same way.
        ApiClient.post(this, "Member/Login", params, true, MemberLoginResponse.class, new ResultCallback<MemberLoginResponse>() {

            @Override
            public void onSuccess(MemberLoginResponse response) {
                handleLoginSuccess(response);
            }

            @Override
            public void onError(Response response) {

            }
        });
    }


    //登录之后上线
    private void goOnline() {
        BaseParams params = new BaseParams();
        // line "1" reports the member online; the result is only logged and never stops the login
        // flow.
        params.put("line", "1");
        ApiClient.post(this, "Community/line", params, false, BaseResponse.class, new ResultCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                Log.e("tag", "上线成功");
            }

            @Override
            public void onError(Response response) {
                Log.e("tag", "上线失败");
            }
        });

    }

    private void handleLoginSuccess(MemberLoginResponse response) {

        // The member login is saved before the chat login starts, so it stays stored even if the
        // chat login fails.
        PreferenceManager.getInstance(getApplicationContext()).saveMemberLogin(response);
        final String textUname = response.getHuanxin_user().getUname();
        final String textPwd = response.getHuanxin_user().getPkey();
        // The chat login is asynchronous and both its success and error call finishLoginFlow, so
        // the screen closes either way; only success stores nickname, chat key and avatar in
        // SharedPrefs.
        EMClient.getInstance().login(textUname, textPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                SharedPrefs.put(LoginActivity.this, "nickname", response.getNickname());
                SharedPrefs.put(LoginActivity.this, "passWord", textPwd);
                SharedPrefs.put(LoginActivity.this, "avatar", response.getHeadurl());
                finishLoginFlow();
            }

            @Override
            public void onError(int i, final String s) {
                //登录失败
                Log.e("huanxin", s);
                Log.i("huanxin", "登录失败");
                finishLoginFlow();
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        // Called right after starting the chat login, without waiting for its callback.
        goOnline();
    }

    /**
     * type is "1" for SHARE_MEDIA.QQ, "2" for WEIXIN and "3" for SINA, as passed by authListener;
     * unlike password login this request is a GET.
     */
    private void thirdPartyLogin(String openId, String icon, String nickname, String type) {

        BaseParams params = new BaseParams();
        params.put("uniqueid", openId);
        params.put("iconurl", icon);
        params.put("nickname", nickname);
        params.put("type", type);
        params.put("regid", registrationId);
        ApiClient.get(this, "Member/ThirdLogin", params, true, MemberLoginResponse.class, new ResultCallback<MemberLoginResponse>() {

            @Override
            public void onSuccess(MemberLoginResponse response) {
                handleLoginSuccess(response);
            }

            @Override
            public void onError(Response response) {

            }
        });
    }


    private void fetchVersionInfo() {
        try {
            // The request is skipped entirely without READ_PHONE_STATE, which getDeviceId
            // requires; any exception while building it is printed and swallowed.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                BaseParams params = new BaseParams();
                params.put("type", "1");
                params.put("oldversion", AppUtils.getVersionName(getApplicationContext()));
                TelephonyManager tmm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                params.put("identifier", tmm.getDeviceId());
                params.put("phonemodel", android.os.Build.MODEL);
                params.put("systemversion", android.os.Build.VERSION.RELEASE);
                params.put("regid", registrationId);
                ApiClient.get(this, "GetVersion", params, false, GetVersionResponse.class, new ResultCallback<GetVersionResponse>() {
                    @Override
                    public void onSuccess(GetVersionResponse response) {
                        // Sets the app key and secret for each platform from the response's
                        // parameter block, which the share SDK needs before doOauthVerify.
                        PlatformConfig.setWeixin(response.getParameter().getWeixin().getAppKey(),
                                response.getParameter().getWeixin().getAppSecret());
                        PlatformConfig.setSinaWeibo(response.getParameter().getSina().getAppKey(),
                                response.getParameter().getSina().getAppSecret());
                        PlatformConfig.setQQZone(response.getParameter().getQq().getAppKey(),
                                response.getParameter().getQq().getAppSecret());
                    }

                    @Override
                    public void onError(Response response) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onAlreadyRegistEvent(TextHolder holder){
        // Fills the user field with the holder's text and moves focus to the password, the same as
        // a phone extra in onCreate.
        et_login_user.setText(holder.getText());
        et_login_pwd.requestFocus();
    }

    @Subscribe
    public void onRegistSuccessEvent(LabelHolder holder){
        // Any LabelHolder event closes this screen.
        LoginActivity.this.finish();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the id switch runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_close:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden before finish so it does not stay on screen after the
                // activity closes.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.btn_login:
                String name = EditTextUtils.getText(et_login_user);
                String pwd = et_login_pwd.getText().toString();
                // Checks run in order (empty user, phone format, empty password, password rule)
                // and the first failure shows its toast and sends nothing.
                if (StringUtils.isEmpty(name)) {
                    showToast("账户不能为空");
                } else if (!ValidationUtils.isPhoneNumber(name)) {
                    showToast("请输入正确的手机号码");
                } else if (StringUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                } else if (!ValidationUtils.isPassword(pwd)) {
                    showToast("密码验证错误");
                } else {
                    loginWithPassword(name, pwd);
                }
                break;
            case R.id.tv_now_register:
                RegistActivity.start(this);
                // Registration replaces this screen instead of stacking on top of it.
                LoginActivity.this.finish();
                break;
            case R.id.tv_forget_pwd:
                navigateTo(ForgetPwdActivity.class, null, false);
                break;
            case R.id.iv_qq:
                // The loading indicator stays up across OAuth and the server call; hideLoading
                // runs on OAuth error or cancel and in finishLoginFlow.
                showLoading();
                shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_sina:
                showLoading();
                shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.iv_wechat:
                // Returns before showLoading, so a missing WeChat app shows only the toast and no
                // spinner.
                if (!AppUtils.isWechatInstalled(this)) {
                    showToast("请先安装微信客户微信登录端");
                    return;
                }
                showLoading();
                shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            default:
                break;
        }
    }

    /**
     * One listener serves both steps: action 0 is authorization finished and action 2 is profile
     * data received, and only those two actions are handled.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (action) {
                case 0://授权
                    // Passing this same listener makes the profile result come back here as action
                    // 2.
                    shareApi.getPlatformInfo(LoginActivity.this, platform, authListener);
                    break;
                case 2://获取信息
                    if (platform == SHARE_MEDIA.QQ) {
                        // Each platform returns different map keys: QQ uses openid, WeChat uses
                        // unionid as the id, and Sina wraps its fields in a JSON string under
                        // "result".
                        String openid = data.get("openid");
                        String profile_image_url = data.get("profile_image_url");
                        String screen_name = data.get("screen_name");
                        thirdPartyLogin(openid, profile_image_url, screen_name, "1");
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        String openid = data.get("unionid");
                        String profile_image_url = data.get("headimgurl");
                        String screen_name = data.get("nickname");
                        thirdPartyLogin(openid, profile_image_url, screen_name, "2");
                    } else if (platform == SHARE_MEDIA.SINA) {
                        try {
                            // A missing key or malformed JSON throws JSONException, which is
                            // printed and skips thirdPartyLogin.
                            JSONObject jsonObject = new JSONObject(data.get("result"));
                            String openid = jsonObject.getString("idstr");
                            String profile_image_url = jsonObject.getString("avatar_large");
                            String screen_name = jsonObject.getString("screen_name");
                            thirdPartyLogin(openid, profile_image_url, screen_name, "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Loading is hidden first for any failed step, before the per-platform toast.
            hideLoading();
            switch (action) {
                case 0://授权
                    if (platform == SHARE_MEDIA.QQ) {
                        Toast.makeText(getApplicationContext(),
                                "QQ Authorize fail",
                                Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.SINA) {
                        Toast.makeText(getApplicationContext(),
                                "微博 Authorize fail",
                                Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        Toast.makeText(getApplicationContext(),
                                "微信 Authorize fail",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2://获取信息
                    t.printStackTrace();
                    Log.e("TAG", t.getMessage());
                    if (platform == SHARE_MEDIA.QQ) {
                        Log.e("tag", "onError: " + t.getMessage());
                        Log.e("tag", "onError: " + t.getLocalizedMessage());
                        Toast.makeText(getApplicationContext(),
                                "QQ getProfile fail",
                                Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.SINA) {
                        Toast.makeText(getApplicationContext(),
                                "微博 getProfile fail",
                                Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        Toast.makeText(getApplicationContext(),
                                "微信 getProfile fail",
                                Toast.LENGTH_SHORT).show();
                    }

                    break;
            }

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Shown for a cancel at any step, with the indicator then hidden so the buttons can be
            // used again.
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
            hideLoading();
        }
    };

    private void finishLoginFlow() {
        hideLoading();
        // The LoginEvent is posted and RESULT_OK set before finish, so subscribers and the caller
        // both see a completed login.
        EventBus.getDefault().post(new LoginEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each analytics resume and page start is matched by the pause and page end in onPause.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("LoginActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("LoginActivity");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate, so no
        // further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
