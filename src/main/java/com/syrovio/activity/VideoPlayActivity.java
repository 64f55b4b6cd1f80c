/*
 * Plays one video given by URL. start puts the video and thumbnail URLs in the intent. onCreate
 * loads the thumbnail with Glide into the player's thumbnail view, sets up the player and clicks
 * its start button, so playback begins without user input. Back presses go to the player first,
 * and pausing the screen releases all players.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.view.widget.JZVideoPlayerStandardCustomer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoPlayActivity extends BaseActivity {
    public static final String EXTRA_VIDEO_URL = "video_url";
    public static final String EXTRA_THUMB_URL = "thumb_url";
    @BindView(R.id.jz_video)
    JZVideoPlayerStandardCustomer jzVideo;

    public static void start(Context context, String thumbUrl, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(EXTRA_THUMB_URL, thumbUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);

        // The flag is static on JZVideoPlayer, so this choice affects every player in the process:
        // play mode 1 clears it, and any other mode marks the Wi-Fi tip dialog as already shown.
        int playMode = PreferenceManager.getInstance(this).getPlayMode();
        if (playMode == 1) {
            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
        } else {
            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        }

        Intent intent = getIntent();
        // When an extra is absent, getStringExtra yields null and that null is still passed to
        // Glide and the player.
        if (intent != null) {
            String videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL);
            String thumbUrl = intent.getStringExtra(EXTRA_THUMB_URL);
            Glide.with(this)
                    .load(thumbUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(jzVideo.thumbImageView);
            jzVideo.setUp(videoUrl, 1, 0, "");
            // Simulates a tap, so the player's own start logic, including any prompt governed by
            // the flag above, runs as if the user had pressed play.
            jzVideo.startButton.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, for example to leave full
        // screen, and the activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player here means playback does not continue once the screen is paused.
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }
}
