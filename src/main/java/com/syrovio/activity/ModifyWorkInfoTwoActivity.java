/*
 * Lets the user edit an existing artwork's attributes and its rich-text description, then sends
 * the edits back to the server. startActivity packs the current values into Intent extras, and
 * onCreate reads them into string fields, fills the inputs and rebuilds the editor from the stored
 * description HTML. Pickers and popups fill the category, author-mark, mounting and private-chat
 * fields. Album or camera media is inserted into the editor and uploaded, with counters that keep
 * the submit button disabled until the uploads finish. On submit, the editor blocks are turned
 * back into HTML using the uploaded URLs, and the attributes are posted.
 */
package com.syrovio.activity;

import android.Manifest;
import android.app.Activity;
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
import android.util.Log;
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
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.account.UserPrefs;
import com.syrovio.bean.MyALbumFile;
import com.syrovio.bean.ScrClassListResponse;
import com.syrovio.bean.UploadInfo;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.commentweight.KeyboardUtils;
import com.syrovio.event.BadgeMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResult;
import com.syrovio.network.ResultCallback;
import com.syrovio.entity.BaseBean;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.HtmlParser;
import com.syrovio.utils.LoadingDialog2;
import com.syrovio.utils.PhotoUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.CustomDialog;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.syrovio.view.widget.richtext.RichTextEditor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Func1;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

/**
 * All edited values are kept as String fields and stay null when an extra is missing;
 * submitAttributes reads these fields rather than the views, except for the dimension, stock and
 * price inputs, which onClick copies back first.
 */
public class ModifyWorkInfoTwoActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult matches them to route album picks
     * and camera captures.
     */
    private static final int REQUEST_PICK_ALBUM = 100;
    private static final int REQUEST_CAMERA = 200;

    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_works_info)
    TextView tvWorksInfo;

    @BindView(R.id.et_totalnum)
    EditText etTotalnum;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.et_author)
    EditText mEtAuthor;
    @BindView(R.id.et_material)
    EditText etMaterial;
    @BindView(R.id.et_length)
    EditText etLength;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.tv_mounting)
    TextView tvMounting;
    @BindView(R.id.tv_chat_private)
    TextView tvChatPrivate;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_num_scene)
    TextView tvNumScene;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.rl_height)
    LinearLayout rlHeight;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.et_chang)
    EditText etChang;
    @BindView(R.id.et_kuan)
    EditText etKuan;
    @BindView(R.id.editer_content)
    RichTextEditor editer_content;

    /**
     * Set by the editor's delete-image listener and read only when the user confirms in
     * showDeleteDialog, so removal waits for that confirmation.
     */
    private View deletingImageView;
    private String productImg;//产品图片
    private String productName;//产品名称
    private String classId;//第一级分类ID
    private String subclassId;//第二级分类ID
    private String thirdClassId;
    private String totalNum;//总数量
    private String privateChat;//是否私聊
    private String salePrice;//出售价格
    private String createTime;//创建时间
    private String workInfo;//作品信息
    private String artId;//艺术品id
    private String material;//材料
    private String artLength;//作品长
    private String artWidth;//作品宽
    private String artHeight;//作品高
    private String mounts;//是否有装裱 1是有 0是无
    /**
     * Concatenation of the three author-picker names, used only as the label text in tvAuthor; the
     * codes sent to the server are held in isSigned, isStamped and isFingered.
     */
    private String authorInfo;//作者信息(由三者合并)
    private String isSigned;//是否有签名
    private String isStamped;//是否有印章
    private String isFingered;//是否有指印
    private String changhe;
    private String productDesc;//作品描述
    private String extraInfo;
    private String extraInfo2;
    private String extraInfo3;
    private String extraInfo4;
    private String extraInfo5;
    private String isPromise;

    /**
     * Holds only the most recent insertMedia subscription, because each call to insertMedia
     * overwrites it.
     */
    private Subscription contentSubscription;//插入媒体的rxjava订阅
    private ProgressDialog progressDialog;//上传提示框
    /**
     * Upload gate: the submit button is re-enabled on success only when finishedUploads equals
     * pendingUploads and allUploadsDone is true. allUploadsDone is false while any video thumbnail
     * upload is still counted in pendingThumbUploads.
     */
    private boolean allUploadsDone = true;
    /**
     * Reset to zero for each batch in handleAlbumSelection, then counts the files in that batch
     * that are not yet in uploadedUrls.
     */
    private int pendingUploads = 0;
    private int finishedUploads = 0;
    /**
     * Not reset per batch; incremented when a video thumbnail upload is started and decremented by
     * onThumbUploadFinished, whether that upload succeeds or fails.
     */
    private int pendingThumbUploads = 0;//待上传的视频封面数量
    /**
     * Also holds remote-to-remote entries for media already in the stored description, so that
     * media is skipped by uploads and re-emitted unchanged by buildContentHtml.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();//本地路径 -> 上传后的地址

    private LoadingDialog2 loadingDialog;

    private OptionsPopupWindow chatPopup, mountingPopup;
    private TagAdapter<String> tagAdapter;
    private Set<Integer> selectedTags = new HashSet<>();
    private String[] timeSlots = new String[]{"6:36 ", "6:37", "6:38", "6:39", "6:40",
            "6:41", "6:42", "6:43", "6:44", "6:45", "6:47", "6:51"};
    /**
     * Labels shown in the scene tag flow layout; the select listener shows how many are chosen out
     * of 3.
     */
    private String[] sceneTags = new String[]{"客厅 ", "卧室", "办公", "酒店", "政府",
            "婚庆", "娱乐", "祝寿", "餐厅", "儿童房", "咖啡厅", "玄关"};

    /**
     * These six static lists are parallel. Index i in categoryNames matches categoryIds i,
     * subcategoryNames.get(i) and subcategoryIds.get(i), and the third-level lists are nested the
     * same way one level deeper. loadClassList clears and rebuilds all six together, and because
     * they are static they are shared by every instance of this screen.
     */
    public static ArrayList<String> categoryNames = new ArrayList<String>();
    public static ArrayList<String> categoryIds = new ArrayList<String>();
    public static ArrayList<ArrayList<String>> subcategoryNames = new ArrayList<ArrayList<String>>();
    public static ArrayList<ArrayList<String>> subcategoryIds = new ArrayList<ArrayList<String>>();
    public static ArrayList<ArrayList<ArrayList<String>>> thirdCategoryNames = new ArrayList<ArrayList<ArrayList<String>>>();
    public static ArrayList<ArrayList<ArrayList<String>>> thirdCategoryIds = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Created once in onCreate and given fresh data by showCategoryPicker each time categories are
     * loaded.
     */
    private com.bigkoo.pickerview.OptionsPickerView<String> categoryPicker;
    private com.bigkoo.pickerview.OptionsPickerView<String> authorPicker;

    /**
     * Keyed by the video's local path, the same key that uploadedUrls uses, so buildContentHtml
     * can pair each video with its poster.
     */
    private Map<String, String> uploadedThumbUrls = new HashMap<>();//视频路径 -> 封面上传后的地址

    /**
     * Every picked or captured file is appended here, and albumItems receives a MyALbumFile
     * wrapper for each. uploadFile's failure handler indexes albumItems with the file's position
     * inside the batch passed to uploadAlbumFiles.
     */
    private ArrayList<AlbumFile> selectedAlbumFiles = new ArrayList<>();
    private List<MyALbumFile> albumItems = new ArrayList<>();

    /**
     * Rebuilt each time showDeleteDialog runs, so each confirmation works on the current
     * deletingImageView.
     */
    private CustomDialog deleteDialog = null;

    /**
     * Each argument is stored under a lowercase key that onCreate reads back with getStringExtra;
     * a key renamed here must also be renamed there.
     */
    public static void startActivity(Context context, String productImg, String productName,
                                     String workInfo, String classId, String subclassId, String thirdClassId, String material,
                                     String artLength, String artWidth, String artHeight, String totalNum, String privateChat,
                                     String salePrice, String isPromise, String mounts, String isFingered, String isSigned,
                                     String isStamped, String createTime, String changhe, String productDesc, String artId) {
        Intent intent = new Intent(context, ModifyWorkInfoTwoActivity.class);
        intent.putExtra("productimg", productImg);//产品图片
        intent.putExtra("productname", productName);//产品名称
        intent.putExtra("workinfo", workInfo);//作品信息
        intent.putExtra("classid", classId);//作品类id
        intent.putExtra("subclassid", subclassId);//作品子类id
        intent.putExtra("thirdclassid", thirdClassId);//作品三级分类id
        intent.putExtra("material", material);//材料
        intent.putExtra("artlength", artLength);//长
        intent.putExtra("artwidth", artWidth);//宽
        intent.putExtra("artheight", artHeight);//高
        intent.putExtra("totalnum", totalNum);//总数量
        intent.putExtra("private_chat", privateChat);//是否私聊
        intent.putExtra("saleprice", salePrice);//出售价格
        intent.putExtra("mounts", mounts);//是否有装裱 1是有 0是无
        intent.putExtra("ispromise", isPromise);
        intent.putExtra("isfingered", isFingered);//是否有指印
        intent.putExtra("issigned", isSigned);//是否有签名
        intent.putExtra("isstamped", isStamped);//是否有印章
        intent.putExtra("createtime", createTime);//创建时间
        intent.putExtra("changhe", changhe);
        intent.putExtra("productdesc", productDesc);//作品描述
        intent.putExtra("artid", artId);//艺术品id
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_work_info_two);
        ButterKnife.bind(this);

        // getStringExtra returns null for an absent key, so any field not supplied by the caller
        // starts as null; the TextUtils.isEmpty checks in submitAttributes and onClick treat null
        // and empty alike.
        productImg = getIntent().getStringExtra("productimg");
        productName = getIntent().getStringExtra("productname");
        workInfo = getIntent().getStringExtra("workinfo");
        classId = getIntent().getStringExtra("classid");
        subclassId = getIntent().getStringExtra("subclassid");
        thirdClassId = getIntent().getStringExtra("thirdclassid");
        material = getIntent().getStringExtra("material");
        artLength = getIntent().getStringExtra("artlength");
        artWidth = getIntent().getStringExtra("artwidth");
        artHeight = getIntent().getStringExtra("artheight");
        totalNum = getIntent().getStringExtra("totalnum");
        privateChat = getIntent().getStringExtra("private_chat");
        salePrice = getIntent().getStringExtra("saleprice");
        artId = getIntent().getStringExtra("artid");
        mounts = getIntent().getStringExtra("mounts");
        isPromise = getIntent().getStringExtra("ispromise");
        isFingered = getIntent().getStringExtra("isfingered");
        isSigned = getIntent().getStringExtra("issigned");
        isStamped = getIntent().getStringExtra("isstamped");
        createTime = getIntent().getStringExtra("createtime");
        changhe = getIntent().getStringExtra("changhe");
        productDesc = getIntent().getStringExtra("productdesc");

        // Shown while media uploads are running and dismissed by the upload callbacks once the
        // gate condition is met or an upload fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("图片/视频上传中");
        progressDialog.setCanceledOnTouchOutside(false);

        // Used for the category load and the submit request; it cannot be cancelled by back or
        // outside touch, so the user waits until hideLoading runs.
        loadingDialog = new LoadingDialog2(ModifyWorkInfoTwoActivity.this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // The author-mark option lists are static and loaded only while the signature list is
        // empty; initAuthorPicker below passes these same lists to the picker.
        if(ArtDataLoader.autographNames.size() <= 0) {
            ArtDataLoader.loadSignatures(this);
        }

        categoryPicker = new com.bigkoo.pickerview.OptionsPickerView<String>(this);

        // Returning true after saving the view defers the removal to the confirmation dialog,
        // which calls removeView itself.
        editer_content.setOnDeleteImageListener(new RichTextEditor.OnDeleteImageListener() {
            @Override
            public boolean onDeleteImage(View iv) {
                deletingImageView = iv;
                showDeleteDialog();
                return true;
            }
        });

        // Normalizes price input as it is typed: at most two decimals, a leading "." becomes "0.",
        // and a leading 0 must be followed by "." or it is cut to "0". Calling setText here fires
        // this watcher again, and that second pass sees text that is already correct and changes
        // nothing.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Number of digits after the dot; for "1.234", 5 - 1 - 1 = 3 > 2, so the text
                    // is cut to index 1 + 3 and becomes "1.23", with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }
                }
                // Trimmed text that is exactly "." becomes "0.", and the cursor is placed after
                // the dot at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPrice.setText(s);
                    etPrice.setSelection(2);
                }

                // For "05", the second character is not ".", so the text becomes "0" and the
                // method returns; "0.5" passes because its second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPrice.setText(s.subSequence(0, 1));
                        etPrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Same three input rules as the price watcher. This field is loaded from artWidth, and
        // onClick writes it back to artWidth.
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
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Same three input rules as the price watcher. This field is loaded from artHeight, and
        // onClick writes it back to artHeight.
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
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initAuthorPicker();

        final LayoutInflater inflater = LayoutInflater.from(this);
        // Each scene tag is inflated from flow_tv into the flow layout. On each selection change
        // the counter shows the selected count, for example two tags give "2/3".
        tagAdapter = new TagAdapter<String>(sceneTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.flow_tv,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        flowlayout.setAdapter(tagAdapter);
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                tvNumScene.setText(set.size() + "/3");
            }
        });

        tvWorksInfo.setText(workInfo);
        etTotalnum.setText(totalNum);
        etPrice.setText(salePrice);
        etChang.setText(artWidth);
        etKuan.setText(artHeight);

        // With no value, the label is blank and the price input is shown. "1" means private chat,
        // so the whole price row is hidden; any other value shows "否" and the price input.
        if (TextUtils.isEmpty(privateChat)) {
            tvChatPrivate.setText("");
            etPrice.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(privateChat)) {
                tvChatPrivate.setText("是");
                ll_price.setVisibility(View.GONE);
            } else {
                tvChatPrivate.setText("否");
                etPrice.setVisibility(View.VISIBLE);
            }
        }

        // Runs last, after the views are bound and the editor listener is set, because the parts
        // are added straight into editer_content.
        loadArticleContent(productDesc);
    }

    /**
     * 删除图片提示框
     */
    private void showDeleteDialog() {
        // Both buttons close the dialog; only the delete button also removes the saved view from
        // the editor.
        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pop_article_cancle:
                        deleteDialog.cancel();
                        break;
                    case R.id.pop_article_delete:
                        deleteDialog.cancel();
                        editer_content.removeView(deletingImageView);
                        break;
                }
            }
        };
        // The dialog is anchored to the bottom at full screen width and wraps its content height.
        int mScreenWidth = ScreenUtils.getScreenWidth((Context) this);

        deleteDialog = new CustomDialog.Builder(this)
                .view(R.layout.pop_article_delete)
                .addViewOnclick(R.id.pop_article_delete, onclickListener)
                .addViewOnclick(R.id.pop_article_cancle, onclickListener)
                .setDialogPosition(Gravity.BOTTOM)
                .setWidthPX(mScreenWidth)
                .setHeightPX(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        deleteDialog.show();
    }

    private void showCategoryPicker(final ArrayList<String> categoryNames,
                                    final ArrayList<String> categoryIds,
                                    final ArrayList<ArrayList<String>> subcategoryNames,
                                    final ArrayList<ArrayList<String>> subcategoryIds,
                                    final ArrayList<ArrayList<ArrayList<String>>> thirdCategoryNames,
                                    final ArrayList<ArrayList<ArrayList<String>>> thirdCategoryIds) {
        // The picker receives the same list objects that loadClassList just rebuilt, so its
        // columns index in step with the id lists used in the listener.
        categoryPicker.setPicker(categoryNames, subcategoryNames, thirdCategoryNames, true);
        categoryPicker.setCyclic(false);

        // The selection is reset to the first entry each time, regardless of the current classId.
        categoryPicker.setSelectOptions(0, 0, 0);
        categoryPicker.setCancelable(true);

        categoryPicker
                .setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The label is built as "category sub [third]" with single spaces.
                        // loadClassList puts a "" placeholder in every empty level, so for a
                        // category without children, subclassId and thirdClassId come out as ""
                        // and the label ends in two spaces: "Name" + " " + "" + " " + "".
                        workInfo = categoryNames.get(options1);
                        workInfo += " ";
                        workInfo += subcategoryNames.get(options1).get(option2);
                        // The third-level list is never empty after loadClassList, so this check
                        // is true for data from that method, and an empty placeholder yields
                        // thirdClassId "".
                        if (thirdCategoryNames.get(options1).get(option2).size() > 0) {
                            workInfo += " ";
                            workInfo += thirdCategoryNames.get(options1).get(option2).get(options3);
                            thirdClassId = thirdCategoryIds.get(options1).get(option2).get(options3);
                        } else {
                            thirdClassId = "";
                        }

                        classId = categoryIds.get(options1);
                        subclassId = subcategoryIds.get(options1).get(option2);

                        tvWorksInfo.setText(workInfo);
                    }
                });

        categoryPicker.show();
    }

    /**
     * Builds three linked columns: signature, then seal for that signature, then fingerprint for
     * that seal. The selection listener joins the three names without a separator for the label,
     * and stores the matching codes from the parallel ArtDataLoader code lists for
     * submitAttributes.
     */
    private void initAuthorPicker() {
        authorPicker = new com.bigkoo.pickerview.OptionsPickerView<String>(this);

        authorPicker.setPicker(ArtDataLoader.autographNames,
                ArtDataLoader.sealNames,
                ArtDataLoader.fingerprintNames,
                true);
        authorPicker.setCyclic(false);

        authorPicker.setSelectOptions(0, 0, 0);
        authorPicker.setCancelable(true);

        authorPicker
                .setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        authorInfo = ArtDataLoader.autographNames.get(options1);
                        authorInfo += ArtDataLoader.sealNames.get(options1).get(option2);
                        authorInfo += ArtDataLoader.fingerprintNames.get(options1).get(option2).get(options3);

                        isSigned = ArtDataLoader.autographCodes.get(options1);
                        isStamped = ArtDataLoader.sealCodes.get(options1).get(option2);
                        isFingered = ArtDataLoader.fingerprintCodes.get(options1).get(option2).get(options3);

                        tvAuthor.setText(authorInfo);
                    }
                });
    }

    /**
     * Fetches the category tree from Page/ScrClassList each time the works-info row is tapped; a
     * successful response rebuilds the static lists and opens the picker. On error, the loading
     * dialog is hidden and the server message is shown as a toast.
     */
    private void loadCategories() {
        ApiClient.get(this,
                "Page/ScrClassList",
                new BaseParams(),
                false,
                ScrClassListResponse.class,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        loadClassList(((ScrClassListResponse) response));
                    }

                    @Override
                    public void onError(Response response) {
                        hideLoading();
                        ResourceUtils.showToast(response.message());
                    }

                    // Clears all six lists before refilling them, so a second load replaces the
                    // first rather than appending to it.
                    public void loadClassList(ScrClassListResponse categoryResponse) {
                        categoryNames.clear();
                        categoryIds.clear();

                        subcategoryNames.clear();
                        subcategoryIds.clear();

                        thirdCategoryNames.clear();
                        thirdCategoryIds.clear();

                        // When data is null or empty, the lists stay empty and the picker is still
                        // opened with no options.
                        if (categoryResponse.getData() != null && categoryResponse.getData().size() > 0) {
                            for (int i = 0; i < categoryResponse.getData().size(); i++) {
                                ArrayList<String> sc_names_indexed_by_pc = new ArrayList<>();
                                ArrayList<String> sc_ids_indexed_by_pc = new ArrayList<>();

                                ArrayList<ArrayList<String>> tc_names_indexed_by_pc = new ArrayList<>();
                                ArrayList<ArrayList<String>> tc_ids_indexed_by_pc = new ArrayList<>();

                                List<ScrClassListResponse.DataBean.ChildrenBeanX> children = categoryResponse.getData().get(i).getChildren();
                                // For each category, every subcategory gets its own third-level
                                // name and id lists, added at the same index j so the nesting
                                // stays aligned.
                                if (children != null && children.size() > 0) {
                                    for (int j = 0; j < children.size(); j++) {
                                        sc_names_indexed_by_pc.add(categoryResponse.getData().get(i).getChildren().get(j).getCname());
                                        sc_ids_indexed_by_pc.add(categoryResponse.getData().get(i).getChildren().get(j).getCid());


                                        ArrayList<String> tc_name_indexed_by_sc = new ArrayList<>();
                                        ArrayList<String> tc_id_indexed_by_sc = new ArrayList<>();


                                        List<ScrClassListResponse.DataBean.ChildrenBeanX.ChildrenBean> children1 = categoryResponse.getData().get(i).getChildren().get(j).getChildren();
                                        if (children1 != null && children1.size() > 0) {
                                            for (int k = 0; k < children1.size(); k++) {
                                                tc_name_indexed_by_sc.add(categoryResponse.getData().get(i).getChildren().get(j).getChildren().get(k).getCname());
                                                tc_id_indexed_by_sc.add(categoryResponse.getData().get(i).getChildren().get(j).getChildren().get(k).getCid());
                                            }

                                            tc_names_indexed_by_pc.add(tc_name_indexed_by_sc);
                                            tc_ids_indexed_by_pc.add(tc_id_indexed_by_sc);
                                        } else {
                                            tc_name_indexed_by_sc.add("");
                                            tc_id_indexed_by_sc.add("");

                                            tc_names_indexed_by_pc.add(tc_name_indexed_by_sc);
                                            tc_ids_indexed_by_pc.add(tc_id_indexed_by_sc);
                                        }
                                    }
                                } else {
                                    ArrayList<String> tc_name_indexed_by_sc = new ArrayList<>();
                                    ArrayList<String> tc_id_indexed_by_sc = new ArrayList<>();

                                    sc_names_indexed_by_pc.add("");
                                    sc_ids_indexed_by_pc.add("");

                                    tc_name_indexed_by_sc.add("");
                                    tc_id_indexed_by_sc.add("");

                                    tc_names_indexed_by_pc.add(tc_name_indexed_by_sc);
                                    tc_ids_indexed_by_pc.add(tc_id_indexed_by_sc);
                                }

                                // All six lists are appended in the same iteration, keeping index
                                // i aligned across names and ids.
                                ModifyWorkInfoTwoActivity.categoryNames.add(categoryResponse.getData().get(i).getCname());
                                ModifyWorkInfoTwoActivity.categoryIds.add(categoryResponse.getData().get(i).getCid());

                                ModifyWorkInfoTwoActivity.subcategoryNames.add(sc_names_indexed_by_pc);
                                ModifyWorkInfoTwoActivity.subcategoryIds.add(sc_ids_indexed_by_pc);

                                ModifyWorkInfoTwoActivity.thirdCategoryNames.add(tc_names_indexed_by_pc);
                                ModifyWorkInfoTwoActivity.thirdCategoryIds.add(tc_ids_indexed_by_pc);
                            }
                        }

                        showCategoryPicker(ModifyWorkInfoTwoActivity.categoryNames,
                                ModifyWorkInfoTwoActivity.categoryIds,
                                ModifyWorkInfoTwoActivity.subcategoryNames,
                                ModifyWorkInfoTwoActivity.subcategoryIds,
                                ModifyWorkInfoTwoActivity.thirdCategoryNames,
                                ModifyWorkInfoTwoActivity.thirdCategoryIds);
                    }
                });
    }

    private void showChatPopup(View rootView, int Gravity, int x, int y) {
        // getInstence supplies the popup, and its two options are rewired to the chat listeners
        // each time it is shown; the listeners dismiss chatPopup, so this field must be set before
        // they fire.
        chatPopup = OptionsPopupWindow.getInstence(this);
        String option1 = "是";
        chatPopup.setoptions1Text(option1, chatYesListener);
        String option2 = "否";
        chatPopup.setoptions2Text(option2, chatNoListener);
        chatPopup.showAtLocation(rootView, Gravity, x, y);
        chatPopup.setAlpha(0.40f, this);
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    @OnClick({R.id.back, R.id.tv_title_right, R.id.rl_works_info,
            R.id.iv_choose_album, R.id.iv_capture, R.id.rl_author, R.id.rl_mounting, R.id.rl_chat_private})
    public void onClick(View view) {
        // Handles every view bound by the annotation; ids not listed in the switch fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                // Dimensions and stock are copied from the inputs before validation, so the fields
                // change even when a check below stops the submit.
                artHeight = etKuan.getText().toString().trim();
                artWidth = etChang.getText().toString().trim();
                totalNum = etTotalnum.getText().toString().trim();

                // Checks run in order: category, stock, then price. The first failing check shows
                // a toast and breaks out without sending anything.
                if (TextUtils.isEmpty(classId)) {
                    ResourceUtils.showToast("请选择作品信息");
                    break;
                }

                if (TextUtils.isEmpty(totalNum)) {
                    ResourceUtils.showToast("请输入库存");
                    break;
                }

                // With private chat set to "1", the typed price is ignored and the fixed value
                // "99999" is sent instead.
                if ("1".equals(privateChat)) {
                    salePrice = "99999";
                } else {
                    salePrice = etPrice.getText().toString().trim();
                    if (TextUtils.isEmpty(salePrice)) {
                        ResourceUtils.showToast("价格未填写");
                        break;
                    }

                    // BigDecimal compares the value rather than its scale, so "0", "0.0" and
                    // "0.00" are all rejected, while "0.01" passes.
                    if (new BigDecimal(salePrice).compareTo(new BigDecimal(0)) <= 0) {
                        ResourceUtils.showToast("作品价格必须大于0");
                        break;
                    }
                }

                showLoading();
                submitWork();
                break;
            case R.id.rl_works_info: {
                // Hides the soft keyboard before the picker is shown over it.
                KeyboardUtils.hideSoftInput(this, mTvTitleRight);
                loadCategories();
            }
            break;
            case R.id.rl_author:
                authorPicker.show();
                break;
            case R.id.iv_choose_album:
                // Both media buttons go through the permission check first. The code passed in
                // selects both the permission set to request and the screen that openPicker opens.
                requestPermissionsFor(REQUEST_ALBUM_PERMISSION);
                break;
            case R.id.iv_capture:
                requestPermissionsFor(REQUEST_CAPTURE);
                break;
            case R.id.rl_chat_private:
                KeyboardUtils.hideSoftInput(this, mTvTitleRight);
                showChatPopup(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_mounting:
                showMountingPopup(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected void showLoading() {
        // Both methods check isShowing, so repeated calls from the upload, submit and error paths
        // do not show or dismiss twice.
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
     * Stores mounts as "1" or "0", which submitAttributes sends only when it is not empty.
     */
    private View.OnClickListener mountingYesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvMounting.setText("有");
            mounts = "1";
            mountingPopup.dismiss();
        }
    };

    private View.OnClickListener mountingNoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvMounting.setText("无");
            mounts = "0";
            mountingPopup.dismiss();
        }
    };

    /**
     * Hiding the price row here matches onCreate's handling of "1", and the "1" set here makes
     * onClick send the fixed price.
     */
    private View.OnClickListener chatYesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ll_price.setVisibility(View.GONE);
            tvChatPrivate.setText("是");
            privateChat = "1";
            chatPopup.dismiss();
        }
    };

    private View.OnClickListener chatNoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Makes the price row visible again; the previously typed value stays in etPrice and
            // is validated on submit.
            ll_price.setVisibility(View.VISIBLE);
            tvChatPrivate.setText("否");
            privateChat = "0";
            chatPopup.dismiss();
        }
    };

    private void showMountingPopup(View rootView, int Gravity, int x, int y) {
        // Same shared popup as the chat options; showing it rewires both option buttons to the
        // mounting listeners.
        mountingPopup = OptionsPopupWindow.getInstence(this);
        String option1 = "有";
        mountingPopup.setoptions1Text(option1, mountingYesListener);
        String option2 = "无";
        mountingPopup.setoptions2Text(option2, mountingNoListener);

        mountingPopup.showAtLocation(rootView, Gravity, x, y);
        mountingPopup.setAlpha(0.40f, this);
    }

    /**
     * Builds the description HTML on an IO thread and handles the result on the main thread. Empty
     * HTML shows a toast and closes the loading dialog without a request; otherwise
     * submitAttributes sends it. onError hides loading and asks the user to submit again.
     */
    private void submitWork() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(buildContentHtml());
            }
        })
                .share()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loadingDialog.show();
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleContent((String)o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ResourceUtils.showToast("提交失败请重新提交");
                    }
                    public void handleContent(String content) {
                        if (TextUtils.isEmpty(content)) {
                            ResourceUtils.showToast("请输入内容");
                            loadingDialog.dismiss();
                        } else {
                            submitAttributes(content);

                        }
                    }

                });
    }

    /**
     * Keys from artid through productdesc are always put, even when null. The remaining keys are
     * added only when not empty. artLength comes only from the launch extras, while artWidth and
     * artHeight come from the edited inputs.
     */
    private void submitAttributes(String productDesc1) {
        BaseParams baseParams = new BaseParams();

        baseParams.put("artid", artId);

        baseParams.put("productimg", productImg);//产品图片
        baseParams.put("productname", productName);//产品名称
        baseParams.put("classid", classId);//第一级分类ID
        baseParams.put("subclassid", subclassId);//第二级分类ID
        baseParams.put("thirdclassid", thirdClassId);//第三级分类ID
        baseParams.put("artwidth", artWidth);//作品宽
        baseParams.put("artheight", artHeight);//作品高
        baseParams.put("totalnum", totalNum);//总数量
        baseParams.put("private_chat", privateChat);//是否私聊
        baseParams.put("saleprice", salePrice);//出售价格
        baseParams.put("createtime", createTime);//创建时间
        baseParams.put("productdesc", productDesc1);//作品描述

        if (!TextUtils.isEmpty(material))
            baseParams.put("material", material);//材料
        if (!TextUtils.isEmpty(artLength))
            baseParams.put("artlength", artLength);//作品长
        if (!TextUtils.isEmpty(mounts))
            baseParams.put("mounts", mounts);//是否有装裱 1是有 0是无
        if (!TextUtils.isEmpty(isFingered))
            baseParams.put("isfingered", isFingered);//是否有指印
        if (!TextUtils.isEmpty(isSigned))
            baseParams.put("issigned", isSigned);//是否有签名
        if (!TextUtils.isEmpty(isStamped))
            baseParams.put("isstamped", isStamped);//是否有印章
        if (!TextUtils.isEmpty(changhe))
            baseParams.put("changhe", changhe);


        // Posts to Artwork/ProAttrUpdate. On success, the loading dialog is hidden, a toast is
        // shown, a BadgeMarker event is posted on the default EventBus and the screen finishes. On
        // error, only the loading dialog and a toast are handled, and the user stays on the
        // screen.
        ApiClient.post(this,
                "Artwork/ProAttrUpdate",
                baseParams,
                false,
                BaseResult.class,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleSubmitSuccess((BaseResult) response);
                    }

                    @Override
                    public void onError(Response response) {
                        hideLoading();
                        ResourceUtils.showToast("提交失败请重新提交");
                    }


                    public void handleSubmitSuccess(BaseResult response) {
                        hideLoading();
                        ResourceUtils.showToast("提交成功");
                        EventBus.getDefault().post(new BadgeMarker());
                        finish();
                    }
                });
    }

    /**
     * Counts only files whose path is not yet in uploadedUrls, using the same test as
     * emitUploadInfos so the counts match the uploads started. For example, two new images and one
     * new video give pendingUploads 3, add one to pendingThumbUploads and set allUploadsDone to
     * false. When nothing is new, the button and dialog are left unchanged and no upload starts.
     */
    public void handleAlbumSelection(List<AlbumFile> albumFiles) {
        if(albumFiles != null) {
            pendingUploads = 0;
            finishedUploads = 0;

            for(int i = 0; i < albumFiles.size(); ++i) {
                AlbumFile albumFile = albumFiles.get(i);
                if(!uploadedUrls.containsKey(albumFile.getPath())) {
                    pendingUploads++;
                    if (albumFile.getMediaType() == 2) {
                        pendingThumbUploads++;
                        allUploadsDone = false;
                    }
                }
            }

            if(pendingUploads > 0) {
                // The submit button stays disabled until an upload callback finds all counters
                // satisfied, or until an upload fails.
                mTvTitleRight.setEnabled(false);

                if(progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

                uploadAlbumFiles(albumFiles);
            }
        }
    }

    /**
     * Emits a path and index for each new file on an IO thread, replaces the path with the one
     * returned by PhotoUtils.correctRotation, and starts uploadFile for each on the main thread.
     * uploadFile records the corrected path as its uploadedUrls key, not the originally picked
     * path.
     */
    private void uploadAlbumFiles(List<AlbumFile> albumFiles) {
        Observable.create(new Observable.OnSubscribe<UploadInfo>() {
            @Override
            public void call(Subscriber<? super UploadInfo> subscriber) {
                emitUploadInfos(subscriber, albumFiles);
            }
        })
                .map(new Func1<UploadInfo, UploadInfo>() {
                    @Override
                    public UploadInfo call(UploadInfo uploadInfo) {
                        String path = PhotoUtils.correctRotation(uploadInfo.getPath());
                        uploadInfo.setPath(path);
                        return uploadInfo;
                    }
                })
                .share()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleUploadInfo((UploadInfo)o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                    public void handleUploadInfo(UploadInfo uploadInfo) {
                        uploadFile(uploadInfo.getPath(), uploadInfo.getIndex());
                    }

                });
    }

    /**
     * The index i is the file's position in this batch and is handed to uploadFile for its failure
     * marker. Video thumbnail uploads are started from this same loop, on the emitting thread. An
     * exception is passed to onError after the stack trace is printed.
     */
    private void emitUploadInfos(Subscriber<? super UploadInfo> subscriber, List<AlbumFile> albumFiles) {
        try {
            for (int i = 0; i < albumFiles.size(); i++) {
                AlbumFile albumFile = albumFiles.get(i);
                if (!uploadedUrls.containsKey(albumFile.getPath())) {
                    subscriber.onNext(new UploadInfo(albumFile.getPath(), i));

                    if (albumFile.getMediaType() == 2) {
                        uploadVideoThumb(albumFile);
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
     * Uploads the file at the video's thumbnail path to the attachment endpoint as a multipart
     * POST carrying the app token. The returned attachpath is stored in uploadedThumbUrls under
     * the video's path.
     */
    public void uploadVideoThumb(AlbumFile albumFile) {
        final String path = albumFile.getPath();

        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://upload.example/Cms/Attach/AddData/fapp/1")
                .tag(this))
                .params("appToken", UserPrefs.getToken(), new boolean[0]))
                .params("fileData", new File(albumFile.getThumbPath())))
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void uploadProgress(com.lzy.okgo.model.Progress progress) {
                        super.uploadProgress(progress);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The thumbnail counter is decremented before the body is parsed, so this
                        // upload is counted as finished before the attachpath is read.
                        onThumbUploadFinished();
                        UploadSingleResponse uploadResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String remoteFilePath = uploadResponse.getAttachpath();
                        uploadedThumbUrls.put(path, remoteFilePath);

                        // The same gate as uploadFile, so whichever callback completes the last
                        // pending upload re-enables submit and closes the progress dialog.
                        if (finishedUploads == pendingUploads && allUploadsDone) {
                            mTvTitleRight.setEnabled(true);

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed thumbnail upload is still counted as finished. It re-enables
                        // submit and closes the progress dialog whether or not other uploads are
                        // still running.
                        onThumbUploadFinished();
                        mTvTitleRight.setEnabled(true);

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }


                });
    }

    /**
     * Decrements without going below zero, then recomputes the flag: with two thumbnails pending,
     * the first finish leaves 1 (false) and the second leaves 0 (true).
     */
    private void onThumbUploadFinished() {
        if (pendingThumbUploads > 0) {
            pendingThumbUploads--;
        }
        allUploadsDone = pendingThumbUploads == 0;
    }

    /**
     * Uploads the file at path to the attachment endpoint as a multipart POST carrying the app
     * token. On success, finishedUploads goes up and uploadedUrls maps the path to the returned
     * attachpath, which buildContentHtml later uses.
     */
    public void uploadFile(String path, final int i) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://upload.example/Cms/Attach/AddData/fapp/1")
                .tag(this))
                .params("appToken", UserPrefs.getToken(), new boolean[0]))
                .params("fileData", new File(path)))
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void uploadProgress(com.lzy.okgo.model.Progress progress) {
                        super.uploadProgress(progress);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        finishedUploads++;
                        UploadSingleResponse uploadResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        String remoteFilePath = uploadResponse.getAttachpath();
                        uploadedUrls.put(path, remoteFilePath);

                        if (finishedUploads == pendingUploads && allUploadsDone) {
                            mTvTitleRight.setEnabled(true);

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure, finishedUploads is not incremented. The button is re-enabled
                        // and the progress dialog closed directly, and the item at batch position
                        // i is marked failed.
                        mTvTitleRight.setEnabled(true);
                        albumItems.get(i).setFailed(true);

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                });
    }

    /**
     * Walks the editor blocks in order and concatenates text as is, with video and image tags
     * between the texts. Media whose local path has no entry in uploadedUrls yields no tag, so
     * unfinished uploads are left out of the HTML.
     */
    private String buildContentHtml() {
        List<RichTextEditor.EditData> editList = editer_content.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.videoPath != null) {
                String urlString = uploadedUrls.get(itemData.videoPath);
                String poster = uploadedThumbUrls.get(itemData.videoPath);

                if (!TextUtils.isEmpty(urlString)) {
                    // A stored URL that lacks the video prefix constant is prefixed with it;
                    // remote URLs seeded by loadArticleContent that already contain it pass
                    // unchanged.
                    if (!urlString.contains("http://media.example/video/")) {
                        urlString = "http://media.example/video/" + urlString;
                    }

                    // A video without a recorded poster gets an empty poster attribute; a poster
                    // lacking the image prefix constant is prefixed with it.
                    if (poster == null) {
                        poster = "";
                    } else if (!poster.contains("http://media.example/2000_1600_1/")) {
                        poster = "http://media.example/2000_1600_1/" + uploadedThumbUrls.get(itemData.videoPath);
                    }

                    content.append("<video poster=\"" + poster + "\" controls ><source src=\"").append(urlString).append("\" type=\"video/mp4\" /> </video>");
                }
            } else if (itemData.imagePath != null) {
                String urlString = uploadedUrls.get(itemData.imagePath);

                if (!TextUtils.isEmpty(urlString)) {
                    // Same rule for images: an attachpath "x/a.jpg" becomes the image prefix
                    // constant followed by "x/a.jpg", inside an img src attribute.
                    if (!urlString.contains("http://media.example/2000_1600_1/")) {
                        urlString = "http://media.example/2000_1600_1/" + urlString;
                    }

                    content.append("<img src=\"").append(urlString).append("\"/>");
                }
            }
        }

        return content.toString();
    }

    /**
     * Handles responses delivered through the base class's request path. For ProAttrUpdateRequest,
     * code "200" navigates to ArtManageActivity and any other code shows the server message; the
     * loading dialog is hidden in both cases. It returns null for every request type.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse baseResponse, NetUtils.RequestType requestType) {
        switch (requestType) {
            case ProAttrUpdateRequest:
                BaseBean baseBean = JSON.parseObject(baseResponse.toString(), BaseBean.class);
                if ("200".equals(baseBean.getCode())) {
                    navigateTo(ArtManageActivity.class, null, true);
                } else {
                    showToast(baseBean.getMessage());
                }
                hideLoading();
                break;

            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    /**
     * These codes serve both as permission request codes and as the selector passed to openPicker,
     * so the permission result can open the matching screen.
     */
    private static final int REQUEST_ALBUM_PERMISSION = 1003;
    private static final int REQUEST_CAPTURE = 1002;

    /**
     * Album access requests the storage permissions; camera capture requests read storage, audio
     * recording and camera.
     */
    private String[] readPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private String[] mediaPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.RECORD_AUDIO
            , Manifest.permission.CAMERA
    };

    /**
     * On Android M and above, only the still-denied permissions are requested, and the picker
     * opens at once if none are denied. Below M there are no runtime permissions, so the picker
     * opens directly.
     */
    private void requestPermissionsFor(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] needRequestPermissions = new String[0];
            if (requestCode == REQUEST_ALBUM_PERMISSION) {
                needRequestPermissions = readPermissions;
            } else if (requestCode == REQUEST_CAPTURE) {
                needRequestPermissions = mediaPermissions;
            }
            needRequestPermissions = PermissionUtils.getDeniedPermissions(this, needRequestPermissions);

            if (needRequestPermissions.length == 0) {
                openPicker(requestCode);
            } else {
                ActivityCompat.requestPermissions(this, needRequestPermissions, requestCode);
            }
        } else {
            openPicker(requestCode);
        }
    }

    /**
     * The request code comes back unchanged, so openPicker opens the same screen the user asked
     * for; a result that PermissionUtils does not count as granted shows the explanation dialog
     * instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.isGrantedResult(grantResults)) {
            openPicker(requestCode);
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * The dialog only explains how to enable the permissions in settings; its single button
     * dismisses it without retrying.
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
            })
            .show();
    }

    /**
     * The album screen returns its result under REQUEST_PICK_ALBUM. The camera screen is started
     * with REQUEST_CAMERA and the extra argument 259.
     */
    private void openPicker(int requestCode) {
        if (requestCode == REQUEST_ALBUM_PERMISSION) {
            Intent intent = new Intent(this, MyAlbumActivity.class);
            intent.putExtra("KEY_INPUT_FUNCTION", 0);
            startActivityForResult(intent, REQUEST_PICK_ALBUM);
        } else if (requestCode == REQUEST_CAPTURE) {
            CameraActivity.startForResult(this, REQUEST_CAMERA, 259);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the result code first: RESULT_OK is handled only for album picks, and
        // result codes 102 and 103 are handled only for REQUEST_CAMERA. Other combinations are
        // ignored.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case REQUEST_PICK_ALBUM: {
                        if (data != null) {
                            ArrayList<AlbumFile> albumFiles = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                            if (albumFiles != null && albumFiles.size() > 0) {
                                // Order matters: appendMedia adds albumItems entries before
                                // handleAlbumSelection starts the uploads whose failure handler
                                // indexes albumItems, and insertMedia places the views that
                                // buildContentHtml later maps to uploaded URLs.
                                selectedAlbumFiles.addAll(albumFiles);
                                appendMedia(albumFiles);
                                insertMedia(albumFiles);
                                handleAlbumSelection(albumFiles);
                            }
                        }
                    }
                    break;
                }
            }
            break;
            case 102: {
                switch (requestCode) {
                    case REQUEST_CAMERA: {
                        if(data != null) {
                            // Both camera result codes deliver the captured file under
                            // "file_path", and convertPath turns it into an AlbumFile.
                            String filePath = data.getStringExtra("file_path");
                            convertPath(filePath);
                        }
                    }
                    break;
                }
            }
            break;
            case 103: {
                if(requestCode == REQUEST_CAMERA && data != null) {
                    String filePath = data.getStringExtra("file_path");
                    convertPath(filePath);
                }
            }
            break;
        }
    }

    /**
     * PathConvertTask builds an AlbumFile for the path and delivers it to pathConvertCallback,
     * which continues the insert and upload flow.
     */
    private void convertPath(String filePath) {
        PathConvertTask pathConvertTask = new PathConvertTask(this, pathConvertCallback
                , null, null, null);
        pathConvertTask.execute(filePath);
    }

    /**
     * Delivers each file to the editor on the main thread. Media type 1 is inserted as an image
     * and type 2 as a video; any other type adds nothing to the editor.
     */
    private void insertMedia(ArrayList<AlbumFile> albumFiles) {

        contentSubscription = Observable.from(albumFiles)
                .share()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object object) {
                        insertMediaItem((AlbumFile) object);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void insertMediaItem(AlbumFile albumFile) {
                        if (albumFile.getMediaType() == 1) {
                            editer_content.insertImage(albumFile);
                        } else if (albumFile.getMediaType() == 2) {
                            editer_content.insertVideo(albumFile);
                        }
                    }
                });
    }

    /**
     * Records the captured file in both lists. A video (type 2) first needs a thumbnail file for
     * uploadVideoThumb, so it goes through buildThumbnails; anything else is inserted and uploaded
     * right away as a one-item batch.
     */
    private PathConvertTask.Callback pathConvertCallback = new PathConvertTask.Callback() {
        @Override
        public void onConvertCallback(AlbumFile albumFile) {
            selectedAlbumFiles.add(albumFile);
            MyALbumFile myALbumFile = new MyALbumFile();
            myALbumFile.setAlbumFile(albumFile);
            albumItems.add(myALbumFile);

            if(albumFile.getMediaType() == 2) {
                buildThumbnails(albumFile);
            } else {
                ArrayList<AlbumFile> insertData = new ArrayList<>();
                insertData.add(albumFile);
                insertMedia(insertData);
                handleAlbumSelection(insertData);
            }
        }
    };

    /**
     * Once the thumbnail exists, the video is inserted and its upload batch started.
     * pendingThumbUploads is then raised and allUploadsDone cleared before uploadVideoThumb runs,
     * so the submit gate waits for this thumbnail.
     */
    private void buildThumbnails(AlbumFile albumFile) {
        ArrayList<AlbumFile> albumFiles = new ArrayList<AlbumFile>();
        albumFiles.add(albumFile);
        ThumbnailBuildTask thumbnailBuildTask = new ThumbnailBuildTask(this, albumFiles
                , new ThumbnailBuildTask.Callback() {
            @Override
            public void onThumbnailCallback(ArrayList<AlbumFile> albumFiles) {
                AlbumFile albumFile = albumFiles.get(0);

                if(albumFile != null) {
                    insertMedia(albumFiles);
                    handleAlbumSelection(albumFiles);
                    pendingThumbUploads++;
                    allUploadsDone = false;
                    uploadVideoThumb(albumFile);
                }
            }
        });
        thumbnailBuildTask.execute();
    }

    /**
     * Wraps each picked file with its fraction set to 1.0f; uploadFile's failure handler later
     * marks these entries failed by index.
     */
    public void appendMedia(ArrayList<AlbumFile> albumFiles) {
        for(AlbumFile albumFile : albumFiles) {
            MyALbumFile myALbumFile = new MyALbumFile();
            myALbumFile.setAlbumFile(albumFile);
            myALbumFile.setFraction(1.0f);
            albumItems.add(myALbumFile);
        }
    }

    @Override
    protected void onDestroy() {
        if (contentSubscription != null && contentSubscription.isUnsubscribed()) {
            contentSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Splits the stored description on an IO thread and appends each part, in order, at the
     * editor's last index on the main thread. Image and video parts reuse their remote src as both
     * key and value in uploadedUrls, and video posters go into uploadedThumbUrls. This keeps
     * existing media out of new uploads and lets buildContentHtml write it back.
     */
    private void loadArticleContent(String articleContent) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                emitContentParts(subscriber, articleContent);
            }
        })
                .share()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        renderPart((String) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", "topic detail  show article onError: " + e.getMessage());
                    }

                    public void renderPart(String partHtml) {
                        // Null parts are skipped. A part is treated as media only when it contains
                        // both the tag name and "src="; every other part becomes a text block,
                        // markup included.
                        if (partHtml != null) {
                            if (partHtml.contains("<img") && partHtml.contains("src=")) {
                                String imagePath = HtmlParser.getImgSrc(partHtml);
                                AlbumFile imageFile = new AlbumFile();
                                imageFile.setPath(imagePath);
                                uploadedUrls.put(imagePath, imagePath);
                                editer_content.addImageViewAtIndex(editer_content.getLastIndex(), imageFile);
                            } else if (partHtml.contains("<video") && partHtml.contains("src=")) {
                                String videoPath = HtmlParser.getVideoSrc(partHtml);
                                String videoThumbPath = HtmlParser.getVideoPoster(partHtml);
                                AlbumFile videoFile = new AlbumFile();
                                videoFile.setPath(videoPath);
                                videoFile.setThumbPath(videoThumbPath);
                                uploadedUrls.put(videoPath, videoPath);
                                uploadedThumbUrls.put(videoPath, videoThumbPath);
                                editer_content.addVideoViewAtIndex(editer_content.getLastIndex(), videoFile);
                            } else {
                                editer_content.addEditTextAtIndex(editer_content.getLastIndex(), partHtml);
                            }
                        }
                    }
                });
    }

    /**
     * Emits every part returned by HtmlParser.splitContent in order and then completes. An
     * exception from splitting or emitting goes to onError, which only logs it, so the editor
     * keeps whatever parts were already added.
     */
    private void emitContentParts(Subscriber<? super String> subscriber, String articleContent) {
        try {
            List<String> contentParts = HtmlParser.splitContent(articleContent);

            for (int i = 0; i < contentParts.size(); ++i) {
                subscriber.onNext(contentParts.get(i));
            }

            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
