/*
 * Collects a custom request made of a length, a width, a price range and an art type, plus
 * attached images, and posts it with the attachment ids the upload server returns. Images come
 * from the album screen, the preview screen or a camera capture, and each addition goes through
 * onFilesSelected. That method counts pending uploads and freezes the next button and the adapter.
 * uploadFiles then emits only new paths, corrects their rotation on the io scheduler and calls
 * uploadFile on the main thread. selectedFiles and selectedItems stay index-aligned, so progress
 * can be written by position, and uploadedAttachIds maps each uploaded path to its id for the
 * final submit.
 */
package com.syrovio.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ImageChooseAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.MyALbumFile;
import com.syrovio.bean.UploadInfo;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.commentweight.KeyboardUtils;
import com.syrovio.fragment.CameraDialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PhotoUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.task.PathConvertTask;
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

import rx.functions.Func1;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * Serves as the camera dialog's listener: takePhoto goes through the permission check to
 * CameraActivity, and pickFromAlbum opens MyAlbumActivity.
 */
public class FillCustomReqActivity extends BaseActivity implements CameraDialogFragment.OnCameraListener {
    @BindView(R.id.et_length)
    EditText etLength;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_arttype)
    TextView tvArttype;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_choose_media)
    LinearLayout mLlChooseMedia;

    /**
     * This code travels through requestPermissions and onRequestPermissionsResult into openCamera,
     * which launches CameraActivity under REQUEST_CAMERA whatever code it is given.
     */
    private static final int REQUEST_PERMISSIONS = 999;
    private static final int REQUEST_ALBUM = 1000;
    private static final int REQUEST_CAMERA = 2000;
    private static final int REQUEST_PREVIEW = 3000;  //预览页便于删除文件
    private ImageChooseAdapter adapter;
    private CameraDialogFragment cameraDialog;
    private MediaScanner mediaScanner;
    /**
     * Attached files in display order. Album and preview results replace the list and camera
     * captures append to it; it is also handed to the album and preview screens as their starting
     * list.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();

    /**
     * Maps a local path to the attachment id the upload server returned. A path found here is
     * skipped by both the upload count and emitPendingFiles, and the submit joins these ids.
     */
    private Map<String, String> uploadedAttachIds = new HashMap<>();
    /**
     * Adapter items parallel to selectedFiles index for index, carrying upload fraction and
     * failure flags; refreshSelectedItems rebuilds the list and the camera callback appends to it.
     */
    private List<MyALbumFile> selectedItems = new ArrayList<>();

    private com.bigkoo.pickerview.OptionsPickerView<String> pricePicker;
    private com.bigkoo.pickerview.OptionsPickerView<String> artTypePicker;

    /**
     * Picker labels; the chosen index plus one becomes priceId, so the first label sends "1" and
     * the sixth sends "6".
     */
    ArrayList<String> priceOptions = new ArrayList<>();
    String priceId;
    /**
     * artTypeNames and artTypeIds are parallel: choosing the name at index 1 sets artTypeId to
     * "5", and index 2 gives "2".
     */
    ArrayList<String> artTypeNames = new ArrayList<>();
    ArrayList<String> artTypeIds = new ArrayList<>();
    String artTypeId;
    /**
     * Trimmed text cached by updateSubmitState and later sent unchanged by submitRequest.
     */
    String length;
    String width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_custom_req);
        ButterKnife.bind(this);
        setTitleText("定制");
        priceOptions.add("500元以下");
        priceOptions.add("501-1000");
        priceOptions.add("1001-5000");
        priceOptions.add("5001-1万");
        priceOptions.add("1万-5万");
        priceOptions.add("5万以上");
        artTypeNames.add("国画");
        artTypeNames.add("书法");
        artTypeNames.add("油画");
        artTypeIds.add("1");
        artTypeIds.add("5");
        artTypeIds.add("2");

        DisplayUtils.initScreen(this);

        initPricePicker();
        initArtTypePicker();

        // Starts the next button in its disabled look, since no price or art type has been chosen
        // yet.
        updateSubmitState();
        // Both size fields re-run the submit check on every text change.
        etWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        Divider divider = AlbumUtils.getDivider(Color.WHITE);
        recyclerView.addItemDecoration(divider);
        // Three columns share the screen width minus two divider widths and 60dp. For example, a
        // 1080px screen, a 2px divider and 60dp = 180px give (1080 - 4 - 180) / 3 = 298px per cell
        // after integer division.
        int width = (DisplayUtils.sScreenWidth - divider.getWidth() * 2 - ScreenUtils.dp2px(this, 60.0F)) / 3;

        // Tapping an image opens the preview at its position; the separate add cell opens the
        // camera/album dialog.
        adapter = new ImageChooseAdapter(this, width, 3, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                previewImage(position);
            }
        });
        adapter.setHasStableIds(true);

        adapter.setAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showCameraDialog();
            }
        });
        recyclerView.setAdapter(adapter);

    }

    private void showCameraDialog() {
        // The dialog fragment is created on first use and reused for every later show.
        if (cameraDialog == null) {
            cameraDialog = CameraDialogFragment.newInstance();
        }
        cameraDialog.show(getFragmentManager(), "camera_dialog");
    }

    private void previewImage(int position) {

        // The preview returns under REQUEST_PREVIEW with its resulting list, which
        // onActivityResult takes over.
        ImagePreviewActivity.startWithList(FillCustomReqActivity.this,
                selectedFiles, position, REQUEST_PREVIEW);
    }

    private void initPricePicker() {

        pricePicker = new com.bigkoo.pickerview.OptionsPickerView<>(FillCustomReqActivity.this);

        // Single-column picker; the later selection listener reads only options1.
        pricePicker.setPicker(priceOptions, null, null, true);
        pricePicker.setCyclic(false);
        pricePicker.setSelectOptions(0);

        pricePicker.setCancelable(true);

        pricePicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                priceId = (options1 + 1) + "";
                tvPrice.setText(priceOptions.get(options1));
                updateSubmitState();
            }
        });
    }

    private void initArtTypePicker() {

        artTypePicker = new com.bigkoo.pickerview.OptionsPickerView<>(FillCustomReqActivity.this);

        artTypePicker.setPicker(artTypeNames, null, null, true);
        artTypePicker.setCyclic(false);
        artTypePicker.setSelectOptions(0);

        artTypePicker.setCancelable(true);

        artTypePicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                artTypeId = artTypeIds.get(options1);
                tvArttype.setText(artTypeNames.get(options1));
                updateSubmitState();
            }
        });
    }

    /**
     * Opens MyAlbumActivity with the current files pre-checked and a limit of 3; the result comes
     * back under REQUEST_ALBUM.
     */
    public void openAlbum() {
        Intent intent = new Intent(this, MyAlbumActivity.class);
        intent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", selectedFiles);
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", 3);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FillCustomReqActivity.class);
        context.startActivity(intent);
    }

    /**
     * Enables next only when art type, length, width and price are all non-empty after trimming,
     * and refreshes the cached length and width. Uploads are not part of this test, so the upload
     * code disables the button itself and calls this method again when the uploads finish.
     */
    private void updateSubmitState() {
        length = etLength.getText().toString().trim();
        width = etWidth.getText().toString().trim();
        if (TextUtils.isEmpty(artTypeId) || TextUtils.isEmpty(length) || TextUtils.isEmpty(width) || TextUtils.isEmpty(priceId)) {
            tvNext.setBackgroundResource(R.drawable.custom_unable_shape);
            tvNext.setClickable(false);
        } else {
            tvNext.setBackgroundResource(R.drawable.custom_shape);
            tvNext.setClickable(true);
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(com.syrovio.api.model.BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    @OnClick({R.id.back, R.id.tv_price, R.id.tv_arttype, R.id.tv_next, R.id.ll_choose_media})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The keyboard is hidden first so it does not stay over the picker that opens.
            case R.id.tv_price:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                pricePicker.show();
                break;
            case R.id.tv_arttype:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                artTypePicker.show();
                break;
            case R.id.tv_next:
                // Joins the attachment ids of selectedFiles in order with commas and skips files
                // without an id; ids A, none, C give "A," and then "A,C".
                String imgs = "";
                for (int i = 0; i < selectedFiles.size(); i++) {
                    AlbumFile file = selectedFiles.get(i);
                    String attachId = uploadedAttachIds.get(file.getPath());
                    if (!TextUtils.isEmpty(attachId)) {
                        if (i != selectedFiles.size() - 1) {
                            imgs = imgs + attachId + ",";
                        } else {
                            imgs = imgs + attachId;
                        }
                    }
                }
                // Submission needs a logged-in user; otherwise LoginActivity opens and this form
                // stays as it is.
                if (UserPrefs.isLoggedIn()) {
                    submitRequest(imgs);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }

                break;
            case R.id.ll_choose_media:
                KeyboardUtils.hideSoftInput(this, view);
                showCameraDialog();
                break;
        }
    }

    /**
     * Posts the cached form fields and the joined ids to Special/Customize. Success and error both
     * hide the loading indicator and toast the message, and only success closes the screen.
     */
    private void submitRequest(String imgs) {
        BaseParams params = new BaseParams();
        params.put("classid", artTypeId);
        params.put("length", length);
        params.put("width", width);
        params.put("budgetprice", priceId);
        params.put("imgs", imgs);
        ApiClient.post(this, "Special/Customize", params, true, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {

                handleResponse((BaseResponse) response);
            }

            @Override
            public void onError(Response errorInfo) {
                hideLoading();
                ResourceUtils.showToast(errorInfo.message());
            }

            public void handleResponse(BaseResponse response) {
                hideLoading();
                ResourceUtils.showToast(response.getMessage());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    if (data != null) {
                        ArrayList<AlbumFile> albumFiles = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (albumFiles != null && albumFiles.size() > 0) {
                            // Single and multiple selections take the same steps: take over the
                            // list, rebuild the items, show the grid, and start uploads for any
                            // path that has no id yet.
                            if (albumFiles.size() == 1) {

                                AlbumFile albumFile = albumFiles.get(0);
                                mLlChooseMedia.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                selectedFiles = albumFiles;
                                refreshSelectedItems();
                                adapter.setImages(selectedItems);
                                onFilesSelected(selectedFiles);
                            } else {
                                mLlChooseMedia.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                selectedFiles = albumFiles;
                                refreshSelectedItems();
                                adapter.setImages(selectedItems);
                                onFilesSelected(selectedFiles);
                            }
                        } else {
                            selectedFiles.clear();
                            selectedItems.clear();
                        }
                    }
                    break;
                case REQUEST_PREVIEW:
                    if (data != null) {
                        ArrayList<AlbumFile> newFiles = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (newFiles != null) {
                            // No upload starts after a preview; the submit joins ids only for
                            // files still in selectedFiles, so removed files drop out of it.
                            selectedFiles = newFiles;
                            refreshSelectedItems();
                            if (newFiles.size() > 0) {
                                adapter.setImages(selectedItems);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    break;
            }
        } else if (resultCode == 102 && requestCode == REQUEST_CAMERA) {
            if (data != null) {
                String path = data.getStringExtra("file_path");

                //照相机拍照的图片未入相册，需手动扫描后刷新系统相册。
                handleCapturedFile(path);
            }
        } else if (resultCode == 103 && requestCode == REQUEST_CAMERA) {
            if (data != null) {

                //照相机拍照的图片未入相册，需手动扫描后刷新系统相册。
                String path = data.getStringExtra("file_path");

                handleCapturedFile(path);
            }
        }
    }

    /**
     * Hands the new file to the media scanner and converts its path to an AlbumFile in
     * PathConvertTask; pathConvertCallback receives the result.
     */
    private void handleCapturedFile(String path) {
        if (mediaScanner == null) {
            mediaScanner = new MediaScanner(getApplicationContext());
        }
        mediaScanner.scan(path);
        new PathConvertTask(FillCustomReqActivity.this, pathConvertCallback, null, null, null).execute(path);
    }

    /**
     * Appends the converted file to both lists so they stay aligned. Only a non-video file shows
     * the grid, refreshes the adapter and starts an upload; a video is just added to the lists.
     */
    private PathConvertTask.Callback pathConvertCallback = new PathConvertTask.Callback() {
        @Override
        public void onConvertCallback(AlbumFile file) {
            file.setChecked(true);
            selectedFiles.add(file);

            MyALbumFile myFile = new MyALbumFile();
            myFile.setAlbumFile(file);
            selectedItems.add(myFile);
            if (file.getMediaType() != AlbumFile.TYPE_VIDEO) {
                mLlChooseMedia.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setImages(selectedItems);
                onFilesSelected(selectedFiles);
            }
        }
    };

    /**
     * Rebuilds selectedItems from selectedFiles with every fraction at 1; uploadProgress then
     * overwrites the fraction for files that are being uploaded. It also switches between the
     * empty choose area and the grid.
     */
    public void refreshSelectedItems() {
        selectedItems.clear();
        for (AlbumFile file : selectedFiles) {
            MyALbumFile myALbumFile = new MyALbumFile();
            myALbumFile.setAlbumFile(file);
            myALbumFile.setFraction(1f);
            selectedItems.add(myALbumFile);
        }
        if (selectedItems.size() > 0) {
            mLlChooseMedia.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            mLlChooseMedia.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * uploadingPaths is a synchronized set because emitPendingFiles adds to it on the io scheduler
     * while the upload callbacks remove from it.
     */
    private int uploadTotal = 0; //记录共有几个文件需要上传
    private int uploadDone = 0;   //记录已上传完成几个
    private Set<String> uploadingPaths = Collections.synchronizedSet(new HashSet<String>()); //记录正在上传的文件

    public void onFilesSelected(final List<AlbumFile> files) {
        Log.e("TAG", "init_time: " + System.currentTimeMillis());
        // Counts the uploads still running and the paths neither in uploadedAttachIds nor uploading.
        // This is the same test emitPendingFiles uses, so uploadDone can reach uploadTotal.
        uploadTotal = uploadingPaths.size();
        // Resetting uploadDone means a new selection restarts the count; paths already in flight
        // are in uploadTotal, so their completions still count. For example, one upload in flight
        // plus two new paths gives uploadTotal 3.
        uploadDone = 0;
        for (int i = 0; i < files.size(); i++) {
            AlbumFile albumFile = files.get(i);
            if (uploadedAttachIds.containsKey(albumFile.getPath()) || uploadingPaths.contains(albumFile.getPath())) {
            } else {
                uploadTotal++;
            }
        }
        // Next and the adapter stay frozen until uploadDone reaches uploadTotal in uploadFile.
        if (uploadTotal > 0) {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.custom_unable_shape);
            tvNext.setClickable(false);
            adapter.setEditable(false);
            adapter.setClickEnabled(false);
        }
        // Runs even when uploadTotal is 0, in which case emitPendingFiles emits nothing.
        uploadFiles(files);
    }

    private void uploadFiles(final List<AlbumFile> files) {
        // Emission and rotation correction run on the io scheduler, and each item reaches the main
        // thread, where uploadFile starts a request without waiting for the earlier ones.
        Observable.create(new Observable.OnSubscribe<UploadInfo>() {
            @Override
            public void call(Subscriber<? super UploadInfo> subscriber) {
                emitPendingFiles(subscriber, files);
            }
        }).map(new Func1<UploadInfo, UploadInfo>() {
            @Override
            public UploadInfo call(UploadInfo uploadInfo) {
                Log.e("TAG", "判断方向");
                String path = uploadInfo.getPath();
                path = PhotoUtils.correctRotation(path);
                uploadInfo.setPath(path);
                return uploadInfo;
            }
        }).share().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleUploadInfo((UploadInfo) o);
            }

            public void handleUploadInfo(UploadInfo uploadInfo) {
                uploadFile(uploadInfo.getPath(), uploadInfo.getIndex());
            }
        });
    }

    /**
     * add() on uploadingPaths both tests and claims a path, so a path already uploading is
     * skipped. The index i is the file's position in files, which uploadProgress uses to index
     * selectedItems.
     */
    private void emitPendingFiles(Subscriber<? super UploadInfo> subscriber, List<AlbumFile> files) {

        try {
            for (int i = 0; i < files.size(); i++) {
                AlbumFile albumFile = files.get(i);
                if (uploadedAttachIds.containsKey(albumFile.getPath()) || !uploadingPaths.add(albumFile.getPath())) {
                    //如果已经上传过则不上传
                } else {
                    //未上传的图片才瞎几把上传
                    Log.e("TAG", "需要上传：" + i);
                    subscriber.onNext(new UploadInfo(albumFile.getPath(), i));

                }
            }
            // Completion follows the loop; an exception in it is printed and passed to onError
            // instead.
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * Posts the file together with the user's token, tagged with this activity.
     */
    public void uploadFile(final String filePath, final int position) {
        PostRequest req = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://files.example/Cms/Attach/AddData/fapp/1").tag(this))
                .params("appToken", UserPrefs.getToken(), new boolean[0]))
                .params("fileData", new File(filePath));
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every success counts toward uploadDone, even one with attachid "0". Only a
                // non-"0" id is stored, so that file can be uploaded again by a later selection
                // and is left out of the submit.
                uploadingPaths.remove(filePath);
                uploadDone++;
                UploadSingleResponse uploadSingleResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                String attachid = uploadSingleResponse.getAttachid();
                if (!"0".equals(attachid)) {
                    uploadedAttachIds.put(filePath, attachid);
                }
                // When the last counted upload finishes, the button goes back to the state set by
                // the form fields alone.
                if (uploadDone == uploadTotal) {
                    tvNext.setEnabled(true);
                    updateSubmitState();
                    adapter.setEditable(true);
                    adapter.setClickEnabled(true);
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                try {
                    // position comes from the emitted list, which was built from selectedFiles
                    // like selectedItems; the catch covers an index that no longer exists.
                    selectedItems.get(position).setFraction(progress.fraction);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each progress tick pushes the whole list to the adapter.
                adapter.setImages(selectedItems);
            }

            // A failure frees the path from uploadingPaths, restores next and the adapter at once,
            // and marks the item as failed.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                uploadingPaths.remove(filePath);
                tvNext.setEnabled(true);
                updateSubmitState();
                adapter.setEditable(true);
                adapter.setClickEnabled(true);
                selectedItems.get(position).setFailed(true);
            }
        });
    }


    @Override
    public void takePhoto() {
        // Taking a photo first needs runtime permissions; the camera opens only through
        // requestPermissions.
        requestPermissions(REQUEST_PERMISSIONS);
    }

    @Override
    public void pickFromAlbum() {
        openAlbum();
    }

    /**
     * On Android M and later, the camera opens at once only if storage-read, audio and camera
     * permissions are all granted. Otherwise only the denied ones are requested and
     * onRequestPermissionsResult continues; earlier versions open the camera directly.
     */
    private void requestPermissions(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] deniedPermissions = PermissionUtils.getDeniedPermissions(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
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
        // All requested results must be granted; any denial shows the settings dialog instead.
        if (PermissionUtils.isGrantedResult(grantResults)) {
            openCamera(requestCode);
        } else {
            showPermissionDeniedDialog();
        }
    }


    /**
     * The dialog can't be cancelled: its 设置 button opens this app's system details page and 确认
     * only dismisses it.
     */
    private void showPermissionDeniedDialog() {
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
                }).show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Picks one media type when files are already attached and another when none are, then opens
     * the camera under REQUEST_CAMERA.
     */
    private void openCamera(int requestCode) {
        final int mediaType;
        if (selectedFiles != null && selectedFiles.size() != 0) {
            mediaType = 257;
        } else {
            mediaType = 259;
        }
        CameraActivity.startForResult(FillCustomReqActivity.this, REQUEST_CAMERA, mediaType);
    }
}
