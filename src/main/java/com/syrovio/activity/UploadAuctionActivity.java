/*
 * Screen for creating, re-uploading or editing an auction item. The form collects a name,
 * category, description, start price, price step, two dimensions, up to three images and start and
 * end times, then posts them to one of two endpoints. When an id arrives in the intent,
 * loadAuctionInfo fetches the item and fillForm copies it into the views and the image state.
 * Picked images are merged into selectedImages and uploaded one at a time, and uploadedImageIds
 * maps each path to its server id. submit checks the input with validateInput, joins the image
 * ids, and uses auctionId and modifyState to choose the endpoint and what happens after success.
 */
package com.syrovio.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.GetAuctionInfoResponse;
import com.syrovio.bean.ScrClassListResponse;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.commentweight.KeyboardUtils;
import com.syrovio.event.GeoMarker;
import com.syrovio.event.KeywordHolder;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnSubmitListener;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.AlbumFile;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadAuctionActivity extends AppCompatActivity implements RequestTag {

    /**
     * Request codes that let onActivityResult tell album results from preview results.
     */
    private static final int REQUEST_CHOOSE_MEDIA = 100;
    private static final int REQUEST_PREVIEW_IMAGES = 200;

    private static final String EXTRA_AUCTION_ART_ID = "auction_art_id";

    /**
     * Combined with auctionId, modifyState decides three things: whether fillForm shows the stored
     * times, which endpoint submit posts to, and which event is sent after success.
     */
    public static final int MODIFY_STATE_CREATE = 0;//创建
    public static final int MODIFY_STATE_MODIFY = 1; //修改
    public static String EXTRA_MODIFY_STATE = "modify_state";


    /**
     * Opens an empty form. With no auction id, submit publishes a new item and then shows the
     * success screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UploadAuctionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the form for an existing item. onCreate reads the id and modifyState back from these
     * extras.
     */
    public static void startForEdit(Context context, String id, @ModifyState int modifyState) {
        Intent intent = new Intent(context, UploadAuctionActivity.class);
        intent.putExtra(EXTRA_AUCTION_ART_ID, id);
        intent.putExtra(EXTRA_MODIFY_STATE, modifyState);
        context.startActivity(intent);
    }

    @BindView(R.id.titleName)
    TextView mTitleName;
    @BindView(R.id.et_art_name)
    EditText mEtArtName;
    @BindView(R.id.et_width)
    EditText mEtWidth;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.edt_art_desc)
    EditText mEdtArtDesc;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_length)
    EditText mEtLength;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.ll_images)
    LinearLayout mLlImages;
    @BindView(R.id.ll_choose_media)
    LinearLayout mLlChooseMedia;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;

    @BindView(R.id.et_start_price)
    EditText mEtStartPrice;
    @BindView(R.id.et_add_price)
    EditText mEtAddPrice;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;

    /**
     * Released in onDestroy so the bound views are no longer held after the screen is gone.
     */
    private Unbinder unbinder;

    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;

    /**
     * Created in onCreate. Its options are set only in setupClassPicker, after loadClasses has
     * refilled the shared lists.
     */
    private OptionsPickerView<String> classPicker;

    private static final String TAG = "TAG";

    /**
     * 每张小图的尺寸
     */
    private int imageSize;
    /**
     * 已选的图片
     */
    private ArrayList<AlbumFile> selectedImages = new ArrayList<>();

    /**
     * Together these two counters gate the submit button. uploadImages resets both and counts the
     * files still missing an id, and each successful upload adds one to uploadedCount. The button
     * turns on again when the two are equal.
     */
    private int pendingUploadCount = 0;
    private int uploadedCount = 0;

    /**
     * 图片路径和对应的ID
     */
    private Map<String, String> uploadedImageIds = new HashMap<>();

    private ProgressDialog progressDialog;


    /**
     * Static, so these lists are shared by every instance and outlive the screen. They are
     * parallel, with classIds.get(i) as the id of classNames.get(i), and loadClasses clears and
     * refills both on every tap of the category row.
     */
    public static ArrayList<String> classNames = new ArrayList<>();
    public static ArrayList<String> classIds = new ArrayList<>();


    /**
     * Index into the shared class lists. It sets the picker's initial wheel position and is
     * updated on submit.
     */
    private int selectedClassIndex;
    private String classId;

    /**
     * Both are null until a picker submit or fillForm sets them. validateInput needs both, with
     * start after now and end after start.
     */
    private Date startDate;
    private Date endDate;

    private String auctionId;

    private int modifyState = MODIFY_STATE_CREATE; //状态，默认是创建状态

    /**
     * Number of selected paths that start with "http". openAlbum subtracts it from the limit of
     * three.
     */
    private int remoteImageCount; //图片路径是网络路径，则作为remoteImageCount

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_auction);
        // Binding must come before computeImageSize, which resizes the bound mLlChooseMedia view.
        unbinder = ButterKnife.bind(this);

        computeImageSize();
        setupDatePickers();

        classPicker = new OptionsPickerView<>(this);

        auctionId = getIntent().getStringExtra(EXTRA_AUCTION_ART_ID);
        // Falls back to create mode when the extra is absent, as it is after start().
        modifyState = getIntent().getIntExtra(EXTRA_MODIFY_STATE, MODIFY_STATE_CREATE);
        // Any non-empty id means an existing item. The title-right (submit) button is enabled at
        // once, before any image state has loaded.
        if (!TextUtils.isEmpty(auctionId)) {
            //编辑
            mTvTitleRight.setEnabled(true);
            mTitleName.setText("编辑作品");
            loadAuctionInfo(auctionId);
        }


        // The tips panel stays visible until iv_close is tapped, which stores false in the
        // preference.
        if (PreferenceManager.getInstance(this).isUploadShowTips()) {
            rlTips.setVisibility(View.VISIBLE);
        } else {
            rlTips.setVisibility(View.GONE);
        }
    }

    /**
     * Asynchronous: fillForm runs only when the response succeeds and is non-null. On error the
     * form stays empty.
     */
    private void loadAuctionInfo(String id) {
        BaseParams params = new BaseParams();
        params.put("id", id);

        ApiClient.post(this, "Auction/GetOne", params, true, GetAuctionInfoResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                GetAuctionInfoResponse resp = (GetAuctionInfoResponse) response;
                handleAuctionInfo(resp);
            }

            @Override
            public void onError(Response response) {
            }

            public void handleAuctionInfo(GetAuctionInfoResponse resp) {
                if (resp != null) {
                    fillForm(resp);
                }
            }
        });
    }

    /**
     * Copies a fetched item into the form. Any empty name or description leaves the field
     * untouched.
     */
    private void fillForm(GetAuctionInfoResponse resp) {
        GetAuctionInfoResponse.DataBean dataBean = resp.getData();
        String title = dataBean.getName();
        if (!TextUtils.isEmpty(title)) {
            mEtArtName.setText(title);
        }
        // The label is filled only when the shared class lists already contain the id. If the
        // lists are empty because classes were never loaded, classId is still set, so validation
        // passes while the category text stays blank.
        String classId = dataBean.getClassid();
        if (!TextUtils.isEmpty(classId)) {
            this.classId = classId;

            for (int i = 0; i < classNames.size(); i++) {
                String id = classIds.get(i);
                if (classId.equals(id)) {
                    selectedClassIndex = i;
                    mTvClassify.setText(classNames.get(i));
                }
            }
        }
        // Prices are shown truncated to whole numbers, so "120.50" shows as "120". If the price
        // does not parse, the exception also skips the price step.
        try {
            double startPrice = Double.parseDouble(dataBean.getPrice());
            mEtStartPrice.setText(String.valueOf((int) startPrice));

            double addPrice = Double.parseDouble(dataBean.getPricestep());
            mEtAddPrice.setText(String.valueOf((int) addPrice));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String description = dataBean.getDescription();
        if (!TextUtils.isEmpty(description)) {
            mEdtArtDesc.setText(description);
        }

        // The server's width goes to the length field and its height to the width field. submit
        // reverses this mapping, so values round-trip unchanged.
        String length = dataBean.getWidth();
        mEtLength.setText(length);

        String width = dataBean.getHeight();
        mEtWidth.setText(width);

        //如果是编辑状态，直接显示时间
        //否则强制用户重新选择开始和结束时间
        try {
            // Stored times are filled in only in create mode. In modify mode startDate and endDate
            // stay null, so the user must pick both again before validateInput passes.
            if (modifyState == MODIFY_STATE_CREATE) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The server sends seconds, so a btime of "600" becomes 600000 ms. A missing or
                // non-numeric value throws, and the catch below then skips the end time as well.
                startDate = new Date(Long.parseLong(dataBean.getBtime()) * 1000L);
                if (startDate != null) {
                    mTvStartTime.setText(format.format(startDate));
                }

                long time = Long.parseLong(dataBean.getEtime()) * 1000L;
                endDate = new Date(time);
                if (endDate != null) {
                    mTvEndTime.setText(format.format(endDate));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "date exception");
        }

        List<GetAuctionInfoResponse.ImageBean> imageBeans = dataBean.getImages();

        // Taken before the loop, so all fetched images count as remote when openAlbum computes how
        // many more may be picked.
        remoteImageCount = imageBeans.size();

        for (GetAuctionInfoResponse.ImageBean imageBean : imageBeans) {
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(imageBean.getPath());
            albumFile.setMediaType(1); //图片

            // Registering each path with its server id keeps uploadImages from uploading these
            // images again, and lets submit include them in "imgs".
            uploadedImageIds.put(imageBean.getPath(), imageBean.getId());
            selectedImages.add(albumFile);
        }


        refreshImageViews();
    }


    /**
     * 计算每张小图尺寸
     */
    private void computeImageSize() {
        // The row fits three tiles after 62dp of padding and margins is taken off. On a 1080 px
        // screen where 62dp is 186 px, each tile is (1080 - 186) / 3 = 298 px.
        int screenWidth = ScreenUtils.getScreenWidth((Context) this);
        int spaceWidth = ResourceUtils.dp2px(62.0F);
        imageSize = (screenWidth - spaceWidth) / 3;

        // The add-media tile gets the same square size as the image tiles that refreshImageViews
        // creates.
        ViewGroup.LayoutParams params = mLlChooseMedia.getLayoutParams();
        params.width = imageSize;
        params.height = imageSize;
        mLlChooseMedia.requestLayout();
    }


    /**
     * Called only from loadClasses after the shared lists are refilled. It opens the wheel at the
     * last chosen index.
     */
    private void setupClassPicker() {
        classPicker.setPicker(classNames, null, null, true);
        classPicker.setCyclic(false);
        classPicker.setSelectOptions(selectedClassIndex);

        classPicker.setCancelable(true);
        classPicker.setOnSubmitListener(new OnSubmitListener() {

            @Override
            public void onSubmit() {
                // Only the first wheel is used. Its index selects the matching entry in both
                // parallel lists.
                int[] indexes = classPicker.getWheelOptions().getCurrentItems();

                selectedClassIndex = indexes[0];
                classId = classIds.get(selectedClassIndex);
                mTvClassify.setText(classNames.get(selectedClassIndex));
            }
        });
        classPicker.show();
    }


    /**
     * Fetched fresh on every tap of the category row. On error only a toast appears and no picker
     * opens.
     */
    private void loadClasses() {
        ApiClient.get(this, "Page/ScrClassList", new BaseParams(), false, ScrClassListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                ScrClassListResponse resp = (ScrClassListResponse) response;
                handleClassList(resp);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast(response.message());
            }

            public void handleClassList(ScrClassListResponse resp) {
                // Clearing first means an empty or missing data list leaves both lists empty, and
                // the picker still opens with no options.
                classNames.clear();
                classIds.clear();
                if (resp.getData() != null && resp.getData().size() > 0) {
                    for (int i = 0; i < resp.getData().size(); i++) {
                        classNames.add(resp.getData().get(i).getCname());
                        classIds.add(resp.getData().get(i).getCid());
                    }
                }
                setupClassPicker();
            }
        });
    }

    private void setupDatePickers() {
        // The start picker allows any year from 1900 and wraps around. Past times are rejected
        // only when the user submits.
        startTimePicker = new TimePickerView(this, TimePickerView.Type.ALL);
        startTimePicker.setRange(1900, 2100);
        startTimePicker.setCyclic(true);
        startTimePicker.setCancelable(true);
        startTimePicker.setOnSubmitListener(new OnSubmitListener() {
            @Override
            public void onSubmit() {
                String time = startTimePicker.getWheelTime().getTime();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    // The picker string is parsed with the same "yyyy-MM-dd HH:mm" pattern that
                    // fillForm uses for display.
                    Date date = format.parse(time);
                    // A time at or before now keeps the old startDate and label and only shows a
                    // toast.
                    if (date.compareTo(Calendar.getInstance().getTime()) <= 0) {
                        Toast.makeText(UploadAuctionActivity.this, "开拍时间必须大于当前时间", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        mTvStartTime.setText(time);
                        startDate = date;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        endTimePicker = new TimePickerView(this, TimePickerView.Type.ALL);
        // Unlike the start picker, this one begins at the current year and does not wrap.
        endTimePicker.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100);
        endTimePicker.setCyclic(false);
        endTimePicker.setCancelable(true);
        endTimePicker.setOnSubmitListener(new OnSubmitListener() {
            @Override
            public void onSubmit() {
                String time = endTimePicker.getWheelTime().getTime();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = format.parse(time);
                    // The tap handler refuses to open this picker while startDate is null, so the
                    // comparison always has a start time. Equal or earlier times are rejected.
                    if (date.compareTo(startDate) <= 0) {
                        Toast.makeText(UploadAuctionActivity.this, "结束时间必须大于开拍时间", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        mTvEndTime.setText(time);
                        endDate = date;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {

        // Cancels network requests tagged with this activity, including the image uploads that
        // uploadImage tags, so their callbacks do not run after the views are unbound.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }

        hideKeyboard();
        super.onDestroy();
    }

    protected void hideKeyboard() {
        // peekDecorView returns null when the window has no decor yet. In that case there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.back, R.id.iv_close, R.id.tv_title_right, R.id.rl_classify, R.id.rl_end_time,
            R.id.rl_start_time, R.id.ll_choose_media})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_media:
                KeyboardUtils.hideSoftInput(UploadAuctionActivity.this, mTvTitleRight);
                openAlbum();
                break;
            case R.id.rl_start_time:
                // In create mode with a start time already set, the picker reopens on that time.
                // Otherwise it proposes now plus 10 minutes, so the first suggestion passes the
                // after-now check.
                if (startDate == null || modifyState != MODIFY_STATE_CREATE) {
                    KeyboardUtils.hideSoftInput(UploadAuctionActivity.this, mTvTitleRight);
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MINUTE, 10);
                    startTimePicker.setTime(calendar.getTime());
                } else {
                    startTimePicker.setTime(startDate);
                }
                startTimePicker.show();
                break;
            case R.id.rl_end_time:
                // The default end proposal is the start plus 30 minutes (30 * 60 * 1000 =
                // 1,800,000 ms). It needs a start time, so the picker does not open without one.
                if (endDate == null || modifyState != MODIFY_STATE_CREATE) {
                    KeyboardUtils.hideSoftInput(UploadAuctionActivity.this, mTvTitleRight);
                    if (startDate == null) {
                        Toast.makeText(this, "请先选择开拍时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    long time = startDate.getTime();
                    Date date = new Date(time + 30 * 60 * 1000);
                    endTimePicker.setTime(date);
                } else {
                    endTimePicker.setTime(endDate);
                }
                endTimePicker.show();
                break;
            case R.id.rl_classify:
                KeyboardUtils.hideSoftInput(UploadAuctionActivity.this, mTvTitleRight);
                loadClasses();
                break;
            case R.id.tv_title_right:
                KeyboardUtils.hideSoftInput(UploadAuctionActivity.this, mTvTitleRight);
                submit();
                break;
            case R.id.iv_close:
                rlTips.setVisibility(View.GONE);
                // Stored so that later onCreate calls keep the tips panel hidden.
                PreferenceManager.getInstance(this).setUploadShowTips(false);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void submit() {
        if (validateInput()) {
            // Disabled until the request finishes, so repeated taps cannot send the same item
            // twice. onError turns it back on.
            mTvTitleRight.setEnabled(false);

            String artName = mEtArtName.getText().toString();
            String description = mEdtArtDesc.getText().toString();
            String startPrice = mEtStartPrice.getText().toString();
            String addPrice = mEtAddPrice.getText().toString();

            String width = mEtWidth.getText().toString();
            String length = mEtLength.getText().toString();


            // Builds a comma-separated list of server ids in display order, skipping any path with
            // no id yet. Two images with ids "7" and "9" give "7,9".
            String imageList = "";
            for (int i = 0; i < selectedImages.size(); i++) {
                AlbumFile file = selectedImages.get(i);
                String imageId = uploadedImageIds.get(file.getPath());
                if (!TextUtils.isEmpty(imageId)) {
                    if (i != selectedImages.size() - 1) {
                        imageList += imageId + ",";
                    } else {
                        imageList += imageId;
                    }
                }
            }

            BaseParams params = new BaseParams();
            params.put("name", artName);
            params.put("classid", classId);
            params.put("description", description);
            params.put("price", startPrice);
            params.put("pricestep", addPrice);
            params.put("width", length); //宽度
            params.put("height", width); //长度
            // Times are sent in seconds, as fillForm() reads btime and etime back.
            params.put("btime", String.valueOf(startDate.getTime() / 1000));
            params.put("etime", String.valueOf(endDate.getTime() / 1000));
            params.put("imgs", imageList);

            String postUrl;

            //新建或重新上传时发布，否则为编辑
            if (TextUtils.isEmpty(auctionId) || modifyState == MODIFY_STATE_MODIFY) {
                postUrl = "Auction/Publish";
            } else {
                postUrl = "Auction/Edit";
                params.put("id", auctionId);
            }

            ApiClient.post(UploadAuctionActivity.this, postUrl, params, true, BaseResponse.class, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    BaseResponse resp = (BaseResponse) response;
                    handleSubmitResult(resp);
                }

                public void handleSubmitResult(BaseResponse resp) {

                    // After success: a new item opens the success screen, a re-upload posts a
                    // KeywordHolder with the id, and an edit posts a GeoMarker. Every branch then
                    // closes this screen.
                    if (TextUtils.isEmpty(auctionId)) { //创建
                        UplaodAuctionSuccessActivity.start(UploadAuctionActivity.this);
                        finish();
                    } else {
                        if (modifyState == MODIFY_STATE_MODIFY) { //重新上传
                            EventBus.getDefault().post(new KeywordHolder(auctionId));
                            finish();
                        } else { //编辑
                            EventBus.getDefault().post(new GeoMarker());
                            finish();
                        }
                    }
                }

                @Override
                public void onError(Response response) {
                    mTvTitleRight.setEnabled(true);
                }
            });
        }
    }

    /**
     * Checks run in form order and stop at the first failure, so only one toast shows at a time.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty((mEtArtName.getText().toString()))) {
            Toast.makeText(this, "请填写作品名称", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(classId)) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mEdtArtDesc.getText().toString())) {
            Toast.makeText(this, "请填写作品描述", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mEtStartPrice.getText().toString())) {
            Toast.makeText(this, "请填写起拍价", Toast.LENGTH_SHORT).show();
            return false;
        }

        String addPrice = mEtAddPrice.getText().toString();
        if (TextUtils.isEmpty(addPrice)) {
            Toast.makeText(this, "请填写加价幅度", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("0".equals(addPrice)) {
            Toast.makeText(this, "加价幅度不能为0", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mEtWidth.getText().toString())) {
            Toast.makeText(this, "请填写拍品宽度", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mEtLength.getText().toString())) {
            Toast.makeText(this, "请填写拍品长度", Toast.LENGTH_SHORT).show();
            return false;
        }

        // At least one image must be selected and at least one id must be known. This does not
        // require every selected image to have finished uploading.
        if (selectedImages.size() == 0 || uploadedImageIds.size() == 0) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (startDate == null) {
            Toast.makeText(this, "请填写开拍时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (startDate.compareTo(Calendar.getInstance().getTime()) <= 0) {
            Toast.makeText(this, "开拍时间必须大于当前时间", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (endDate == null) {
            Toast.makeText(this, "请填写结束时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (endDate.compareTo(startDate) <= 0) {
            Toast.makeText(this, "结束时间必须大于开拍时间", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        Intent intent = new Intent(this, MyAlbumActivity.class);
        // Passes the current selection so the album screen can show it as checked.
        intent.putParcelableArrayListExtra(
                "KEY_INPUT_CHECKED_LIST", selectedImages);
        // The album may return at most three images minus those already on the server. With two
        // remote images, it returns one at most.
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", 3 - remoteImageCount);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        startActivityForResult(intent, REQUEST_CHOOSE_MEDIA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CHOOSE_MEDIA: {
                if (data == null) {
                    break;
                }
                ArrayList<AlbumFile> chooseAlbums = data
                        .getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                // An empty return leaves the current selection and uploads unchanged.
                if (chooseAlbums == null || chooseAlbums.size() <= 0) {
                    break;
                }
                // New files are added only when no selected file has the same path, so picking an
                // image again neither duplicates it nor uploads it again.
                for (AlbumFile newFile : chooseAlbums) {
                    boolean isExist = false;
                    for (AlbumFile selectedAlbum : selectedImages) {
                        if (selectedAlbum.getPath().equals(newFile.getPath())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        selectedImages.add(newFile);
                    }
                }

                updateRemoteImageCount();
                refreshAndUpload();
                break;
            }
            case REQUEST_PREVIEW_IMAGES: {
                if (data == null) {
                    break;
                }
                ArrayList<AlbumFile> chooseAlbums = data
                        .getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                if (chooseAlbums != null) {
                    // The preview screen returns the full list it kept, which may be shorter after
                    // deletions, so it replaces the selection. No upload starts here, and the
                    // submit button is turned on at once.
                    selectedImages = chooseAlbums;
                    refreshImageViews();
                    mTvTitleRight.setEnabled(true);

                    updateRemoteImageCount();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Recounted after each change to the selection, so openAlbum's limit follows removals and
     * additions.
     */
    private void updateRemoteImageCount() {
        if (selectedImages == null || selectedImages.size() == 0) {
            remoteImageCount = 0;
        } else {
            remoteImageCount = 0;

            for (AlbumFile file : selectedImages) {
                String path = file.getPath();

                if (path.startsWith("http")) {
                    remoteImageCount++;
                }
            }
        }
    }

    private void refreshAndUpload() {

        refreshImageViews();

        uploadImages(selectedImages);
    }

    private void refreshImageViews() {

        // The row is rebuilt from scratch on every change, so tile tags always equal the current
        // indices.
        mLlImages.removeAllViews();

        if (selectedImages == null || selectedImages.size() <= 0) {
            mLlChooseMedia.setVisibility(View.VISIBLE);
            return;
        }

        // With three or more images the add tile is hidden, which matches the album limit of
        // three.
        if (selectedImages.size() > 2) {
            mLlChooseMedia.setVisibility(View.GONE);
        } else {
            mLlChooseMedia.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < selectedImages.size(); i++) {
            FrameLayout view = (FrameLayout) LayoutInflater.from(this).inflate(
                    R.layout.item_uplaod_auction_image, mLlImages, false);
            // The tag is the tile's index in selectedImages. The click handler reads it to open
            // the preview at that position.
            view.setTag(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    imageSize, imageSize);
            params.rightMargin = ResourceUtils.dp2px(16.0F);
            view.setLayoutParams(params);

            ImageView ivImage = (ImageView) view.findViewById(R.id.iv_auction_upload);
            //作品封面需提示
            TextView tvCover = (TextView) view.findViewById(R.id.tv_auction_cover);
            // Only the first image is labelled as the cover, so reordering the list changes the
            // cover.
            if (i == 0) {
                tvCover.setVisibility(View.VISIBLE);
            }

            AlbumFile file = selectedImages.get(i);
            Glide.with(this)
                    .load(file.getPath()).override(imageSize, imageSize)
                    .centerCrop().into(ivImage);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Integer position = (Integer) v.getTag();
                        previewImage(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mLlImages.addView(view);
        }
    }

    private void previewImage(int startIndex) {
        ImagePreviewActivity.startWithList(this, selectedImages, startIndex,
                REQUEST_PREVIEW_IMAGES);
    }

    /**
     * Counts the files not yet in uploadedImageIds, then uploads just those. When nothing is
     * pending the submit button is turned on again right away.
     */
    public void uploadImages(List<AlbumFile> selectedImages) {
        if (selectedImages != null) {
            // The counters are reset on each call, so the new batch sets the target count that
            // uploadImage's callbacks compare against.
            pendingUploadCount = 0;
            uploadedCount = 0;

            //计算需要上传的图片数量
            for (int i = 0; i < selectedImages.size(); i++) {
                AlbumFile file = selectedImages.get(i);

                if (!uploadedImageIds.containsKey(file.getPath())) {
                    pendingUploadCount++;
                }
            }

            if (pendingUploadCount > 0) {
                mTvTitleRight.setEnabled(false);
                for (int i = 0; i < selectedImages.size(); i++) {
                    AlbumFile file = selectedImages.get(i);

                    if (!uploadedImageIds.containsKey(file.getPath())) {
                        uploadImage(file.getPath(), i);
                    }
                }
            } else {
                mTvTitleRight.setEnabled(true);
            }
        }
    }

    /**
     * Posts the token and the file as form data to the attachment endpoint. position is not used
     * in the request.
     */
    public void uploadImage(final String filePath, final int position) {

        //作品上传
        String url = "https://upload.example/Cms/Attach/AddData/fapp/1";

        final File file = new File(filePath);
        OkGo.<String>post(url)
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Counted before parsing, so a response without an id still counts toward
                        // finishing the batch.
                        uploadedCount++;

                        String content = response.body();
                        UploadSingleResponse uploadResponse = JSON.parseObject(content, UploadSingleResponse.class);
                        // Keyed by the local path, which is how submit and uploadImages look up
                        // the id later.
                        uploadedImageIds.put(filePath, uploadResponse.getAttachid());

                        // When the last pending upload succeeds, the submit button is turned back
                        // on.
                        if (uploadedCount == pendingUploadCount) {
                            mTvTitleRight.setEnabled(true);
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                        super.uploadProgress(progress);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A single failure turns the submit button back on without an id for that
                        // file. validateInput then passes as long as some other image has an id.
                        mTvTitleRight.setEnabled(true);
                        Toast.makeText(UploadAuctionActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Marker annotation on startForEdit's modifyState parameter. It has no members, and the shown
     * code does not check values against it.
     */
    @interface ModifyState {
    }
}
