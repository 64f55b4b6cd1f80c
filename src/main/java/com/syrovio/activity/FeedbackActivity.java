/*
 * Collects a text suggestion plus media picked into three image slots and posts them as one
 * feedback entry. Each slot opens an album picker once storage permissions are confirmed on
 * Android M and above, shows the picked file as a thumbnail in that slot, and uploads it at once.
 * The attachment id the server returns goes into an image list or a video list by media type. On
 * submit those lists are joined into comma-separated strings and sent with the text in a single
 * "Feedback" request, and the screen closes after success or failure alike. The commit button's
 * enabled state is set by text edits and by upload callbacks.
 */
package com.syrovio.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.richtext.DataImageView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.wordCount)
    TextView wordCount;
    @BindView(R.id.suggestionFeedbackEdit)
    EditText suggestionFeedbackEdit;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.ivAddPicImg1)
    DataImageView ivAddPicImg1;
    @BindView(R.id.ivAddPicImg2)
    DataImageView ivAddPicImg2;
    @BindView(R.id.ivAddPicImg3)
    DataImageView ivAddPicImg3;
    @BindView(R.id.ivplay1)
    ImageView ivplay1;
    @BindView(R.id.ivplay2)
    ImageView ivplay2;
    @BindView(R.id.ivplay3)
    ImageView ivplay3;
    /**
     * Comma-separated image attachment ids. Assigned only in submitFeedback, so it is null until
     * the first submit, and TextUtils.isEmpty treats that null as empty.
     */
    private String imageIdsCsv;
    private String videoIdsCsv;
    /**
     * Only the subset of these that is still denied gets requested in ensurePermissionsThen.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Each code is used twice: once as the permission request code and once as the album request
     * code. The slot it names therefore survives both round trips back into this activity.
     */
    private static final int REQUEST_CODE_PIC1 = 101;
    private static final int REQUEST_CODE_PIC2 = 102;
    private static final int REQUEST_CODE_PIC3 = 103;
    /**
     * Attachment ids are appended in the order uploads finish. No shown code removes an entry.
     */
    private List<String> uploadedImageIds = new ArrayList<>();
    private List<String> uploadedVideoIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_activity_feedback);
        // Must run after ButterKnife.bind, because the watcher reads the bound edit text, commit
        // button and counter view.
        setupWordCounter();
    }


    /**
     * 字数统计
     */
    private void setupWordCounter() {
        suggestionFeedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text always enables commit. Empty text disables it only when both id
                // strings are empty; otherwise the current state is kept.
                if (!TextUtils.isEmpty(suggestionFeedbackEdit.getText().toString())) {
                    commit.setEnabled(true);
                } else {
                    if (TextUtils.isEmpty(imageIdsCsv) && TextUtils.isEmpty(videoIdsCsv)) {
                        commit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only displays the length and does not enforce a limit. For example, "hello"
                // shows "5/200".
                wordCount.setText(s.toString().length() + "/200");
            }
        });
    }

    private void submitFeedback(){
        // The size check keeps substring from receiving -1 on an empty string. For ids
        // ["12","34"], the loop builds "12,34," and the trailing comma is cut to give "12,34".
        if (uploadedImageIds.size()>0) {
            String imgIdsString = "";
            for (int i=0;i<uploadedImageIds.size();i++){
                imgIdsString = imgIdsString + uploadedImageIds.get(i)+",";
            }
            imageIdsCsv = imgIdsString.substring(0,imgIdsString.length()-1);
        }else {
            // An empty list resets the field to "" so a previous submit's ids are not sent again.
            imageIdsCsv = "";
        }


        if (uploadedVideoIds.size()>0){
            String videoIdsString = "";
            for (int i=0;i<uploadedVideoIds.size();i++){
                videoIdsString = videoIdsString + uploadedVideoIds.get(i)+",";
            }
            videoIdsCsv = videoIdsString.substring(0,videoIdsString.length()-1);
        }else {
            videoIdsCsv = "";
        }

        BaseParams params = new BaseParams();
        params.put("content", suggestionFeedbackEdit.getText().toString());
        params.put("imgid",imageIdsCsv);
        params.put("videoid",videoIdsCsv);
        // Both outcomes hide the keyboard, show a toast and finish the activity, so the user
        // leaves this screen either way.
        ApiClient.post(this, "Feedback", params, false, BaseResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                handleSuccess((BaseResponse) response);
            }

            // Not an override. It is reached only from onSuccess, after the response is cast to
            // BaseResponse.
            public void handleSuccess(BaseResponse response) {
                hideSoftInput();
                ResourceUtils.showToast("提交成功");
                finish();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response error) {
                hideSoftInput();
                ResourceUtils.showToast("提交失败");
                finish();
            }
        });

    }


    /**
     * Required by BaseActivity. This screen sends its requests through ApiClient and OkGo
     * directly, so these hooks return null or do nothing.
     */
    @Override
    protected BaseParams buildRequest(com.syrovio.api.model.BaseResponse request, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }


    /**
     * back has no field and is bound only for clicks. Each picture slot is paired with its own
     * request code.
     */
    @OnClick({R.id.back, R.id.commit, R.id.ivAddPicImg1, R.id.ivAddPicImg2, R.id.ivAddPicImg3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideSoftInput();
                finish();
                break;
            case R.id.commit:///提交
                submitFeedback();
                break;
            case R.id.ivAddPicImg1:
                ensurePermissionsThen(REQUEST_CODE_PIC1);
                break;
            case R.id.ivAddPicImg2:
                ensurePermissionsThen(REQUEST_CODE_PIC2);
                break;
            case R.id.ivAddPicImg3:
                ensurePermissionsThen(REQUEST_CODE_PIC3);
                break;
        }
    }


    private void ensurePermissionsThen(int requestCode) {
        // Below M, storage permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] deniedPermissions = PermissionUtils.getDeniedPermissions(this, permissions);
            if (deniedPermissions.length == 0) {
                pickMedia(requestCode);
            } else {
                // The answer arrives in onRequestPermissionsResult with this same code, which then
                // reopens the picker for the right slot.
                ActivityCompat.requestPermissions(this, deniedPermissions, requestCode);
            }
        } else {
            pickMedia(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The requestCode carried through the permission request decides which slot's picker
        // opens.
        if (PermissionUtils.isGrantedResult(grantResults)) {
            pickMedia(requestCode);
        } else {
            showPermissionDeniedDialog();
        }
    }

    private void showPermissionDeniedDialog() {
        // The dialog cannot be cancelled and only dismisses itself. It neither retries nor opens
        // settings, so the user has to tap the slot again.
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    private void pickMedia(int requestCode) {
        openAlbum(requestCode);
    }

    /**
     * 选择相册
     * requestCode 图片1,图片2,图片3 的code
     */
    public void openAlbum(int requestCode) {
        Intent intent = new Intent(this, MyAlbumActivity.class);
        /** 传参 */
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", 1);
        intent.putExtra("KEY_INPUT_FUNCTION", 2);
        // The picked list comes back in onActivityResult under the same request code.
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored entirely, and the slot stays clickable.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PIC1:
                    if (data != null) {
                        // The slot is made unclickable before the returned list is checked. A null
                        // or empty list still leaves the slot locked.
                        ivAddPicImg1.setClickable(false);
                        ArrayList<AlbumFile> albumFileArrayList = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (albumFileArrayList != null && albumFileArrayList.size() > 0) {
                            for (AlbumFile albumFile : albumFileArrayList) {
                                // The play overlay is shown for a video and hidden for an image.
                                // Any other media type leaves it as it was.
                                if (albumFile.getMediaType() == AlbumFile.TYPE_IMAGE) {
                                    ivplay1.setVisibility(View.GONE);
                                } else if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
                                    ivplay1.setVisibility(View.VISIBLE);
                                }
                                // Shows the pick as an 80 by 80 centre-cropped thumbnail in the
                                // slot.
                                Glide.with(this)
                                        .load(albumFile.getPath())
                                        .override(80, 80)
                                        .centerCrop()
                                        .into(ivAddPicImg1);
                                // The upload starts immediately; the id is recorded only when the
                                // server answers.
                                uploadMedia(albumFile);
                            }
                            return;
                        }
                    }
                    // 未返回文件时不进入下一个分支
                    break;
                case REQUEST_CODE_PIC2:
                    if (data != null) {
                        ivAddPicImg2.setClickable(false);
                        ArrayList<AlbumFile> albumFileArrayList = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (albumFileArrayList != null && albumFileArrayList.size() > 0) {
                            for (AlbumFile albumFile : albumFileArrayList) {
                                if (albumFile.getMediaType() == AlbumFile.TYPE_IMAGE) {
                                    ivplay2.setVisibility(View.GONE);
                                } else if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
                                    ivplay2.setVisibility(View.VISIBLE);
                                }

                                Glide.with(this)
                                        .load(albumFile.getPath())
                                        .override(80,80)
                                        .centerCrop()
                                        .into(ivAddPicImg2);
                                uploadMedia(albumFile);
                            }
                            return;
                        }
                    }
                    // 未返回文件时不进入下一个分支
                    break;
                // Same handling as the other slots, except the loop falls through to break instead
                // of returning. Nothing follows the switch, so the effect is the same.
                case REQUEST_CODE_PIC3:
                    if (data != null) {
                        ivAddPicImg3.setClickable(false);
                        ArrayList<AlbumFile> albumFileArrayList = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (albumFileArrayList != null && albumFileArrayList.size() > 0) {
                            for (AlbumFile albumFile : albumFileArrayList) {
                                if (albumFile.getMediaType() == AlbumFile.TYPE_IMAGE) {
                                    ivplay3.setVisibility(View.GONE);
                                } else if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
                                    ivplay3.setVisibility(View.VISIBLE);
                                }

                                Glide.with(this)
                                        .load(albumFile.getPath())
                                        .override(80,80)
                                        .centerCrop()
                                        .into(ivAddPicImg3);
                                uploadMedia(albumFile);
                            }
                        }
                    }
                    break;
            }
        }
    }


    private void uploadMedia(AlbumFile albumFile) {
        // Every "MP4" in the path is lowered before the File is built, including any in directory
        // names. For example, "/d/CLIP.MP4" becomes "/d/CLIP.mp4".
        String uriString = albumFile.getPath().replace("MP4","mp4");
        File file = new File(uriString);
        // A multipart POST tagged with this activity. It carries the user token from UserPrefs and
        // the file under "fileData".
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) OkGo
                .post("https://media.example/Cms/Attach/AddData/fapp/1").tag(this))
                .params("appToken", UserPrefs.getToken(), new boolean[0]))
                .params("fileData", file);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // fastjson parses the body, and attachid is filed by media type. Uploads of any
                // other type record no id.
                UploadSingleResponse uploadSingleResopnse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                if (albumFile.getMediaType() == AlbumFile.TYPE_IMAGE){
                    uploadedImageIds.add(uploadSingleResopnse.getAttachid());
                }else if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO){
                    uploadedVideoIds.add(uploadSingleResopnse.getAttachid());
                }
                // Each successful upload re-enables commit, even when the text is empty.
                commit.setEnabled(true);
                hideLoading();
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // Progress callbacks repeatedly disable commit and show the loading indicator, so
                // submit cannot be tapped while bytes are sending.
                commit.setEnabled(false);
                showLoading();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // On failure commit is re-enabled and no id is recorded, but the slot stays
                // unclickable with its thumbnail shown.
                commit.setEnabled(true);
                Toast.makeText(FeedbackActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }


}
