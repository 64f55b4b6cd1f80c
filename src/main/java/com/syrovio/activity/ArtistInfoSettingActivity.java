/*
 * Screen where the signed-in user edits a profile: on start it requests the current profile and
 * fills the form from the reply, and it offers pickers and popups for address, birthday, sex,
 * school and avatar. Saving copies the widget text into fields through collectInput and checks the
 * required values. It then either submits the profile at once, or first uploads a cropped avatar
 * and submits only after the upload reply arrives. Avatar images go from the gallery or camera
 * through a system crop intent back to onActivityResult, which writes the bitmap to a file under
 * the app's external storage folder. Every network reply is handled in buildRequest, switched on
 * request type.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.utils.StringUtils;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.AttachInfoResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.InfoAllResponse;
import com.syrovio.api.model.UserProfileResponse;
import com.syrovio.application.MainApplication;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.DateUtils2;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.MyTextWatcher;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

/**
 * 用户个人详细信息设定
 */
public class ArtistInfoSettingActivity extends BaseActivity {
	/**
	 * View fields are filled by ButterKnife.bind in onCreate and stay null until then.
	 */
	@BindView(R.id.iv_avatar)
	CircleImageView iv_avatar;
	@BindView(R.id.et_consignee)
	EditText et_consignee;
	@BindView(R.id.tv_address)
	TextView tv_address;
	@BindView(R.id.tv_birthday)
	TextView tv_birthday;
	@BindView(R.id.tv_sex)
	TextView tv_sex;
	@BindView(R.id.tv_school)
	TextView tv_school;
	@BindView(R.id.et_teacher)
	EditText et_teacher;
	@BindView(R.id.et_website)
	EditText et_website;
	@BindView(R.id.et_introduce)
	EditText et_introduce;
	@BindView(R.id.btn_save)
	TextView btn_save;
	@BindView(R.id.tv_most_word_num)
	TextView tv_most_word_num;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.rl_avatar_layout)
	RelativeLayout rl_avatar_layout;

	/**
	 * Id sent with the profile update: first read from UserPrefs, then replaced by the loaded
	 * profile's attach id, and after an avatar upload by the new attachment's id.
	 */
	private String artistId;
	/**
	 * Form values copied by collectInput just before saving; submitInfo sends these copies, not
	 * the live widget text.
	 */
	private String consignee;
	private String sex;
	private String birthday;
	private String introduce;
	private String teacher;
	private String website;
	private String school;
	/**
	 * Set from the loaded profile or by the address picker; collectInput never touches them, so
	 * they keep the last chosen codes.
	 */
	private String provinceId;
	private String cityId;

	/**
	 * Holds whichever popup was shown last; the option listeners dismiss it, so they rely on a
	 * show*Popup method having run first.
	 */
	private OptionsPopupWindow optionsPopupWindow;
	/**
	 * Null until a crop result has been saved; on save, a non-null value means the avatar is
	 * uploaded before the profile is submitted.
	 */
	private File avatarFile;//头像文件
	/**
	 * Request codes that onActivityResult uses to tell gallery, camera and crop results apart.
	 */
	public final static int CROP_REQUEST_CODE = 8263;
	public final static int PICK_PHOTO_REQUEST_CODE = 8264;
	public final static int CAMERA_REQUEST_CODE = 8265;

	/**
	 * Computed once when the activity is constructed; the camera output and the saved avatars both
	 * live in subfolders of this path.
	 */
	private String storageDir = Environment.getExternalStorageDirectory() + "/Android/data/" + MainApplication.appContext.getPackageName();
	/**
	 * The name is fixed at construction, so every capture during this screen's lifetime writes to
	 * the same file, which the camera result then passes to cropImage.
	 */
	private File cameraPhotoFile = new File(storageDir + "/file/DCIM", createPhotoFileName());
	
	private com.bigkoo.pickerview.OptionsPickerView<String> addressPicker;
	private com.bigkoo.pickerview.TimePickerView birthdayPicker;
    
	//相册
	private OnClickListener pickPhotoListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// The gallery result comes back under PICK_PHOTO_REQUEST_CODE, and its data URI is
			// sent on to cropping.
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
			optionsPopupWindow.dismiss();
		}
	};
	//拍照
	private OnClickListener takePhotoListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The folder must exist before the camera writes to the EXTRA_OUTPUT file; the result
			// carries no image, so onActivityResult reads cameraPhotoFile back.
			ensurePhotoDirExists();//确保拍照的图片文件夹存在
			intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(cameraPhotoFile));
			startActivityForResult(intent, CAMERA_REQUEST_CODE);
			optionsPopupWindow.dismiss();
		}
	};
	//清空
	private OnClickListener clearSchoolListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// Clears the label and the field; on save, collectInput rebuilds school from tv_school
			// anyway.
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSchoolListener2 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSchoolListener3 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSchoolListener4 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSchoolListener5 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSchoolListener6 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSchoolListener7 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSchoolListener9 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSchoolListener8 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	
	private OnClickListener shanghaiSchoolListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// Only the label gets the school name here; collectInput reads it back from tv_school
			// on save, so the shown name is what gets sent.
			tv_school.setText("上海大学美院");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	
	
	private OnClickListener clearSchoolListener11 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_school.setText("");
			school = "";
			optionsPopupWindow.dismiss();
		}
	};
	
	
	private OnClickListener clearSexListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// Only the label is cleared; the sex field is set from the label in collectInput.
			tv_sex.setText("");
			optionsPopupWindow.dismiss();
		}
	};
	private OnClickListener clearSexListener2 = new OnClickListener() {
		@Override
		public void onClick(View view) {
			tv_sex.setText("");
			optionsPopupWindow.dismiss();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_artist_info_setting);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		// The loading indicator stays up until the profile reply is handled in buildRequest; the
		// artistId read from prefs next is only a fallback that the reply overwrites.
		showLoading();
		loadUserInfo();
		artistId = UserPrefs.getAttachId();
		// The address lists are shared static data, loaded only when empty; they must be filled
		// before initAddressPicker hands them to the picker.
		if(ArtDataLoader.provinceNames.size() <= 0){
			ArtDataLoader.loadAddresses(this);
		}

		initAddressPicker();
		initBirthdayPicker();
		setClickListeners();

	    //返回
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        //输入个人简介实时输出字数
        et_introduce.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The counter shows the current length over 200, e.g. 57 characters gives
				// "57/200".
				tv_most_word_num.setText(s.length()+"/200");
			}
		});
	}

	/**
	 * 初始化地址选择对话框
	 */
	private void initAddressPicker() {
		addressPicker = new com.bigkoo.pickerview.OptionsPickerView<>(this);
		// Passing true links the city column to the province column: cityNames is a list of lists
		// indexed by province.
		addressPicker.setPicker(ArtDataLoader.provinceNames, ArtDataLoader.cityNames, true);
		addressPicker.setCyclic(false);
		addressPicker.setSelectOptions(0, 0);
		addressPicker.setCancelable(true);
		addressPicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 picks the province and option2 the city within that province's list;
				// the third column is unused. E.g. (2, 5) reads provinceNames[2] and
				// cityNames[2][5], and the codes come from the parallel provinceCodes and
				// cityCodes lists at the same indexes.
				String address = ArtDataLoader.provinceNames.get(options1) + " " + ArtDataLoader.cityNames.get(options1).get(option2);
				tv_address.setText(address);
				provinceId = ArtDataLoader.provinceCodes.get(options1);
				cityId = ArtDataLoader.cityCodes.get(options1).get(option2);
			}
		});
	}

	/**
	 * 初始化生日选择对话框
	 */
	private void initBirthdayPicker() {
		birthdayPicker = new com.bigkoo.pickerview.TimePickerView(this, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
		// 控制时间范围
		birthdayPicker.setRange(1900, 2100);
		birthdayPicker.setTime(null);
		birthdayPicker.setCyclic(true);
		birthdayPicker.setCancelable(true);
		birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// Uses the same dash-separated yyyy-MM-dd shape that buildRequest splits when
				// loading, e.g. "1990-03-07"; only the label changes here, and the field is filled
				// on save.
				String birthday = new SimpleDateFormat("yyyy-MM-dd").format(date);
				tv_birthday.setText(birthday);
			}
		});
	}

	/**
	 * 移动EditText输入框的光标到文本末端。
	 */
	private void moveCursorToEnd(EditText editText) {
		// Called after the nickname is loaded, so the caret sits after the filled-in text.
		Editable editable = editText.getText();
		Selection.setSelection(editable, editable.length());
	}

	private void setClickListeners() {
		// Each click goes to this activity's onClick, which switches on the view id.
		rl_avatar_layout.setOnClickListener(this);
		tv_address.setOnClickListener(this);
		tv_birthday.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		tv_sex.setOnClickListener(this);
		tv_school.setOnClickListener(this);
	}

	private void loadUserInfo() {
		// The profile reply is handled in buildRequest, which fills the form and ends loading.
		sendRequest(ApiRequests.getArtistInfo(UserPrefs.getToken()));
	}

	private void uploadAvatar(File avatarFile) {
		sendRequest(ApiRequests.uploadAttach(UserPrefs.getToken(), avatarFile));
	}

	private void submitInfo() {
		// Sends the values copied by collectInput plus the current artistId, so with a new avatar
		// it must run only after the upload reply has set artistId.
		sendRequest(ApiRequests.updateArtistInfo(UserPrefs.getToken(), artistId, consignee, sex, birthday, provinceId, cityId, introduce, teacher, website, school));
	}
	
	/**
	 * 设置窗口透明度
	 * @param alpha
	 */
	public void setWindowAlpha(float alpha) {
		// Changes the alpha of the whole window, e.g. to dim it behind a popup.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}
	
	/**
	 * 设置头像的选项
	 */
	private void showAvatarPopup(View parent, int gravity, int x, int y) {
		// Each show method fetches the popup, sets its own option texts and listeners, and shows
		// it at the bottom of the parent with alpha 0.4.
		optionsPopupWindow = OptionsPopupWindow.getInstence(this);
		optionsPopupWindow.setoptions1Text("从手机相册选择", pickPhotoListener);
		optionsPopupWindow.setoptions2Text("", takePhotoListener);
		optionsPopupWindow.showAtLocation(parent, gravity, x, y);
		optionsPopupWindow.setAlpha(0.4f,this);
	}
	/**
	 * 设置毕业院校的选项
	 */
	private void showSchoolPopup(View parent, int gravity, int x, int y) {
		optionsPopupWindow = OptionsPopupWindow.getInstence(this);
		optionsPopupWindow.setoptions1Text("", clearSchoolListener);
		optionsPopupWindow.setoptions2Text("", clearSchoolListener2);
		optionsPopupWindow.setoptions3Text("", clearSchoolListener3);
		optionsPopupWindow.setoptions4Text("", clearSchoolListener4);
		optionsPopupWindow.setoptions5Text("", clearSchoolListener5);
		optionsPopupWindow.setoptions6Text("", clearSchoolListener6);
		optionsPopupWindow.setoptions7Text("", clearSchoolListener7);
		optionsPopupWindow.setoptions8Text("", clearSchoolListener8);
		optionsPopupWindow.setoptions9Text("", clearSchoolListener9);
		
		optionsPopupWindow.setoptions10Text("上海大学美院", shanghaiSchoolListener);
		
		optionsPopupWindow.setoptions11Text("", clearSchoolListener11);
		
		optionsPopupWindow.showAtLocation(parent, gravity, x, y);
		optionsPopupWindow.setAlpha(0.4f,this);
	}
	/**
	 * 设置性别的选项
	 */
	private void showSexPopup(View parent, int gravity, int x, int y) {
		optionsPopupWindow = OptionsPopupWindow.getInstence(this);
		optionsPopupWindow.setoptions1Text("", clearSexListener);
		optionsPopupWindow.setoptions2Text("", clearSexListener2);
		optionsPopupWindow.showAtLocation(parent, gravity, x, y);
		optionsPopupWindow.setAlpha(0.4f,this);
	}

	// 设置监听
	@Override
	public void onClick(View v) {
		// The base class handles the click first, and then this switch dispatches on the view id.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_avatar_layout://设置头像
			showAvatarPopup(v, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.btn_save:
			// Takes the trimmed form values first, so the checks below and any later submit use
			// the same data.
			collectInput();
			// The checks run in order and stop at the first empty value; a branch that shows a
			// toast skips the save.
			if (StringUtils.isEmpty(consignee)) {
				showToast("");
			} else if (StringUtils.isEmpty(birthday)) {
				showToast("");
			}else
			if (StringUtils.isEmpty(website)) {
				showToast("个人主页不能空");
				return;
			}else
			if (StringUtils.isEmpty(school)) {
				showToast("毕业院校不能空");
				return;
			} else {
				showLoading();
				// With no new avatar the profile is sent at once; otherwise the upload goes first
				// and its success reply calls submitInfo.
				if (avatarFile == null) {
					// 如果头像文件没有改变，直接上传用户信息
					submitInfo();
				} else {
					// 头像文件有改变，先上传头像，再上传用户信息
					uploadAvatar(avatarFile);
				}
			}
			break;
		case R.id.tv_address:
			addressPicker.show();
			break;
		case R.id.tv_birthday: // 生日
			birthdayPicker.show();
			break;
		case R.id.tv_school://毕业院校
			showSchoolPopup(v, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.tv_sex://性别点击
			showSexPopup(v, Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}

	private void collectInput() {
		// Every text value is trimmed, so input that is only spaces counts as empty in the save
		// checks.
		consignee = et_consignee.getText().toString().trim();
		birthday = tv_birthday.getText().toString().trim();
		introduce = et_introduce.getText().toString().trim();
		teacher = et_teacher.getText().toString().trim();
		website = et_website.getText().toString().trim();
		school = tv_school.getText().toString().trim();
		// The sex value sent to the server comes from the sex label's text.
		String sex1 = tv_sex.getText().toString().trim();
		if ("".equals(sex1))
			sex = "";
		else if ("".equals(sex1))
			sex = "";
	}

	/**
	 * 产生新照片的图片名称
	 */
	@SuppressLint("SimpleDateFormat")
	private String createPhotoFileName() {
		// Runs from a field initializer, so the name is fixed when the activity is created.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("");
		return dateFormat.format(date) + ".jpg";
	}
	
	/**
	 * 选择图片/拍照结束后返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results, such as a cancelled pick, are ignored here; the superclass still
		// receives every result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PICK_PHOTO_REQUEST_CODE://相册图片选择后返回
				if (data != null) {
					cropImage(data.getData());
				}
				break;
			case CAMERA_REQUEST_CODE://拍照后返回
				// The camera wrote to the file given as EXTRA_OUTPUT, so the image is read from
				// there instead of from data.
				cropImage(Uri.fromFile(cameraPhotoFile));
				break;
			case CROP_REQUEST_CODE://裁成大头像后返回
				// The crop returns a bitmap in the "data" extra because cropImage asked for
				// return-data; saving it sets avatarFile before the next save click.
				if (data != null && data.getExtras() != null) {
					Bundle extras = data.getExtras();
					Bitmap bitmap = (Bitmap) extras.get("data");
					saveAvatarBitmap(bitmap);
					iv_avatar.setImageBitmap(bitmap);
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 产生裁切后头像的图片名称
	 */
	@SuppressLint("SimpleDateFormat")
	private String createAvatarFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("");
		return dateFormat.format(date) + ".jpg";
	}
	
	/**
	 *  确保拍照所使用的图片文件夹存在
	 */
	public void ensurePhotoDirExists(){
		File photoDirPath = cameraPhotoFile.getParentFile();
		if(!photoDirPath.exists()){
			photoDirPath.mkdirs();
		}
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param bitmap
	 */
	public void saveAvatarBitmap(Bitmap bitmap) {
		// Each crop makes a new file under /file/IMG and replaces avatarFile, so only the latest
		// crop is uploaded.
		avatarFile = new File(storageDir + "/file/IMG" , createAvatarFileName());
		File photoDirPath = avatarFile.getParentFile();
		if(!photoDirPath.exists()){
			photoDirPath.mkdirs();
		}
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(avatarFile));
			// Compressed as JPEG at quality 100; an IOException is only printed.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 剪裁图片
	 */
	private void cropImage(Uri uri) {
		// Asks the system crop activity for a square 1:1 crop scaled to 300 by 300, returned
		// inline in the result intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, CROP_REQUEST_CODE);
	}

	@Override
	protected void onRetryNetwork() {
		// A retry repeats the startup load with its loading indicator.
		showLoading();
		loadUserInfo();
	}

	@Override
	protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
		switch (requestType) {
		case MemberArtistInfoDownloadRequestV1_2:
			try {
				UserProfileResponse upResp = new UserProfileResponse(response.toString());
				// Only code 200 fills the form; the no-network view is then hidden and loading
				// ends for any code, unless parsing throws a JSONException first.
				if ("200".equals(upResp.getCode())) {
					Glide.with(this).load(upResp.getHeadUrl()).into(iv_avatar);
					// The nickname is skipped when it is empty or is the literal text "null".
					if (!StringUtils.isEmpty(upResp.getNickname()) && !upResp.getNickname().equals("null")) {
						et_consignee.setText(upResp.getNickname());
					}
					moveCursorToEnd(et_consignee);
					
					if (upResp.getSex().equals("1") ) {
						tv_sex.setText("");
					}else if (upResp.getSex().equals("0") ) {
						tv_sex.setText("");
					}else{
						tv_sex.setText("");						
					}
					tv_birthday.setText(upResp.getBirthday());
					tv_address.setText(upResp.getLocation());
					provinceId = upResp.getProvinceCode();
					cityId = upResp.getCityCode();
					// The loaded attach id replaces the one read from prefs and is sent with the
					// next update.
					artistId = upResp.getAttachId();
					// 个人简介
					et_introduce.setText(upResp.getSummary());
					// 毕业院校
					tv_school.setText(upResp.getApprentice());
					// 导师
					et_teacher.setText(upResp.getGraduated());
					// 个人主页
					et_website.setText(upResp.getDomian());
					// The birthday is split on dashes, e.g. "1990-03-07" gives "1990", "03", "07";
					// any exception leaves the picker at its previous time.
					if (!StringUtils.isEmpty(upResp.getBirthday())) {
						String[] date = upResp.getBirthday().split("-");
						try {
							Date d = DateUtils2.parseDateFromParts(date[0], date[1], date[2]);
							birthdayPicker.setTime(d);// 设置当前时间
						} catch (ParseException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				setNoNetworkVisible(false);
				hideLoading();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// Upload reply: on success it stores the new attach id and head URL and then submits the
		// profile; otherwise it ends loading and shows the server message.
		case MemberAttachRequestV1_1:
			try {
				AttachInfoResponse attachInfoResponse = new AttachInfoResponse(response.toString());
				if ("200".equals(attachInfoResponse.getCode())) {
					artistId = attachInfoResponse.getAttachId();
					UserPrefs.setHeadUrl(attachInfoResponse.getAttachPath());
					submitInfo();
				} else {
					hideLoading();
					showToast(attachInfoResponse.getMessage());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// Update reply: on success it caches the nickname and the returned info, then closes the
		// screen.
		case MemberArtistInfoUploadRequestV1_2:
			try {
				InfoAllResponse iAllRes = new InfoAllResponse(response.toString());
				if ("200".equals(iAllRes.getCode())) {
					UserPrefs.setNickName(consignee);
					PreferenceManager.getInstance(getApplicationContext()).setInfoAll(iAllRes.getInfoAll());
					hideLoading();
					showToast(iAllRes.getMessage());
					finish();
				} else {
					hideLoading();
					showToast(iAllRes.getMessage());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		// Every case returns null.
		return null;
	}

	@Override
	protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
		// Only a failed profile load shows the no-network view; errors for other request types are
		// ignored here.
		switch (requestType) {
		case MemberArtistInfoDownloadRequestV1_2:
			setNoNetworkVisible(true);
			break;

		default:
			break;
		}
	}


	/**
	 * 百度统计接口
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Analytics page tracking, paired with the matching calls in onPause.
		StatService.onResume(this);
		// UMeng
		com.umeng.analytics.MobclickAgent.onResume(this);
		com.umeng.analytics.MobclickAgent.onPageStart("ArtistInfoSettingActivity");//统计页面
	}
	
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
		// UMeng
		com.umeng.analytics.MobclickAgent.onPause(this);
		com.umeng.analytics.MobclickAgent.onPageEnd("ArtistInfoSettingActivity");
	}
	
}
