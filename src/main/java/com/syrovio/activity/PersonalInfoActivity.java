/*
 * Shows and edits the signed-in member's profile. On create it fetches "Member/InfoDownload",
 * fills the views and caches the password, mobile, real name, ID number, artist flag and attach id
 * in fields. Nickname, sex, birthday and avatar edits stay on screen until the user leaves through
 * the back row or the back key. Leaving either submits "Member/InfoUpload" directly, or first
 * uploads the new avatar file and submits with the returned attach id. Third-party binding runs in
 * order through UMShare authorize, then profile fetch, then "Member/ThirdLogin". EventBus
 * subscribers, registered in onCreate and unregistered in onDestroy, refresh labels after other
 * screens change the mobile, password or real-name state.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.wxapi.payment.PasswordEncrypter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.ChangeAvatorEvent;
import com.syrovio.bean.MemberLoginResponse;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ApiResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.entity.InfoDownload;
import com.syrovio.event.CodeHolder;
import com.syrovio.event.NoteHolder;
import com.syrovio.event.QueryMarker;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.DateUtils2;
import com.syrovio.utils.ImageUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ValidationUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TakeResultListener so picked or captured images arrive in takeSuccess, takeFail and
 * takeCancel. Implements InvokeListener so invoke() checks permissions before each TakePhoto call
 * runs.
 */
public class PersonalInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, com.jph.takephoto.permission.InvokeListener {

