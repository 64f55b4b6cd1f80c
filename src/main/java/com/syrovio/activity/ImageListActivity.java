/*
 * Shows a swipeable pager over album files taken from SelectedAlbumHolder and lets the user tick
 * files into a selection, which goes back to the caller as the activity result. The caller passes
 * the already-checked files, a start index and a selection limit through the intent. onCreate
 * reads these, then wires the check box and the pager. The page listener keeps currentPosition in
 * step with the visible page, and the check box handler uses it to pick the file to toggle. Each
 * check box click posts a ChangeCheckEvent on the default EventBus, and the holder is released
 * when the activity is destroyed.
 */
package com.syrovio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.ChangeCheckEvent;
import com.syrovio.utils.SelectedAlbumHolder;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.adapter.AlbumFilePreviewAdapter;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.album.util.DisplayUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Album file pager with selection.
 */
public class ImageListActivity extends BaseActivity {

    /**
     * 初始位置.
     */
    public static final String CURRENT_POSITION_KEY = "current_position";
    /**
     * 文件对象数组类型.
     */
    public static final String ALBUM_FILES_KEY = "album_files";
    /**
     * 选择的文件.
     */
    public static final String CHECKED_FILES_KEY = "checked_files";
    private ViewPager viewPager;
    private ImageView backButton;
    private TextView titleText;
    private CheckBox checkBox;
    private TextView durationText;
    private FrameLayout layerLayout;

    /**
     * 图片或者视频操作类型
     */
    private int checkedMediaType;
    /**
     * 最大图片可选择数量
     */
    private int inputLimitCount = 9;

    /**
     * Album files.
     */
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>(1);
    /**
     * Current selection, replaced in onCreate by the list from the intent and returned as-is in
     * the result. The click handler calls add and remove on it with no null check, so callers must
     * pass a non-null list.
     */
    private ArrayList<AlbumFile> checkedFiles = new ArrayList<>(1);
    /**
     * Index into albumFiles of the page on screen; the page listener writes it and the check box
     * handler reads it.
     */
    private int currentPosition;

