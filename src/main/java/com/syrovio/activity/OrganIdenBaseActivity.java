/*
 * Collects an organization's basic identity details and, after validating them and checking the
 * name with the server, hands them to OrganIdenShowActivity. The details are the avatar, type,
 * full and short name, legal person's name and ID number, and license image. When started with an
 * OrganIdenInfo extra, the form is prefilled and the existing attachment ids count as already
 * uploaded. onViewClicked routes taps to a type picker, an album/camera popup, a license preview
 * or submitForm. Avatar crops return through the TakePhoto callbacks and license images through
 * onActivityResult, each setting a changed flag that submitForm and saveFormToInfo read.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.api.model.BaseParams;
import com.syrovio.application.MainApplication;
import com.syrovio.bean.CheckOrganNmeResponse;
import com.syrovio.bean.OrganIdenInfo;
import com.syrovio.bean.OrganTypeBean;
import com.syrovio.network.ApiClient;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.ImageUtils;
import com.syrovio.utils.KeyboardScrollHelper;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.task.PathConversion;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements TakeResultListener to receive avatar crop results, and InvokeListener so that
 * TakePhoto's permission checks are routed back through invoke().
 */
public class OrganIdenBaseActivity extends AppCompatActivity implements RequestTag,
		com.jph.takephoto.app.TakePhoto.TakeResultListener, com.jph.takephoto.permission.InvokeListener {
	@BindView(R.id.tv_title_right)
	TextView mTvTitleRight;
	@BindView(R.id.iv_avatar)
	CircleImageView mIvAvatar;
	@BindView(R.id.tv_organ_type)
	TextView mTvOrganType;
	@BindView(R.id.et_organ_name)
	EditText mEtOrganName;
	@BindView(R.id.et_et_organ_short_name)
	EditText mEtEtOrganShortName;
	@BindView(R.id.et_legal_name)
	EditText mEtLegalName;
	@BindView(R.id.et_legal_id_card)
	EditText mEtLegalIdCard;
	@BindView(R.id.iv_license)
	ImageView mIvLicense;
	@BindView(R.id.ll_choose_license)
	LinearLayout mLlChooseLicense;
	@BindView(R.id.scroll_organ_base)
	ScrollView mScrollView;
	
	/**
	 * Request codes for the license album, license camera and license preview. onActivityResult
	 * dispatches on them, and any other code falls through to TakePhoto.
	 */
	private static final int albumRequestCode = 100;
	private static final int cameraRequestCode = 200;
	private static final int previewRequestCode = 300;

	private OptionsPopupWindow optionsPopup;
	private com.jph.takephoto.app.TakePhoto takePhoto;
	private File tempPhotoFile; // 最后生成文件
	private File avatarPhotoFile; // 已裁剪的头像文件
	private AlbumFile licenseAlbumFile; // 执照原图
	private String licenseUrl; // 执照已有的url
	/**
	 * Set true only by takeSuccess and reset by takeFail or takeCancel. While it is false,
	 * submitForm requires an avatarAttachId from prefilled info.
	 */
	private boolean avatarChanged;
	/**
	 * Set by every refreshLicenseView call, even one that leaves no license file. From then on the
	 * prefilled licenseAttachId no longer satisfies submitForm.
	 */
	private boolean licenseChanged;

	private ArrayList<OrganTypeBean> organTypes;
	private com.bigkoo.pickerview.OptionsPickerView<OrganTypeBean> organTypePicker;
	private String organType; // 机构类型
	/**
	 * Position in organTypes that is preselected whenever the picker opens. fillFormFromInfo and
	 * the picker's submit handler keep it in step.
	 */
	private int organTypeIndex;
	
	/**
	 * Attachment ids taken from prefilled info. They stay null for a fresh form, and
	 * saveFormToInfo copies them into organInfo unchanged.
	 */
	private String avatarAttachId;
	private String licenseAttachId;

	// 机构信息, 创建或跳转填写需要
	private OrganIdenInfo organInfo;

	/**
	 * Opens an empty form, so organInfo stays null until saveFormToInfo creates it.
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, OrganIdenBaseActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Stores the info under the same key that onCreate reads back to prefill the form.
	 */
	public static void launchWithInfo(Context context, OrganIdenInfo organInfo) {
		Intent intent = new Intent(context, OrganIdenBaseActivity.class);
		intent.putExtra("organ_info", organInfo);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_organ_iden_base);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);

		// 读取intent方法
		organInfo = getIntent().getParcelableExtra("organ_info");

		// organTypes must exist before fillFormFromInfo indexes into it. The picker is built
		// afterwards so that it picks up the organTypeIndex the fill sets.
		organTypes = buildOrganTypes();
		if(organInfo != null) { // 填充数据
			fillFormFromInfo();
		}
		initOrganTypePicker();

		// 输入框避让软键盘
		List<EditText> editTexts = new ArrayList<>(); // 需要避让键盘的输入框
		editTexts.add(mEtOrganName);
		editTexts.add(mEtEtOrganShortName);
		editTexts.add(mEtLegalName);
		editTexts.add(mEtLegalIdCard);
		new KeyboardScrollHelper().observeKeyboardScroll(this, R.id.activity_organ_base, mScrollView, editTexts);
	}

	/**
	 * 隐藏键盘
	 */
	protected void hideKeyboard() {
		// peekDecorView returns null if the window has no decor yet, and then there is no keyboard
		// to hide.
		View view = getWindow().peekDecorView();
		if(view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 从intent取出机构信息, 填充到表单
	 */
	private void fillFormFromInfo() {
		avatarAttachId = organInfo.getAvatorAttachId();
		licenseAttachId = organInfo.getLicenseAttachId();

		// 填充头像
		Glide.with(this).load(organInfo.getAvatorUrl()).into(mIvAvatar);

		// The stored type is parsed as a list index, which works because buildOrganTypes gives
		// each entry an id equal to its position. For example, type "3" shows the fourth entry's
		// text. A non-numeric type leaves the index at 0 after printing the stack trace.
		String organType_str = organInfo.getType();
		int organType_int = 0;
		try {
			organType_int = Integer.parseInt(organType_str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		organType = organType_str;
		mTvOrganType.setText(organTypes.get(organType_int).getContent());
		// 设置organTypePicker默认选中的index
		for (int i = 0; i < organTypes.size(); i++) {
			if (organTypes.get(organType_int).getId().equals(organType_str)) {
				organTypeIndex = organType_int;
				break;
			}
		}

		mEtOrganName.setText(organInfo.getName());
		mEtEtOrganShortName.setText(organInfo.getShortName());
		mEtLegalName.setText(organInfo.getLegalName());
		mEtLegalIdCard.setText(organInfo.getLegalIdCard());

		// 填充执照
		mIvLicense.setVisibility(View.VISIBLE);
		mLlChooseLicense.setVisibility(View.GONE);
		licenseUrl = organInfo.getLicenseUrl();
		Glide.with(this).load(licenseUrl).centerCrop().into(mIvLicense);
	}

	/**
	 * 设置机构类型选择器
	 */
	private void initOrganTypePicker() {
		organTypePicker = new com.bigkoo.pickerview.OptionsPickerView<>(this);
		// The two null lists leave this a single-wheel picker over organTypes.
		organTypePicker.setPicker(organTypes, null, null, true);
		organTypePicker.setCyclic(false);
		organTypePicker.setSelectOptions(organTypeIndex); //设置默认选中项
		organTypePicker.setCancelable(true);
		organTypePicker.setOnSubmitListener(new com.bigkoo.pickerview.listener.OnSubmitListener() {
			@Override
			public void onSubmit() {
				// Only the first wheel is read, and its position indexes organTypes directly. The
				// chosen entry's id becomes organType, the value that submitForm checks and
				// saveFormToInfo stores.
				int[] options = organTypePicker.getWheelOptions().getCurrentItems();
				organTypeIndex = options[0];
				OrganTypeBean organTypeBean = organTypes.get(options[0]);
				if(organTypeBean != null) {
					organType = organTypeBean.getId();
					mTvOrganType.setText(organTypeBean.getContent());
				}
			}
		});
	}

	/**
	 * Each id is the string form of the entry's position, which fillFormFromInfo relies on when it
	 * parses a stored type into an index.
	 */
	private ArrayList<OrganTypeBean> buildOrganTypes() {
		ArrayList<OrganTypeBean> organTypes = new ArrayList<>();
		organTypes.add(new OrganTypeBean("0", "协会/画院"));
		organTypes.add(new OrganTypeBean("1", "画廊/艺术空间/艺术馆"));
		organTypes.add(new OrganTypeBean("2", "教育机构"));
		organTypes.add(new OrganTypeBean("3", "拍卖行"));
		organTypes.add(new OrganTypeBean("4", "供应商"));
		organTypes.add(new OrganTypeBean("5", "其它"));
		return organTypes;
	}

	/**
	 * Starts MyAlbumActivity with a one-image limit. The selection comes back under
	 * albumRequestCode in onActivityResult.
	 */
	public void openAlbum() {
		Intent selectImgIntent = new Intent(this, MyAlbumActivity.class);
		selectImgIntent.putExtra("KEY_INPUT_LIMIT_COUNT", 1);
		selectImgIntent.putExtra("KEY_INPUT_FUNCTION", 0);
		startActivityForResult(selectImgIntent, albumRequestCode);
	}

	@OnClick({R.id.back, R.id.tv_title_right, R.id.rl_head, R.id.rl_organ_type,
		R.id.iv_license, R.id.ll_choose_license})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				hideKeyboard();
				finish();
				break;
			case R.id.tv_title_right:
				submitForm();
				break;
			case R.id.rl_head:
				// 设置输出路径
				tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "/temp/"
						+ System.currentTimeMillis() + ".jpg");
				// Creates the temp directory on external storage so the cropped avatar has
				// somewhere to be written.
				if (!tempPhotoFile.getParentFile().exists()) {
					tempPhotoFile.getParentFile().mkdirs();
				}
				// getTakePhoto() runs here so that takePhoto exists before the popup's avatar
				// listeners use the field directly. tempPhotoFile, named by the current time, is
				// the crop output those listeners pass.
				ImageUtils.takeCroppedPhoto(getTakePhoto());
				// 弹出popupwindow
				showOptionsPopup(view, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.iv_license:
				// Previews the newly picked license if there is one, otherwise the prefilled URL.
				// The prefilled URL first has its 400_200_1 segment rewritten to 2000_1600_1, and
				// licenseUrl itself keeps the rewrite. The preview's result returns under
				// previewRequestCode.
				ArrayList<AlbumFile> photoFiles = new ArrayList<>();
				if(licenseAlbumFile == null) {
					AlbumFile albumFile = new AlbumFile();
					if(licenseUrl.contains("400_200_1")) {
						licenseUrl = licenseUrl.replace("400_200_1", "2000_1600_1");
					}
					albumFile.setPath(licenseUrl);
					photoFiles.add(albumFile);
				} else {
					photoFiles.add(licenseAlbumFile);
				}
				ImagePreviewActivity.startWithList(OrganIdenBaseActivity.this, photoFiles,
						0, previewRequestCode);
				break;
			case R.id.ll_choose_license:
				hideKeyboard();
				showOptionsPopup(view, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.rl_organ_type:
				hideKeyboard();
				// Resets the wheel to the last committed choice, so an earlier scroll that was not
				// submitted is not shown.
				organTypePicker.setSelectOptions(organTypeIndex);
				organTypePicker.show();
				break;
		}
	}

	/**
	 * 提交表单
	 */
	private void submitForm() {
		String organName = mEtOrganName.getText().toString().trim();
		String organShortName = mEtEtOrganShortName.getText().toString().trim();
		String legalName = mEtLegalName.getText().toString().trim();

		// Each check stops at the first failure and shows it as a toast. The avatar passes if a
		// new one was cropped or if prefilled info supplied an attachment id.
		if(!avatarChanged && TextUtils.isEmpty(avatarAttachId)) {
			showToast("请上传机构头像");
			return;
		}
		if (TextUtils.isEmpty(organType)) {
			showToast("请选择机构类型");
			return;
		}
		if (TextUtils.isEmpty(organName)) {
			showToast("企业名称未填");
			return;
		}
		if (!AppUtils.isChineseOrEnglish(organName)) {
			showToast("企业名称只支持中英文,请重新填写");
			return;
		}
		if (TextUtils.isEmpty(organShortName)) {
			showToast("企业简称未填");
			return;
		}
		if (!AppUtils.isChineseOrEnglish(organShortName)) {
			showToast("企业简称只支持中英文,请重新填写");
			return;
		}
		if (TextUtils.isEmpty(legalName)) {
			showToast("法人姓名未填");
			return;
		}
		if (!AppUtils.isChineseOrEnglish(legalName)) {
			showToast("法人姓名包含特殊字符,请重新填写");
			return;
		}
		// The ID card number is optional and is validated only when the field is non-empty.
		if (!TextUtils.isEmpty(mEtLegalIdCard.getText().toString()) &&
			!AppUtils.isIdCard(mEtLegalIdCard.getText().toString().trim())) {
			showToast("输入身份证格式错误,请重新填写");
			return;
		}
		// If the license was changed, a file must still be selected, because the preview can clear
		// it; if it was not changed, a prefilled attachment id is required. For example, a fresh
		// form with no license picked has licenseChanged false and a null licenseAttachId, so this
		// check fails.
		if((licenseChanged && (licenseAlbumFile == null)) ||
			(!licenseChanged && TextUtils.isEmpty(licenseAttachId))) {
			showToast("请上传营业执照");
			return;
		}

		hideKeyboard();
		// Passing validation does not advance the screen; only the name check's success callback
		// does.
		checkMechanismName(organName);
	}
	
	public void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	public void checkMechanismName(final String organName) {
		BaseParams baseParams = new BaseParams();
		baseParams.put("mechanism_name", organName);
		
		// onDestroy cancels OkGo requests tagged with this activity, which covers this call if
		// ApiClient tags it that way.
		ApiClient.get(this, "Artist/CheckMechanismName", baseParams, true, CheckOrganNmeResponse.class,
			new ResultCallback(){
			@Override
			public void onSuccess(Object data) {
				handleCheckResult((CheckOrganNmeResponse) data);
			}

			public void handleCheckResult(CheckOrganNmeResponse response) {
				// A checked value other than "0" or "1" leaves the screen unchanged.
				String checked = response.getChecked();
				// 0为校验ok,1为名称重复
				if ("1".equals(checked)) {
					showToast("该机构简称已存在,请重新输入");
				} else if ("0".equals(checked)) {
					// saveFormToInfo must run before the next screen starts, so that organInfo is
					// non-null and holds the current field values.
					saveFormToInfo();
					// 跳转下一步
					OrganIdenShowActivity.start(OrganIdenBaseActivity.this, organInfo);
				}
			}

			@Override
			public void onError(Response response) {

			}
		});
	}

	/**
	 * 保存表单数据到organInfo
	 */
	private void saveFormToInfo() {
		String organName = mEtOrganName.getText().toString().trim();
		String organShortName = mEtEtOrganShortName.getText().toString().trim();
		String legalName = mEtLegalName.getText().toString().trim();

		if(organInfo == null) { // 没有内容则创建, 有则直接添加
			organInfo = new OrganIdenInfo();
		}

		organInfo.setAvatorAttachId(avatarAttachId);
		organInfo.setType(organType);
		organInfo.setName(organName);
		organInfo.setShortName(organShortName);
		organInfo.setLegalName(legalName);
		organInfo.setLegalIdCard(mEtLegalIdCard.getText().toString());
		organInfo.setLicenseAttachId(licenseAttachId);
		// Local paths are stored only for images picked on this screen; otherwise the attachment
		// ids copied above stand for them.
		if(avatarChanged) {
			organInfo.setAvatorPath(avatarPhotoFile.getPath());
		}
		if(licenseChanged) {
			organInfo.setLicensePath(licenseAlbumFile.getPath());
		}
	}

	/**
	 * 拿到TakePhoto对象
	 */
	public com.jph.takephoto.app.TakePhoto getTakePhoto() {
		// Created lazily and wrapped by TakePhotoInvocationHandler, so that TakePhoto calls pass
		// through invoke() for permission checks. Later calls reuse the same instance.
		if (takePhoto == null) {
			takePhoto = (com.jph.takephoto.app.TakePhoto) com.jph.takephoto.permission.TakePhotoInvocationHandler.of(this)
					.bind(new com.jph.takephoto.app.TakePhotoImpl(this, this));
		}
		return takePhoto;
	}

	/**
	 * 调用OptionsPopupWindow显示弹出框
	 *
	 * @param parent  显示位置
	 * @param gravity 对其方式
	 * @param x       X轴偏移量, px
	 * @param y       Y轴偏移量, px
	 */
	private void showOptionsPopup(View parent, int gravity, int x, int y) {
		// Only the rl_head and ll_choose_license rows set the popup's two options, each pairing an
		// album listener with a camera listener.
		optionsPopup = OptionsPopupWindow.getInstence(this);
		switch (parent.getId()) {
			case R.id.rl_head:
				optionsPopup.setoptions1Text("从手机相册选择", avatarAlbumListener);
				optionsPopup.setoptions2Text("拍照", avatarCameraListener);
				break;
			case R.id.ll_choose_license:
				optionsPopup.setoptions1Text("从手机相册选择", licenseAlbumListener);
				optionsPopup.setoptions2Text("拍照", licenseCameraListener);
				break;
		}
		optionsPopup.showAtLocation(parent, gravity, x, y);
		optionsPopup.setAlpha(0.4f, this);
	}

	//头像 从手机相册选择监听器
	private View.OnClickListener avatarAlbumListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Relies on the takePhoto and tempPhotoFile values set by the rl_head click. The
			// cropped result arrives in takeSuccess.
			takePhoto.onPickFromGalleryWithCrop(Uri.fromFile(tempPhotoFile), ImageUtils.buildTakePhotoOptions());
			optionsPopup.dismiss();
		}
	};

	//头像 拍照监听器
	private View.OnClickListener avatarCameraListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			takePhoto.onPickFromCaptureWithCrop(Uri.fromFile(tempPhotoFile), ImageUtils.buildTakePhotoOptions());
			optionsPopup.dismiss();
		}
	};

	//执照 拍照监听器
	private View.OnClickListener licenseCameraListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 257 is passed to CameraActivity unchanged. The photo comes back with result code 102
			// rather than RESULT_OK.
			CameraActivity.startForResult(OrganIdenBaseActivity.this, cameraRequestCode, 257);
			optionsPopup.dismiss();
		}
	};

	//执照 从手机相册选择监听器
	private View.OnClickListener licenseAlbumListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			openAlbum();
			optionsPopup.dismiss();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case albumRequestCode:
					if (data != null) {
						ArrayList<AlbumFile> photoFiles = data.getParcelableArrayListExtra(
							"KEY_INPUT_CHECKED_LIST");
						// An empty or missing selection keeps any earlier license file, but
						// refreshLicenseView still marks the license as changed.
						if(photoFiles != null && photoFiles.size() > 0) {
							licenseAlbumFile = photoFiles.get(0);
						}
						refreshLicenseView();
					}
					break;
				case previewRequestCode:
					if (data != null) {
						ArrayList<AlbumFile> photoFiles = data.getParcelableArrayListExtra(
							"KEY_INPUT_CHECKED_LIST");
						// From the preview, an empty list means the image was removed, so the
						// license file is cleared and the chooser is shown again. A missing list
						// leaves the current file as it is.
						if(photoFiles != null) {
							if(photoFiles.size() > 0) {
								licenseAlbumFile = photoFiles.get(0);
							} else {
								licenseAlbumFile = null;
							}
						}
						refreshLicenseView();
					}
					break;
				default: // 通常是takephoto返回数据
					getTakePhoto().onActivityResult(requestCode, resultCode, data);
					break;
			}
		} else if(resultCode == 102 && requestCode == cameraRequestCode) {
			if(data != null) {
				// 拍照返回的图片路径
				String photoPath = data.getStringExtra("file_path");
				licenseAlbumFile = new PathConversion(null, null, null)
					.convert(photoPath);
				refreshLicenseView();
			}
		}
	}

	/**
	 * 刷新执照view
	 */
	private void refreshLicenseView() {
		// Set before the branch, so clearing the license also counts as a change and makes
		// submitForm demand a new file.
		licenseChanged = true;
		if(licenseAlbumFile != null) {
			mIvLicense.setVisibility(View.VISIBLE);
			mLlChooseLicense.setVisibility(View.GONE);

			// 设置缩略图
			Glide.with(this).load(licenseAlbumFile.getPath()).centerCrop().into(mIvLicense);
		} else {
			mIvLicense.setVisibility(View.GONE);
			mLlChooseLicense.setVisibility(View.VISIBLE);
			// Resets the hidden thumbnail to a plain colour so the old license image is not left
			// in it.
			mIvLicense.setImageResource(R.color.gray_f7f7f7);
		}
	}

	@Override
	public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(com.jph.takephoto.model.InvokeParam param) {
		// Lets PermissionManager decide, for the method TakePhoto is about to run, whether the
		// permissions it needs are granted.
		return com.jph.takephoto.permission.PermissionManager.checkPermission(com.jph.takephoto.model.TContextWrap.of(this), param.getMethod());
	}

	@Override
	public void takeSuccess(TResult result) {
		// The saved path is tempPhotoFile, the crop target, while the view is loaded from the
		// result's original path.
		avatarChanged = true;
		avatarPhotoFile = tempPhotoFile;
		Glide.with(this).load(new File(result.getImage().getOriginalPath())).into(mIvAvatar);
	}

	@Override
	public void takeFail(TResult result, String msg) {
		// A failure or cancel also clears an earlier success, so submitForm then falls back to
		// requiring avatarAttachId.
		avatarChanged = false;
	}

	@Override
	public void takeCancel() {
		avatarChanged = false;
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration made in onCreate and cancels pending OkGo requests tagged with
		// this activity, so no callback reaches a destroyed screen.
		EventBus.getDefault().unregister(this);
		OkGo.cancelTag(((MainApplication) getApplication()).okHttpClient, this);
		hideKeyboard();
		super.onDestroy();
	}
 
	/**
	 * Any OrderMarker posted on the default bus closes this screen.
	 */
	@Subscribe
	public void onOrganIdenEvent(com.syrovio.event.OrderMarker orderMarker) {
		finish();
	}
}
