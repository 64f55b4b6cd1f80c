/*
 * Settings screen: on create it shows the logout row, cache size, version name and new-version
 * marker from stored state. All taps go through one `onClick` that switches on the view id:
 * play-mode popup, store rating page, confirmed cache clearing, feedback and about screens, update
 * check and logout. Logout fires an offline request and a logout request without waiting between
 * them. Only the logout reply clears preferences, the chat session and both cookie stores, posts a
 * `LogOut` event and closes. The update check sends device details; its reply configures the share
 * platforms and may show a dialog that starts the download service.
 */
package com.syrovio.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.emabout.SharedPrefs;
import com.syrovio.entity.GetVersionResponse;
import com.syrovio.entity.LogOut;
import com.syrovio.api.model.BaseParams;
import com.syrovio.network.ApiClient;
import com.syrovio.network.CommonResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.service.UpdataService;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.CacheUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.syrovio.view.widget.UpdataDialog;
import com.baidu.mobstat.StatService;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity {

    /**
     * Created in `showOptionsPopup`; the two option cases in `onClick` dismiss it, so they rely on
     * the popup having been shown first.
     */
    private OptionsPopupWindow optionsPopup;
    /**
     * Set in `initViews`; the logout callback fetches its own instance instead of using this
     * field.
     */
    private PreferenceManager preferenceManager;

    @Override
    protected void onRetryNetwork() {
    }

    @BindView(R.id.tv_loginout)
    TextView tvLoginout;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @BindView(R.id.tv_version_name)
    TextView tv_version_name;

    @BindView(R.id.tv_version_is_new)
    TextView tv_version_is_new;

    @Override
    @OnClick({R.id.tv_autoplay_set, R.id.tv_comment_score, R.id.rl_clear_cache, R.id.tv_feedback, R.id.tv_about_app, R.id.tv_loginout
            , R.id.rl_version_updating})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both requests start at once; the offline call's result is only logged, and local
            // logout state is cleared only when the logout call succeeds.
            case R.id.tv_loginout:
                goOffline();
                logout2();
                break;
            case R.id.tv_autoplay_set:
                showOptionsPopup(view, Gravity.BOTTOM, 0, 0);
                break;
            // These ids are not in the `@OnClick` list, so they only arrive through the popup,
            // which is handed this activity in `showOptionsPopup`. Mode 0 pairs with the first
            // option text and 1 with the second.
            case R.id.tv_options1:
                PreferenceManager.getInstance(this).setPlayMode(0);
                optionsPopup.dismiss();
                break;
            case R.id.tv_options2:
                PreferenceManager.getInstance(this).setPlayMode(1);
                optionsPopup.dismiss();
                break;
            case R.id.tv_comment_score:
                try {
                    // The `market:` scheme needs an installed store app; without one
                    // `startActivity` throws, and the catch below just prints it.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_clear_cache:
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确认清除缓存？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CacheUtils.clearAllCache(getApplicationContext());
                                try {
                                    // The label is set to a fixed zero text instead of measuring
                                    // the cache again after clearing.
                                    tvCacheSize.setText("0.0MB");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                // `AlertDialog.getButton` only returns the buttons after `show()`, so the colors
                // must be set after that call.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                break;
            case R.id.tv_feedback:
                navigateTo(FeedbackActivity.class, null, false);
                break;
            case R.id.tv_about_app:
                navigateTo(AboutAppActivity.class, null, false);
                break;
            case R.id.rl_version_updating:
                checkVersion();
                break;
            default:
                break;
        }
    }

    private void checkVersion() {
        try {
            String imei = "";
            // The device id is read only if phone-state permission is already granted; no
            // permission is asked for, and otherwise an empty identifier is sent.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
            BaseParams params = new BaseParams();
            params.put("type", "1");
            params.put("oldversion", AppUtils.getVersionName(getApplicationContext()));
            params.put("identifier", imei);
            params.put("phonemodel", Build.MODEL);
            params.put("systemversion", Build.VERSION.RELEASE);
            ApiClient.get(this, "GetVersion", params, false, GetVersionResponse.class,
                    new ResultCallback<GetVersionResponse>() {
                        @Override
                        public void onSuccess(GetVersionResponse response) {
                            onVersionResponse(response);
                        }

                        public void onVersionResponse(final GetVersionResponse response) {
                            //用返回的参数初始化分享平台
                            PlatformConfig.setWeixin(response.getParameter().getWeixin().getAppKey(), response.getParameter().getWeixin().getAppSecret());
                            PlatformConfig.setSinaWeibo(response.getParameter().getSina().getAppKey(), response.getParameter().getSina().getAppSecret());
                            PlatformConfig.setQQZone(response.getParameter().getQq().getAppKey(), response.getParameter().getQq().getAppSecret());

                            try {
                                // The first character of the server version is dropped before
                                // comparing, so a value like "v2.1.0" is compared as "2.1.0". A
                                // positive result counts as a newer server version.
                                int AppVersion = AppUtils.compareVersionNames(response.getNewversion().substring(1), AppUtils.getVersionName(getApplicationContext()));
                                if (AppVersion > 0) {
                                    // This flag drives the new-version marker in `initViews` on
                                    // later visits; this class only ever sets it to true.
                                    UserPrefs.setIsNewVersion(true);
                                    //弹出更新对话框
                                    UpdataDialog updataDialog = new UpdataDialog(SettingsActivity.this);
                                    updataDialog.setNewVersionsName(response.getNewversion());
                                    updataDialog.setOnClickUpdataNowListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(SettingsActivity.this, UpdataService.class);
                                            Bundle bundle = new Bundle();
                                            // `UpdataService` receives the download URL and the
                                            // full version name under the "updataUrl" and
                                            // "versionName" keys.
                                            bundle.putString("updataUrl", response.getUrl());
                                            bundle.putString("versionName", response.getNewversion());
                                            intent.putExtras(bundle);
                                            startService(intent);
                                        }
                                    });
                                    updataDialog.show();
                                } else {
                                    // A zero or negative comparison, including an equal version,
                                    // shows the up-to-date toast.
                                    showToast("已经是最新版本了", Gravity.CENTER, 0, 0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the popup, sets both option texts with this activity on every call, then shows it
     * anchored to `parent`. The caller always passes zero offsets.
     */
    private void showOptionsPopup(View parent, int gravity, int x, int y) {
        optionsPopup = OptionsPopupWindow.getInstence(this);
        optionsPopup.setoptions1Text("3G/4G和wifi", this);
        optionsPopup.setoptions2Text("仅wifi", this);
        optionsPopup.showAtLocation(parent, gravity, x, y);
        optionsPopup.setAlpha(0.4f, this);
    }

    //退出登录
    private void logout2() {
        // The logout call sends no extra params; everything below runs only on success.
        ApiClient.get(this, "Member/Logout", new BaseParams(), true, CommonResponse.class
                , new ResultCallback<CommonResponse>() {
                    @Override
                    public void onSuccess(CommonResponse response) {
                        onLogoutResponse(response);
                    }

                    public void onLogoutResponse(CommonResponse response) {
                        PreferenceManager preferenceManager = PreferenceManager.getInstance(getApplicationContext());
                        // Clears the stored user info and resets per-user flags to their
                        // logged-out values, so a later account does not inherit them. The saved
                        // nickname and password are blanked too.
                        preferenceManager.clearUserInfo();
                        preferenceManager.setShowIdenSuccess(false);
                        preferenceManager.setArtistType("");
                        preferenceManager.setUploadShowTips(true);
                        preferenceManager.setCloseMySaleTips("0");
                        SharedPrefs.put(SettingsActivity.this, "nickname", "");
                        SharedPrefs.put(SettingsActivity.this, "passWord", "");
                        // Signs out of the chat client, and the `LogOut` event with `isback` true
                        // tells other subscribers that the session has ended.
                        EMClient.getInstance().logout(true);
                        LogOut logOut = new LogOut();
                        logOut.setIsback(true);
                        EventBus.getDefault().post(logOut);

                        String bceHost = "http://mapi.gallery.example/v6.9.3/Api/";
                        // Only cookies stored under this single URL are removed from OkGo's store;
                        // `clearCookies` then wipes the WebView cookie store as well.
                        HttpUrl httpUrl = HttpUrl.parse(bceHost);
                        OkGo.getInstance().getCookieJar().getCookieStore().removeCookie(httpUrl);
                        clearCookies(getApplicationContext());

                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * Posts line "0" to mark the user offline in the community service; success and failure are
     * only logged.
     */
    private void goOffline() {
        BaseParams params = new BaseParams();
        params.put("line", "0");
        ApiClient.post(this, "Community/line", params, false, CommonResponse.class
                , new ResultCallback<CommonResponse>() {
                    @Override
                    public void onSuccess(CommonResponse response) {
                        onLineResponse(response);
                    }

                    public void onLineResponse(CommonResponse response) {
                        Log.e("tag", "下线成功");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("tag", "下线失败");
                    }
                });
    }

    public static void clearCookies(Context context) {
        // `CookieSyncManager` needs `createInstance` before `getInstance()` on older platforms,
        // which the pre-Lollipop branch below relies on.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies stay accepted after clearing, so later WebView pages can set new ones.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        // Lollipop and later write the cleared state to storage with `flush()`; older versions use
        // the sync manager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Views must be bound before `initViews`, which reads all four bound text views.
        ButterKnife.bind(this);
        setTitleRes(R.string.title_activity_settings);

        initViews();
    }

    private void initViews() {
        preferenceManager = PreferenceManager.getInstance(getApplicationContext());
        // The logout row only appears for a logged-in user, so the logout flow is never reachable
        // while logged out.
        if (UserPrefs.isLoggedIn()) {
            tvLoginout.setVisibility(View.VISIBLE);
        } else {
            tvLoginout.setVisibility(View.GONE);
        }

        try {
            // If reading the cache size throws, the label keeps its layout text.
            tvCacheSize.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (UserPrefs.isNewVersion()) {
            tv_version_is_new.setVisibility(View.VISIBLE);
        } else {
            tv_version_is_new.setVisibility(View.GONE);
        }
        try {
            tv_version_name.setText(AppUtils.getVersionName(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page names must match between `onPageStart` and `onPageEnd` so the analytics SDK can
        // pair them.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SettingsActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SettingsActivity");
    }

}
