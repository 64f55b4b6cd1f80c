/*
 * Previews a list of album files in a pager and lets the user delete pages, returning the
 * shortened list when anything was removed. Both starters pack the files and start index into a
 * bundle under "init_param". onCreate unpacks the bundle, wires the back and delete buttons to
 * onClick and builds the pager. Deleting sets isModified, which makes leaving go through
 * finishWithResult instead of a plain finish. Deleting the last file finishes at once with an
 * empty list.
 */
package com.syrovio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.syrovio.adapter.ImagePreviewAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.yanzhenjie.album.AlbumFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Image preview.
 */
public class ImagePreviewActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * 初始位置.
     */
    public static final String CURRENT_POSITION_KEY = "current_position";

    /**
     * 文件对象数组类型.
     */
    public static final String ALBUM_FILES_KEY = "album_files";

    public static final String PRE_MODE_KEY = "pre_mode";

    private ViewPager viewPager;
    private ImageView backButton;
    private TextView titleText;
    private ImageView deleteButton;
    private ImagePreviewAdapter adapter;

    /**
     * Album files.
     */
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>(1);
    /**
     * Index of the page on screen; the page listener updates it and delete uses it to pick the
     * file to remove.
     */
    private int currentPosition;
    /**
     * Set on the first delete and never reset; it decides whether leaving returns a result.
     */
    private boolean isModified = false;

    /**
     * The list goes through a Serializable cast and is cast back to ArrayList in onCreate, so an
     * ArrayList is expected.
     */
    public static void startWithList(Activity activity, List<AlbumFile> albumFiles, int currentPosition, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALBUM_FILES_KEY, (Serializable) albumFiles);
        bundle.putInt(CURRENT_POSITION_KEY, currentPosition);
        intent.putExtra("init_param", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps one file in a list at position 0. It is started without a result, so deletions made
     * here are not returned.
     */
    public static void startWithFile(Context context, AlbumFile file) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        ArrayList<AlbumFile> albumFiles = new ArrayList<>();
        albumFiles.add(file);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImagePreviewActivity.ALBUM_FILES_KEY, albumFiles);
        bundle.putInt(CURRENT_POSITION_KEY, 0);
        intent.putExtra("init_param", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_preview);

        Bundle args = getIntent().getBundleExtra("init_param");
        // Without the bundle the screen closes before any view is looked up.
        if (args == null) {
            finish();
        } else {
            albumFiles = (ArrayList<AlbumFile>) args.getSerializable(ALBUM_FILES_KEY);
            currentPosition = args.getInt(CURRENT_POSITION_KEY, 0);
            viewPager = (ViewPager) findViewById(R.id.view_preview);
            backButton = (ImageView) findViewById(R.id.btn_back);
            titleText = (TextView) findViewById(R.id.tv_title);
            deleteButton = (ImageView) findViewById(R.id.btn_delete);
            if (albumFiles != null && albumFiles.size() == 0) {
                titleText.setVisibility(View.GONE);
            }

            backButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            setupViewPager();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                if (isModified) {
                    finishWithResult();
                } else {
                    finish();
                }
                break;
            }
            case R.id.btn_delete: {
                isModified = true;
                // Removes the visible file and refreshes the pager with the same list. Example: on
                // page 1 of 3 files, after a delete 2 remain and the title reads "2 / 2".
                albumFiles.remove(currentPosition);
                if (albumFiles.size() > 0) {
                    adapter.setFiles(albumFiles);
                    adapter.notifyDataSetChanged();
                    titleText.setText(currentPosition + 1 + " / " + albumFiles.size());
                } else {
                    // Deleting the last file returns the empty list and closes.
                    finishWithResult();
                    break;
                }
            }
        }
    }

    @Override
    protected void onRetryNetwork() {
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The caller reads the remaining files from "KEY_INPUT_CHECKED_LIST" under RESULT_OK.
        intent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", albumFiles);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back returns the list only after a delete; otherwise it leaves with no result set.
        if (isModified) {
            finishWithResult();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    /**
     * Keeps 3 neighbouring pages for more than 3 files and 2 for exactly 3; smaller lists use the
     * pager default.
     */
    private void setupViewPager() {
        if (albumFiles != null) {
            if (albumFiles.size() > 3) {
                viewPager.setOffscreenPageLimit(3);
            } else if (albumFiles.size() > 2) {
                viewPager.setOffscreenPageLimit(2);
            }
        }
        adapter = new ImagePreviewAdapter(this, albumFiles);
        viewPager.setAdapter(adapter);
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTitle();
            }
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setCurrentItem(currentPosition);
        // Called directly so the title is set for the start page.
        onPageChangeListener.onPageSelected(currentPosition);
    }

    /**
     * Example: currentPosition 0 with 4 files shows "1 / 4".
     */
    public void updateTitle() {
        titleText.setText(currentPosition + 1 + " / " + albumFiles.size());
    }
}
