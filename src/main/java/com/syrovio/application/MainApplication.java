/*
 * Sets up the whole app when the process starts. onCreate stores the singleton and a static
 * context, then starts the chat, push, analytics, resource and network libraries and registers
 * lifecycle tracking. That tracking counts started activities to tell when the app as a whole goes
 * to the background or comes back, and, for a logged-in user, posts line "0" or "1" to
 * Community/line. The class also keeps the last location event for five minutes and offers helpers
 * that look up a process name by pid.
 */
package com.syrovio.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JZVideoPlayer;

import com.syrovio.activity.MainActivity;
import com.syrovio.activity.emabout.EmAboutManager;
import com.syrovio.api.model.BaseParams;
import com.syrovio.chatabout.ChatManager;
import com.syrovio.account.UserPrefs;
import com.syrovio.event.LocationEvent;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.network.ApiClient;
import com.syrovio.utils.ResourceUtils;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.request.target.ViewTarget;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

public class MainApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if called before that.
     */
    private static MainApplication instance;
    public static Context appContext;
    public OkHttpClient okHttpClient;
    /**
     * Cleared lazily by getLocationEvent once it is more than five minutes old.
     */
    LocationEvent locationEvent;
    EMConnectionListener connectionListener;

    /**
     * Starts false, so the first activity start at launch does not count as a return to the
     * foreground; only onAppBackground sets it true.
     */
    private boolean wasInBackground;
    /**
     * Goes up on every activity start and down on every stop, so it reaches 0 only when no
     * activity is started.
     */
    private int startedActivityCount;

    public void setLocationEvent(LocationEvent locationEvent) {
        this.locationEvent = locationEvent;
    }

    public LocationEvent getLocationEvent() {
        if (null != locationEvent) {
            long timeStamp = locationEvent.getTimestamp();
            long nowTimeStamp = System.currentTimeMillis();
            // 1000 * 60 * 5 is 300000 ms; an event stamped 400000 ms before now is dropped and
            // null is returned until a new event is set. The timestamp is compared directly with
            // currentTimeMillis, so it must be in the same milliseconds.
            if ((nowTimeStamp - timeStamp) > (1000 * 60 * 5)) {
                locationEvent = null;
            }
        }
        return locationEvent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time the SDK setup in onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Both statics are set before super.onCreate and the library setup, so code run during
        // setup can already read them.
        instance = this;
        appContext = this;
        super.onCreate();

        RongIM.init(this);
        ChatManager.init(this);

        // Gives Glide its own view-tag id, so Glide keeps its request there and leaves the view's
        // plain tag free for other use.
        ViewTarget.setTagId(com.syrovio.activity.R.id.glide_tag);
        StatService.autoTrace(this, true, false);
        ResourceUtils.init(this);
        JZVideoPlayer.SAVE_PROGRESS = false;//开启不保存进度的功能
        //---------------------------极光推送开始---------------------------
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        Log.e("TAG", "registrationID:" + JPushInterface.getRegistrationID(this));
        //---------------------------极光推送结束---------------------------
        initOkGo();

        // Registered before any activity starts, so startedActivityCount begins from a true zero.
        registerLifecycleCallbacks();

        initEmAbout();
    }

    private void initEmAbout() {
        EmAboutManager.getInstance().init(getApplicationContext());
    }

    /**
     * Scans the running processes for a matching pid and returns null if none matches; an
     * exception on one entry is swallowed so the scan goes on.
     */
    private String getProcessNameByPid(int pid) {
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        getPackageManager();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : manager.getRunningAppProcesses()) {
            try {
                if (runningAppProcessInfo.pid == pid) {
                    return runningAppProcessInfo.processName;
                }
            } catch (Exception e) {
            }

        }
        return null;
    }

    /**
     * 注册连接监听
     */
    protected void registerConnectionListener() {
        // The listener is kept in a field and only gets events after addConnectionListener runs at
        // the end of this method.
        connectionListener = new EMConnectionListener() {

            @Override
            public void onDisconnected(int error) {
                EMLog.d("global listener", "onDisconnect" + error);
                // Each handled code is passed to onUserException as a string tag; the conflict
                // case also logs out, shows a toast and starts MainActivity. Any other code is
                // only logged.
                if (error == 207) {
                    //账号被移除
                    onUserException("account_removed");
                } else if (error == 206) {

                    onUserException("conflict");
                    //另一台设备登录，当前设备被踢掉线
                    EMClient.getInstance().logout(true);
                    Toast.makeText(getApplicationContext(), "退出成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));

                } else if (error == 305) {
                    //账号被禁用
                    onUserException("user_forbidden");
                }
            }

            @Override
            public void onConnected() {

            }
        };

        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * By default only logs the tag; it is protected so a subclass can add handling.
     */
    protected void onUserException(String exception) {
        EMLog.e("EasyUtils", "onUserException: " + exception);
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                // Moving between activities keeps the count above zero: with A started (1),
                // opening B gives 2, then A stops and it is 1 again, so nothing fires. Pressing
                // home stops B and the count hits 0, which means background. Coming back starts B
                // and the count is 1; wasInBackground is true, so onAppForeground runs.
                if (wasInBackground) {
                    onAppForeground(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    onAppBackground(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void onAppForeground(Activity activity) {
        // Reset before the request, so later activity starts in the same session do not send the
        // status again.
        wasInBackground = false;
        if (UserPrefs.isLoggedIn()) {
            sendOnlineStatus();
        }
    }

    private void sendOnlineStatus() {
        BaseParams params = new BaseParams();
        params.put("line", "1");
        // The result is only logged; nothing is retried or reported beyond OkGo's own retry count.
        ApiClient.post(null, "Community/line", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse response) {
                Log.e("tag", "上线成功");
            }

            @Override
            public void onError(Response response) {
                Log.e("tag", "上线失败");
            }
        });
    }

    /**
     * Mirrors sendOnlineStatus but sends line "0".
     */
    private void sendOfflineStatus() {
        BaseParams params = new BaseParams();
        params.put("line", "0");
        ApiClient.post(null, "Community/line", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse response) {
                Log.e("tag", "下线成功");
            }

            @Override
            public void onError(Response response) {
                Log.e("tag", "下线失败");
            }
        });
    }

    private void onAppBackground(Activity activity) {
        // Set even when no user is logged in, so the next start still runs onAppForeground and
        // clears it.
        wasInBackground = true;
        Log.e("tag", "leaveApp:   start");
        if (UserPrefs.isLoggedIn()) {
            sendOfflineStatus();
        }
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //超时时间设置为60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间


        //使用sp保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));

        //使用系统默认的证书校验；配置https的域名匹配规则
        builder.hostnameVerifier(new DefaultHostnameVerifier());

        // Kept in a public field so other code can reuse the client with the same timeouts,
        // cookies and hostname check.
        okHttpClient = builder.build();
        // With setRetryCount(3), OkGo sends a failed request again up to three more times.
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(okHttpClient)               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)        //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1)      //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Hands every check to the platform's default HTTPS hostname verifier unchanged.
     */
    private class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


    /**
     * Static form of getProcessNameByPid that uses the given context and the current pid; it
     * returns null if no entry matches, and unlike that method it does not catch exceptions inside
     * the loop.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

}
