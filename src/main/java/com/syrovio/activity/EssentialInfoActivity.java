/*
 * Collects an artist's basic profile (name, avatar, graduation school, teacher and region),
 * validates it when btn_next is tapped and hands it to PersonalShowActivity. When the ArtistInfo
 * extra has a non-empty status other than "0", the fields are prefilled from its first artist
 * entry. A new avatar is picked through TakePhoto with cropping: rl_head prepares a temp-file Uri,
 * a popup starts the gallery or the camera, and takeSuccess stores the file. On btn_next a newly
 * picked avatar is uploaded first, and buildRequest opens the next page with the returned attach
 * id; otherwise the existing avatarUrl is reused. The school comes back from
 * ChooseGraduateActivity through onActivityResult, and the region comes from an options picker
 * over ArtDataLoader's province and city lists. TakePhoto's lifecycle and permission calls are
 * forwarded from the matching activity callbacks, and an EventBus TextWrapper event closes the
 * screen.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.entity.ArtistInfo;
import com.syrovio.event.TextWrapper;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.AttachInfoResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.service.ArtCategoryData;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.ArtDataLoader;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Implements TakeResultListener to receive the crop results and InvokeListener so that TakePhoto's
 * permission checks are routed to invoke().
 */
public class EssentialInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.et_realname)
    TextView etRealname;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_graduation)
    TextView tvGraduation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_studyunder)
    EditText etStudyunder;
    @BindView(R.id.activity_essential_info)
    LinearLayout activityEssentialInfo;
    /**
     * Created lazily by getTakePhoto(); the popup listeners read this field directly and rely on
     * onCreate having created it.
     */
    private TakePhoto takePhoto;
    private String nickname;
    private String studyUnder;
    private String apprentice;
    private String address;
    /**
     * Set again on every rl_head tap; both the gallery and the camera option write the cropped
     * image to this Uri.
     */
    private Uri imageUri;
    /**
     * File from the last successful pick; a later failed or cancelled pick does not clear it.
     */
    private File avatarFile;
    private InvokeParam invokeParam;
    /**
     * True only after takeSuccess, and reset by takeFail and takeCancel; it decides whether
     * btn_next uploads or reuses avatarUrl.
     */
    private boolean avatarPicked;

    private OptionsPopupWindow popupWindow;
    private ArtistInfo artistInfo;
    /**
     * Starts as the artist's stored userimg and is replaced by the attach id returned from the
     * upload.
     */
    private String avatarUrl;
    /**
     * Region codes from ArtDataLoader's code lists, not display names; they are cleared when the
     * picker closes without a selection.
     */
    private String province;
    private String city;
    /**
     * -1 means no school chosen yet; it is passed to ChooseGraduateActivity as its starting
     * "position".
     */
    private int graduationIndex = -1;
    private List<String> graduationList = new ArrayList<>();

    /**
     * Callers must supply the Serializable ArtistInfo, which onCreate reads back under the same
     * "artistInfo" key (it may be null).
     */
    public static void start(Context context, ArtistInfo artistInfo) {
        Intent starter = new Intent(context, EssentialInfoActivity.class);
        starter.putExtra("artistInfo", artistInfo);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the TakePhoto instance and lets it restore the state it saved in
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essential_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The address lists are static and loaded only once; initAddressPicker below reads them,
        // so this load must come first.
        if (ArtDataLoader.provinceNames.size() <= 0) {
            ArtDataLoader.loadAddresses(this);
        }

        if (graduationList.size() <= 0) {
            graduationList = ArtCategoryData.loadUniversityNames();
        }

        initAddressPicker();
        artistInfo = (ArtistInfo) getIntent().getSerializableExtra("artistInfo");
        // Prefills only for a non-empty status other than "0", and always from the first artist in
        // the list.
        if (artistInfo != null && (!TextUtils.isEmpty(artistInfo.getData().getStatus()) && !"0".equals(artistInfo.getData().getStatus()))) {
            nickname = artistInfo.getData().getArtist().get(0).getNickname();
            avatarUrl = artistInfo.getData().getArtist().get(0).getUserimg();
            studyUnder = artistInfo.getData().getArtist().get(0).getGraduated();
            apprentice = artistInfo.getData().getArtist().get(0).getApprentice();
            province = artistInfo.getData().getArtist().get(0).getProvince();
            city = artistInfo.getData().getArtist().get(0).getCity();

            if (!TextUtils.isEmpty(artistInfo.getData().getArtist().get(0).getUserimg_url())) {
                // 更新毕业院校选择position
                for (int i = 0; i < graduationList.size(); i++) {
                    // The trimmed list entry must equal apprentice exactly, and a later match
                    // overwrites an earlier one; e.g. list [" Art ", "Music"] with apprentice
                    // "Art" gives index 0.
                    if (graduationList.get(i).trim().equals(apprentice)) {
                        graduationIndex = i;
                    }
                }
            }
            etRealname.setText(nickname);
            Glide.with(this).load(artistInfo.getData().getArtist().get(0).getUserimg_url()).into(ivAvatar);
            tvGraduation.setText(apprentice);
            etStudyunder.setText(studyUnder);
            // Prefilled text joins the names with a comma, whereas the picker joins them with a
            // space; if only the province name is set, e.g. "X" and empty, the text is "X,".
            if (!TextUtils.isEmpty(artistInfo.getData().getArtist().get(0).getProvince_name()) || !TextUtils.isEmpty(artistInfo.getData().getArtist().get(0).getCity_name())) {
                tvAddress.setText(artistInfo.getData().getArtist().get(0).getProvince_name() + "," + artistInfo.getData().getArtist().get(0).getCity_name());
            } else {
                tvAddress.setText("");
            }
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    @OnClick({R.id.back, R.id.btn_next, R.id.rl_head, R.id.rl_address, R.id.rl_graduation})
    public void onClick(View view) {
        // For btn_next the checks run in order and the first failure shows its toast and stops, so
        // required fields are checked before length and character rules.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                studyUnder = etStudyunder.getText().toString().trim();
                nickname = etRealname.getText().toString().trim();
                address = tvAddress.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请输入姓名/艺名");
                } else if (!avatarPicked && TextUtils.isEmpty(avatarUrl)) {
                    showToast("请上传个人头像");
                } else if (TextUtils.isEmpty(apprentice)) {
                    showToast("请选择毕业院校");
                } else if (TextUtils.isEmpty(address)) {
                    showToast("请选择所在地区");
                } else if (nickname.length() > 10) {
                    showToast("姓名/艺名超过规范长度,请重新填写");
                } else if ((nickname.length() <= 10 && !AppUtils.isValidName(nickname))) {
                    showToast("姓名/艺名包含特殊字符,请重新填写");
                } else if (!studyUnder.isEmpty() && !AppUtils.isChineseOrEnglish(studyUnder)) {
                    showToast("师从包含特殊字符或者数字,请重新填写");
                } else if (!avatarPicked && !TextUtils.isEmpty(avatarUrl)) {
                    PersonalShowActivity.open(this, nickname, avatarUrl, province, city, studyUnder, apprentice, artistInfo);
                } else {
                    // Reached only when avatarPicked is true, because a missing avatar with an
                    // empty avatarUrl was already rejected above.
                    showLoading();
                    // The next page opens from handleResponse once the upload returns code 200.
                    // The file sent is the one from the last successful pick.
                    uploadAvatar(avatarFile);
                }
                break;
            case R.id.rl_head:
                // 判断SD卡目录是否存在
                File file = new File(Environment.getExternalStorageDirectory(),
                        "/temp/" + System.currentTimeMillis() + ".jpg");
                // The file name uses the current milliseconds, so each tap gets a new target under
                // the external storage "temp" folder.
                if (file.getParentFile().exists() == false) {
                    file.getParentFile().mkdirs();
                }

                // 将File对象转换为Uri
                imageUri = Uri.fromFile(file);

                ImageUtils.takeCroppedPhoto(getTakePhoto());
                showOptionsPopup(view, Gravity.BOTTOM, 0, 0);
                break;
            // Request code 1 is the one onActivityResult checks for the school result.
            case R.id.rl_graduation:
                Intent intent = new Intent(this, ChooseGraduateActivity.class);
                intent.putExtra("position", graduationIndex);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_address:
                // The soft keyboard is hidden before the region picker opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Reset on each opening so the dismiss listener can tell a confirmed selection
                // from a cancel during this showing.
                addressSelected = false;
                addressPicker.show();
                break;
        }
    }

    @Override
    protected BaseParams buildRequest(BaseResponse baseResponse, NetUtils.RequestType type) {
        // Handles only the avatar upload type and always returns null; hideLoading runs before
        // parsing, so the spinner clears even on a non-200 code or a JSON error.
        switch (type) {
            case MemberAttachRequestV1_1:
                try {
                    hideLoading();
                    AttachInfoResponse response =
                            new AttachInfoResponse(baseResponse.toString());
                    if ("200".equals(response.getCode())) {
                        // The attach id becomes avatarUrl; any code other than "200" leaves the
                        // user on this screen with no message.
                        avatarUrl = response.getAttachId();
                        PersonalShowActivity.open(EssentialInfoActivity.this, nickname, avatarUrl, province, city, studyUnder, apprentice, artistInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate, so onArtistAuthSuccessEvent stops receiving
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(File attach) {
        // Sends the user's token with the file; the response arrives in buildRequest as
        // MemberAttachRequestV1_1.
        sendRequest(ApiRequests.sendAvatarUpload(UserPrefs.getToken(), attach));
    }

    /**
     * Wraps TakePhotoImpl through TakePhotoInvocationHandler with this activity as the
     * InvokeListener, so each TakePhoto call first goes through invoke() below.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private View.OnClickListener pickAlbumListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Uses the imageUri prepared by the rl_head tap that opened this popup, then closes
            // the popup.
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
     * Fetches the popup from OptionsPopupWindow, sets the gallery option first and the camera
     * option second, and shows it at the given gravity and offset.
     */
    private void showOptionsPopup(View parent, int gravity, int x, int y) {
        popupWindow = OptionsPopupWindow.getInstence(this);
        popupWindow.setoptions1Text("从手机相册选择", pickAlbumListener);
        popupWindow.setoptions2Text("拍照", takePhotoListener);
        popupWindow.showAtLocation(parent, gravity, x, y);
        popupWindow.setAlpha(0.4f, this);
    }

    private com.bigkoo.pickerview.OptionsPickerView<String> addressPicker;
    private boolean addressSelected;

    private void initAddressPicker() {
        addressPicker = new com.bigkoo.pickerview.OptionsPickerView<>(this);
        // 设置数据
        addressPicker.setPicker(ArtDataLoader.provinceNames, ArtDataLoader.cityNames, null, true);

        addressPicker.setCyclic(false);
        // The picker opens on the first province and its first city.
        addressPicker.setSelectOptions(0, 0, 0);
        addressPicker.setCancelable(true);

        addressPicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int option1, int option2, int options3) {
                // option1 picks the province and option2 the city within it; e.g. option1=2 and
                // option2=0 give provinceNames[2] + " " + cityNames[2][0], with codes taken from
                // the same positions.
                EssentialInfoActivity.this.address = ArtDataLoader.provinceNames.get(option1);
                EssentialInfoActivity.this.address += " " + ArtDataLoader.cityNames.get(option1).get(option2);
                tvAddress.setText(address);
                province = ArtDataLoader.provinceCodes.get(option1);
                city = ArtDataLoader.cityCodes.get(option1).get(option2);
                addressSelected = true;
            }
        });
        addressPicker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {

            @Override
            public void onDismiss(Object o) {
                // The flag set by onOptionsSelect marks a confirmed choice; it is consumed here so
                // the values are kept, and only a close without a selection reaches the clearing
                // below.
                if (addressSelected) {
                    addressSelected = false;
                    return;
                }
                // When closed without a selection, address and both codes are cleared together,
                // so btn_next treats the region as unset.
                address = "";
                province = "";
                city = "";
                tvAddress.setText("");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first so it can finish its gallery, camera or crop steps,
        // and then the school result is checked.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 4) {
            // Result code 4 with request 1 carries the school name in "p" and its list position in
            // "index", which defaults to 0.
            apprentice = data.getStringExtra("p");
            graduationIndex = data.getIntExtra("index", 0);
            tvGraduation.setText(apprentice);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the TakePhoto call that invoke() stored while the permission request
        // was pending.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state so the onCreate call can restore it if the activity is
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeSuccess(TResult result) {
        avatarPicked = true;
        // The same original path is both kept for upload and shown at once in the avatar view.
        avatarFile = new File(result.getImage().getOriginalPath());
        Glide.with(EssentialInfoActivity.this).load(new File(result.getImage().getOriginalPath())).into(ivAvatar);
    }

    @Override
    public void takeFail(TResult result, String s) {
        // After an earlier success, a failed pick leaves avatarFile set but avatarPicked false, so
        // btn_next reuses avatarUrl if there is one, or asks for an avatar.
        avatarPicked = false;
    }

    @Override
    public void takeCancel() {
        avatarPicked = false;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission the requested TakePhoto method needs; WAIT means a request is
        // pending, so the call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Subscribe
    public void onArtistAuthSuccessEvent(TextWrapper textWrapper) {
        this.finish();
    }
}
