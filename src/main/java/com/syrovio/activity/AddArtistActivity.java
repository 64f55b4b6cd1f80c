/*
 * Collects a new artist's name, sex, introduction and optional avatar, registers the artist with
 * the server, then moves on to UploadingWorksOneActivity with the returned id. Choosing an avatar
 * goes through TakePhoto: a tap on the head row prepares a file Uri under external storage, a
 * popup offers album or camera, and the cropped result arrives in takeSuccess. On submit, a chosen
 * avatar is uploaded with OkGo first so its attachment id can fill avatarId before submitArtist
 * sends the form. TakePhoto needs the lifecycle callbacks, so onCreate, onActivityResult,
 * onSaveInstanceState and permission results are forwarded to it.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.AddArtistResponse;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ImageUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * Implements TakeResultListener to receive the picked image, and InvokeListener so TakePhoto can
 * ask this activity to check permissions before it acts.
 */
public class AddArtistActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.et_artistname)
    EditText etArtistname;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_num_recommend)
    TextView tvNumRecommend;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;

    private OptionsPopupWindow popupWindow;
    private File tempFile;
    private Uri imageUri;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private String artistName;
    private String introduce;
    /**
     * Stays null until a sex option is tapped; submitArtist sends whatever it holds.
     */
    private String sex;//1=男,0=女
    /**
     * Attachment id set by the avatar upload; when no avatar was uploaded it is still null and is
     * put into the "userimg" param as null.
     */
    private String avatarId;
    private boolean avatarSelected;//标记是否选择了头像进行上传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto builds the TakePhoto instance here, so the popup listeners, which read the
        // takePhoto field directly, find it non-null.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_artist);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_title_right, R.id.rl_head, R.id.rl_sex, R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                hideSoftInput();
                // Name and introduction are copied into fields now because submitArtist may run
                // later, from the upload callback.
                artistName = etArtistname.getText().toString().trim();
                introduce = etIntroduce.getText().toString().trim();
                // With an avatar, submitArtist runs only from uploadAvatar's success callback,
                // after avatarId has been set; if the upload fails, the form is not sent.
                if (avatarSelected) {
                    uploadAvatar(tempFile);
                } else {
                    submitArtist();
                }
                break;
            case R.id.rl_head:
                // Each tap names a new file from the current time in milliseconds, so repeated
                // picks get distinct crop targets; the temp directory is created when missing, and
                // the result of mkdirs is ignored.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/"
                        + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.getParentFile().mkdirs();
                }
                // imageUri is the crop output target that both avatar popup listeners pass to
                // TakePhoto.
                imageUri = Uri.fromFile(file);
                ImageUtils.takeCroppedPhoto(getTakePhoto());
                showAvatarPopup(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_sex:
                showSexPopup(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds TakePhotoImpl once and wraps it with TakePhotoInvocationHandler, which routes
     * permission checks through this activity's invoke method; later calls return the same
     * instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Album pick and camera capture both crop into imageUri with the shared options, then close
     * the popup currently stored in popupWindow.
     */
    private View.OnClickListener pickFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            takePhoto.onPickFromGalleryWithCrop(imageUri, ImageUtils.buildTakePhotoOptions());
            popupWindow.dismiss();
        }
    };

    private View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, ImageUtils.buildTakePhotoOptions());
            popupWindow.dismiss();
        }
    };

    /**
     * Shows the label and stores the server code, "1" for 男 and "0" for 女, as the field comment
     * says.
     */
    private View.OnClickListener maleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tvSex.setText("男");
            sex = "1";
            popupWindow.dismiss();
        }
    };

    private View.OnClickListener femaleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tvSex.setText("女");
            sex = "0";
            popupWindow.dismiss();
        }
    };

    /**
     * Both popups reuse popupWindow from OptionsPopupWindow.getInstence, so each option listener
     * dismisses whichever popup was shown last.
     */
    private void showAvatarPopup(View v, int gravity, int x, int y) {
        popupWindow = OptionsPopupWindow.getInstence(this);
        popupWindow.setoptions1Text("从手机相册选择", pickFromAlbumListener);
        popupWindow.setoptions2Text("拍照", takePhotoListener);
        popupWindow.showAtLocation(v, gravity, x, y);
        popupWindow.setAlpha(0.4f, this);
    }

    private void showSexPopup(View view, int gravity, int x, int y) {
        popupWindow = OptionsPopupWindow.getInstence(this);
        popupWindow.setoptions1Text("男", maleListener);
        popupWindow.setoptions2Text("女", femaleListener);
        popupWindow.showAtLocation(view, gravity, x, y);
        popupWindow.setAlpha(0.4f, this);
    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * Returns null; this activity's requests go through ApiClient and OkGo instead of this
     * base-class hook.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse data, NetUtils.RequestType type) {
        return null;
    }

    /**
     * Sends the four form fields to Artwork/AddArtist; on success it passes the new artist id
     * under "artistid" and the entered name under "name" to UploadingWorksOneActivity, and on
     * error it shows the response message as a toast.
     */
    private void submitArtist() {
        BaseParams baseParams = new BaseParams();
        baseParams.put("userimg", avatarId);
        baseParams.put("nickname", artistName);
        baseParams.put("sex", sex);
        baseParams.put("summary", introduce);

        ApiClient.get(this, "Artwork/AddArtist", baseParams, true, AddArtistResponse.class, new ResultCallback<AddArtistResponse>() {

            @Override
            public void onSuccess(AddArtistResponse response) {
                Bundle bundle = new Bundle();
                bundle.putString("artistid", response.getId());
                bundle.putString("name", artistName);
                navigateTo(UploadingWorksOneActivity.class, bundle, false);
            }

            @Override
            public void onError(Response response) {
                showToast(response.message());
            }
        });
    }

    /**
     * Posts the image as field fileData together with the user's token; fastjson parses the reply,
     * its attachment id becomes avatarId and its path is saved as the user's head URL, then
     * submitArtist sends the form.
     */
    private void uploadAvatar(File file) {
        PostRequest request = OkGo.post("https://upload.example/Cms/Attach/AddData/fapp/1")
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", file);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                UploadSingleResponse uploadSingleResponse = JSON.parseObject(json, UploadSingleResponse.class);
                avatarId = uploadSingleResponse.getAttachid();
                UserPrefs.setHeadUrl(uploadSingleResponse.getAttachpath());
                submitArtist();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
            }
        });
    }

    @Override
    protected void onRequestError(VolleyError volleyError, NetUtils.RequestType type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto finish the album, camera or crop step it started; the outcome
        // then arrives in takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager uses the invokeParam saved in invoke to resume the TakePhoto call that
        // was waiting for this permission answer.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeSuccess(TResult result) {
        avatarSelected = true;
        // Keeps the cropped image's original path for the upload on submit and shows the same file
        // in the avatar view with Glide.
        tempFile = new File(result.getImage().getOriginalPath());
        Glide.with(this).load(new File(result.getImage().getOriginalPath())).into(ivAvatar);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed or cancelled pick clears the flag, so submit skips the upload even though
        // tempFile may still hold an earlier image.
        avatarSelected = false;
    }

    @Override
    public void takeCancel() {
        avatarSelected = false;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType permission = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT answer saves the parameters, for onRequestPermissionsResult to use later;
        // other answers are returned without saving.
        if (PermissionManager.TPermissionType.WAIT.equals(permission)) {
            this.invokeParam = invokeParam;
        }
        return permission;
    }

}