    /**
     * The given list is sent as the checked files, not as the files to page through. Those come
     * from SelectedAlbumHolder, so the holder must be filled before this is called. The selection
     * comes back through onActivityResult under requestCode.
     */
    public static void start(Activity activity, ArrayList<AlbumFile> albumFiles, int currentPosition, int requestCode, int inputLimitCount) {
        Intent intent = new Intent(activity, ImageListActivity.class);
        intent.putParcelableArrayListExtra(CHECKED_FILES_KEY, albumFiles);
        intent.putExtra(CURRENT_POSITION_KEY, currentPosition);
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", inputLimitCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_list);

        DisplayUtils.initScreen(this);

        viewPager = (ViewPager) findViewById(R.id.view_preview);
        backButton = (ImageView) findViewById(R.id.btn_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        checkBox = (CheckBox) findViewById(R.id.cb_album_check);
        durationText = (TextView) findViewById(R.id.tv_duration);
        layerLayout = (FrameLayout) findViewById(R.id.layout_layer);

        inputLimitCount = getIntent().getIntExtra("KEY_INPUT_LIMIT_COUNT", 9);

        Intent intent = getIntent();
        // The pager's files come from the shared holder rather than the intent; the check box
        // handler changes the checked flag on these items.
        albumFiles = SelectedAlbumHolder.getInstance().getAlbumFiles();
        Log.e("TAG", " image list    alnumFiles:" + albumFiles);
        checkedFiles = intent.getParcelableArrayListExtra(CHECKED_FILES_KEY);
        // With an empty or missing list, checkedMediaType stays 0 until the first pick sets it.
        if (checkedFiles != null && checkedFiles.size() > 0) {
            checkedMediaType = checkedFiles.get(0).getMediaType();
        }
        currentPosition = intent.getIntExtra(CURRENT_POSITION_KEY, 0);

        // Returns the selection with RESULT_OK, the same way onBackPressed does.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putParcelableArrayListExtra(CHECKED_FILES_KEY, checkedFiles);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setupCheckBox();
        setupViewPager();
    }

    @Override
    protected void onRetryNetwork() {

    }


    /**
     * 单击下标图片，实现图片的选择和不选择
     */
    private void setupCheckBox() {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "mCurrentPosition:" + currentPosition);
                boolean isChecked = checkBox.isChecked();
                // isChecked is the box's state after the click, and the target is the file on the
                // current page.
                AlbumFile albumFile = albumFiles.get(currentPosition);
                albumFile.setChecked(isChecked);
                Log.e("TAG", "albumFile: " + albumFile + "    ischeck:" + albumFile.isChecked());
                int mediaType = albumFile.getMediaType();
                if (isChecked) {
                    // With an empty selection any type is accepted and becomes the selection type.
                    // This branch posts its own event and returns before the shared post below.
                    if (checkedFiles.size() == 0) { //刚开始选择时
                        checkedMediaType = mediaType;
                        checkedFiles.add(albumFile);
                        EventBus.getDefault().post(new ChangeCheckEvent(currentPosition, albumFile.isChecked()));
                        return;
                    } else {
                            // Each rejected pick reverts both the box and the file flag so view
                            // and model agree. Example: the selection holds type 1 files and the
                            // user ticks a type 2 file; the types differ, so the tick is undone
                            // and a toast is shown.
                            if (checkedMediaType != mediaType) {
                                checkBox.setChecked(false);
                                albumFile.setChecked(false);
                                Toast.makeText(ImageListActivity.this, "\u4e0d\u80fd\u540c\u65f6\u9009\u62e9\u89c6\u9891\u548c\u56fe\u7247", Toast.LENGTH_SHORT).show();
                            } else if (checkedMediaType == 2) {
                                checkBox.setChecked(false);
                                albumFile.setChecked(false);
                                Toast.makeText(ImageListActivity.this, "\u89c6\u9891\u6700\u591a\u9009\u62e9\u4e00\u4e2a", Toast.LENGTH_SHORT).show();
                            } else if (checkedMediaType == 1) {
                                // Type 1 picks are capped at inputLimitCount. With a limit of 9
                                // and 9 files checked, a tenth is reverted; with 8 checked, it is
                                // added.
                                if (checkedFiles.size() >= inputLimitCount) {
                                    Toast.makeText(ImageListActivity.this, "\u6700\u591a\u53ea\u80fd\u9009\u62e9" + inputLimitCount + "\u5f20\u56fe\u7247", Toast.LENGTH_SHORT).show();
                                    checkBox.setChecked(false);
                                    albumFile.setChecked(false);
                                } else {
                                    checkedFiles.add(albumFile);
                                }
                            }
                    }
                } else {
                    // Removal uses equals. checkedMediaType is left unchanged, but it is reset by
                    // the empty-list branch on the next pick.
                    checkedFiles.remove(albumFile);
                }
                // Also posted for refused picks, carrying the reverted false state so listeners
                // can resync their own views.
                EventBus.getDefault().post(new ChangeCheckEvent(currentPosition, albumFile.isChecked()));
            }
        });
    }

    /**
     * 实时更新
     */
    private void setupViewPager() {
        // Keeps 3 neighbouring pages alive for more than 3 files and 2 for exactly 3; with 1 or 2
        // files the pager default applies.
        if (albumFiles != null) {
            if (albumFiles.size() > 3) {
                viewPager.setOffscreenPageLimit(3);
            } else if (albumFiles.size() > 2) {
                viewPager.setOffscreenPageLimit(2);
            }
        }
        AlbumFilePreviewAdapter adapter = new AlbumFilePreviewAdapter(this, albumFiles);
        viewPager.setAdapter(adapter);
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change refreshes the box state, enabled state, title, duration label
                // and overlay from that page's file. Example: position 0 of 5 files shows "1 / 5".
                currentPosition = position;
                AlbumFile albumFile = albumFiles.get(currentPosition);
                checkBox.setChecked(albumFile.isChecked());
                checkBox.setEnabled(albumFile.isEnable());
                titleText.setText(currentPosition + 1 + " / " + albumFiles.size());
                // Only type 2 files show a duration, formatted by AlbumUtils.convertDuration.
                if (albumFile.getMediaType() == 2) {
                    durationText.setText(AlbumUtils.convertDuration(albumFile.getDuration()));
                    durationText.setVisibility(View.VISIBLE);
                } else {
                    durationText.setVisibility(View.GONE);
                }
                checkBox.setClickable(albumFile.isEnable());
                // The layer is shown over files that are not enabled, together with an
                // unclickable, disabled box.
                layerLayout.setVisibility(albumFile.isEnable() ? View.GONE : View.VISIBLE);
            }
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setCurrentItem(currentPosition);
        // Called directly so the controls are filled for the start page even when the pager
        // reports no selection change, as when the start index is already current.
        onPageChangeListener.onPageSelected(currentPosition);
    }

    /**
     * Sets the result before super finishes the activity, so the system back key also returns the
     * selection.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(CHECKED_FILES_KEY, checkedFiles);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared holder, so callers must refill it before each start.
        SelectedAlbumHolder.release();
        super.onDestroy();
    }

    /**
     * No network requests are made here, so the request hooks return null or do nothing.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }
}
