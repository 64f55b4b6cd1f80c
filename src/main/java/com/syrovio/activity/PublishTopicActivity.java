/*
 * Lets the user write a community post with text, one label, an optional place, and either images
 * or a single video, and sends it to the server. Media arrive from the album, the camera and the
 * preview screens through onActivityResult and the two task callbacks. Each of these updates
 * selectedFiles, rebuilds the wrapper list the grid shows, and starts uploading at once. Images go
 * through an Rx pipeline that fixes rotation and then posts each file, while a video posts its
 * thumbnail and its file as two separate requests. Label and place choices arrive as EventBus
 * events from other screens. The publish button stays disabled while uploads run, and publishing
 * sends the collected attachment ids joined by commas.
 */
package com.syrovio.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ImageChooseAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.MyALbumFile;
import com.syrovio.bean.UploadInfo;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.emotionkeyboard.adapter.NoHorizontalScrollerVPAdapter;
import com.syrovio.emotionkeyboard.emotionkeyboardview.EmotionKeyboard;
import com.syrovio.emotionkeyboard.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.syrovio.emotionkeyboard.fragment.EmotiomComplateFragment;
import com.syrovio.emotionkeyboard.fragment.EmotionFragmentFactory;
import com.syrovio.emotionkeyboard.utils.EmotionClickManager;
import com.syrovio.event.DualLabelHolder;
import com.syrovio.event.PhotoMarker;
import com.syrovio.fragment.CameraDialogFragment;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.mentions.edit.MentionEditText;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.LoadingDialog2;
import com.syrovio.utils.PhotoUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.task.PathConvertTask;
import com.yanzhenjie.album.task.ThumbnailBuildTask;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.album.util.DisplayUtils;
import com.yanzhenjie.album.util.PermissionUtils;
import com.yanzhenjie.album.widget.divider.Divider;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * CameraDialogFragment calls back into takePhoto and pickFromAlbum through OnCameraListener, so
 * the same camera and album flows serve both the bottom bar buttons and the grid's add tile.
 */
