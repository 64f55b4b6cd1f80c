/*
 * Routes the app launch to the guide, main or splash screen, mostly after a two-second delay.
 * onCreate compares the app's versionName with the one kept in PreferenceManager. A mismatch
 * counts as a first open: the new version is stored and GuiderActivity follows. Otherwise
 * loadAdvert fetches advert data, saveAdvert or buildRequest copies it into preferences and the
 * advert fields, and openNextPage picks SplashActivity when an advert image is present and
 * MainActivity when not.
 */
package com.syrovio.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.android.volley.VolleyError;
import com.syrovio.bean.AdvmentResponse;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.AdvertiseResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.network.ApiCallback;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;

public class LauncherActivity extends BaseActivity {

    private PreferenceManager preferenceManager;
    private String currentVersion;
    /**
     * Read once in onCreate and not updated after setVersionName, so openNextPage reaches the same
     * first-open result as loadAdvert.
     */
    private String savedVersion;
    /**
     * Advert details kept between the response and the delayed navigation. An empty advertImage
     * means the splash advert is skipped.
     */
    private String advertImage, advertEffect;
    private String advertId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatService.start(this);
        preferenceManager = PreferenceManager.getInstance(this);
        savedVersion = preferenceManager.getVersionName();
        try {
            // The installed versionName, compared with savedVersion to detect a first open after
            // install or upgrade.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        loadAdvert();
    }

    private void loadAdvert() {
        // Any difference counts as a first open, so a downgrade also takes this branch.
        boolean isFirstOpen = !currentVersion.equals(savedVersion);
        if (isFirstOpen) {
            // Stored at once, so the next launch takes the advert branch.
            preferenceManager.setVersionName(currentVersion);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    LauncherActivity.this.navigateTo(GuiderActivity.class, null, true);
                }
            }, 2000);
        }else {
            // Success passes the parsed AdvmentResponse to saveAdvert. Failure clears the stored
            // advert URL, sets the interval to "0" and opens MainActivity at once, with no
            // two-second wait.
            ApiCallback callback=new ApiCallback <>(this, AdvmentResponse.class, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    saveAdvert((AdvmentResponse) response);
                }

                @Override
                public void onError(Response response) {
                    preferenceManager.setAdvertiseUrl("");
                    preferenceManager.setTimeInterval("0");
                    LauncherActivity.this.navigateTo(MainActivity.class, null, true);
                    LauncherActivity.this.finish();
                }
            });
            // This client allows 5 s to connect and 10 s each to read and write. With
            // retryCount(0) below, a slow server fails within those limits instead of holding the
            // launch screen.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
            builder.connectTimeout(5000L, TimeUnit.MILLISECONDS);
            OkHttpClient client = builder.build();
            BaseParams params=new BaseParams();
            params.put("type", "1");
            // The tag ties the request to this activity, so OkGo can cancel it by tag.
            GetRequest<AdvmentResponse> request = OkGo.<AdvmentResponse>get("http://mapi.gallery.example/v6.9.3/Api/GetAdvment")
                    .client(client)
                    .tag(this)
                    .retryCount(0)
                    .params(params, false);
            request.execute(callback);
        }
    }

    /**
     * Stores the URL, interval and splash image for later screens and keeps the image, effect and
     * id for the splash bundle. It then schedules the next screen.
     */
    public void saveAdvert(AdvmentResponse response){
        preferenceManager.setAdvertiseUrl(response.getAdvertiseurl());
        preferenceManager.setTimeInterval(response.getTimeinterval());
        preferenceManager.setSplashImgUrl(response.getAdvertiseimg());
        advertImage=response.getAdvertiseimg();
        advertEffect=response.getEffect();
        advertId=response.getAdvertiseid();
        openNextPage();
    }

    private void openNextPage() {
        // Reached only from the advert path, where these fields still compare equal, so only the
        // else branch runs.
        boolean isFirstOpen = !currentVersion.equals(savedVersion);
            if (isFirstOpen) {
                preferenceManager.setVersionName(currentVersion);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LauncherActivity.this.navigateTo(GuiderActivity.class, null, true);
                        finish();
                    }
                }, 2000);
            } else {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Evaluated when the timer fires, after the advert fields have been set.
                        if (TextUtils.isEmpty(advertImage)) {
                            LauncherActivity.this.navigateTo(MainActivity.class, null, true);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("effect",advertEffect);
                            bundle.putString("advertiseid", advertId);
                            LauncherActivity.this.navigateTo(SplashActivity.class, bundle, true);
                            finish();
                        }
                    }
                }, 2000);
            }
    }

    /**
     * Handles AdRequestV1_1 through the base-class request path. Code "200" stores the advert as
     * saveAdvert does, and any other code clears the URL and sets the interval to "0". Both cases
     * continue to openNextPage, while an exception is only printed. Returns null for every type.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse baseResult, NetUtils.RequestType type) {
        switch (type) {
            case AdRequestV1_1:
                try {
                    AdvertiseResponse response = new AdvertiseResponse(baseResult.toString());
                    if ("200".equals(response.getCode())) {
                        preferenceManager.setAdvertiseUrl(response.getAdvertiseUrl());
                        preferenceManager.setTimeInterval(response.getTimeInterval());
                        preferenceManager.setSplashImgUrl(response.getAdvertiseImg());
                        advertImage = response.getAdvertiseImg();
                        advertEffect = response.getEffect();
                        advertId = response.getAdvertiseId();
                    } else {
                        preferenceManager.setAdvertiseUrl("");
                        preferenceManager.setTimeInterval("0");
                    }
                    openNextPage();


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
        // A failed base-class request skips the advert.
        navigateTo(MainActivity.class, null, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the launch screen cannot be left with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRetryNetwork() {
        navigateTo(MainActivity.class, null, true);
    }
}
