/*
 * Plays a single album video for preview and reports the user's choice back to the screen that
 * launched it. start() puts the AlbumFile and a mode into the intent and launches the screen for a
 * result. onCreate reads both back, shows the buttons that fit the mode and starts playback at
 * once. Each button closes the screen with its own result: back sets none, delete sets RESULT_OK
 * without data, and OK sets RESULT_OK with the file in a one-item list.
 */
package com.syrovio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.view.widget.JZVideoPlayerStandardCustomer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class VideoPreviewActivity extends BaseActivity {
    public static final String EXTRA_ALBUM_FILE = "album_file";
    public static final String EXTRA_PRE_MODE = "pre_mode";
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECT = 1;
    @BindView(R.id.jz_video)
    JZVideoPlayerStandardCustomer jzVideo;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private AlbumFile albumFile;
    /**
     * Overwritten in onCreate, where a missing mode extra falls back to MODE_SELECT rather than to
     * this initial value.
     */
    private int preMode=MODE_NORMAL;


    public static void start(Activity context, AlbumFile albumFile, int requestcode) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(EXTRA_ALBUM_FILE, albumFile);
        // request code 200 opens the preview in selection mode
        if (requestcode == 200) {
            intent.putExtra(EXTRA_PRE_MODE, MODE_SELECT);

        } else
        {
            intent.putExtra(EXTRA_PRE_MODE, MODE_NORMAL);

        }
        // The caller gets this same request code back in onActivityResult.
        context.startActivityForResult(intent,requestcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ButterKnife.bind(this);
        albumFile = getIntent().getParcelableExtra(EXTRA_ALBUM_FILE);
        preMode = getIntent().getIntExtra(EXTRA_PRE_MODE, MODE_SELECT);
        // Without a file there is nothing to play, so the screen closes before any view is
        // touched.
        if (albumFile == null) {
            finish();
        } else {
            // Selection mode hides delete and shows OK only for enabled files, while normal mode
            // hides OK and keeps delete.
            if (preMode == MODE_SELECT) {
                btnDelete.setVisibility(View.GONE);
                btnOk.setVisibility(albumFile.isEnable() ? View.VISIBLE : View.GONE);
            } else {
                btnOk.setVisibility(View.GONE);
            }
            Glide.with(this).load(albumFile.getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(jzVideo.thumbImageView);
            jzVideo.setUp(albumFile.getPath(), 1, 0, "");

            // Simulating a tap on the player's start button begins playback as soon as the screen
            // opens.
            jzVideo.startButton.performClick();

        }
    }

    /**
     * This screen sends no requests through the base class, so its network hooks do nothing.
     */
    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse result, NetUtils.RequestType apiMethod) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType apiMethod) {

    }


    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_delete:
                this.finishWithDelete();
                break;
            case R.id.btn_ok:
                // The file is marked checked before it is wrapped in the single-element list that
                // the result extra carries.
                albumFile.setChecked(true);
                Intent intentOK = new Intent();
                ArrayList<AlbumFile> files = new ArrayList<>();
                files.add(albumFile);

                intentOK.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", files);
                setResult(RESULT_OK, intentOK);
                this.finish();

                break;

        }
    }

    private void finishWithDelete() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // If the player library consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player whenever the screen leaves the foreground, and the
        // automatic start in onCreate does not run again on resume.
        JZVideoPlayer.releaseAllVideos();
    }
}