public class PublishTopicActivity extends AppCompatActivity implements RequestTag, CameraDialogFragment.OnCameraListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt_content)
    MentionEditText edtContent;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_lable)
    TextView mTvLable;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fr_video)
    FrameLayout frVideo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.view_fraction)
    View viewFraction;
    @BindView(R.id.iv_video_thumb)
    ImageView ivVideoThumb;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.title_nav)
    RelativeLayout titleNav;
    @BindView(R.id.titleName)
    TextView titleName;
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to tell results
     * apart; REQUEST_CAMERA_PERMISSION is also passed on to openCamera after a grant.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 99;
    private static final int REQUEST_ALBUM = 100;
    private static final int REQUEST_CAPTURE = 200;
    private static final int REQUEST_PREVIEW = 300;
    private static final int REQUEST_VIDEO_PREVIEW = 400;
    private Drawable lableIcon;
    private Drawable lableActiveIcon;
    private Drawable locationIcon;
    private Drawable locationActiveIcon;
    private String locationName;
    private double longitude;
    private double latitude;
    private ImageChooseAdapter mediaAdapter;
    private String topicClassId;
    /**
     * The files currently attached to the post, in display order. albumFileWrappers must hold one
     * wrapper per entry at the same index, because upload progress and failure are written to
     * wrappers by the file's index.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * One of TYPE_TEXT, TYPE_IMAGE or TYPE_VIDEO; publishTopic sends it as the "type" parameter
     * and also uses it to choose how the ids string is built.
     */
    private int mediaType = TYPE_TEXT;
    private CameraDialogFragment cameraDialog;
    private MediaScanner mediaScanner;
    private LoadingDialog2 loadingDialog;
    /**
     * Counts finished requests in the current thumbnail and video pair; the publish button is
     * enabled again once it reaches 2.
     */
    private int uploadedCount = 0;
    /**
     * Attachment ids the server returned for the video's thumbnail and its file; publishing joins
     * them as "thumb,video", and both are cleared when the video is removed.
     */
    private String thumbAttachId;
    private String videoAttachId;
    /**
     * Selects which file uploadVideoAttachment sends; UPLOAD_THUMB also resets uploadedCount, so a
     * pair must start with the thumbnail call.
     */
    public static final int UPLOAD_THUMB = 1000;
    public static final int UPLOAD_VIDEO = 2000;
    private String attachIds;
    private int retryCount = 0;
    /**
     * Maps an uploaded image path to its server attachment id. Paths found here are skipped by
     * later uploadFiles calls, and the publish step reads ids from it.
     */
    private Map<String, String> uploadedIds = new HashMap<>();
    private List<MyALbumFile> albumFileWrappers = new ArrayList<>();
    private EmotionKeyboard emotionKeyboard;
    private float fraction;
    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager viewPager;
    List<Fragment> fragments=new ArrayList<>();
    /**
     * classId must not be null, because onCreate calls isEmpty on it directly. When it is
     * non-empty, lableName must also be non-null, since its length is read for the label text.
     */
    public static void start(Context context, String classId, String lableName) {
        Intent intent = new Intent(context, PublishTopicActivity.class);
        intent.putExtra("classid", classId);
        intent.putExtra("lableName", lableName);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, Color.BLACK, 255);
        DisplayUtils.initScreen(this);
        titleName.setVisibility(View.VISIBLE);
        titleName.setText("发布动态");
        // Registration is needed for the label and place events from AddLableActivity and
        // ChooseLocationActivity; onDestroy removes it again.
        EventBus.getDefault().register(this);
        edtContent.requestFocus();
        topicClassId = getIntent().getStringExtra("classid");
        String lableName = getIntent().getStringExtra("lableName");
        // setCompoundDrawables draws nothing unless bounds are set, so each icon gets its
        // intrinsic minimum size before it is used.
        lableActiveIcon = getResources().getDrawable(R.drawable.icon_lable_active);
        lableActiveIcon.setBounds(0, 0, lableActiveIcon.getMinimumWidth(), lableActiveIcon.getMinimumHeight());
        // A label passed in at start is shown as already chosen. Names longer than four characters
        // are cut to four plus "...", so "Photography" shows as "Phot...".
        if (!topicClassId.isEmpty()) {
            String string;
            if (lableName.length() > 4) {
                string = lableName.substring(0, 4) + "...";
            } else {
                string = lableName;
            }
            mTvLable.setText(string);
            mTvLable.setTextColor(ResourceUtils.getColor(R.color.blue_4285F4));
            mTvLable.setCompoundDrawables(lableActiveIcon, null, null, null);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        Divider divider = AlbumUtils.getDivider(Color.WHITE);
        recyclerView.addItemDecoration(divider);
        // Width of one grid cell: screen width minus the three divider gaps between four columns
        // and 30dp of padding, split four ways. On a 1080 px screen with 2 px dividers and density
        // 3 this is (1080 - 6 - 90) / 4 = 246 px.
        int mSpanWidth = (DisplayUtils.sScreenWidth - (divider.getWidth() * 3) - (ScreenUtils.dp2px(this, 30f))) / 4;
        // The adapter gets the cell width and a limit of 9. Tapping an image opens the preview at
        // that position, and the add tile opens the camera dialog.
        mediaAdapter = new ImageChooseAdapter(this, mSpanWidth, 9, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                previewImage(position);
            }
        });
        mediaAdapter.setHasStableIds(true);
        mediaAdapter.setAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showCameraDialog();
            }
        });
        recyclerView.setAdapter(mediaAdapter);
        lableIcon = getResources().getDrawable(R.drawable.icon_lable);
        lableIcon.setBounds(0, 0, lableIcon.getMinimumWidth(), lableIcon.getMinimumHeight());
        locationIcon = getResources().getDrawable(R.drawable.icon_location);
        locationIcon.setBounds(0, 0, locationIcon.getMinimumWidth(), locationIcon.getMinimumHeight());
        locationActiveIcon = getResources().getDrawable(R.drawable.icon_location_active);
        locationActiveIcon.setBounds(0, 0, locationActiveIcon.getMinimumWidth(), locationActiveIcon.getMinimumHeight());
        // The emotion panel, the edit text and the emotion button are wired together so that the
        // button switches between the soft keyboard and the emotion panel.
        emotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(findViewById(R.id.ll_emotion_layout))
                .bindToContent(edtContent)
                .bindToEditText(edtContent)
                .bindToEmotionButton((ImageView) findViewById(R.id.emotion_button))
                .build();
        initEmotionView();
        EmotionClickManager.getInstance(this).attachToEditText(edtContent);
    }

    private void initEmotionView() {
        // Only one emotion page is added, and the pager's adapter is built over the shared
        // fragments list.
        EmotiomComplateFragment fragment = (EmotiomComplateFragment) EmotionFragmentFactory.getInstance().getFragment(1);
        fragments.add(fragment);
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

    }

    /**
     * An event with an empty label id is ignored, so the previously chosen label stays. Otherwise
     * the new id replaces topicClassId, and the name is shortened in the same way as in onCreate.
     */
    @Subscribe
    public void onChooseLableEvent(DualLabelHolder holder) {
        if (TextUtils.isEmpty(holder.getLabelId())) {
            return;
        }
        topicClassId = holder.getLabelId();
        String labelName = holder.getLabelName();
        if (labelName.length() > 4) {
            labelName = labelName.substring(0, 4) + "...";
        }
        mTvLable.setText(labelName);
        mTvLable.setTextColor(ResourceUtils.getColor(R.color.blue_4285F4));
        mTvLable.setCompoundDrawables(lableActiveIcon, null, null, null);
    }

    /**
     * A place without coordinates clears the choice. With locationName null, publishTopic leaves
     * out the place, latitude and longitude parameters.
     */
    @Subscribe
    public void onChooseLocationEvent(PoiItem poiItem) {
        LatLonPoint poiPoint = poiItem.getLatLonPoint();
        if (poiPoint != null) {
            locationName = poiItem.getTitle();
            latitude = poiPoint.getLatitude();
            longitude = poiPoint.getLongitude();
            String string = locationName;
            if (!TextUtils.isEmpty(locationName) && locationName.length() > 4) {
                string = locationName.substring(0, 4) + "...";
            }
            mTvLocation.setText(string);
            mTvLocation.setTextColor(ResourceUtils.getColor(R.color.blue_4285F4));
            mTvLocation.setCompoundDrawables(locationActiveIcon, null, null, null);
        } else {
            locationName = null;
            mTvLocation.setText(R.string.location);
            mTvLocation.setTextColor(ResourceUtils.getColor(R.color.bg_969696));
            mTvLocation.setCompoundDrawables(locationIcon, null, null, null);
        }
    }

    /**
     * Runs after ThumbnailBuildTask finishes for a video taken with the camera. Only the first
     * element is read, because buildVideoThumbnail always passes a one-item list.
     */
    private ThumbnailBuildTask.Callback thumbnailBuildCallback = new ThumbnailBuildTask.Callback() {
        @Override
        public void onThumbnailCallback(ArrayList<AlbumFile> albumFiles) {
            AlbumFile albumFile = albumFiles.get(0);
            if (albumFile != null) {
                Log.e("TAG", "albumFilePath:" + albumFile.getThumbPath());
                // The thumbnail upload must be started before the video upload, because only the
                // thumbnail call resets uploadedCount. Both requests then run at the same time,
                // and either may finish first.
                mediaType = TYPE_VIDEO;
                frVideo.setVisibility(View.VISIBLE);
                Glide.with(PublishTopicActivity.this).load(albumFile.getThumbPath()).into(ivVideoThumb);
                // 先上传视频缩略图
                uploadVideoAttachment(selectedFiles.get(0), UPLOAD_THUMB);
                // 再上传视频
                uploadVideoAttachment(selectedFiles.get(0), UPLOAD_VIDEO);
            }
        }
    };

    /**
     * Receives the AlbumFile built from a camera capture path. It is appended to both
     * selectedFiles and albumFileWrappers so their indexes stay aligned. The new wrapper keeps its
     * default fraction until upload progress arrives.
     */
    private PathConvertTask.Callback pathConvertCallback = new PathConvertTask.Callback() {
        @Override
        public void onConvertCallback(AlbumFile albumFile) {
            albumFile.setChecked(true);
            selectedFiles.add(albumFile);
            MyALbumFile mAlbumFile = new MyALbumFile();
            mAlbumFile.setAlbumFile(albumFile);
            albumFileWrappers.add(mAlbumFile);
            // A captured video first needs a thumbnail, so its upload starts from
            // thumbnailBuildCallback. An image is uploaded right away together with the whole
            // list; uploadFiles skips paths already done or in flight.
            if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
                buildVideoThumbnail(albumFile);
            } else {
                mediaType = TYPE_IMAGE;
                frVideo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mediaAdapter.setImages(albumFileWrappers);
                uploadFiles(selectedFiles);
            }
        }
    };

    /**
     * The preview screen receives the whole list and the tapped position; its trimmed list comes
     * back under REQUEST_PREVIEW.
     */
    private void previewImage(int position) {
        ImagePreviewActivity.startWithList(this, selectedFiles, position, REQUEST_PREVIEW);
    }

    /**
     * The current selection is passed in so the album can show those files as checked; the
     * returned list comes back under REQUEST_ALBUM.
     */
    public void openAlbum() {
        Intent intent = new Intent(this, MyAlbumActivity.class);
        intent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", selectedFiles);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * The dialog cannot be dismissed by touch or by the back key, so it stays until hideLoading is
     * called.
     */
    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    /**
     * The dialog is created on first use and reused afterwards; show is skipped while it is
     * already visible.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_lable, R.id.tv_location,
            R.id.iv_choose_album,
            R.id.iv_capture, R.id.tv_title_right,
            R.id.back, R.id.fr_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                confirmExit();
                break;
            case R.id.iv_capture:
                // Once a video is attached, no further capture is allowed. With images, exactly
                // nine selected files block the camera; fewer go on to the permission check.
                if (mediaType == TYPE_VIDEO) {
                    Toast.makeText(this, "视频最多上传一个", Toast.LENGTH_SHORT).show();
                } else {
                    if (mediaType == TYPE_IMAGE && selectedFiles != null && selectedFiles.size() == 9) {
                        Toast.makeText(this, "最多上传9张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        checkPermissions(REQUEST_CAMERA_PERMISSION);
                    }
                }
                break;
            case R.id.iv_choose_album:
                if (mediaType == TYPE_VIDEO) {
                    Toast.makeText(this, "视频最多上传一个", Toast.LENGTH_SHORT).show();
                } else {
                    openAlbum();
                }
                break;
            case R.id.tv_lable:
                AddLableActivity.start(this);
                break;
            case R.id.tv_location:
                ChooseLocationActivity.start(this);
                break;
            case R.id.tv_title_right:
                // Publishing needs either some text or at least one file, and it always needs a
                // label.
                if (TextUtils.isEmpty(edtContent.getText().toString()) && selectedFiles.size() == 0) {
                    ResourceUtils.showToast("没有内容");
                    break;
                }
                if (TextUtils.isEmpty(topicClassId)) {
                    ResourceUtils.showToast("未添加标签");
                    break;
                }
                // A video post sends the thumbnail id first and then the video id, for example
                // "51,52".
                if (mediaType == TYPE_VIDEO) {
                    publishTopic(thumbAttachId + "," + videoAttachId);
                } else if (mediaType == TYPE_IMAGE) {
                    // Ids are collected in selectedFiles order, and files with no id in
                    // uploadedIds are left out. With ids 11 and 12 the string grows from " " to "
                    // 11,12,", and the last character is cut, giving " 11,12"; with no ids, " " is
                    // cut to "".
                    String strbuilder = " ";
                    for (int i = 0, n = selectedFiles.size(); i < n; i++) {
                        AlbumFile file = selectedFiles.get(i);
                        String id = uploadedIds.get(file.getPath());
                        if (!TextUtils.isEmpty(id)) {
                            strbuilder += (id + ",");
                        }
                    }
                    if (strbuilder.length() == 0) {
                        strbuilder = " ";
                    } else {
                        strbuilder = strbuilder.substring(0, strbuilder.length() - 1);
                    }
                    publishTopic(strbuilder);
                } else if (mediaType == TYPE_TEXT) {
                    publishTopic("");
                }
                break;
            case R.id.fr_video:
                // Tapping the video opens its preview; an OK result removes the video, handled
                // under REQUEST_VIDEO_PREVIEW.
                VideoPreviewActivity.start(this, selectedFiles.get(0), REQUEST_VIDEO_PREVIEW);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog fragment is created once and shown again on later taps.
     */
    private void showCameraDialog() {
        if (cameraDialog == null) {
            cameraDialog = CameraDialogFragment.newInstance();
        }
        cameraDialog.show(getFragmentManager(), "camera_dialog");
    }

    /**
     * The button labelled as cancel exits the screen, while onConfirm does nothing, so choosing to
     * continue keeps the draft.
     */
    private void confirmExit() {
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setTitle("提示")
                .setContent("退出后编辑的内容不被保存")
                .setCancelText("退出")
                .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                .setConfirmText("继续")
                .setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
                .setCancelable(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel2() {
                        finish();
                    }
                })
                .build()
                .show(getFragmentManager(), "confirm");
    }

    /**
     * Back presses go through the same confirmation as the title bar's back button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void takePhoto() {
        checkPermissions(REQUEST_CAMERA_PERMISSION);
    }

    @Override
    public void pickFromAlbum() {
        openAlbum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result changes the album, preview and video preview state; camera results are
        // recognised by their own result codes further down.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    if (data != null) {
                        ArrayList<AlbumFile> mAlbumFiles = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
                            // Several returned files are treated as images and merged into the
                            // current selection, skipping any that contains already finds. A
                            // single returned file replaces the selection instead.
                            if (mAlbumFiles.size() != 1) {
                                frVideo.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                for (AlbumFile alAlbumFile : mAlbumFiles) {
                                    if (!selectedFiles.contains(alAlbumFile)) {
                                        selectedFiles.add(alAlbumFile);
                                    }
                                }

                                mediaType = TYPE_IMAGE;
                                // Wrappers are rebuilt before setImages so the grid and the upload
                                // indexes match the merged list.
                                syncSelectedFiles();
                                mediaAdapter.setImages(albumFileWrappers);
                                uploadFiles(selectedFiles);
                            } else {
                                AlbumFile albumFile = mAlbumFiles.get(0);
                                // A single video replaces the whole selection and starts the
                                // thumbnail and video pair of uploads, with the thumbnail started
                                // first.
                                if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
                                    selectedFiles = mAlbumFiles;
                                    syncSelectedFiles();
                                    frVideo.setVisibility(View.VISIBLE);
                                    Glide.with(this).load(albumFile.getThumbPath()).into(ivVideoThumb);
                                    mediaType = TYPE_VIDEO;
                                    uploadVideoAttachment(selectedFiles.get(0), UPLOAD_THUMB);
                                    uploadVideoAttachment(selectedFiles.get(0), UPLOAD_VIDEO);
                                } else {
                                    frVideo.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    selectedFiles = mAlbumFiles;
                                    mediaType = TYPE_IMAGE;
                                    syncSelectedFiles();
                                    mediaAdapter.setImages(albumFileWrappers);
                                    uploadFiles(selectedFiles);
                                }
                            }
                        } else {
                            mediaType = TYPE_TEXT;
                            selectedFiles.clear();
                            albumFileWrappers.clear();
                            mediaAdapter.setImages(albumFileWrappers);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case REQUEST_PREVIEW:
                    if (data != null) {
                        ArrayList<AlbumFile> mAlbumFiles = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        // The preview returns the files that are still kept. A non-empty list
                        // keeps image mode, and an empty one switches to text and hides the grid.
                        if (mAlbumFiles != null) {
                            selectedFiles = mAlbumFiles;
                            syncSelectedFiles();
                            if (mAlbumFiles.size() > 0) {
                                mediaType = TYPE_IMAGE;
                                mediaAdapter.setImages(albumFileWrappers);
                            } else {
                                mediaType = TYPE_TEXT;
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case REQUEST_VIDEO_PREVIEW:
                    // Removes the single video at index 0, so selectedFiles must not be empty
                    // here. The progress overlay is reset to full height and both attachment ids
                    // are cleared.
                    mediaType = TYPE_TEXT;
                    selectedFiles.remove(0);
                    albumFileWrappers.remove(0);
                    frVideo.setVisibility(View.GONE);
                    viewFraction.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewFraction.requestLayout();
                    thumbAttachId = "";
                    videoAttachId = "";
                    break;
                default:
                    break;
            }
        } else if (resultCode == 102 && requestCode == REQUEST_CAPTURE) {
            if (data != null) {
                String currentTitle = data.getStringExtra("file_path");
                convertPath(currentTitle);
            }
        } else if (resultCode == 103 && requestCode == REQUEST_CAPTURE) {
            if (data != null) {
                String currentTitle = data.getStringExtra("file_path");
                convertPath(currentTitle);
            }
        }
    }

    /**
     * Rebuilds one wrapper per selected file in the same order. Each wrapper starts at fraction
     * 1.0, and a running upload then overwrites it by index.
     */
    public void syncSelectedFiles() {
        albumFileWrappers.clear();
        for (AlbumFile file : selectedFiles) {
            MyALbumFile myALbumFile = new MyALbumFile();
            myALbumFile.setAlbumFile(file);
            myALbumFile.setFraction(1.0f);
            albumFileWrappers.add(myALbumFile);
        }
    }

    /**
     * An empty or null path is ignored. PathConvertTask runs in the background and delivers the
     * AlbumFile to pathConvertCallback.
     */
    private void convertPath(String currentTitle) {
        if (!TextUtils.isEmpty(currentTitle)) {
            new PathConvertTask(this, pathConvertCallback, null, null, null).execute(currentTitle);
        }
    }

    /**
     * The task takes a list, so the single video is wrapped in a one-item list, and
     * thumbnailBuildCallback reads it back at index 0.
     */
    private void buildVideoThumbnail(AlbumFile albumFile) {
        ArrayList<AlbumFile> videoFiles = new ArrayList<>();
        videoFiles.add(albumFile);
        new ThumbnailBuildTask(PublishTopicActivity.this, videoFiles, thumbnailBuildCallback).execute();
    }

    /**
     * The size and progress of the current image batch. Each uploadFiles call sets both again,
     * the size from the uploads still running, whose files are not sent again.
     */
    private int pendingUploads = 0;
    /**
     * Upload callbacks count this up and compare it with pendingUploads to decide when to enable
     * editing and publishing again.
     */
    private int finishedUploads = 0;
    /**
     * Holds the paths sent but not yet answered. Paths are added on the io scheduler in
     * emitUploads and removed in the upload callbacks, so the set is synchronized.
     */
    private Set<String> uploadingPaths = Collections.synchronizedSet(new HashSet<String>());

    public void uploadFiles(final List<AlbumFile> files) {
        Log.e("TAG", "init_time: " + System.currentTimeMillis());
        // The batch size starts from the uploads still running and then adds new files. With 2
        // running and a list of 5 where 1 is done and 2 are running, pendingUploads becomes 2 + 2
        // = 4, and finishedUploads restarts at 0.
        pendingUploads = uploadingPaths.size();
        finishedUploads = 0;
        for (int i = 0; i < files.size(); i++) {
            AlbumFile albumFile = files.get(i);
            if (!uploadedIds.containsKey(albumFile.getPath()) && !uploadingPaths.contains(albumFile.getPath())) {
                pendingUploads++;
            }
        }
        // Publishing, editing and taps are blocked only when something is actually going to
        // upload.
        if (pendingUploads > 0) {
            tvTitleRight.setEnabled(false);
            mediaAdapter.setEditable(false);
            mediaAdapter.setClickEnabled(false);
        }
        prepareUploads(files);
    }

    /**
     * emitUploads and the rotation fix run on the io scheduler, and each result reaches
     * uploadImage on the main thread. The index each item carries is its position in files, which
     * is selectedFiles at every call site, so it addresses the matching wrapper.
     */
    private void prepareUploads(final List<AlbumFile> files) {
        Observable.create(new Observable.OnSubscribe<UploadInfo>() {
            @Override
            public void call(Subscriber<? super UploadInfo> subscriber) {
                emitUploads(subscriber, files);
            }
        }).map(new Func1<UploadInfo, UploadInfo>() {
            @Override
            public UploadInfo call(UploadInfo uploadInfo) {
                Log.e("TAG", "判断方向");
                String newPath = PhotoUtils.correctRotation(uploadInfo.getPath());
                uploadInfo.setPath(newPath);
                return uploadInfo;
            }
        }).share().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failure in emitting or rotating ends the stream. Publishing, editing and
                    // taps are enabled again, so the user is not left locked out.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        tvTitleRight.setEnabled(true);
                        mediaAdapter.setEditable(true);
                        mediaAdapter.setClickEnabled(true);
                    }

                    @Override
                    public void onNext(UploadInfo uploadInfo) {
                        onUploaded(uploadInfo);
                    }

                    private void onUploaded(final UploadInfo uploadInfo) {
                        uploadImage(uploadInfo.getPath(), uploadInfo.getIndex());
                    }
                });
    }

    /**
     * uploadingPaths.add returns false for a path already present, so the check and the marking
     * happen in one step, and a path cannot be emitted twice while it is in flight.
     */
    private void emitUploads(Subscriber<? super UploadInfo> subscriber, List<AlbumFile> files) {
        try {
            for (int i = 0; i < files.size(); i++) {
                AlbumFile albumFile = files.get(i);
                if (!uploadedIds.containsKey(albumFile.getPath()) && uploadingPaths.add(albumFile.getPath())) {
                    Log.e("TAG", "需要上传：" + i);
                    // The index stays the file's list position even when earlier files are
                    // skipped. For example, with files 0 and 1 already uploaded, the third file is
                    // still emitted with index 2.
                    subscriber.onNext(new UploadInfo(albumFile.getPath(), i));
                }
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * Posts one image file with the user's token. The request is tagged with this activity, and
     * the callbacks update uploadingPaths, uploadedIds and the batch counters.
     */
    public void uploadImage(final String path, final int index) {
        OkGo.<String>post("https://upload.example/Cms/Attach/AddData/fapp/1")
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        uploadingPaths.remove(path);
                        finishedUploads++;
                        UploadSingleResponse uploadSingleResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String uploadAttachId = uploadSingleResponse.getAttachid();
                        // An attachment id of "0" is not stored, so that file contributes no id
                        // when publishing.
                        if (!"0".equals(uploadAttachId)) {
                            uploadedIds.put(path, uploadAttachId);
                        }
                        // Only the request that brings finishedUploads up to pendingUploads
                        // enables the controls again; with a batch of 3, the third success does
                        // this.
                        if (finishedUploads == pendingUploads) {
                            tvTitleRight.setEnabled(true);
                            mediaAdapter.setEditable(true);
                            mediaAdapter.setClickEnabled(true);
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        try {
                            // The index may no longer fit if the list changed during the upload.
                            // The exception is caught, and the adapter is still refreshed.
                            albumFileWrappers.get(index).setFraction(progress.fraction);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mediaAdapter.setImages(albumFileWrappers);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed file leaves uploadingPaths but is not added to uploadedIds, so
                        // a later uploadFiles call sends it again. Its wrapper is marked failed
                        // when the index is still in range.
                        uploadingPaths.remove(path);
                        tvTitleRight.setEnabled(true);
                        mediaAdapter.setEditable(true);
                        mediaAdapter.setClickEnabled(true);
                        if (index >= 0 && index < albumFileWrappers.size()) {
                            albumFileWrappers.get(index).setFailed(true);
                        }
                    }
                });
    }

    /**
     * Sends the post with the content text, label id, media type and attachment ids. The place
     * fields are added only when a place was chosen, using the key names exactly as written. On
     * success a sticky PhotoMarker is posted and the screen closes.
     */
    public void publishTopic(String ids) {
        attachIds = ids;
        Log.e("TAG", "attathIds:" + ids);
        BaseParams params = new BaseParams();
        params.put("title", "");
        params.put("content", edtContent.getText().toString());
        params.put("topic", topicClassId);
        params.put("type", "" + mediaType);
        params.put("ids", ids);
        if (!TextUtils.isEmpty(locationName)) {
            params.put("place", locationName);
            params.put("atitude", "" + latitude);
            params.put("longitude", "" + longitude);
        }
        params.put("info_type", "0");
        ApiClient.post(PublishTopicActivity.this, "Community/addTopic", params, true, BaseResponse.class, new ResultCallback<BaseResponse>() {
            @Override
            public void onError(Response response) {
                hideLoading();
                ResourceUtils.showToast("发布失败请重新发布");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
                ResourceUtils.showToast("发布成功");
                EventBus.getDefault().postSticky(new PhotoMarker());
                finish();

            }
        });

    }

    /**
     * Publishing and tapping the video stay disabled until the pair finishes. A thumbnail call
     * resets uploadedCount to start a new pair.
     */
    public void uploadVideoAttachment(AlbumFile albumFile, final int uploadType) {
        tvTitleRight.setEnabled(false);
        if (uploadType == UPLOAD_THUMB) {
            uploadedCount = 0;
        }
        frVideo.setClickable(false);
        File uploadFile = null;
        if (uploadType == UPLOAD_THUMB) {
            uploadFile = new File(albumFile.getThumbPath());
        } else {
            // Every "MP4" in the path becomes "mp4", so "/DCIM/A.MP4" is sent as "/DCIM/A.mp4".
            String imgPath = albumFile.getPath().replace("MP4", "mp4");
            uploadFile = new File(imgPath);
        }
        OkGo.<String>post("https://upload.example/Cms/Attach/AddData/fapp/1")
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", uploadFile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        uploadedCount++;
                        UploadSingleResponse uploadSingleResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String uploadAttachId = uploadSingleResponse.getAttachid();
                        if (uploadType == UPLOAD_THUMB) {
                            thumbAttachId = uploadAttachId;
                            Log.e("TAG", "thumbAttachId:" + thumbAttachId);
                            Log.e("TAG", "thumbAttachPath:" + uploadSingleResponse.getAttachpath());
                        } else if (uploadType == UPLOAD_VIDEO) {
                            videoAttachId = uploadAttachId;
                            Log.e("TAG", "videoAttachId:" + videoAttachId);
                            Log.e("TAG", "videoAttachPath:" + uploadSingleResponse.getAttachpath());
                        }
                        // The second success of a pair, whichever upload it is, enables publishing
                        // and resets the counter.
                        if (uploadedCount == 2) {
                            uploadedCount = 0;
                            tvTitleRight.setEnabled(true);
                        }

                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        final float videoProgress = progress.fraction;
                        if (uploadType == UPLOAD_VIDEO) {
                            // Only the video's progress shrinks the overlay, to (1 - fraction) ×
                            // 80dp. At fraction 0.25 with density 3, this gives 0.75 × 240 = 180
                            // px.
                            int uploadHeight = (int) ((1 - videoProgress) * ScreenUtils.dp2px(getApplicationContext(), 80f));
                            viewFraction.getLayoutParams().height = uploadHeight;
                            viewFraction.requestLayout();
                        }
                        // Tapping the video is allowed again as soon as either request reports
                        // full progress.
                        if (videoProgress == 1.0f) {
                            frVideo.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tvTitleRight.setEnabled(true);
                        frVideo.setClickable(true);
                    }
                });
    }

    private void checkPermissions(int requestCode) {
        // From Android 6.0 on, storage, audio and camera must all be granted before the camera
        // opens; any missing ones are requested together under requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] deniedPermissions = PermissionUtils
                    .getDeniedPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            if (deniedPermissions.length == 0) {
                openCamera(requestCode);
            } else {
                ActivityCompat.requestPermissions(this, deniedPermissions, requestCode);
            }
        } else {
            openCamera(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This handles every permission request from this screen. When PermissionUtils reports the
        // results as granted, the camera opens; otherwise a dialog points the user to the app
        // settings.
        if (PermissionUtils.isGrantedResult(grantResults)) {
            openCamera(requestCode);
        } else {
            showPermissionDenied();
        }
    }

    /**
     * The dialog cannot be cancelled; one button opens the app's settings page and the other only
     * closes the dialog.
     */
    private void showPermissionDenied() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A "package:" URI with this app's package name opens its system details page, where
     * permissions can be changed.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + this.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * The capture result comes back under REQUEST_CAPTURE with result code 102 or 103 and a
     * "file_path" extra. A null selection is treated the same as an empty one.
     */
    private void openCamera(int requestCode) {
        // camera mode: 259 while nothing is selected, 257 once files are selected
        CameraActivity.startForResult(this, REQUEST_CAPTURE,
                selectedFiles == null || selectedFiles.size() == 0 ?
                        259 :
                        257);
    }
}
