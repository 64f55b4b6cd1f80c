/*
 * Edits the first page of an existing artwork: it fetches the artwork's attributes by id, fills in
 * the name and completion year, and downloads each existing product image to a local file that is
 * then added to a five-column image grid. The user can add more files from an album screen or a
 * camera screen. Every local file added is uploaded in the background, and the server's attachment
 * id is stored per file path. While a round of uploads is pending, the title-bar action and grid
 * editing are disabled. On submit, the name, the year and the comma-joined attachment ids go to
 * ModifyWorkInfoTwoActivity together with the other fetched attributes, and a BadgeMarker event
 * closes the screen.
 */
package com.syrovio.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syrovio.adapter.ImageChooseAdapter;
import com.syrovio.bean.GetNormalInfoResponse;
import com.syrovio.bean.MyALbumFile;
import com.syrovio.bean.UploadInfo;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.commentweight.KeyboardUtils;
import com.syrovio.account.UserPrefs;
import com.syrovio.event.BadgeMarker;
import com.syrovio.fragment.CameraDialogFragment;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.ImageSaver;
import com.syrovio.utils.PhotoUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.task.PathConvertTask;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.album.util.DisplayUtils;
import com.yanzhenjie.album.util.PermissionUtils;
import com.yanzhenjie.album.widget.divider.Divider;
import com.yanzhenjie.mediascanner.MediaScanner;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ModifyWorkInfoOneActivity extends BaseActivity implements CameraDialogFragment.OnCameraListener {
    /**
     * Request codes that tell returning screens apart in onActivityResult; REQUEST_CODE_PERMISSION
     * is given to requestPermissions and then passed on through openCamera.
     */
    private static final int REQUEST_CODE_ALBUM = 1000;
    private static final int REQUEST_CODE_CAMERA = 2000;

    private static final int REQUEST_CODE_PREVIEW = 3000;
    private static final int REQUEST_CODE_PERMISSION = 999;
    /**
     * Created on first use by showCameraDialog and reused for every later tap on the add tile.
     */
    private CameraDialogFragment cameraDialog;

    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_choose_media)
    LinearLayout mLlChooseMedia;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ImageChooseAdapter adapter;
    private MediaScanner mediaScanner;
    /**
     * Filled by bindArtDetail from the server response and forwarded unchanged to the second
     * screen, except productName and completeTime, which are re-read from the inputs when the user
     * submits.
     */
    private String artId, productName, category, classId, subclassId, thirdClassId, materialId,
            artWidth, artLength, artHeight, totalNum, privateChat, salePrice, isPromise, mounts,
            completeTime, isFingered, isSigned, isStamped, change, productDesc, artistName, artStyle;

    /**
     * Ordered current selection. Album and preview results replace it wholesale, and its order
     * decides the index given to each upload and the order of ids in the submitted string.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
    /**
     * Maps a file path to the attachment id the server returned. A path present here is never
     * uploaded again, and the map is kept across selection changes, so a file that is removed and
     * picked again reuses its id.
     */
    private Map<String, String> uploadedAttachIds = new HashMap<>();

    /**
     * Display wrappers passed to the adapter, each holding a file plus its upload fraction and
     * failed flag; syncMediaItems rebuilds it from selectedFiles so that positions line up.
     */
    private List<MyALbumFile> mediaItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_work_info_one);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so BadgeMarker events can close the
        // screen only while it exists.
        EventBus.getDefault().register(this);
        DisplayUtils.initScreen(this);
        // The artwork id put in the extra by start(); it is used to fetch details and is passed on
        // to the second screen.
        artId = getIntent().getStringExtra("artid");
        // The shared class-name list is loaded only when it is still empty, so later screens reuse
        // it.
        if (ArtDataLoader.workClassNames.size() <= 0) {
            ArtDataLoader.loadWorkProperties(this);
        }

        setupDatePicker();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        Divider divider = AlbumUtils.getDivider(Color.WHITE);
        recyclerView.addItemDecoration(divider);

        int spacing = ScreenUtils.dp2px(this, 30f);
        // Cell size: screen width minus four dividers between five columns and a 30dp margin,
        // split five ways. For example, with a 1080px screen, a 2px divider and 30dp = 90px, the
        // result is (1080 - 8 - 90) / 5 = 196px.
        int dimension = (DisplayUtils.sScreenWidth - divider.getWidth() * 4 - spacing) / 5;

        // Tapping an existing cell opens the preview at that position; the adapter also receives
        // the computed cell size.
        adapter = new ImageChooseAdapter(this, dimension, 9, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                previewImage(position);

            }
        });
        // Stable ids, together with change animations switched off, keep cells from flickering
        // when setImages is called again on every upload progress tick.
        adapter.setHasStableIds(true);
        // The add tile opens the camera dialog, whose choices come back through takePhoto and
        // pickFromAlbum.
        adapter.setAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showCameraDialog();
            }
        });
        recyclerView.setAdapter(adapter);
        // Artwork details are requested only when the permission check passes; otherwise the
        // request is sent under code 100 and the result goes to the annotated methods below.
        checkPermissionsAndLoad();
    }

    /**
     * Receives an AlbumFile that PathConvertTask built from one path, either a camera file or a
     * downloaded product image. It appends the file to both lists so they stay aligned, then
     * starts an upload round over the whole selection, in which paths already uploaded or in
     * flight are skipped.
     */
    private PathConvertTask.Callback convertCallback = new PathConvertTask.Callback() {
        @Override
        public void onConvertCallback(AlbumFile albumFile) {
            albumFile.setChecked(true);
            selectedFiles.add(albumFile);
            MyALbumFile alBumfile = new MyALbumFile();
            alBumfile.setAlbumFile(albumFile);
            mediaItems.add(alBumfile);

            // Video files are added to both lists, but the grid is not refreshed and no upload is
            // started for them.
            if (albumFile.getMediaType() != AlbumFile.TYPE_VIDEO) {
                mLlChooseMedia.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setImages(mediaItems);
                prepareUpload(selectedFiles);
            }
        }
    };

    /**
     * Together these mark the end of an upload round: prepareUpload resets them, and uploadFile's
     * onSuccess re-enables the UI once uploadedCount reaches pendingUploadCount.
     */
    private int pendingUploadCount = 0; // 待上传的个数
    private int uploadedCount = 0; // 已经上传完成的个数
    /**
     * Synchronized because emitPendingUploads adds to it on an io thread while upload callbacks
     * remove from it on the main thread.
     */
    private Set<String> uploadingPaths = Collections.synchronizedSet(new HashSet<String>()); // 正在上传的图片

    private void showCameraDialog() {
        if (cameraDialog == null) {
            cameraDialog = CameraDialogFragment.newInstance();
        }
        cameraDialog.show(getFragmentManager(), "camera_dialog");
    }

    /**
     * Year-only picker limited to 1900–2100 that wraps around; the chosen date is written to
     * tvCompleteTime as a four-digit year with pattern "yyyy".
     */
    private void setupDatePicker() {
        datePicker = new com.bigkoo.pickerview.TimePickerView(this, com.bigkoo.pickerview.TimePickerView.Type.YEAR);
        datePicker.setRange(1900, 2100);
        datePicker.setTime(null);
        datePicker.setCyclic(true);
        datePicker.setCancelable(true);
        datePicker.setOnTimeSelectListener(new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String format = new SimpleDateFormat("yyyy").format(date);
                tvCompleteTime.setText(format);
            }
        });
    }

    private com.bigkoo.pickerview.TimePickerView datePicker;

    @Override
    @OnClick({R.id.back, R.id.tv_title_right, R.id.ll_choose_media, R.id.rl_complete_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_choose_media:
                KeyboardUtils.hideSoftInput(this, mTvTitleRight);
                openAlbum();
                break;
            case R.id.tv_title_right:
                // The values typed now overwrite those fetched from the server; an empty name or
                // year shows a toast and stops the submit.
                productName = etConsignee.getText().toString().trim();
                completeTime = tvCompleteTime.getText().toString().trim();
                if (TextUtils.isEmpty(productName)) {
                    ResourceUtils.showToast("请填写作品名称");
                    break;
                }
                if (TextUtils.isEmpty(completeTime)) {
                    ResourceUtils.showToast("请选择作品完成时间");
                    break;
                }
                // Submitting needs at least one selected file and at least one stored attachment
                // id.
                if (selectedFiles.size() == 0 || uploadedAttachIds.size() == 0) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Joins ids in selection order, skipping files that have no id yet. For example,
                // with files a, b, c where only a→11 and c→33 have ids: i=0 gives "11,", i=1 is
                // skipped, and i=2 gives "11,33".
                String str2 = "";
                for (int i1 = 0; i1 < selectedFiles.size(); i1++) {
                    AlbumFile mediaItem = selectedFiles.get(i1);
                    String attachId = uploadedAttachIds.get(mediaItem.getPath());
                    if (!TextUtils.isEmpty(attachId)) {
                        if (i1 != selectedFiles.size() - 1) {
                            str2 = str2 + attachId + ",";
                        } else {
                            str2 = str2 + attachId;
                        }
                    }
                }


                // The arguments follow the parameter order of the second screen, where length is
                // passed before width.
                ModifyWorkInfoTwoActivity.startActivity(this,
                        str2,
                        productName,
                        category,
                        classId,
                        subclassId,
                        thirdClassId,
                        materialId,
                        artLength,
                        artWidth,
                        artHeight,
                        totalNum,
                        privateChat,
                        salePrice,
                        isPromise,
                        mounts,
                        isFingered,
                        isSigned,
                        isStamped,
                        completeTime,
                        change,
                        productDesc,
                        artId);
                break;
            case R.id.rl_complete_time:
                KeyboardUtils.hideSoftInput(this, mTvTitleRight);
                datePicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Detail loading happens only on the first branch; the second branch sends a camera and
     * storage permission request under code 100.
     */
    private void checkPermissionsAndLoad() {
        if (com.yanzhenjie.permission.AndPermission.hasPermission(this, new String[]{})) {
            loadArtDetail(artId);
        } else {
            com.yanzhenjie.permission.AndPermission
                    .with(this)
                    .requestCode(100)
                    .permission(new String[]{Manifest.permission.CAMERA})
                    .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .send();
        }
    }

    /**
     * Called by the permission library when request 100 is granted.
     */
    @PermissionYes(100)
    private void getContacts(List<String> grantedPermissions) {
        ResourceUtils.showToast("");
    }

    /**
     * If any denied permission was refused with "don't ask again", the library's dialog pointing
     * to system settings is shown.
     */
    @PermissionNo(100)
    private void getContactsFailed(List<String> deniedPermissions) {
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            com.yanzhenjie.permission.AndPermission.defaultSettingDialog(this, 1).show();
        }
        ResourceUtils.showToast("");
    }

    /**
     * The current selection is passed so the album screen opens with those files checked; the full
     * new list comes back under REQUEST_CODE_ALBUM.
     */
    public void openAlbum() {
        Intent intent = new Intent(this, MyAlbumActivity.class);
        intent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", selectedFiles);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        startActivityForResult(intent, REQUEST_CODE_ALBUM);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album and preview results use RESULT_OK, while the camera screen reports through result
        // codes 102 and 103, which are both handled the same way by adding the returned file path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALBUM: {
                    if (data != null) {
                        ArrayList<AlbumFile> parcelableArrayListExtra = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 0) {
                            if (parcelableArrayListExtra.size() == 1) {
                                AlbumFile albumFile = parcelableArrayListExtra.get(0);
                                mLlChooseMedia.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The album result replaces the selection; syncMediaItems rebuilds
                                // the wrappers, and prepareUpload uploads only paths that have no
                                // id and are not in flight.
                                selectedFiles = parcelableArrayListExtra;
                                syncMediaItems();

                                adapter.setImages(mediaItems);
                                prepareUpload(selectedFiles);
                            } else {
                                mLlChooseMedia.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                selectedFiles = parcelableArrayListExtra;
                                syncMediaItems();
                                adapter.setImages(mediaItems);
                                prepareUpload(selectedFiles);

                            }

                        } else {
                            // An empty album result clears both lists but leaves the grid
                            // visibility and the stored ids unchanged.
                            selectedFiles.clear();
                            mediaItems.clear();
                        }
                    }
                    break;
                }
                case REQUEST_CODE_PREVIEW:
                    if (data != null) {
                        ArrayList<AlbumFile> parcelableArrayListExtra = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (parcelableArrayListExtra != null) {
                            // The preview result replaces the selection without starting an
                            // upload; if nothing is left, the picker placeholder is shown again in
                            // place of the grid.
                            selectedFiles = parcelableArrayListExtra;
                            syncMediaItems();
                            if (parcelableArrayListExtra.size() > 0) {
                                adapter.setImages(mediaItems);
                            } else {
                                mLlChooseMedia.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }
        } else if (resultCode == 102) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (data != null) {
                    String filePath = data.getStringExtra("file_path");
                    addCapturedFile(filePath);
                }
            }
        } else if (resultCode == 103) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (data != null) {
                    String filePath = data.getStringExtra("file_path");
                    addCapturedFile(filePath);
                }
            }
        }
    }

    /**
     * Registers the file with the media store so galleries can see it, then converts the path
     * asynchronously into an AlbumFile that is delivered to convertCallback.
     */
    private void addCapturedFile(String filePath) {
        MediaScannerConnection.scanFile(this, new String[]{filePath}, null, null);
        new PathConvertTask(this, convertCallback, null, null, null).execute(filePath);
    }

    /**
     * Each wrapper starts at fraction 1, so the grid shows files as complete; earlier progress and
     * failed flags are dropped until a new progress tick lowers the fraction.
     */
    public void syncMediaItems() {
        mediaItems.clear();
        for (AlbumFile albumFile : selectedFiles) {
            MyALbumFile mediaItem = new MyALbumFile();
            mediaItem.setAlbumFile(albumFile);
            mediaItem.setFraction(1f);
            mediaItems.add(mediaItem);
        }
    }

    public void prepareUpload(List<AlbumFile> itemList) {
        Log.e("TAG", "init_time: " + System.currentTimeMillis());
        // Uploads still running count in this round, and their files are not uploaded again.
        pendingUploadCount = uploadingPaths.size();
        uploadedCount = 0;
        // Adds files that are neither uploaded nor in flight. For example, with three files where
        // one has an id, one is still in flight and one is new: the count starts at 1 for the
        // in-flight one and reaches 2 after the new one, without counting the in-flight file
        // twice.
        for (int i = 0; i < itemList.size(); i++) {
            AlbumFile mediaItem = itemList.get(i);
            //如果集合中存在该图片的attachid就不再上传
            if (!uploadedAttachIds.containsKey(mediaItem.getPath()) && !uploadingPaths.contains(mediaItem.getPath())) {
                pendingUploadCount++;
            }
        }
        // When nothing needs waiting for, the UI is left in its current state.
        if (pendingUploadCount > 0) {
            mTvTitleRight.setEnabled(false);
            adapter.setEditable(false);
            adapter.setClickEnabled(false);
        }
        uploadFiles(itemList);
    }


    /**
     * One UploadInfo is emitted per file needing upload, rotation is corrected on an io thread,
     * and each result starts an OkGo upload on the main thread. Errors from emission reach an
     * empty onError, so nothing is shown to the user.
     */
    private void uploadFiles(final List<AlbumFile> albumFiles) {
        Observable.create(new Observable.OnSubscribe<UploadInfo>() {
            @Override
            public void call(Subscriber<? super UploadInfo> subscriber) {
                emitPendingUploads(subscriber,albumFiles);
            }
        }).map(new Func1<UploadInfo, UploadInfo>() {
            @Override
            public UploadInfo call(UploadInfo uploadInfo) {
                Log.e("TAG", "");
                // The path returned by correctRotation replaces the one in uploadInfo and is the
                // path that gets uploaded and used as the map key.
                String imagePath = PhotoUtils.correctRotation(uploadInfo.getPath());
                uploadInfo.setPath(imagePath);
                return uploadInfo;
            }
        }).share().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object uploadInfo) {
                        handleUploadInfo((UploadInfo) uploadInfo);

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    public void handleUploadInfo(UploadInfo uploadInfo) {
                        uploadFile(uploadInfo.getPath(), uploadInfo.getIndex());
                    }
                });

    }


    /**
     * uploadingPaths.add returns false for a path already present, so checking and marking happen
     * in one step and a path is emitted only once while its upload runs. The index i is the file's
     * position in the given list, which is later used to find its progress wrapper.
     */
    private void emitPendingUploads(Subscriber<? super UploadInfo> subscriber,List<AlbumFile> albumFiles) {
        try {
            for (int i = 0; i < albumFiles.size(); i++) {
                AlbumFile albumFile = albumFiles.get(i);
                if (!uploadedAttachIds.containsKey(albumFile.getPath()) && uploadingPaths.add(albumFile.getPath())) {
                    Log.e("TAG", "" + i);
                    subscriber.onNext(new UploadInfo(albumFile.getPath(), i));
                }
            }
            subscriber.onCompleted();
        } catch (Exception e2) {
            e2.printStackTrace();
            subscriber.onError(e2);
        }
    }

    /**
     * Multipart upload of the file with the user's token, tagged with this activity so OkGo can
     * cancel requests by that tag. The callbacks run on the main thread, where they update the
     * shared counters and the grid.
     */
    public void uploadFile(String imagePath, final int index) {

        OkGo.<String>post("https://files.example/Cms/Attach/AddData/fapp/1")
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", new File(imagePath))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        uploadingPaths.remove(imagePath);
                        uploadedCount++;

                        // An attachment id of "0" is not stored, so that file counts as not
                        // uploaded and is sent again in a later round.
                        UploadSingleResponse uploadSingleResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String attachid = uploadSingleResponse.getAttachid();
                        if (!("0").equals(attachid)) {
                            uploadedAttachIds.put(imagePath, attachid);//当有该图片对应的attachid时，将其保存到集合中。
                        }
                        // For example, with pendingUploadCount 2, the second success brings
                        // uploadedCount to 2 and re-enables the UI; failures do not add to the
                        // count.
                        if (uploadedCount == pendingUploadCount) {
                            mTvTitleRight.setEnabled(true);
                            adapter.setEditable(true);
                            adapter.setClickEnabled(true);
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        try {
                            // If mediaItems has changed since the upload was emitted, the index
                            // may be out of range; the exception is caught and the grid is still
                            // refreshed.
                            MyALbumFile alBumfile = mediaItems.get(index);
                            alBumfile.setFraction(progress.fraction);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        adapter.setImages(mediaItems);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Removing the path lets a later round retry it. The UI is re-enabled at
                        // once even if other uploads in the round are still running, and the item
                        // is marked failed only when its index is valid.
                        uploadingPaths.remove(imagePath);
                        mTvTitleRight.setEnabled(true);
                        adapter.setEditable(true);
                        adapter.setClickEnabled(true);
                        if (index >= 0 && index < mediaItems.size()) {
                            mediaItems.get(index).setFailed(true);
                        }
                    }
                });
    }

    /**
     * Passes the whole selection and the tapped position; the edited list comes back under
     * REQUEST_CODE_PREVIEW.
     */
    private void previewImage(int adapterPosition) {
        ImagePreviewActivity.startWithList(this, selectedFiles, adapterPosition, REQUEST_CODE_PREVIEW);
    }

    /**
     * Puts the artwork id in the "artid" extra that onCreate reads.
     */
    public static void start(Context context, String artId) {
        Intent intent = new Intent(context, ModifyWorkInfoOneActivity.class);
        intent.putExtra("artid", artId);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType requestType) {
        return null;
    }

    /**
     * Any BadgeMarker event posted on the bus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArtManageRefreshEvent(BadgeMarker event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sets the window's opacity, from 0 for transparent to 1 for opaque.
     */
    public void setWindowAlpha(float window) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = window;
        getWindow().setAttributes(params);
    }

    /**
     * Posts the artwork id to the attribute endpoint and parses the reply into
     * GetNormalInfoResponse. bindArtDetail uses only the first artwork entry and swaps null
     * optional fields for "" so the next screen gets empty strings. The category is the class
     * name, subclass and material joined with no separator.
     */
    private void loadArtDetail(String artid) {
        BaseParams params = new BaseParams();
        params.put("artid", artid);
        ApiClient.post(this, "Artwork/ProAttrObtain", params, true, GetNormalInfoResponse.class, new ResultCallback() {

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onSuccess(Object response) {
                bindArtDetail((GetNormalInfoResponse) response);
            }

            public void bindArtDetail(GetNormalInfoResponse response) {
                if (response != null) {
                    GetNormalInfoResponse.ArtarrsBean arts = response.getArtarrs().get(0);
                    productName = arts.getProductname();
                    category = arts.getClassname() + arts.getSubclass() + arts.getMaterial();
                    classId = arts.getClassid();
                    subclassId = arts.getSubclassid();
                    thirdClassId = arts.getThirdclassid() == null ? "" : arts.getThirdclassid();
                    materialId = arts.getMaterialid() == null ? "" : arts.getMaterialid();
                    artWidth = arts.getArtwidth() == null ? "" : arts.getArtwidth();
                    artLength = arts.getArtlength() == null ? "" : arts.getArtlength();
                    artHeight = arts.getArtheight() == null ? "" : arts.getArtheight();
                    totalNum = arts.getTotalnum();
                    privateChat = arts.getPrivate_chat();
                    salePrice = arts.getSaleprice();
                    isPromise = arts.getIspromise() == null ? "" : arts.getIspromise();
                    mounts = arts.getMounts() == null ? "" : arts.getMounts();
                    completeTime = arts.getCreatetime();
                    isFingered = arts.getIsfingered() == null ? "" : arts.getIsfingered();
                    isSigned = arts.getIssigned() == null ? "" : arts.getIssigned();
                    isStamped = arts.getIsstamped() == null ? "" : arts.getIsstamped();
                    change = arts.getChanghe() == null ? "" : arts.getChanghe();
                    productDesc = arts.getProductdesc();
                    etConsignee.setText(productName);
                    tvCompleteTime.setText(completeTime);
                    List<GetNormalInfoResponse.ArtarrsBean.ProductimgurlBean> productimgurl = arts.getProductimgurl();
                    // Each image URL is downloaded and re-added asynchronously through
                    // loadProductImage, so its file reaches the lists later through
                    // convertCallback.
                    for (GetNormalInfoResponse.ArtarrsBean.ProductimgurlBean bean : productimgurl) {
                        loadProductImage(bean.getUrl());
                    }
                    // Runs on the selection as it stands before those downloads finish; the images
                    // appear one by one as convertCallback adds them.
                    syncMediaItems();
                    mLlChooseMedia.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setImages(mediaItems);

                }
            }
        });
    }


    /**
     * Glide decodes the image at original size, which it signals with Integer.MIN_VALUE. The
     * bitmap is saved on an io thread to a file named after the current milliseconds, then passed
     * to addCapturedFile on the main thread, so each existing image is uploaded again and gets a
     * new id. The listener returns false so Glide keeps its normal handling.
     */
    private void loadProductImage(String url) {
        Log.e("tag", "" + url);
        Glide.with(this)
                .load(url)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @SuppressLint("CheckResult")
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Observable.just(resource).map(new Func1<Bitmap, String>() {
                            @Override
                            public String call(Bitmap bitmap) {
                                return ImageSaver.saveBitmap(bitmap, "artbloger", System.currentTimeMillis() + "");
                            }
                        }).subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String picPath) {
                                        Log.e("tag", picPath);
                                        addCapturedFile(picPath);
                                    }
                                });
                        return false;
                    }

                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE);

    }

    /**
     * Chosen from the camera dialog; permissions are checked before the camera opens.
     */
    @Override
    public void takePhoto() {
        checkPermissions(REQUEST_CODE_PERMISSION);
    }

    @Override
    public void pickFromAlbum() {
        openAlbum();


    }

    /**
     * Below API 23, permissions are granted at install, so the camera opens directly. Otherwise
     * only the denied permissions are requested, and the camera then opens from
     * onRequestPermissionsResult.
     */
    private void checkPermissions(int what) {
        boolean permissionGranted = true;
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = PermissionUtils.getDeniedPermissions(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA);
            if (permissions.length == 0) {
                permissionGranted = true;
            } else {
                ActivityCompat.requestPermissions(this, permissions, what);
                permissionGranted = false;
            }
        }
        if (permissionGranted) {
            openCamera(what);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
            default:
                if (PermissionUtils.isGrantedResult(grantResults)) {
                    openCamera(requestCode);
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled; the "设置" button opens the app's settings page, and the other
     * button only dismisses the dialog.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("")
                .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                    }
                })
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Opens the system details page for this app's package, where permissions can be granted.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    /**
     * Picks one of two camera type values depending on whether the selection is empty; the result
     * returns under REQUEST_CODE_CAMERA with result code 102 or 103.
     */
    private void openCamera(int what) {
        int cameraType = (selectedFiles == null || selectedFiles.size() == 0) ?
                259 : 257;

        CameraActivity.startForResult(this, REQUEST_CODE_CAMERA, cameraType);
    }
}
