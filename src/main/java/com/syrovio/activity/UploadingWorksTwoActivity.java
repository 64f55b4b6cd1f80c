/*
 * Collects an artwork's listing details and a rich-text description with pictures and videos, then
 * posts them as a new artwork. Media picked from the album or captured with the camera is inserted
 * into the editor and uploaded one file at a time, and each returned server path is stored in maps
 * keyed by local path. On submit, the editor content is turned into HTML from those maps on an io
 * thread, then posted together with the form fields. Two upload counters and the uploadSucceeded
 * flag decide when the submit button is re-enabled and the progress dialog closed. The category
 * tree is fetched on demand into static parallel lists, while the signature picker reads lists
 * held by ArtDataLoader.
 */
package com.syrovio.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.MyALbumFile;
import com.syrovio.bean.ScrClassListResponse;
import com.syrovio.bean.UploadInfo;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.commentweight.KeyboardUtils;
import com.syrovio.event.BadgeMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.LoadingDialog2;
import com.syrovio.utils.PhotoUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.CustomDialog;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.syrovio.view.widget.richtext.RichTextEditor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.task.PathConvertTask;
import com.yanzhenjie.album.task.ThumbnailBuildTask;
import com.yanzhenjie.album.util.PermissionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Func1;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

/**
 * Form state lives in fields that the pickers, popups and text boxes fill; the title-right button
 * reads them all at submit time.
 */
public class UploadingWorksTwoActivity extends BaseActivity {


    /**
     * REQUEST_ALBUM and REQUEST_CAPTURE are activity-result codes. The two permission codes below
     * travel through checkPermissionAndOpen and onRequestPermissionsResult into
     * openPickerByRequest, which maps each to its picker.
     */
    private static final int REQUEST_ALBUM = 100;
    private static final int REQUEST_CAPTURE = 200;
    private static final int REQUEST_CAMERA_PERMISSION = 1002;
    private static final int REQUEST_ALBUM_PERMISSION = 1003;