    @BindView(R.id.activity_personal_info)
    LinearLayout activityPersonalInfo;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_realnameauth)
    TextView tvRealnameAuth;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_qqauth)
    TextView tvQQAuth;
    @BindView(R.id.tv_weixinauth)
    TextView tvWeixinAuth;
    @BindView(R.id.tv_sinaauth)
    TextView tvSinaAuth;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;

    // ------------------ instance variable --------------------
    private TimePickerView birthdayPicker;
    /**
     * One shared popup instance serves both the avatar-source choice and the sex choice. Each show
     * method rebinds both option texts and listeners before showing it, so each listener dismisses
     * whichever instance was obtained last.
     */
    private OptionsPopupWindow optionsPopup; // 弹出框
    private TakePhoto takePhoto;
    /**
     * Stored only when the permission check returns WAIT, so onRequestPermissionsResult can resume
     * the pending TakePhoto call with it.
     */
    private com.jph.takephoto.model.InvokeParam invokeParam;
    /**
     * Set in takeSuccess and read only on exit, and only when avatarChanged is true.
     */
    private File avatarFile; // 头像文件
    /**
     * Output target for the cropped image. A fresh path is built each time the avatar row is
     * tapped.
     */
    private Uri avatarUri; // 头像文件的Uri
    private String nickname; // 昵称
    private String sex; // 性别
    private String realName; // 实名使用的真实姓名
    private String idNumber; // 身份证号
    /**
     * Compared as the string "1"; any other value, including null, counts as not verified.
     */
    private String realnameVerified; // 是否已实名，1为已实名
    private String isArtist; // 是否是艺术家，1为是
    /**
     * Written by three sources: the preference value in onCreate, the loadInfo response, and a
     * successful avatar upload. It is sent as "attachid" in submitInfo.
     */
    private String attachId; // 图片上传到服务器返回的id
    /**
     * Read from the birthday label on exit. It holds yyyy-MM-dd when the picker set it, or the
     * server's string as shown.
     */
    private String birthday; // 生日
    /**
     * Only its emptiness is checked, to choose between the change-password flow and the
     * set-password flow.
     */
    private String password;
    private String mobile;

    /**
     * Set to true only in takeSuccess and reset to false on failure or cancel. It decides whether
     * exit uploads the avatar before submitting.
     */
    private boolean avatarChanged; // 头像是否改变

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling getTakePhoto here creates the single TakePhoto instance that all later callbacks
        // share, and hands it any state saved by onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState); //别忘了调用
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);

        // Subscriber methods below receive events from other screens from here on; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Must be assigned before any auth row is tapped, and before onActivityResult forwards
        // results to it.
        shareApi = UMShareAPI.get(this);
        loadInfo();
        // Both this preference value and the loadInfo response write attachId; whichever runs last
        // is the value submitted.
        attachId = com.syrovio.utils.PreferenceManager.getInstance(this).getAttachId();
        // loadInfo's success path calls birthdayPicker.setTime, so the picker has to be built
        // before that response is handled.
        initBirthdayPicker();
    }


    @Override
    @OnClick({R.id.back, R.id.rl_birthday, R.id.rl_head, R.id.rl_pwd,
            R.id.rl_realnameauth, R.id.rl_account, R.id.rl_address,
            R.id.rl_phone, R.id.rl_sex, R.id.rl_qqauth, R.id.rl_weixinauth, R.id.rl_sinaauth})
    public void onClick(View v) {
        // The back case repeats onBackPressed step for step, so the two must be changed together.
        switch (v.getId()) {
            case R.id.back:
                nickname = etRealname.getText().toString().trim();
                birthday = tvBirthday.getText().toString().trim();
                String sexStr = tvSex.getText().toString().trim();

                // Maps the label back to server codes, "男" (male) to "1" and "女" (female) to "0".
                // Any other text leaves sex as it was, which is null if it was never set.
                if ("男".equals(sexStr)) {
                    sex = "1";
                } else if ("女".equals(sexStr)) {
                    sex = "0";
                }

                // An empty nickname blocks leaving: only a toast shows and the screen stays open.
                // The screen closes only from submitInfo's callbacks.
                if (TextUtils.isEmpty(nickname)) {
                    showToast("昵称不能空");
                } else {
                    // An unchanged avatar goes straight to submitInfo. Otherwise the file is
                    // uploaded first, and submitInfo runs only when the upload succeeds.
                    if (!avatarChanged) {
                        submitInfo();
                    } else {
                        uploadAvatar(avatarFile);
                    }
                }
                break;
            case R.id.rl_account:
                BankAccountActivity.start(PersonalInfoActivity.this);
                break;
            case R.id.rl_head: // 头像

                // Timestamped name under "/temp" on external storage, so each tap gets its own
                // file. Missing parent directories are created next.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                avatarUri = Uri.fromFile(file);
                ImageUtils.takeCroppedPhoto(getTakePhoto());

                // Certified artists get a dialog pointing them to the artist info screen instead
                // of the avatar-source popup.
                if ("1".equals(isArtist)) {
                    ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder builder = new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                            .setTitle("提示")
                            .setContent("你是认证艺术家，请通过编辑艺术家信息来修改头像")
                            .setCancelText("取消")
                            .setCancelColor(ResourceUtils.getColor(R.color.black_303030))
                            .setConfirmText("去编辑")
                            .setConfirmColor(ResourceUtils.getColor(R.color.blue_0088FF))
                            .setShowCancel(true)
                            .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                                @Override
                                public void onConfirm() {
                                    ArtistInfoSeeActivity.start(PersonalInfoActivity.this);
                                }

                                @Override
                                public void onCancel2() {
                                }
                            });

                    ConfirmCancleDaialogFragment confirmCancleDaialogFragment = builder.build();
                    confirmCancleDaialogFragment.show(getFragmentManager(), "prize");

                } else {
                    showAvatarPopup(v, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rl_realnameauth: // 实名认证
                RealnameAuthActivity.start(PersonalInfoActivity.this, realName, idNumber);
                break;
            case R.id.rl_sex: // 性别
                showSexPopup(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_birthday: // 生日
                birthdayPicker.show();
                break;
            case R.id.rl_address: // 地址管理
                navigateTo(AddressManageActivity.class, null, false);
                break;
            case R.id.rl_pwd:
                // A stored password leads to the change screen. Without one, a mobile number is
                // required first: with no mobile a bind prompt appears, otherwise SetPwdActivity
                // receives the mobile.
                if (!TextUtils.isEmpty(password)) {
                    navigateTo(ChangePwdActivity.class, null, false);
                } else {
                    if (TextUtils.isEmpty(mobile)) {
                        ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder builder = new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                                .setTitle("提示")
                                .setContent("请先绑定手机号")
                                .setCancelText("取消")
                                .setCancelColor(ResourceUtils.getColor(R.color.black_303030))
                                .setConfirmText("去绑定")
                                .setConfirmColor(ResourceUtils.getColor(R.color.blue_0088FF))
                                .setShowCancel(true)
                                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        navigateTo(ChangeBindMobileActivity.class, null, false);
                                    }

                                    @Override
                                    public void onCancel2() {
                                    }
                                });

                        ConfirmCancleDaialogFragment confirmCancleDaialogFragment = builder.build();
                        confirmCancleDaialogFragment.show(getFragmentManager(), "prize");
                    } else {
                        SetPwdActivity.start(PersonalInfoActivity.this, mobile);
                    }
                }
                break;
            case R.id.rl_phone:
                navigateTo(ChangeBindMobileActivity.class, null, false);
                break;
            case R.id.rl_qqauth:
                // "已启用" (enabled) is the label bindThirdParty sets on success, so tapping an
                // already bound row does nothing.
                if (!"已启用".equals(tvQQAuth.getText())) {
                    shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                }
                break;

            case R.id.rl_weixinauth:
                if (!"已启用".equals(tvWeixinAuth.getText())) {
                    // WeChat authorization is attempted only when the client is installed. QQ and
                    // Sina go straight to doOauthVerify.
                    if (AppUtils.isWechatInstalled(this)) {
                        shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        showToast("请先安装微信客户微信登录端");
                    }
                }
                break;
            case R.id.rl_sinaauth:
                if (!"已启用".equals(tvSinaAuth.getText())) {
                    shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
                }
                break;
        }
    }


    @Override
    protected void onRetryNetwork() {
        // loadInfo dismisses the loading indicator whether the request succeeds or fails.
        showLoading();
        loadInfo();
    }

    /**
     * Does not call super, so the back key never closes the screen directly. Closing happens in
     * submitInfo's success or error callback, after the same checks as the back row.
     */
    @Override
    public void onBackPressed() {
        nickname = etRealname.getText().toString().trim();
        birthday = tvBirthday.getText().toString().trim();
        String sexStr = tvSex.getText().toString().trim();

        if ("男".equals(sexStr)) {
            sex = "1";
        } else if ("女".equals(sexStr)) {
            sex = "0";
        }

        if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能空");
        } else {
            if (!avatarChanged) {
                submitInfo();
            } else {
                uploadAvatar(avatarFile);
            }
        }
    }

    /**
     * Base-class request hook left empty. Requests on this screen go through ApiClient and OkGo
     * instead.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType source) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType source) {

    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        // Resets the shared popup obtained through getInstence, which the show methods reuse.
        OptionsPopupWindow.clearInstance();
        super.onDestroy();
    }


    // ------------------------ 提交个人信息 ------------------------
    private void submitInfo() {
        // sex may still be null here if neither label value was chosen and the server sent none.
        BaseParams params = new BaseParams();
        params.put("attachid", attachId);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("birthday", birthday);

        // On success it saves the nickname locally, shows the server message, posts
        // ChangeAvatorEvent for listeners elsewhere and closes. On error it closes without a
        // message, so the edits are not sent.
        ApiClient.get(PersonalInfoActivity.this, "Member/InfoUpload", params, false, ApiResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiResponse response = (ApiResponse) object;
                UserPrefs.setNickName(nickname);
                showToast(response.getMessage());
                EventBus.getDefault().post(new ChangeAvatorEvent());

                finish();
            }

            @Override
            public void onError(Response response) {
                finish();
            }
        });

    }

    // ---------------------- 弹出框的监听器 ----------------------
    private View.OnClickListener pickAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cropped image is written to avatarUri and reported back through takeSuccess.
            takePhoto.onPickFromGalleryWithCrop(avatarUri, ImageUtils.buildTakePhotoOptions());
            optionsPopup.dismiss();
        }
    };


    private View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same as the album path, but the image source is the camera.
            takePhoto.onPickFromCaptureWithCrop(avatarUri, ImageUtils.buildTakePhotoOptions());
            optionsPopup.dismiss();
        }
    };

    private View.OnClickListener maleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvSex.setText("男");
            optionsPopup.dismiss();
        }
    };

    private View.OnClickListener femaleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvSex.setText("女");
            optionsPopup.dismiss();
        }
    };

    private void uploadAvatar(File avatarFile) {
        // Multipart upload carrying the user token and the file. The tag(this) marks the request
        // so it can be cancelled by tag.
        OkGo.<String>post("https://files.example/Cms/Attach/AddData/fapp/1")
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", avatarFile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response body is parsed with fastjson. The new attach id replaces
                        // the old one and the head URL is cached before the profile is submitted.
                        UploadSingleResponse singleResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        attachId = singleResponse.getAttachid();
                        UserPrefs.setHeadUrl(singleResponse.getAttachpath());
                        submitInfo();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only a toast on failure: the screen stays open and avatarChanged stays
                        // true, so the next exit tries the upload again.
                        super.onError(response);
                        showToast("头像上传失败");
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                    }
                });
    }

    // ---------------------- 显示弹出框 ----------------------
    private void showAvatarPopup(View parent, int gravity, int x, int y) {
        // Gets the shared popup and rebinds its two options to the album and camera listeners.
        optionsPopup = OptionsPopupWindow.getInstence(this);
        optionsPopup.setoptions1Text("从手机相册选择", pickAlbumListener);
        optionsPopup.setoptions2Text("拍照", takePhotoListener);

        optionsPopup.showAtLocation(parent, gravity, x, y);
        // Dims the background to 0.4 while the popup is shown.
        optionsPopup.setAlpha((float) 0.4, this);
    }

    private void showSexPopup(View parent, int gravity, int x, int y) {
        // Same shared popup, rebound to the two sex choices, which only change the label.
        optionsPopup = OptionsPopupWindow.getInstence(this);
        optionsPopup.setoptions1Text("男", maleListener);
        optionsPopup.setoptions2Text("女", femaleListener);

        optionsPopup.showAtLocation(parent, gravity, x, y);
        optionsPopup.setAlpha((float) 0.4, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in the permission invocation handler, so each TakePhoto call
            // first passes through invoke(). Lazy creation keeps a single instance across
            // onCreate, onActivityResult and onSaveInstanceState.
            takePhoto = (TakePhoto) com.jph.takephoto.permission.TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    // ---------------------- 加载个人信息 ----------------------
    private void loadInfo() {
        BaseParams params = new BaseParams();
        // Sends empty parameters; the member is identified by whatever ApiClient attaches.
        ApiClient.get(this, "Member/InfoDownload", params, false, InfoDownload.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                InfoDownload infoDownload = (InfoDownload) object;
                // Also ends the loading indicator that onRetryNetwork shows.
                hideLoading();
                password = infoDownload.getPassword();
                mobile = infoDownload.getMobile();
                realName = infoDownload.getRealname();
                idNumber = infoDownload.getIdentnumber();

                Glide.with(PersonalInfoActivity.this).load(infoDownload.getHeadurl()).into(ivAvatar);

                // An empty server nickname leaves whatever is already in the field.
                if (!TextUtils.isEmpty(infoDownload.getNickname())) {
                    etRealname.setText(infoDownload.getNickname());
                }

                // 将光标移到最后
                moveCursorToEnd(etRealname);

                // The inverse of the mapping on exit: "1" shows male, "0" shows female, and
                // anything else clears the label.
                if ("1".equals(infoDownload.getSex())) {
                    tvSex.setText("男");
                } else if ("0".equals(infoDownload.getSex())) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("");
                }

                realnameVerified = infoDownload.getIs_verified();
                isArtist = infoDownload.getIs_artist();
                // The bank account row is shown only to artists.
                if ("1".equals(isArtist)) {
                    llAccount.setVisibility(View.VISIBLE);
                } else {
                    llAccount.setVisibility(View.GONE);
                }
                if ("1".equals(realnameVerified)) {
                    tvRealnameAuth.setText("已实名");
                } else {
                    tvRealnameAuth.setText("去认证");
                }

                tvBirthday.setText(infoDownload.getBirthday());

                // With no mobile, both the password row and the phone row prompt for setup,
                // whatever the password is. With a mobile, the password row shows dots only when a
                // password exists, and the phone is shown masked.
                if (TextUtils.isEmpty(infoDownload.getMobile())) {
                    tvPwd.setText("去设置");
                    tvPhone.setText("去绑定");
                } else {
                    if (TextUtils.isEmpty(infoDownload.getPassword())) {
                        tvPwd.setText("去设置");
                    } else {
                        tvPwd.setText("●●●●●●");
                    }

                    tvPhone.setText(ValidationUtils.maskPhone(infoDownload.getMobile()));
                }

                // The address count arrives as a string. "0" shows "无" (none), and "3" for example
                // shows "3个地址" (3 addresses).
                if ("0".equals(infoDownload.getAddressnum())) {
                    tvAddress.setText("无");
                } else {
                    tvAddress.setText(infoDownload.getAddressnum() + "个地址");
                }

                attachId = infoDownload.getAttachid();

                // A yyyy-MM-dd value splits on "-" into year, month and day strings, which are
                // parsed to a Date to preset the picker. A ParseException is only logged, and the
                // label keeps the raw text.
                if (!com.syrovio.utils.StringUtils.isEmpty(infoDownload.getBirthday())) {
                    final String[] birthdayParts = infoDownload.getBirthday().split("-");
                    Date birthdayDate;
                    try {
                        birthdayDate = DateUtils2.parseDateFromParts(birthdayParts[0], birthdayParts[1], birthdayParts[2]);
                        birthdayPicker.setTime(birthdayDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // These server texts drive the "已启用" check in onClick that decides whether tapping
                // starts authorization.
                tvQQAuth.setText(infoDownload.getQq());
                tvWeixinAuth.setText(infoDownload.getWechat());
                tvSinaAuth.setText(infoDownload.getWeibo());


            }

            @Override
            public void onError(Response response) {
                hideLoading();
            }
        });
    }

    // ---------------------- 生日选择控件 ----------------------
    private void initBirthdayPicker() {
        // Year, month and day wheels from 1900 to 2100 that wrap around. Tapping outside the
        // picker dismisses it.
        birthdayPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // 控制时间范围
        birthdayPicker.setRange(1900, 2100);
        birthdayPicker.setTime(null);
        birthdayPicker.setCyclic(true);
        birthdayPicker.setCancelable(true);
        birthdayPicker.setOnTimeSelectListener(new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // 选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Only the label changes here; the birthday field picks up this text on exit.
                String birthdayStr = format.format(date);
                tvBirthday.setText(birthdayStr);

            }
        });
    }

    private void moveCursorToEnd(EditText editText) {
        Editable editable = editText.getText();
        // Placing the selection at the text length puts the cursor after the last character; for a
        // 5-character nickname it lands at index 5.
        Selection.setSelection(editable, editable.length());
    }

    @Subscribe
    public void onChangeBindMobileEvent(NoteHolder event) {
        // The bind-mobile screen posts the new number, which also makes the password row lead to
        // SetPwdActivity instead of the bind prompt.
        mobile = event.getNote();
        tvPhone.setText(ValidationUtils.maskPhone(event.getNote()));
    }

    @Subscribe
    public void onChangePwdEvent(CodeHolder event) {
        // Storing a non-empty value makes the next password-row tap open the change screen instead
        // of the set screen.
        password = PasswordEncrypter.encrypt(event.getCode());
        tvPwd.setText("●●●●●●");
    }

    @Subscribe
    public void onChangeRealNameEvent(QueryMarker event) {
        // Only the label changes; realnameVerified is left as loaded.
        tvRealnameAuth.setText("已实名");
    }

    // ---------------------- 第三方登录 ----------------------
    private void bindThirdParty(String uniqueId, String iconUrl, String nickName, final String type) {
        // type codes are "1" for QQ, "2" for WeChat and "3" for Sina, as passed by authListener.
        // uid ties the third-party account to the current user.
        BaseParams params = new BaseParams();
        params.put("uniqueid", uniqueId);
        params.put("iconurl", iconUrl);
        params.put("nickname", nickName);
        params.put("type", type);
        params.put("uid", UserPrefs.getUserId());

        ApiClient.get(PersonalInfoActivity.this, "Member/ThirdLogin", params, false, MemberLoginResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                MemberLoginResponse response = (MemberLoginResponse) object;
                // Success marks the matching row enabled, which stops further taps on that row
                // from re-authorizing.
                if (type == "1") {
                    tvQQAuth.setText("已启用");
                } else if (type == "2") {
                    tvWeixinAuth.setText("已启用");
                } else if (type == "3") {
                    tvSinaAuth.setText("已启用");
                }

            }

            @Override
            public void onError(Response response) {
                // On failure the matching row is set to "未启用" (not enabled), so it can be tapped
                // again.
                if (type == "1") {
                    tvQQAuth.setText("未启用");
                } else if (type == "2") {
                    tvWeixinAuth.setText("未启用");
                } else if (type == "3") {
                    tvSinaAuth.setText("未启用");
                }
            }
        });
    }

    // ------------------- 第三方登录的参数变量、监听器 -----------------------
    private UMShareAPI shareApi = null;
    /**
     * Works in two steps with one listener. An ACTION_AUTHORIZE completion requests the platform
     * profile, and the ACTION_GET_PROFILE completion pulls the ID, avatar and nickname using each
     * platform's own keys before calling bindThirdParty.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (action) {
                case UMAuthListener.ACTION_AUTHORIZE:
                    //授权成功的回调
                    shareApi.getPlatformInfo(PersonalInfoActivity.this, platform, authListener);
                    break;
                case UMAuthListener.ACTION_GET_PROFILE:
                    if (platform == SHARE_MEDIA.QQ) {
                        String uniqueId = data.get("openid");
                        String iconUrl = data.get("profile_image_url");
                        String nickName = data.get("screen_name");

                        bindThirdParty(uniqueId, iconUrl, nickName, "1");
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        // WeChat binds by unionid, where QQ uses openid.
                        String uniqueId = data.get("unionid");
                        String iconUrl = data.get("headimgurl");
                        String nickName = data.get("nickname");
                        System.out.println("~~~~~~iconUrl~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + iconUrl);
                        bindThirdParty(uniqueId, iconUrl, nickName, "2");
                    } else if (platform == SHARE_MEDIA.SINA) {
                        try {
                            // Sina's profile arrives as a JSON string under "result". If any field
                            // is missing, the JSONException is logged and no binding request is
                            // sent.
                            JSONObject jsonObject = new JSONObject(data.get("result"));
                            String uniqueId = jsonObject.getString("idstr");
                            String iconUrl = jsonObject.getString("avatar_large");
                            String nickName = jsonObject.getString("screen_name");

                            bindThirdParty(uniqueId, iconUrl, nickName, "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败的回调
            switch (action) {
                // Failures report separately for the authorize step and the profile step, per
                // platform.
                case UMAuthListener.ACTION_AUTHORIZE:
                    if (platform == SHARE_MEDIA.QQ) {
                        Toast.makeText(PersonalInfoActivity.this.getApplicationContext(), "QQ Authorize fail", Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.SINA) {
                        Toast.makeText(PersonalInfoActivity.this.getApplicationContext(), "微博 Authorize fail", Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        Toast.makeText(PersonalInfoActivity.this.getApplicationContext(), "微信 Authorize fail", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case UMAuthListener.ACTION_GET_PROFILE:
                    if (platform == SHARE_MEDIA.QQ) {
                        Toast.makeText(PersonalInfoActivity.this.getApplicationContext(), "QQ getProfile fail", Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.SINA) {
                        Toast.makeText(PersonalInfoActivity.this.getApplicationContext(), "微博 getProfile fail", Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        Toast.makeText(PersonalInfoActivity.this.getApplicationContext(), "微信 getProfile fail", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消的回调
            Toast.makeText(PersonalInfoActivity.this.getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
            hideLoading();
        }
    };

    /**
     * 设置窗口的透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both TakePhoto and UMShare need the result to finish the camera or gallery crop flow and
        // the OAuth flow.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        shareApi.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume calls so both analytics libraries record the page span.
        StatService.onPause(this);
        com.umeng.analytics.MobclickAgent.onPause(this);
        com.umeng.analytics.MobclickAgent.onPageEnd("PersonalInfoActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        com.umeng.analytics.MobclickAgent.onResume(this);
        com.umeng.analytics.MobclickAgent.onPageStart("PersonalInfoActivity");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resolves the permission outcome and resumes the saved invokeParam through
        // handlePermissionsResult.
        com.jph.takephoto.permission.PermissionManager.TPermissionType type = com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto restore its state in onCreate after the process is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeSuccess(TResult result) {
        //拍照或者从相册选择照片成功
        avatarChanged = true;
        // Uses the original image path, and the same file is loaded into the avatar view as a
        // preview.
        avatarFile = new File(result.getImage().getOriginalPath());
        Glide.with(PersonalInfoActivity.this).load(new File(result.getImage().getOriginalPath())).into(ivAvatar);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        //拍照或者从相册选择照片失败
        avatarChanged = false;
    }

    @Override
    public void takeCancel() {
        //拍照或者从相册选择照片取消
        avatarChanged = false;
    }

    @Override
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(com.jph.takephoto.model.InvokeParam invokeParam) {
        com.jph.takephoto.permission.PermissionManager.TPermissionType permissionType = com.jph.takephoto.permission.PermissionManager.checkPermission(com.jph.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending. The parameters are kept so
        // onRequestPermissionsResult can continue the call.
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            this.invokeParam = invokeParam;
        }
        return permissionType;
    }
}
