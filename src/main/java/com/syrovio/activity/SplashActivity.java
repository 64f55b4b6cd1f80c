/*
 * Splash advertisement screen: it shows an ad image and counts down on a skip button before
 * opening the main screen. The countdown length and ad data come from PreferenceManager, and the
 * target of a tap on the ad comes from intent extras. A Handler drives the countdown once per
 * second, and each click path removes its pending messages before leaving. An empty or "0"
 * interval skips the ad entirely.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.R;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.utils.PreferenceManager;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity{

    @BindView(R.id.img_ad)
    ImageView img_ad;
    @BindView(R.id.btn_ad)
    Button btn_ad;

    private static final String downloadDir = Environment.getExternalStorageDirectory() + "/download_88art/";
    public final int maxBytes = 1024 * 16;
    private String fileName = "artsplash.jpg";
    // 存储文件目录
    private String filePath = downloadDir + fileName;
    private Bitmap adBitmap;

    /**
     * Starts at 3 but is overwritten from the stored interval in onCreate before the first tick
     * reads it.
     */
    private int countdownSeconds = 3;
    /**
     * The single message code used both to post countdown ticks and to cancel them in the click
     * handler.
     */
    private static final int countdownWhat = 0;
    /**
     * Each message runs one tick on the main thread and then posts the next one a second later, so
     * the countdown continues until it is cancelled with removeMessages or
     * removeCallbacksAndMessages.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For interval "3", the label reads 3 at start, 2 after one second and 1 after two
            // seconds. At three seconds tickCountdown reaches 0, calls navigateTo for the main
            // screen and the label shows 0.
            if (msg.what == countdownWhat) {
                // 更新UI
                btn_ad.setText(tickCountdown() + "跳过");
                // 发出下一个delayed msg
                countdownHandler.sendEmptyMessageDelayed(countdownWhat, 1000);
            }
        };
    };

    String effectType;
    String advertiseId;
    private String imageUrl;
    private PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        // The extras that start() puts in are read here. If they are absent, effectType stays
        // null.
        effectType = getIntent().getStringExtra("effect");
        advertiseId = getIntent().getStringExtra("advertiseid");
        preferenceManager = PreferenceManager.getInstance(this);
        bindListeners();

        // 没有倒计时则直接进入主页
        if(TextUtils.isEmpty(preferenceManager.getTimeInterval()) || preferenceManager.getTimeInterval().equals("0")){
             navigateTo(MainActivity.class, null, true);
             return;
        }

        // The image skips the memory cache and uses the RESULT disk strategy, so only the
        // transformed result is cached on disk.
        Glide.with(this)
                .load(preferenceManager.getSplashImgUrl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(img_ad);
        // A stored interval that is not a decimal integer makes parseInt throw a
        // NumberFormatException here.
        countdownSeconds = Integer.parseInt(preferenceManager.getTimeInterval());
        imageUrl = preferenceManager.getAdvertiseUrl();
        btn_ad.setText(countdownSeconds + "跳过");
        // The first tick is posted one second out, so the full starting number stays visible for a
        // full second.
        countdownHandler.sendEmptyMessageDelayed(countdownWhat, 1000);
    }

    @Override
    protected void onRetryNetwork() {
    }

    /**
     * Decrements first and checks second, so navigation happens on the tick where the count
     * reaches zero or below. The returned value is what the label shows.
     */
    private int tickCountdown() {
        countdownSeconds--;
        if (countdownSeconds <= 0) {
            navigateTo(MainActivity.class, null, true);
        }
        return countdownSeconds ;
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, RequestType requestType) {
    }

    /**
     * After the default back handling, System.exit(0) ends the whole process.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.exit(0);
    }

    /**
     * Launcher that passes the tap target type under "effect" and an id under "advertiseid",
     * matching the keys read in onCreate.
     */
    public static void start(Context context, String effect, String advertiseid){
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("effect", effect);
        intent.putExtra("advertiseid", advertiseid);
        context.startActivity(intent);
    }

    private void bindListeners(){
        img_ad.setOnClickListener(this);
        btn_ad.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ad image and the skip button both route here through bindListeners, because the
        // activity itself is their click listener.
        switch (v.getId()){
            case R.id.img_ad:   // 跳转
                // Type "2" opens a banner page with the stored advertise URL, "3" opens an art
                // detail page with the advertise id as artId, and "4" opens the recruit page. Any
                // other value does nothing, so the countdown keeps running.
                if (effectType.equals("2")){
                    countdownHandler.removeMessages(countdownWhat);

                    Intent intent = new Intent(this, MainActivity.class);
                    Intent intent2 = new Intent(this, FindBannerActiveActivity.class);
                    intent2.putExtra("imagehttpurl", imageUrl);
                    // Starting both intents as one array puts MainActivity beneath the target, so
                    // pressing back from the ad target lands on the main screen.
                    startActivities(new Intent[]{intent, intent2});
                }else if (effectType.equals("3")){
                    countdownHandler.removeMessages(countdownWhat);
                    Intent intent = new Intent(this, MainActivity.class);
                    Intent intent2 = new Intent(this, ArtInfoActivity.class);
                    intent2.putExtra("artId", advertiseId);
                    startActivities(new Intent[]{intent, intent2});
                }else if (effectType.equals("4")) {
                    countdownHandler.removeMessages(countdownWhat);
                    Intent intent = new Intent(this, MainActivity.class);
                    Intent intent2 = new Intent(this, ArtistRecruitActivity.class);
                    startActivities(new Intent[]{intent, intent2});
                }
                break;
            case R.id.btn_ad:   // 跳过
                // Pending ticks are removed first, so a queued tick cannot call navigateTo a
                // second time after the skip.
                countdownHandler.removeMessages(countdownWhat);
                navigateTo(MainActivity.class, null, true);

                break;
        }
    }

    /**
     * Each resume reports the page start to both analytics SDKs. onPause reports the matching end
     * under the same "SplashActivity" name.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SplashActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);

        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SplashActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending tick, so no Handler message touches this activity's views after it
        // is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }
}