    /**
     * Parallel static lists rebuilt by loadCategories: index i of categoryNames matches index i of
     * categoryIds and the outer index of every nested list below. Being static, they are shared by
     * all instances of this screen.
     */
    public static ArrayList<String> categoryNames=new ArrayList<>();
    public static ArrayList<String> categoryIds=new ArrayList<>();
    public static ArrayList<ArrayList<String>> subCategoryNames=new ArrayList<>();
    public static ArrayList<ArrayList<String>> subCategoryIds=new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> thirdCategoryNames=new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> thirdCategoryIds=new ArrayList<>();

    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.et_author)
    EditText mEtAuthor;
    @BindView(R.id.tv_works_info)
    TextView tvWorksInfo;
    @BindView(R.id.et_totalnum)
    EditText etTotalnum;
    @BindView(R.id.tv_chat_private)
    TextView tvChatPrivate;
    @BindView(R.id.editer_content)
    RichTextEditor editer_content;
    @BindView(R.id.tv_mounting)
    TextView tvMounting;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    @BindView(R.id.et_material)
    EditText etMaterial;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_length)
    EditText etLength;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.et_kuan)
    EditText etKuan;
    @BindView(R.id.et_chang)
    EditText etChang;
    @BindView(R.id.rl_height)
    LinearLayout rlHeight;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_num_scene)
    TextView tvNumScene;
    private CustomDialog deleteImageDialog = null;
    private View selectedImageView;
    private OptionsPopupWindow mountingPopup, privateChatPopup;
    // 图片/视频选择后，刷新显示用
    private List<MyALbumFile> albumFileItems = new ArrayList<>();
    /**
     * Read from the start intent in onCreate and sent unchanged in submitArtwork.
     */
    private String productImage;
    private String productName;
    private String createTime;
    /**
     * Set by the category picker; an empty classId blocks submit, and thirdClassId becomes "" when
     * the chosen second level has no third level.
     */
    private String classId;
    private String subClassId;
    private String thirdClassId;
    private String materialText;
    private String totalNum;
    private String sizeUnit;
    private String artWidth;
    private String artLength;
    /**
     * "1" or "0" once a popup choice is made, null before that; "1" hides the price row and forces
     * the price at submit.
     */
    private String privateChatFlag;
    private String salePrice;
    private String mountingFlag;
    /**
     * Both pickers are built once and reused; categoryPicker gets fresh data each time
     * loadCategories finishes.
     */
    private com.bigkoo.pickerview.OptionsPickerView<String> categoryPicker;
    private com.bigkoo.pickerview.OptionsPickerView<String> regionPicker;
    private String worksInfoText;
    /**
     * Filled only by the region picker's selection listener.
     */
    private String regionText;
    private String provinceCode;
    private String cityCode;
    private String districtCode;

    private String sceneTag;
    /**
     * Tags shown in the flow layout; the selection count is displayed against a limit of 3.
     */
    private String[] sceneTags = {"客厅 ",
            "卧室",
            "办公",
            "酒店",
            "政府",
            "婚庆",
            "娱乐",
            "祝寿",
            "餐厅",
            "儿童房",
            "咖啡厅",
            "玄关"};

    private String[] timeSlots = {"6:36 ",
            "6:37",
            "6:38",
            "6:39",
            "6:40",
            "6:41",
            "6:42",
            "6:43",
            "6:44",
            "6:45",
            "6:47",
            "6:51"};


    /**
     * progressDialog covers media uploads, loadingDialog covers the final submit.
     */
    private ProgressDialog progressDialog;
    private LoadingDialog2 loadingDialog;
    // 专门用来处理视频、图片等资源的订阅
    private Subscription uploadSubscription;
    /**
     * Permissions asked for before opening the album picker; the camera set adds audio and camera.
     */
    private String[] albumPermissions =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] capturePermissions =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    // 本地路径 -> 服务器图片地址

    private Map<String, String> localPathToImageUrl = new HashMap<>();
    // 本地路径 -> 服务器封面图片地址
    private Map<String, String> localPathToThumbUrl = new HashMap<>();
    // 待上传资源数量
    private int pendingUploadCount = 0;
    // 已上传完成的资源数量
    private int finishedUploadCount = 0;
    /**
     * Cleared while a video cover upload is in flight, so finishing the main uploads alone does
     * not close the progress dialog.
     */
    private boolean uploadSucceeded = true;
    // 选择图片/视频的结果缓存
    private ArrayList<AlbumFile> selectedAlbumFiles = new ArrayList<>();

    /**
     * The extra keys here must match the ones read back in onCreate.
     */
    public static void start(Context context, String productimg, String productname, String createtime) {
        Intent intent = new Intent(context, UploadingWorksTwoActivity.class);
        intent.putExtra("productimg", productimg);
        intent.putExtra("productname", productname);
        intent.putExtra("createtime", createtime);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryNetwork() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploading_works_two);
        ButterKnife.bind(this);
        productImage = getIntent().getStringExtra("productimg");
        productName = getIntent().getStringExtra("productname");
        createTime = getIntent().getStringExtra("createtime");
        // 进度条弹窗
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("图片/视频上传中");
        progressDialog.setCanceledOnTouchOutside(false);

        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // The signature lists are loaded only when empty, so later openings reuse what is already
        // held.
        if (ArtDataLoader.autographNames.size() <= 0) {
            ArtDataLoader.loadSignatures(this);
        }
        categoryPicker = new com.bigkoo.pickerview.OptionsPickerView<String>(this);

        // Returning true takes over deletion: the view is remembered and removed only if the user
        // confirms in showDeleteImageDialog.
        editer_content.setOnDeleteImageListener(new RichTextEditor.OnDeleteImageListener() {
            @Override
            public boolean onDeleteImage(View view) {
                selectedImageView = view;
                showDeleteImageDialog();
                return true;
            }
        });

        // 限制最多两位小数，并规范开头的 "." 和 "0"
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts anything past two decimals, e.g. "12.345": the dot is at 2 and 6-1-2=3
                    // > 2, so the text becomes "12.34". setText re-runs this watcher, which then
                    // passes because the text is already normalized.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPrice.setText(s);
                    etPrice.setSelection(2);
                }
                // A leading zero followed by anything other than a dot is cut back to "0", e.g.
                // "05" becomes "0" while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPrice.setText(s.subSequence(0, 1));
                        etPrice.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same normalization as the price field: at most two decimals, "." becomes "0." and a
        // leading zero may only be followed by a dot.
        etChang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etChang.setText(s);
                        etChang.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etChang.setText(s);
                    etChang.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etChang.setText(s.subSequence(0, 1));
                        etChang.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same normalization again for this size field.
        etKuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etKuan.setText(s);
                        etKuan.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etKuan.setText(s);
                    etKuan.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etKuan.setText(s.subSequence(0, 1));
                        etKuan.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Builds the region picker now, so it reads whatever signature data is held at this
        // moment.
        initRegionPicker();


        final LayoutInflater mInflater = LayoutInflater.from(this);

        // Each tag is inflated from flow_tv into the flow layout; the adapter keeps the order of
        // sceneTags.
        flowlayout.setAdapter(new TagAdapter<String>(sceneTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });

        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                // Shows how many tags are selected, e.g. two picks display "2/3".
                tvNumScene.setText(set.size()+"/3");
            }
        });
    }


    /**
     * Feeds the three-level picker from the given lists and, on selection, joins the chosen names
     * with spaces and stores the matching ids. With data from loadCategories every second-level
     * entry has at least one third-level item, so a category without a third level yields its
     * padded "" entry: the text ends in "A B " and thirdClassId is "".
     */
    private void showCategoryPicker(final ArrayList<String> categoryNames, final ArrayList<String> categoryIds, final ArrayList<ArrayList<String>> subCategoryNames, final ArrayList<ArrayList<String>> subCategoryIds, final ArrayList<ArrayList<ArrayList<String>>> thirdCategoryNames, final ArrayList<ArrayList<ArrayList<String>>> thirdCategoryIds) {
        categoryPicker.setPicker(categoryNames,subCategoryNames,thirdCategoryNames,true);
        categoryPicker.setCyclic(false);
        // Each opening starts at the first entry of every column.
        categoryPicker.setSelectOptions(0, 0, 0);//设置默认选中的位置
        categoryPicker.setCancelable(true);
        categoryPicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, final int options2, final int options3) {
                // Indexes are valid because the name and id lists were built in step by
                // loadCategories.
                worksInfoText = categoryNames.get(options1);
                worksInfoText = worksInfoText + " " + subCategoryNames.get(options1).get(options2);
                if (thirdCategoryNames.get(options1).get(options2).size() > 0) {
                    worksInfoText = worksInfoText + " " + thirdCategoryNames.get(options1).get(options2).get(options3);
                    thirdClassId = thirdCategoryIds.get(options1).get(options2).get(options3);
                } else {
                    thirdClassId = "";
                }
                classId = categoryIds.get(options1);
                subClassId = subCategoryIds.get(options1).get(options2);
                tvWorksInfo.setText(worksInfoText);
            }
        });
        categoryPicker.show();

    }


    /**
     * Two-option popup: "yes" hides the price row and sets privateChatFlag to "1", "no" shows it
     * and sets "0". The activity is dimmed to 0.4 alpha while it is open.
     */
    private void showPrivateChatPopup(View parentView, int gravity, int dx, int dy) {
        privateChatPopup = OptionsPopupWindow.getInstence(this);
        privateChatPopup.setoptions1Text("是", privateChatYesListener);
        privateChatPopup.setoptions2Text("否", privateChatNoListener);
        privateChatPopup.showAtLocation(parentView, gravity, dx, dy);
        privateChatPopup.setAlpha(0.4f, UploadingWorksTwoActivity.this);
    }


    /**
     * Bottom-sheet confirm dialog for deleting the editor view stored in selectedImageView.
     * Deleting removes only the view; the uploaded-path maps keep their entries, but
     * buildDescriptionHtml no longer sees the item.
     */
    private void showDeleteImageDialog() {
        View.OnClickListener itemsOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pop_article_cancle:
                        // 取消
                        deleteImageDialog.cancel();
                        break;
                    case R.id.pop_article_delete:
                        deleteImageDialog.cancel();
                        editer_content.removeView(selectedImageView);
                        break;
                    default:
                        break;
                }
            }
        };
        // The sheet spans the full screen width and wraps its content height.
        int screenWidth = ScreenUtils.getScreenWidth((Context) this);
        deleteImageDialog = new CustomDialog.Builder(this).view(R.layout.pop_article_delete)
                .addViewOnclick(R.id.pop_article_delete, itemsOnClick).addViewOnclick(R.id.pop_article_cancle, itemsOnClick)
                .setDialogPosition(Gravity.BOTTOM).setWidthPX(screenWidth).setHeightPX(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        deleteImageDialog.show();

    }


    /**
     * Three-level picker over the signature, seal and fingerprint lists held by ArtDataLoader. A
     * selection concatenates the three names with no separator into regionText and stores the
     * three codes from the parallel code lists.
     */
    private void initRegionPicker() {
        regionPicker = new com.bigkoo.pickerview.OptionsPickerView<>(this);
        regionPicker.setPicker(ArtDataLoader.autographNames, ArtDataLoader.sealNames, ArtDataLoader.fingerprintNames, true);
        regionPicker.setCyclic(false);
        regionPicker.setSelectOptions(0, 0, 0);//设置默认选中的位置
        regionPicker.setCancelable(true);
        regionPicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, final int options2, final int options3) {
                //返回的分别是三个级别的选中位置
                regionText = ArtDataLoader.autographNames.get(options1);
                regionText = regionText + ArtDataLoader.sealNames.get(options1).get(options2);
                regionText = regionText + ArtDataLoader.fingerprintNames.get(options1).get(options2).get(options3);
                provinceCode = ArtDataLoader.autographCodes.get(options1);
                cityCode = ArtDataLoader.sealCodes.get(options1).get(options2);
                districtCode = ArtDataLoader.fingerprintCodes.get(options1).get(options2).get(options3);
                tvAuthor.setText(regionText);
            }
        });
    }


    @Override
    @OnClick({R.id.back, R.id.tv_title_right, R.id.iv_choose_album, R.id.iv_capture, R.id.rl_works_info, R.id.rl_chat_private, R.id.rl_mounting,R.id.rl_author})
    public void onClick(View view) {
        // Each case handles one of the bound views.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:

                // Size and stock are read as trimmed text; validation below checks classId, then
                // stock, then price, and each failed check shows a toast and breaks out without
                // showing loading.
                artWidth = etKuan.getText().toString().trim();
                artLength = etChang.getText().toString().trim();

                totalNum = etTotalnum.getText().toString().trim();
                if (TextUtils.isEmpty(classId)) {
                    ResourceUtils.showToast("请选择作品信息");
                    break;
                }
                if (TextUtils.isEmpty(totalNum)) {
                    ResourceUtils.showToast("请输入库存");
                    break;
                }

                // 私聊议价时价格固定为 99999
                if ("1".equals(privateChatFlag)) {
                    salePrice = "99999";
                } else {
                    salePrice = etPrice.getText().toString().trim();
                    if (TextUtils.isEmpty(salePrice)) {
                        ResourceUtils.showToast("价格未填写");
                        break;
                    }
                    // BigDecimal compares the value numerically, so "0", "0.0" and "0.00" are all
                    // rejected.
                    if (new BigDecimal(salePrice).compareTo(new BigDecimal(0)) <= 0) {
                        ResourceUtils.showToast("作品价格必须大于0");
                        break;
                    }
                }

                // Loading stays visible until submitArtwork's callback, or until prepareAndSubmit
                // finds no content.
                showLoading();
                prepareAndSubmit();

                break;
            case R.id.iv_choose_album:
                checkPermissionAndOpen(REQUEST_ALBUM_PERMISSION);
                break;
            case R.id.iv_capture:
                checkPermissionAndOpen(REQUEST_CAMERA_PERMISSION);
                break;
            case R.id.rl_chat_private:
                KeyboardUtils.hideSoftInput(this, mTvTitleRight);
                showPrivateChatPopup(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_mounting:
                showMountingPopup(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_works_info:
                KeyboardUtils.hideSoftInput(this, mTvTitleRight);
                // The category list is fetched from the server on each tap and the picker opens
                // once it arrives.
                loadCategories();
                break;
            case R.id.rl_author:
                regionPicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null for every request type.
     */
    @Override
    protected BaseParams buildRequest(com.syrovio.api.model.BaseResponse responseData, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        // Any request error reported through the base class closes the submit loading dialog.
        hideLoading();
    }

    /**
     * 准备HTML，准备好后提交文稿。
     */
    private void prepareAndSubmit() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(buildDescriptionHtml());
            }
        }).share().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loadingDialog.show();
                    }
                }).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                onContentReady(s);
            }

            public void onContentReady(String html) {
                // HTML is empty when the editor holds no text and none of its media has a stored
                // server path yet.
                if (TextUtils.isEmpty(html)) {
                    ResourceUtils.showToast("请输入内容");
                    loadingDialog.dismiss();
                } else {
                    submitArtwork(html);
                }
            }
        });
    }

    @Override
    protected void showLoading() {
        // Guards against showing twice and against the dialog not existing yet.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Two-option popup for mounting; its listeners set mountingFlag to "1" or "0" and update the
     * label.
     */
    private void showMountingPopup(View parentView, int gravity, int dx, int dy) {
        mountingPopup = OptionsPopupWindow.getInstence(this);
        mountingPopup.setoptions1Text("有", mountingYesListener);
        mountingPopup.setoptions2Text("无", mountingNoListener);
        mountingPopup.showAtLocation(parentView, gravity, dx, dy);
        mountingPopup.setAlpha(0.4f, UploadingWorksTwoActivity.this);
    }

    /**
     * Listener fields are assigned at construction, so they exist before any popup can use them.
     */
    private View.OnClickListener mountingYesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvMounting.setText("有");
            mountingFlag = "1";
            mountingPopup.dismiss();
        }
    };
    private View.OnClickListener mountingNoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            tvMounting.setText("无");
            mountingFlag = "0";
            mountingPopup.dismiss();
        }
    };

    private View.OnClickListener privateChatYesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            ll_price.setVisibility(View.GONE);
            tvChatPrivate.setText("是");
            privateChatFlag = "1";
            privateChatPopup.dismiss();
        }
    };
    private View.OnClickListener privateChatNoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            ll_price.setVisibility(View.VISIBLE);
            tvChatPrivate.setText("否");
            privateChatFlag = "0";
            privateChatPopup.dismiss();
        }
    };


    /**
     * Requests the category tree, rebuilds the static parallel lists from it, and always opens the
     * picker afterwards, even when the response has no data and the lists stay empty.
     */
    private void loadCategories() {
        ApiClient.get(UploadingWorksTwoActivity.this, "Page/ScrClassList", new BaseParams(), false, ScrClassListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((ScrClassListResponse) response);
            }

            public void handleResponse(final ScrClassListResponse response) {
                // Clearing first keeps the parallel lists aligned when the tree is fetched again.
                categoryNames.clear();
                categoryIds.clear();
                subCategoryNames.clear();
                subCategoryIds.clear();
                thirdCategoryNames.clear();
                thirdCategoryIds.clear();
                ArrayList<String> cs;
                ArrayList<String> cids;
                ArrayList<ArrayList<String>> css;
                ArrayList<ArrayList<String>> cids_1;
                if (response.getData() != null && response.getData().size() > 0) {
                    for (int i = 0; i < response.getData().size(); i++) {

                        cs = new ArrayList<>();
                        cids = new ArrayList<>();
                        css = new ArrayList<>();
                        cids_1 = new ArrayList<>();
                        List<ScrClassListResponse.DataBean.ChildrenBeanX> childrenBeanXES = response.getData().get(i).getChildren();
                        // Each second-level entry gets a third-level list; missing levels are
                        // padded with "" so every picker column has one entry and all indexes stay
                        // valid.
                        if (childrenBeanXES != null && childrenBeanXES.size() > 0) {
                            for (int j = 0; j < childrenBeanXES.size(); j++) {
                                cs.add(childrenBeanXES.get(j).getCname());
                                cids.add(childrenBeanXES.get(j).getCid());
                                ArrayList<String> csss = new ArrayList<>();
                                ArrayList<String> cidss = new ArrayList<>();
                                List<ScrClassListResponse.DataBean.ChildrenBeanX.ChildrenBean> thirdChildrens = response.getData().get(i).getChildren().get(j).getChildren();
                                if (thirdChildrens != null && thirdChildrens.size() > 0) {
                                    for (int k = 0; k < thirdChildrens.size(); k++) {
                                        csss.add(thirdChildrens.get(k).getCname());
                                        cidss.add(thirdChildrens.get(k).getCid());
                                    }
                                    css.add(csss);
                                    cids_1.add(cidss);
                                } else {
                                    // A second level without children gets [""] as names and ids.
                                    csss.add("");
                                    cidss.add("");
                                    css.add(csss);
                                    cids_1.add(cidss);
                                }
                            }
                        } else {
                            // A top level without children gets one blank second-level entry with
                            // a blank third level, so its shape is [""] and [[""]].
                            ArrayList<String> csss = new ArrayList<>();
                            ArrayList<String> cidss = new ArrayList<>();
                            cs.add("");
                            cids.add("");
                            csss.add("");
                            cidss.add("");
                            css.add(csss);
                            cids_1.add(cidss);
                        }

                        // Appended last, so the top-level entry and its nested lists share index
                        // i.
                        categoryNames.add(response.getData().get(i).getCname());
                        categoryIds.add(response.getData().get(i).getCid());
                        subCategoryNames.add(cs);
                        subCategoryIds.add(cids);
                        thirdCategoryNames.add(css);
                        thirdCategoryIds.add(cids_1);
                    }
                }
                showCategoryPicker(categoryNames, categoryIds, subCategoryNames, subCategoryIds, thirdCategoryNames, thirdCategoryIds);
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                ResourceUtils.showToast(response.message());
            }
        });
    }


    /**
     * Posts all form values plus the description HTML. Fields whose popup or picker was never used
     * remain null when put into the params.
     */
    private void submitArtwork(String html) {
        BaseParams params = new BaseParams();
        params.put("productimg", productImage);
        params.put("productname", productName);
        params.put("classid", classId);
        params.put("subclassid", subClassId);
        params.put("thirdclassid", thirdClassId);
        params.put("artheight", artWidth);
        params.put("artwidth", artLength);
        params.put("totalnum", totalNum);
        params.put("private_chat", privateChatFlag);
        params.put("mounts", mountingFlag);
        params.put("saleprice", salePrice);
        params.put("createtime", createTime);
        params.put("productdesc", html);
        ApiClient.post(UploadingWorksTwoActivity.this, "Artwork/CreateArtwork", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((BaseResponse) response);
            }

            // On success it closes loading, notifies listeners with a BadgeMarker event and closes
            // the screen; on error the form stays as is so the user can resubmit.
            public void handleResponse(final BaseResponse response) {
                hideLoading();
                ResourceUtils.showToast("提交成功");
                EventBus.getDefault().post(new BadgeMarker());
                finish();
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                ResourceUtils.showToast("提交失败请重新提交");
            }
        });
    }


    /**
     * Counts the files in this batch that have no stored server path and, if any, blocks submit
     * and shows progress until the uploads finish. Example: three files with one already uploaded
     * gives pendingUploadCount 2, and the dialog closes when finishedUploadCount reaches 2. A
     * batch with nothing new changes nothing else.
     */
    public void handleAlbumFiles(List<AlbumFile> files) {
        if (files != null) {
            // The counters are reset for every batch, so completion is judged per call.
            pendingUploadCount = 0;
            finishedUploadCount = 0;
            // 统计尚未上传的文件
            for (int i = 0; i < files.size(); i++) {
                AlbumFile f = files.get(i);
                if (!localPathToImageUrl.containsKey(f.getPath())) {
                    pendingUploadCount = pendingUploadCount + 1;
                }
            }
            if (pendingUploadCount > 0) {
                mTvTitleRight.setEnabled(false);
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                compressAndUpload(files);
            }
        }
    }

    /**
     * 逐个处理文件路径并上传
     */
    private void compressAndUpload(final List<AlbumFile> files) {
        Observable.create(new Observable.OnSubscribe<UploadInfo>() {
            @Override
            public void call(Subscriber<? super UploadInfo> subscriber) {
                emitUploadInfos(subscriber, files);
            }
        }).map(new Func1<UploadInfo, UploadInfo>() {
            @Override
            public UploadInfo call(UploadInfo uploadInfo) {
                uploadInfo.setPath(PhotoUtils.correctRotation(uploadInfo.getPath()));
                return uploadInfo;
            }
        }).share().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UploadInfo info) {
                        onUploadInfo(info);
                    }

                    public void onUploadInfo(UploadInfo info) {
                        uploadImage(info.getPath(), info.getIndex());
                    }
                });
    }

    /**
     * 为每个尚未上传的文件发出上传信息，视频同时上传封面图
     */
    private void emitUploadInfos(Subscriber<? super UploadInfo> subscriber, List<AlbumFile> files) {
        try {
            for (int i = 0; i < files.size(); i++) {
                final AlbumFile file = files.get(i);
                if (!localPathToImageUrl.containsKey(file.getPath())) {
                    UploadInfo info = new UploadInfo(file.getPath(), i);
                    subscriber.onNext(info);
                    // 视频封面上传
                    if (file.getMediaType() == AlbumFile.TYPE_VIDEO) {
                        uploadThumbnail(file);
                    }
                }
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * Uploads a video's cover image and stores its server path under the video's local path. The
     * flag is cleared before posting and set again on success, which lets whichever callback
     * finishes last close the progress dialog.
     */
    public void uploadThumbnail(final AlbumFile file) {
        uploadSucceeded = false;
        final String path = file.getPath();

        OkGo.<String>post("https://upload.gallery.example/Cms/Attach/AddData/fapp/1").tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", new File(file.getThumbPath()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        uploadSucceeded = true;
                        // The response body is parsed with fastjson; attachpath is a relative path
                        // that buildDescriptionHtml later prefixes.
                        UploadSingleResponse uploadSingleResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String attachpath = uploadSingleResponse.getAttachpath();
                        localPathToThumbUrl.put(path, attachpath);
                        // Example with one video: if its main upload finished first, finished
                        // equals pending but the flag was false, so the dialog stayed open; this
                        // cover callback now sees both conditions and closes it.
                        if (finishedUploadCount == pendingUploadCount) {
                            if (uploadSucceeded){
                                mTvTitleRight.setEnabled(true);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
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
                        // On failure submit is re-enabled and progress closed; the video will then
                        // have no cover entry in the thumbnail map.
                        mTvTitleRight.setEnabled(true);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * 上传
     *
     * @param filePath 本地文件路径
     * @param index    文件在本次上传列表中的位置
     */
    public void uploadImage(final String filePath, final int index) {

        OkGo.<String>post("https://upload.gallery.example/Cms/Attach/AddData/fapp/1").tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", new File(filePath))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Counted before the comparison, so the last success is the one that sees
                        // finished equal to pending.
                        finishedUploadCount++;
                        UploadSingleResponse uploadSingleResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String attachpath = uploadSingleResponse.getAttachpath();
                        localPathToImageUrl.put(filePath, attachpath);
                        if (finishedUploadCount == pendingUploadCount) {
                            if (uploadSucceeded){
                                mTvTitleRight.setEnabled(true);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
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
                        // A failed file is not counted, so the count-based close never happens for
                        // this batch; instead submit is re-enabled here and the item at index is
                        // flagged as failed.
                        mTvTitleRight.setEnabled(true);
                        MyALbumFile myalbumFile = albumFileItems.get(index);
                        myalbumFile.setFailed(true);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 根据编辑器内容构建 html
     */
    private String buildDescriptionHtml() {
        final String gallery = "http://images.gallery.example/2000_1600_1/";
        final String galleryVideo = "http://images.gallery.example/video/";
        final String galleryVideoThumb = "http://images.gallery.example/2000_1600_1/";
        List<RichTextEditor.EditData> editList = editer_content.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.videoPath != null) {// 服务器视频
                String imgUrl = localPathToImageUrl.get(itemData.videoPath);
                if (!TextUtils.isEmpty(imgUrl)) {

                    String src = galleryVideo + imgUrl;
                    String poster = galleryVideoThumb + localPathToThumbUrl.get(itemData.videoPath);
                    content.append("<video poster=\"").append(poster + "\" controls >")
                            .append("<source src=\"").append(src)
                            .append("\" type=\"video/mp4\" /> </video>");
                }
            } else if (itemData.imagePath != null) {// 服务器图片
                String imgUrl = localPathToImageUrl.get(itemData.imagePath);
                if (!TextUtils.isEmpty(imgUrl)) {
                    content.append("<img src=\"").append(gallery).append(imgUrl).append("\"/>");
                }
            }
        }
        return content.toString();
    }


    private void checkPermissionAndOpen(final int requestCode) {
        // From Android M onward only the still-denied permissions are requested; older versions
        // open the picker directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An unknown request code leaves the list empty, so nothing is denied and
            // openPickerByRequest does nothing.
            String[] permissions = new String[0];
            if (requestCode == REQUEST_ALBUM_PERMISSION) {
                permissions = albumPermissions;
            } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
                permissions = capturePermissions;
            }

            String[] deniedPermissions = PermissionUtils.getDeniedPermissions(this, permissions);
            if (deniedPermissions.length > 0) {
                ActivityCompat.requestPermissions(this, deniedPermissions, requestCode);
            } else {
                openPickerByRequest(requestCode);
            }
        } else {
            openPickerByRequest(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only when PermissionUtils reports the results as granted; otherwise the
        // user is told to enable the permissions in settings.
        if (PermissionUtils.isGrantedResult(grantResults)) {
            openPickerByRequest(requestCode);
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * A non-cancelable notice whose only button closes it.
     */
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
                }).show();
    }

    /**
     * The album path expects the picked files back under REQUEST_ALBUM; the camera path returns
     * under REQUEST_CAPTURE.
     */
    private void openPickerByRequest(int requestCode) {
        if (requestCode == REQUEST_ALBUM_PERMISSION) {
            Intent intent = new Intent(this, MyAlbumActivity.class);
            intent.putExtra("KEY_INPUT_FUNCTION", 0);
            startActivityForResult(intent, REQUEST_ALBUM);
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            CameraActivity.startForResult(this, REQUEST_CAPTURE, 259);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album results arrive with RESULT_OK; camera results use the custom codes 102 and 103,
        // and both carry a file path that is converted the same way.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    if (data != null) {
                        ArrayList<AlbumFile> mAlbumFiles = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                        if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
                            // The items are recorded before uploading so that a failed upload can
                            // find its entry in albumFileItems.
                            selectedAlbumFiles.addAll(mAlbumFiles);
                            // 记录到文件列表
                            appendMediaFiles(mAlbumFiles);
                            insertMediaIntoEditor(mAlbumFiles);// 插入编辑器
                            // 上传
                            handleAlbumFiles(mAlbumFiles);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 102 && requestCode == REQUEST_CAPTURE) {
            if (data != null) {
                convertPath(data.getStringExtra("file_path"));
            }
        } else if (resultCode == 103 && requestCode == REQUEST_CAPTURE) {
            if (data != null) {
                convertPath(data.getStringExtra("file_path"));
            }
        }
    }


    /**
     * Turns a captured file path into an AlbumFile in the background and hands it to
     * pathConvertCallback.
     */
    private void convertPath(String localPath) {
        new PathConvertTask(this, pathConvertCallback, null, null, null).execute(localPath);
    }

    /**
     * Emits the files on an io thread and inserts each into the editor on the main thread. Images
     * and videos use their own insert calls, other media types are ignored, and the subscription
     * is kept in uploadSubscription, replacing any earlier one.
     */
    private void insertMediaIntoEditor(ArrayList<AlbumFile> selectedFiles) {
        uploadSubscription = Observable.from(selectedFiles).share().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlbumFile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AlbumFile file) {
                        insertMedia(file);
                    }

                    public void insertMedia(AlbumFile file) {
                        if (file.getMediaType() == AlbumFile.TYPE_IMAGE) {
                            editer_content.insertImage(file);
                        } else if (file.getMediaType() == AlbumFile.TYPE_VIDEO) {
                            editer_content.insertVideo(file);
                        }
                    }
                });
    }

    /**
     * A captured image is inserted and uploaded at once, while a captured video first gets a
     * thumbnail built so it can be shown and its cover uploaded.
     */
    private PathConvertTask.Callback pathConvertCallback = new PathConvertTask.Callback() {
        @Override
        public void onConvertCallback(AlbumFile albumFile) {
            selectedAlbumFiles.add(albumFile);
            MyALbumFile item = new MyALbumFile();
            item.setAlbumFile(albumFile);
            albumFileItems.add(item);
            if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
                buildThumbnails(albumFile);
            } else {
                ArrayList<AlbumFile> files = new ArrayList<>();
                files.add(albumFile);
                // 编辑器插入图片
                insertMediaIntoEditor(files);
                // 上传
                handleAlbumFiles(files);
            }
        }
    };

    /**
     * Builds a thumbnail for one video, then inserts it into the editor, starts its upload and
     * uploads its cover; nothing happens if the task returns a null entry.
     */
    private void buildThumbnails(final AlbumFile albumFile) {
        ArrayList<AlbumFile> files = new ArrayList<>();
        files.add(albumFile);
        ThumbnailBuildTask thumbnailTask = new ThumbnailBuildTask(this, files, new ThumbnailBuildTask.Callback() {
            @Override
            public void onThumbnailCallback(ArrayList<AlbumFile> list) {
                AlbumFile file = list.get(0);
                if (file != null) {
                    // 编辑器插入视频
                    insertMediaIntoEditor(list);
                    // 上传
                    handleAlbumFiles(list);
                    // 封面图上传
                    uploadThumbnail(file);
                }
            }
        });
        thumbnailTask.execute();
    }


    /**
     * Album picks are recorded with fraction 1.0, unlike captured files, whose items are added
     * without setting it.
     */
    public void appendMediaFiles(ArrayList<AlbumFile> selectedFiles) {
        for (AlbumFile file : selectedFiles) {
            MyALbumFile item = new MyALbumFile();
            item.setAlbumFile(file);
            item.setFraction(1.0f);
            albumFileItems.add(item);
        }
    }


    @Override
    protected void onDestroy() {
        // 释放资源
        if (uploadSubscription != null && uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
