/*
 * Runs a screen for writing and publishing an article that mixes text, images and videos in a rich
 * text editor, with an emoji panel, a title, a label and an optional location. Media picked from
 * the album or captured by the camera is inserted into the editor and uploaded right away. Each
 * upload result is stored in a map keyed by the local file path, and the upload counters and
 * canSubmit decide when the publish button and the progress dialog are released. Publishing turns
 * the editor contents into HTML on a background thread, using those maps, and posts it with the
 * title, label id and location. Label and location arrive from other screens as EventBus events,
 * so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.syrovio.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.syrovio.account.UserPrefs;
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
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.LoadingDialog2;
import com.syrovio.utils.PhotoUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.CustomDialog;
import com.syrovio.view.widget.richtext.RichTextEditor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.task.PathConvertTask;
import com.yanzhenjie.album.task.ThumbnailBuildTask;
import com.yanzhenjie.album.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishArticleActivity extends AppCompatActivity implements RequestTag{
    @BindView(R.id.titleName)
    TextView mTitleName;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.edt_title)
    EditText mEdtTitle;
    @BindView(R.id.iv_choose_album)
    ImageView mIvChooseAlbum;
    @BindView(R.id.iv_capture)
    ImageView mIvCapture;
    @BindView(R.id.tv_lable)
    TextView mTvLable;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.editer_content)
    RichTextEditor editer_content;

    @BindView(R.id.emotion_button)
    ImageView mIvEmotionButton;

    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager viewPager;
    @BindView(R.id.ll_emotion_layout)
    LinearLayout mLlEmotionLayout;


    private Subscription subscription;
    /**
     * Action codes passed to requestPickerPermissions. They are also used as the permission
     * request codes, so onRequestPermissionsResult can pass its requestCode straight back to
     * launchPicker.
     */
    private static final int REQUEST_CHOOSE_ALBUM = 1003;
    private static final int REQUEST_CAPTURE = 1002;

    /**
     * Request code for the album screen's result; onActivityResult reads only this code when the
     * result is RESULT_OK.
     */
    private static final int REQUEST_ALBUM_LIST = 100;
    /**
     * Request code for the camera screen; launchPicker passes the same value 200 as a literal, and
     * onActivityResult matches it as a literal too.
     */
    private static final int REQUEST_CAMERA = 200;


    /**
     * Asked for before opening the album picker on API 23 and above.
     */
    private String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Asked for before opening the camera; only the ones still denied are requested.
     */
    private String[] cameraPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };


    /**
     * Every AlbumFile the user has added in this session, from both the album and the camera;
     * entries are only ever appended.
     */
    private ArrayList<AlbumFile> selectedAlbumFiles = new ArrayList<>();
    /**
     * Wrapper per added file, appended in the order files arrive; uploadFile marks the entry at
     * the upload's index as failed when that upload errors.
     */
    private List<MyALbumFile> myAlbumFiles = new ArrayList<>();

    // 上传成功后所返回的地址
    private Map<String, String> uploadedUrls = new HashMap<>();
    // 视频上传成功后对应的截图缩略图
    private Map<String, String> uploadedThumbUrls = new HashMap<>();
    // 等待上传的文件个数
    private int totalUploadCount = 0;
    // 上传成功的文件个数
    private int finishedUploadCount = 0;

    private ProgressDialog progressDialog;
    /**
     * The editor child view waiting for the user to confirm deletion in the bottom dialog.
     */
    private View pendingDeleteView;
    private CustomDialog actionDialog = null;

    /**
     * Label id required for publishing; set from the launch intent and replaced by
     * onChooseLableEvent.
     */
    private String classId;
    private LoadingDialog2 loadingDialog;
    /**
     * False while a video thumbnail upload is pending; both upload callbacks re-enable publishing
     * only when it is true and all counted files are done.
     */
    private boolean canSubmit = true;

    /**
     * Launches this screen with a preselected label; the "classid" and "lableName" extras are read
     * back in onCreate.
     */
    public static void start(Context context, String classId, String lableName) {
        Intent starter = new Intent(context, PublishArticleActivity.class);
        starter.putExtra("classid", classId);
        starter.putExtra("lableName", lableName);
        context.startActivity(starter);
    }

    private Drawable labelIcon;
    private Drawable labelActiveIcon;
    private Drawable locationIcon;
    private Drawable locationActiveIcon;
    /**
     * Null or empty means no location; submitArticle adds the place and coordinates only when it
     * has text.
     */
    private String locationName;
    private double longitude;
    private double latitude;
    private EmotionKeyboard emotionKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding views and registering with EventBus must happen before anything touches the
        // bound fields or events can arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("图片/视频上传中");
        progressDialog.setCanceledOnTouchOutside(false);

        editer_content.setOnDeleteImageListener(new RichTextEditor.OnDeleteImageListener() {
            @Override
            public boolean onDeleteImage(View view) {
                // The view is only remembered here; it is removed from the editor later, and only
                // if delete is chosen in the dialog.
                pendingDeleteView = view;
                showDeleteDialog();
                return true;
            }
        });

        classId = getIntent().getStringExtra("classid");
        String LableName = getIntent().getStringExtra("lableName");
        labelActiveIcon = getResources().getDrawable(R.drawable.icon_lable_active);
        labelActiveIcon.setBounds(0, 0, labelActiveIcon.getMinimumWidth(), labelActiveIcon.getMinimumHeight());
        // A preselected label is shown in the active blue style and cut to four characters plus
        // "...", so "Photography" becomes "Phot...".
        if(!classId.isEmpty()){
            if (LableName.length() > 4) {
                LableName = LableName.substring(0, 4) + "...";
            }
            mTvLable.setText(LableName);
            mTvLable.setTextColor(ResourceUtils.getColor(R.color.blue_4285F4));
            mTvLable.setCompoundDrawables(labelActiveIcon, null, null, null);
        }
        labelIcon = getResources().getDrawable(R.drawable.icon_lable);
        labelIcon.setBounds(0, 0, labelIcon.getMinimumWidth(), labelIcon.getMinimumHeight());
        locationIcon = getResources().getDrawable(R.drawable.icon_location);
        locationIcon.setBounds(0, 0, locationIcon.getMinimumWidth(), locationIcon.getMinimumHeight());
        locationActiveIcon = getResources().getDrawable(R.drawable.icon_location_active);
        locationActiveIcon.setBounds(0, 0, locationActiveIcon.getMinimumWidth(), locationActiveIcon.getMinimumHeight());

        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);


        // Links the emoji panel, the editor content, the editor's text field and the emoji button,
        // so the keyboard and the panel can switch between each other.
        emotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(findViewById(R.id.ll_emotion_layout))
                .bindToContent(editer_content)
                .bindToEditText(editer_content.getMentionEditText())
                .bindToEmotionButton((ImageView) findViewById(R.id.emotion_button))
                .build();

        setupEmotionPanel();

        EmotionClickManager.getInstance(this).
                attachToEditText(editer_content.getMentionEditText());

        // Touching the title locks the emoji keyboard and disables the emoji button, because
        // emojis go only into the body. Returning false lets the EditText still handle the touch
        // and take focus.
        mEdtTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                emotionKeyboard.setKeyboardLocked(true);
                mIvEmotionButton.setImageResource(R.drawable.icon_publish_emoji);
                mIvEmotionButton.setClickable(false);

                return false;
            }
        });

        // Hands the button and the keyboard to the editor so the editor can manage them when its
        // own text field is used.
        editer_content.setEmjoyButton(mIvEmotionButton);
        editer_content.setEmotionKeyboard(emotionKeyboard);
    }

    /**
     * Pages for the emoji ViewPager; setupEmotionPanel adds the single page.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void setupEmotionPanel() {
        // ①得到每个表情类型对应的Fragment
        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment)
                EmotionFragmentFactory.getInstance()
                        .getFragment(1);


        // ②将Fragment集合交给Adapter管理
        fragments.add(emotiomComplateFragment);
        NoHorizontalScrollerVPAdapter vpAdapter = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragments);

        // ③viewPager绑定Adapter
        viewPager.setAdapter(vpAdapter);
    }

    /**
     * A full-width dialog anchored to the bottom with delete and cancel; both close the dialog,
     * and only delete removes pendingDeleteView from the editor.
     */
    private void showDeleteDialog() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.pop_article_delete:
                        actionDialog.cancel();
                        editer_content.removeView(pendingDeleteView);
                        break;
                    case R.id.pop_article_cancle:
                        actionDialog.cancel();
                        break;
                }
            }
        };
        int screenWidth = ScreenUtils.getScreenWidth(this);
        actionDialog = new CustomDialog.Builder(this)
                .view(R.layout.pop_article_delete)
                .addViewOnclick(R.id.pop_article_delete, clickListener)
                .addViewOnclick(R.id.pop_article_cancle, clickListener)
                .setDialogPosition(Gravity.BOTTOM)
                .setWidthPX(screenWidth)
                .setHeightPX(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        actionDialog.show();
    }

    /**
     * One handler for the title bar and the toolbar. Publishing needs a title first, and the media
     * buttons go through the permission check before any picker opens.
     */
    @OnClick({R.id.back, R.id.tv_title_right,
            R.id.tv_lable, R.id.tv_location,
            R.id.iv_choose_album, R.id.iv_capture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                confirmExit();
                break;
            case R.id.tv_title_right:
                if (TextUtils.isEmpty(mEdtTitle.getText())) {
                    ResourceUtils.showToast("请添加标题");
                    return;
                }
                buildContentAndSubmit();
                break;
            case R.id.iv_capture:
                requestPickerPermissions(REQUEST_CAPTURE);
                break;
            case R.id.iv_choose_album:
                requestPickerPermissions(REQUEST_CHOOSE_ALBUM);
                break;
            case R.id.tv_lable:
                // The label and location screens answer through EventBus, handled in
                // onChooseLableEvent and onChooseLocationEvent, not through onActivityResult.
                AddLableActivity.start(PublishArticleActivity.this);
                break;
            case R.id.tv_location:
                ChooseLocationActivity.start(PublishArticleActivity.this);
                break;
        }
    }

    /**
     * Builds the HTML on the IO scheduler and checks it on the main thread. doOnSubscribe shows
     * the loading dialog as soon as subscription starts, and every early return below dismisses it
     * again. An empty body, which includes media whose upload has not finished since those items
     * are left out, is rejected before the label check.
     */
    private void buildContentAndSubmit() {
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                String content = (String) o;
                if (TextUtils.isEmpty(content)) {
                    ResourceUtils.showToast("请输入内容");
                    loadingDialog.dismiss();
                    return;
                }

                if (TextUtils.isEmpty(classId)) {
                    ResourceUtils.showToast("请添加标签");
                    loadingDialog.dismiss();
                    return;
                }
                submitArticle(content);
            }
        };
        // The source emits exactly one value, the built content, and never calls onCompleted.
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String content = buildHtmlContent();
                subscriber.onNext(content);
            }
        }).share().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingDialog.show();
                    }
                }).subscribe(observer);
    }

    /**
     * Posts the article with the editor HTML, the title and the label id. The place name and
     * coordinates are added only when a location was chosen, and the latitude goes under the key
     * "atitude". Success hides the loader, posts a PhotoMarker event and closes the screen;
     * failure hides the loader and shows a toast, keeping the draft.
     */
    private void submitArticle(String content) {
        BaseParams params = new BaseParams();
        params.put("title", mEdtTitle.getText().toString());
        params.put("content", content);
        params.put("topic", classId);
        params.put("type", "3");
        if (!TextUtils.isEmpty(locationName)) {
            params.put("place", locationName);
            params.put("atitude", latitude + "");
            params.put("longitude", longitude + "");
        }
        params.put("info_type", "1");
        ApiClient.post(this, "Community/addTopic", params, false
                , BaseResponse.class,
                new ResultCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        ResourceUtils.showToast("发布成功");
                        EventBus.getDefault().post(new PhotoMarker());
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        ResourceUtils.showToast("发布失败请重新发布");

                    }
                });
    }

    /**
     * The isShowing checks let these be called in any order without showing the dialog twice or
     * dismissing one that is hidden.
     */
    protected void showLoading() {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Delivered through EventBus from the label screen; an event with an empty id leaves the
     * current label unchanged.
     */
    @Subscribe
    public void onChooseLableEvent(DualLabelHolder LableHolder) {
        if(!TextUtils.isEmpty(LableHolder.getLabelId())){
            classId = LableHolder.getLabelId();
            String LableName = LableHolder.getLabelName();
            if (LableName.length() > 4) {
                LableName = LableName.substring(0, 4) + "...";
            }
            mTvLable.setText(LableName);
            mTvLable.setTextColor(ResourceUtils.getColor(R.color.blue_4285F4));
            mTvLable.setCompoundDrawables(labelActiveIcon, null, null, null);
        }

    }

    /**
     * Delivered through EventBus from the location screen. A POI without coordinates clears the
     * location and restores the grey default text and icon. Otherwise the title is stored with its
     * coordinates and shown cut to four characters, so "Central Park" shows as "Cent...".
     */
    @Subscribe
    public void onChooseLocationEvent(PoiItem poiItem) {
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        if (latLonPoint != null) {
            locationName = poiItem.getTitle();
            latitude = latLonPoint.getLatitude();
            longitude = latLonPoint.getLongitude();
            String temp = locationName;
            if (!TextUtils.isEmpty(locationName) && locationName.length() > 4) {
                temp = locationName.substring(0, 4) + "...";
            }
            mTvLocation.setText(temp);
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
     * Starts a batch upload of the given files. Files already in uploadedUrls are not counted, so
     * a list of three where one was uploaded before gives totalUploadCount 2. Nothing happens, and
     * the button stays as it was, when every file was uploaded already. Otherwise the publish
     * button is disabled and the progress dialog shown until the callbacks release them.
     */
    public void startUpload(List<AlbumFile> albumFiles) {
        if (albumFiles != null) {
            totalUploadCount = 0;
            finishedUploadCount = 0;
            for (int i = 0; i < albumFiles.size(); i++) {
                AlbumFile albumFile = albumFiles.get(i);
                if (!uploadedUrls.containsKey(albumFile.getPath())) {
                    totalUploadCount++;
                }
            }
            if (totalUploadCount > 0) {
                mTvTitleRight.setEnabled(false);
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                uploadFiles(albumFiles);
            }
        }
    }

    /**
     * Emission and rotation fixing run on the IO scheduler. Each file's upload request is then
     * started on the main thread, carrying the file's position in albumFiles.
     */
    private void uploadFiles(final List<AlbumFile> albumFiles) {
        Observable.create(new Observable.OnSubscribe<UploadInfo>() {
            @Override
            public void call(Subscriber<? super UploadInfo> subscriber) {
                emitUploadInfos(subscriber, albumFiles);
            }
        }).map(new Func1<UploadInfo, UploadInfo>() {
            @Override
            public UploadInfo call(UploadInfo uploadInfo) {
                // The upload sends the path returned here, which may differ from the original.
                // uploadFile stores results under that sent path, while the skip checks and
                // buildHtmlContent look up the path from the AlbumFile.
                String newPath = PhotoUtils.correctRotation(uploadInfo.getPath());
                uploadInfo.setPath(newPath);
                return uploadInfo;
            }
        }).share().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UploadInfo uploadInfo) {
                        uploadFile(uploadInfo.getPath(), uploadInfo.getIndex());
                    }
                });
    }

    /**
     * Emits one UploadInfo for each file not yet in uploadedUrls, with its index in the list. For
     * a video it also starts the thumbnail upload at once. Any exception stops the loop and is
     * passed to onError.
     */
    private void emitUploadInfos(Subscriber<? super UploadInfo> subscriber, List<AlbumFile> albumFiles) {
        try {
            for (int i = 0; i < albumFiles.size(); i++) {
                AlbumFile albumFile = albumFiles.get(i);
                if (!uploadedUrls.containsKey(albumFile.getPath())) {
                    subscriber.onNext(new UploadInfo(albumFile.getPath(), i));
                    if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
                        uploadVideoThumb(albumFile);
                    }
                }
            }
            subscriber.onCompleted();
        } catch (Exception ex) {
            ex.printStackTrace();
            subscriber.onError(ex);
        }
    }

    /**
     * Uploads the file's thumbnail image and clears canSubmit until it succeeds. The returned
     * attach path is stored under the video's local path. When all counted files have finished
     * too, the button and progress dialog are released. An error re-enables the button and closes
     * the dialog but leaves canSubmit false.
     */
    public void uploadVideoThumb(AlbumFile file) {
        canSubmit = false;
        final String localPath = file.getPath();
        OkGo.<String>post("https://upload.example/Cms/Attach/AddData/fapp/1")
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", new File(file.getThumbPath()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Must be set back before the check below, otherwise a thumbnail that
                        // finishes last could never release the button.
                        canSubmit = true;
                        UploadSingleResponse r = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String photoId = r.getAttachpath();
                        uploadedThumbUrls.put(localPath, photoId);
                        if (finishedUploadCount == totalUploadCount && canSubmit) {
                            mTvTitleRight.setEnabled(true);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mTvTitleRight.setEnabled(true);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Uploads one file with the user's token and records the returned attach path under the given
     * path. The last counted success, while no thumbnail is pending, re-enables publishing. An
     * error re-enables the button at once and marks the wrapper at index in myAlbumFiles as
     * failed.
     */
    public void uploadFile(final String path, final int index) {
        OkGo.<String>post("https://upload.example/Cms/Attach/AddData/fapp/1")
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Counted before the comparison below, so with totalUploadCount 2 the
                        // second success gives 2 == 2 and releases the button.
                        finishedUploadCount += 1;
                        UploadSingleResponse r = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String photoId = r.getAttachpath();
                        uploadedUrls.put(path, photoId);

                        if (finishedUploadCount == totalUploadCount && canSubmit) {
                            mTvTitleRight.setEnabled(true);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mTvTitleRight.setEnabled(true);
                        myAlbumFiles.get(index).setFailed(true);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Walks the editor items in order: text is appended as it is, a video becomes a video tag with
     * a poster from uploadedThumbUrls, and an image becomes an img tag. Media with no entry in
     * uploadedUrls, such as an upload that failed or is still running, is left out with no
     * placeholder.
     */
    private String buildHtmlContent() {
        List<RichTextEditor.EditData> editList = editer_content.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.videoPath != null) {
                String attachpath = uploadedUrls.get(itemData.videoPath);
                if (!TextUtils.isEmpty(attachpath)) {
                    String videoPath = "http://images.example/video/" + attachpath;
                    String thumbPath = "http://images.example/2000_1600_1/" + uploadedThumbUrls.get(itemData.videoPath);
                    content.append("<video poster=\"" + thumbPath + "\"" + " controls " + ">" + "<source src=\"").append(videoPath).append("\" type=\"video/mp4\" /> </video>");
                }
            } else if (itemData.imagePath != null) {
                String attachpath = uploadedUrls.get(itemData.imagePath);
                if (!TextUtils.isEmpty(attachpath)) {
                    String imagePath = "http://images.example/2000_1600_1/" + attachpath;
                    content.append("<img src=\"").append(imagePath).append("\"/>");
                }
            }
        }
        return content.toString();
    }

    /**
     * On API 23 and above, only the permissions still denied for the chosen action are requested,
     * with the action as the request code; if none are denied the picker opens directly. Below API
     * 23 it always opens directly.
     */
    private void requestPickerPermissions(int action) {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[0];
            if (action == REQUEST_CHOOSE_ALBUM) {
                permissions = storagePermissions;
            } else if (action == REQUEST_CAPTURE) {
                permissions = cameraPermissions;
            }
            String[] deniedPermissions = PermissionUtils.getDeniedPermissions(this, permissions);
            if (deniedPermissions.length == 0) {
                launchPicker(action);
            } else {
                ActivityCompat.requestPermissions(this, deniedPermissions, action);
            }
        } else {
            launchPicker(action);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.isGrantedResult(grantResults)) {
            launchPicker(requestCode);
        } else {
            showPermissionDeniedDialog();
        }
    }

    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The album screen answers with REQUEST_ALBUM_LIST. The camera is started with request code
     * 200, and its results are handled in the branches of onActivityResult that check for 200.
     */
    private void launchPicker(int action) {
        if (action == REQUEST_CHOOSE_ALBUM) {
            startActivityForResult(new Intent(this, MyAlbumActivity.class), REQUEST_ALBUM_LIST);

        } else if (action == REQUEST_CAPTURE) {
            CameraActivity.startForResult(this, 200, 259);
        }
    }

    @Override
    public void onBackPressed() {
        if (mLlEmotionLayout.getVisibility() == View.VISIBLE) {
            mLlEmotionLayout.setVisibility(View.GONE);
        } else {
            confirmExit();
        }
    }

    private void confirmExit() {
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setTitle("提示")
                .setContent("退出后编辑的内容不被保存")
                .setCancelText("退出")
                .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                .setConfirmText("继续")
                .setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
                .setShowCancel(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel2() {
                        finish();
                    }
                }).build().show(getFragmentManager(), "confirm");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album results arrive as RESULT_OK with the picked list. Camera results arrive with the
        // custom codes 102 or 103 and a single file path, and both take the same conversion path.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_ALBUM_LIST:
                    if (data == null) return;
                    ArrayList<AlbumFile> albumFiles = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                    if (albumFiles != null && albumFiles.size() > 0) {
                        // Order matters: files are recorded and wrapped first, then inserted into
                        // the editor, then uploaded, so the editor shows them while the uploads
                        // run.
                        selectedAlbumFiles.addAll(albumFiles);
                        wrapAlbumFiles(albumFiles);
                        insertMedia(albumFiles);
                        startUpload(albumFiles);
                    }
                    break;
            }
        } else if (resultCode == 102 && requestCode == 200) {
            if (data != null) {
                String filePath = data.getStringExtra("file_path");
                convertPath(filePath);
            }
        } else if (resultCode == 103 && requestCode == 200) {
            if (data != null) {
                String filePath = data.getStringExtra("file_path");
                convertPath(filePath);
            }
        }
    }

    /**
     * Turns the camera's file path into an AlbumFile off the main thread; the result comes back in
     * pathConvertCallback.
     */
    private void convertPath(String filePath) {
        PathConvertTask task = new PathConvertTask(PublishArticleActivity.this, pathConvertCallback, null, null, null);
        task.execute(filePath);
    }

    /**
     * Records and wraps the captured file. Images are inserted and uploaded immediately. Videos
     * first go through buildThumbnail, because the editor insert and the thumbnail upload both
     * need a thumbnail path.
     */
    private PathConvertTask.Callback pathConvertCallback = new PathConvertTask.Callback() {
        @Override
        public void onConvertCallback(AlbumFile albumItem) {
            selectedAlbumFiles.add(albumItem);
            MyALbumFile myALbumFile = new MyALbumFile();
            myALbumFile.setAlbumFile(albumItem);
            myAlbumFiles.add(myALbumFile);
            if (albumItem.getMediaType() == AlbumFile.TYPE_VIDEO) {
                buildThumbnail(albumItem);
            } else {
                ArrayList<AlbumFile> tempFiles = new ArrayList<>();
                tempFiles.add(albumItem);
                insertMedia(tempFiles);
                startUpload(tempFiles);
            }
        }
    };

    /**
     * Inserts the files in list order on the main thread, images and videos through different
     * editor calls; other media types are ignored. The subscription is kept so onDestroy can check
     * it.
     */
    private void insertMedia(ArrayList<AlbumFile> insertAlbumFiles) {
        subscription = rx.Observable.from(insertAlbumFiles).share().subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<AlbumFile>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AlbumFile albumFile) {
                if (albumFile.getMediaType() == AlbumFile.TYPE_IMAGE) {
                    editer_content.insertImage(albumFile);
                } else if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
                    editer_content.insertVideo(albumFile);
                }
            }
        });
    }

    /**
     * Builds a thumbnail for one video, then inserts it into the editor and starts its upload. It
     * also calls uploadVideoThumb directly, besides the call inside emitUploadInfos. A null first
     * result skips all three.
     */
    private void buildThumbnail(final AlbumFile albumFile) {
        // 生成制定的视频截图。
        ArrayList<AlbumFile> files = new ArrayList<>();
        files.add(albumFile);
        ThumbnailBuildTask task = new ThumbnailBuildTask(PublishArticleActivity.this, files, new ThumbnailBuildTask.Callback() {
            @Override
            public void onThumbnailCallback(ArrayList<AlbumFile> amputationArray) {
                AlbumFile thumbAlbumFile = amputationArray.get(0);
                if (thumbAlbumFile != null) {
                    // 开始视频上传。
                    insertMedia(amputationArray);
                    startUpload(amputationArray);
                    uploadVideoThumb(thumbAlbumFile);
                }
            }
        });
        task.execute();
    }

    /**
     * Album picks get a fraction of 1 on their wrappers; wrappers made in pathConvertCallback do
     * not set one.
     */
    public void wrapAlbumFiles(ArrayList<AlbumFile> albumFiles) {
        for (AlbumFile albumFile : albumFiles) {
            MyALbumFile myALbumFile = new MyALbumFile();
            myALbumFile.setAlbumFile(albumFile);
            myALbumFile.setFraction(1);
            myAlbumFiles.add(myALbumFile);
        }
    }

    @Override
    protected void onDestroy() {
        // EventBus must be unregistered before the activity goes away so label and location events
        // are not delivered to a destroyed screen.
        if (subscription != null && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
