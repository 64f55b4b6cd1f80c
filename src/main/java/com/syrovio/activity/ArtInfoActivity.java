/*
 * Shows the detail page of one artwork and lets the user favorite, share, chat about, add to cart
 * or buy it. onCreate binds the views, registers on the EventBus, reads artId and builds the grid,
 * overlay and share popup in initData, configures the web view, then calls loadArtInfo.
 * loadArtInfo fetches the detail and its callback fills the banner, texts, price and promotion
 * blocks and bottom buttons, and stores fields such as stockNum, imgUrls and artPrice for the
 * click handlers. A reload happens on retry, on a RouteMarker event and when either promotion
 * countdown ends. After a successful add-to-cart, an image flies from the banner toward the cart
 * button, using positions captured when the window gains focus.
 */
package com.syrovio.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.syrovio.utils.StringUtils;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.emabout.MyChatActivity;
import com.syrovio.adapter.GuessLikeGridViewAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.AddShopcartResponse;
import com.syrovio.bean.ArtEditResponse;
import com.syrovio.bean.ArtworkDetailBean;
import com.syrovio.commentweight.AuctionDetailTransform;
import com.syrovio.entity.ImgEntityV1_2;
import com.syrovio.entity.PostersEntityV1_2;
import com.syrovio.entity.WorkLikeEntityV1_2;
import com.syrovio.event.RouteMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.AmountView;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.CommonPopupWindow;
import com.syrovio.view.widget.CountTimeView;
import com.syrovio.view.widget.CoverScrollView;
import com.syrovio.view.widget.CustomDialog;
import com.syrovio.view.widget.MountingPop;
import com.syrovio.view.widget.SelectLeaseTermPop;
import com.syrovio.view.widget.SharePopupWindow;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the countdown listener so that either promotion countdown ending triggers a full
 * reload through onEnd.
 */
public class ArtInfoActivity extends BaseActivity implements CountTimeView.OnCountdownEndListener{
    @BindView(R.id.tv_artinfo_size)
    TextView tvArtinfoSize;
    @BindView(R.id.tv_artinfo_name)
    TextView tvArtinfoName;
    @BindView(R.id.tv_author_inscribed)
    TextView tvAuthorInscribed;
    @BindView(R.id.tv_arttype)
    TextView tvArttype;
    @BindView(R.id.tv_arttheme)
    TextView tvArttheme;
    @BindView(R.id.iv_art_info_concern)
    ImageView ivArtInfoConcern;
    @BindView(R.id.iv_art_info_scene_select)
    ImageView ivArtInfoSceneSelect;
    @BindView(R.id.iv_artinfo_poster)
    ImageView ivArtinfoPoster;
    @BindView(R.id.rl_artinfo_more_info)
    RelativeLayout rlArtinfoMoreInfo;
    @BindView(R.id.tv_artinfo_artist_name)
    TextView tvArtinfoArtistName;
    @BindView(R.id.rv_artinfo_guesslike)
    RecyclerView rvArtinfoGuesslike;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_art_info)
    RelativeLayout llArtInfo;

    @BindView(R.id.artinfo_pro_banner)
    BGABanner mArtinfoBanner;
    @BindView(R.id.tv_artinfo_artist_hits)
    TextView tvArtinfoArtistHits;
    @BindView(R.id.civ_artinfo_avatar)
    CircleImageView civArtinfoAvatar;
    @BindView(R.id.tv_artinfo_buy)
    TextView tvArtinfoBuy;
    @BindView(R.id.tv_artinfo_cartno)
    TextView tvArtinfoCartno;
    @BindView(R.id.tv_artinfo_add_cart)
    TextView tvArtinfoAddCart;
    @BindView(R.id.sv_result)
    CoverScrollView sv_result;
    @BindView(R.id.main_container)
    LinearLayout mainContainer;
    @BindView(R.id.tv_mounting)
    TextView tvMounting;
    @BindView(R.id.tv_artinfo_unable_sale)
    TextView tvArtinfoUnableSale;

    /**
     * Despite its name this is the web view; bindDetail loads the artwork's description page into
     * it on every successful detail load.
     */
    @BindView(R.id.wv_artinfo)
    WebView tvArtinfoSign;
    @BindView(R.id.tv_mounting_name)
    TextView tvMountingName;
    @BindView(R.id.tv_mounting_result)
    TextView tvMountingResult;
    @BindView(R.id.rl_choose_mounting_service)
    RelativeLayout rlChooseMountingService;
    /**
     * Shown only when the artwork is for sale with the private-chat flag set; clicking it opens
     * the same chat screen as the contact row.
     */
    @BindView(R.id.tv_artinfo_promite_sale)
    TextView tvArtinfoPromiteSale;

    // 营销活动 - 买就送文字
    @BindView(R.id.tv_zero_present)
    TextView mTvZeroPresent;
    // 营销活动 - 两件文字
    @BindView(R.id.rl_promot_head)
    RelativeLayout mRLPromotHead;
    @BindView(R.id.tv_head_promot)
    TextView mtvHeadPromot;
    @BindView(R.id.tv_head_origin_price)
    TextView mTvHeadOriginPrice;
    @BindView(R.id.tv_head_sale_price)
    TextView mTvHeadSalePrice;
    /**
     * Countdown for activity type 1; onDestroy stops it and clears the reference.
     */
    @BindView(R.id.countdown_view)
    CountTimeView mCountTimeView; // 两件优惠活动

    /**
     * Struck-through original price, shown by showZeroOriginPrice for activity type 2 and hidden
     * when distance type is "0".
     */
    @BindView(R.id.tv_zero_orogin_price)
    TextView mTvZeroOriginPrice;

    // start panic promotion
    @BindView(R.id.rl_start_panic_head)
    RelativeLayout mRLStartHead;
    @BindView(R.id.tv_head_start_panic)
    TextView mtvStartPromot;
    @BindView(R.id.tv_start_panic_origin_price)
    TextView mTvStartOriginPrice;
    @BindView(R.id.tv_start_panic_sale_price)
    TextView mTvStartSalePrice;
    /**
     * Countdown for distance type 1; started with the server's distance time in milliseconds.
     */
    @BindView(R.id.countdown_start_panic)
    CountTimeView mCountStart;

    @BindView(R.id.ll_artinfo_shopcart)
    LinearLayout ll_artinfo_shopcart;
    @BindView(R.id.rl_artinfo_notescontact)
    RelativeLayout rl_artinfo_notescontact;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_artinfo_isauth)
    ImageView ivArtinfoIsauth;
    @BindView(R.id.tv_artinfo_price)
    TextView tvArtinfoPrice;

    @BindView(R.id.iv_art_lease)
    ImageView ivArtLease;

    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_size)
    TextView tv_size;

    /**
     * Only decorativeId has an initial value, the empty string, and that value is what the cart
     * and order requests send as decorativeid; the other strings stay null until bindDetail
     * assigns some of them.
     */
    String artId, shareUrl, artName, isPromise, artSize, createTime, isTransform, leaseId, waiterTel, decorativeId = "",
            imgUrl, shopcartType, artType, largeImage, artUrl, mountCount, mountResult, shareTitle, shareContent, artInfo,
            isStamped, productDesc, activityPrice, artistName, artistUid, material, imgOriUrl, isReaded;
    private String shareImage;

    private GuessLikeGridViewAdapter guessLikeAdapter;
    /**
     * Handed to the adapter in initData; bindDetail refills this same list in place and then calls
     * notifyDataSetChanged to redraw the grid.
     */
    private List<WorkLikeEntityV1_2> workLikeList = new ArrayList<>();
    private List<ImgEntityV1_2> imgList = new ArrayList<>();
    private List<PostersEntityV1_2> posterList = new ArrayList<>();
    private CommonPopupWindow commonPopup;
    private RequestManager glideManager;
    int screenWidth;

    /**
     * Window coordinates of the banner and of the add-to-cart button, filled in
     * onWindowFocusChanged and read by playFlyAnimation as the flight's start and end.
     */
    private int[] bannerLocation = new int[2] ;
    private int[] cartLocation = new int[2];
    /**
     * Full-screen transparent layer on the decor view that hosts the flying image, so the image
     * can cross the normal layout.
     */
    private RelativeLayout overlayLayout;
    /**
     * Milliseconds used for both the scale and the translate part of the fly animation.
     */
    private int animDuration = 1000;
    private SharePopupWindow sharePopup;
    /**
     * Result of setShareContent; while false the share button only shows a toast.
     */
    private boolean shareReady = false;
    private CustomDialog buyDialog = null;
    private MountingPop mountingPop;
    private SelectLeaseTermPop leaseTermPop;
    /**
     * Stays 0 until the first load; exactly 1 makes add-to-cart and buy skip the quantity dialog,
     * while any other value, 0 included, opens it.
     */
    private int stockNum = 0;
    /**
     * Amount reported by the dialog's AmountView; starts at 1 and keeps its last value across
     * dialogs.
     */
    private int buyCount = 1;
    private RelativeLayout headerLayout;
    private RelativeLayout footerLayout;
    private ImageView headerImage;
    /**
     * Set from the detail response; the banner, the image pager and the first image of the trade
     * dialog all read it.
     */
    private List<String> imgUrls;
    private TextView titleText;

    /**
     * Numeric price parsed in bindDetail and shown in the trade dialog; stays null while no
     * parsable price has arrived.
     */
    Double artPrice;
    Double secondaryPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before initData, which configures the bound RecyclerView.
        setContentView(R.layout.activity_art_info);
        ButterKnife.bind(this);
        // Registered before the first load so a RouteMarker event can refresh the page; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initData();
        // The web view is configured before loadArtInfo because the success callback loads the
        // description URL into it.
        setupWebView();
        loadArtInfo();
    }

  /**
   * Launch helper; the "artId" extra key must match the key read in initData.
   */
  public static  void start(Context context, String artId) {
        Intent intent = new Intent(context, ArtInfoActivity.class);
        intent.putExtra("artId", artId);
        context.startActivity(intent);
    }

    @Override
    public void onEnd(CountTimeView cv) {
        // Refetches the detail so the price and promotion blocks are redrawn from the server's
        // current state after a countdown finishes.
        loadArtInfo();
    }

    /**
     * setFlags replaces all paint flags with strike-through and anti-aliasing, so any other flags
     * on this view's paint are dropped.
     */
    public void showZeroOriginPrice(String price) {
        mTvZeroOriginPrice.setVisibility(View.VISIBLE);
        mTvZeroOriginPrice.setText(price);
        mTvZeroOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvZeroOriginPrice.getPaint().setAntiAlias(true);
    }

    /**
     * Like showZeroOriginPrice but leaves visibility alone; callers show the enclosing header
     * first.
     */
    public void showStrikePrice(TextView view, String price) {
        view.setText(price);
        // 添加删除线
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.getPaint().setAntiAlias(true);
    }

    /**
     * The first character, the currency sign, is drawn at 14dp and the rest at 20dp; for "¥1200"
     * the sign is small and "1200" large. The price must have at least one character, or the span
     * 0..1 falls outside the text.
     */
    public void showPromoPrice(TextView view, String price) {
        // 处理价格显示
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        ssb.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(14.0F)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(20.0F)), 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
    }

    /**
     * If extras exist without an "artId" key, artId becomes "-1"; with no extras at all it stays
     * null and is sent as is.
     */
    private void initData() {
         Bundle extras = getIntent().getExtras();
        if (extras != null){
            artId = extras.getString("artId", "-1");
        }
        glideManager = Glide.with(this);
        screenWidth = ScreenUtils.getScreenWidth(this);
        guessLikeAdapter = new GuessLikeGridViewAdapter(this, workLikeList);
        // Two-column grid; nested scrolling is off so the outer scroll view handles the scrolling.
        rvArtinfoGuesslike.setLayoutManager(new GridLayoutManager(this, 2));
        rvArtinfoGuesslike.setNestedScrollingEnabled(false);
        rvArtinfoGuesslike.setAdapter(guessLikeAdapter);
        // Created once here and reused by every fly animation.
        overlayLayout = createOverlayLayout();
        sharePopup = new SharePopupWindow(this);
     }
    /**
     * Configures the description web view: user agent, JavaScript and DOM storage on, no cache,
     * single-column layout and UTF-8 default encoding.
     */
    public void setupWebView() {

        WebSettings mWebViewSettings = tvArtinfoSign.getSettings();
        String useraget = mWebViewSettings.getUserAgentString();
        System.out.println("~~~~~~ua~~~~~~~~~~~~~~~~~~~~~~~~~~、~~~~~" + useraget);
        // String.replace swaps every occurrence of "Android" in the user agent for the marker
        // text.
        useraget = useraget.replace("Android", "HFWSH_USER_Android");
        mWebViewSettings.setUserAgentString(useraget);
        // 支持javascript
        mWebViewSettings.setJavaScriptEnabled(true);
        // 支持插件
        mWebViewSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置适应屏幕
        mWebViewSettings.setUseWideViewPort(false);
        // 缩放至屏幕的大小方式
        mWebViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebViewSettings.supportMultipleWindows(); // 多窗口
        mWebViewSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        mWebViewSettings.setAllowFileAccess(false); // 不允许访问本地文件
        mWebViewSettings.setNeedInitialFocus(true); // 当webview调用requestFocus时为webview设置节点
        mWebViewSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        mWebViewSettings.setLoadWithOverviewMode(true); // 设置webview
        // 是否需要加载图片
        mWebViewSettings.setLoadsImagesAutomatically(true); // 设置自动加载
        mWebViewSettings.setBlockNetworkImage(false); // 解决图片不显示
        // 设置支持https和http
        if (Build.VERSION.SDK_INT >= 21) {
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebViewSettings.setSavePassword(true);
        mWebViewSettings.setDomStorageEnabled(true);
        //适应屏幕
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mWebViewSettings.setDefaultTextEncodingName("utf-8");

    }
    /**
     * Fetches the artwork detail for artId; every caller shows or expects the loading state, which
     * both callbacks hide.
     */
    private void loadArtInfo(){
          BaseParams params = new BaseParams();
        params.put("artid", artId);
        ApiClient.get(this, "Artwork/ArtworkDetail", params, true, ArtworkDetailBean.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                bindDetail((ArtworkDetailBean) response);
            }
            public void bindDetail(ArtworkDetailBean response) {
                hideLoading();
                setNoNetworkVisible(false);
                iv_loading.setVisibility(View.GONE);
                sv_result.setVisibility(View.VISIBLE);
                // The description page is loaded on every successful detail load, keyed by artId.
                tvArtinfoSign.loadUrl("http://mapi.gallery.example/v6.9.3/Api/Artwork/GetProductDesc?h5=1&id=" + artId);

                 String artprice = response.getArtprice();
                // Strips both yen signs and commas before parsing: "¥12,800" becomes 12800.0.
                // Empty text or a lone sign leaves artPrice unchanged.
                if (!TextUtils.isEmpty(artprice) && !artprice.equals("￥") && !artprice.equals("¥")) {
                    artPrice = Double.parseDouble(artprice.replace("￥", "").replace(",", "").replace("¥", ""));
                }
                    imgOriUrl = response.getImgoriurl();
                    shareUrl = response.getShareurl();
                    // Refilled rather than replaced, so the poster code below reads the same
                    // entries as the response.
                    posterList.clear();
                    posterList.addAll(response.getPosters());
                    waiterTel = response.getWaitertel();
                    mountCount = response.getMounts();
                    artName = response.getArtname();
                    artistName = response.getArtistname();
                    artType = response.getArttype();
                    artSize = response.getArtsize();
                    // Empty stock text counts as 1, which makes cart and buy take the direct path;
                    // "5" gives 5 and the quantity dialog.
                    stockNum = response.getStocknum().isEmpty() ? 1 : Integer.parseInt(response.getStocknum());

                // Hides the scene button for an empty type or one of the three listed type names.
                // The size check below sets the same view's visibility again in both branches, so
                // its result is the one that remains.
                if (TextUtils.isEmpty(artType) || "雕塑".equals(artType) || "工艺品".equals(artType) || "艺术周边".equals(artType)){
                        ivArtInfoSceneSelect.setVisibility(View.GONE);
                    }else{
                        ivArtInfoSceneSelect.setVisibility(View.VISIBLE);
                     }
                    // Expects "WIDTHxHEIGHTcm": "60x80cm" splits into "60" and "80cm", giving
                    // width 60 and height 80, so the scene button shows. Text without an "x" has
                    // no second part; the exception is caught, width becomes 0 and the button
                    // hides.
                    String[] sizes = artSize.split("x");
                    int height = 0;
                    int width;
                    try {
                        String widthText = sizes[0].trim();
                        height = Integer.parseInt(sizes[1].split("cm")[0].trim());
                        width = Integer.parseInt(widthText);
                    } catch (Exception e) {
                        e.printStackTrace();
                        width = 0;
                    }
                    // The scene button shows only when both dimensions parsed as non-zero numbers.
                    if (height != 0 && width != 0) {
                        ivArtInfoSceneSelect.setVisibility(View.VISIBLE);
                    } else {
                        ivArtInfoSceneSelect.setVisibility(View.GONE);
                    }
                    material = response.getMaterial();
                    createTime = response.getCreatetime();
                    isPromise = response.getIspromise();
                    artistUid = response.getUid();
                    largeImage = response.getLarge();
                    isTransform = response.getIs_transform();
                    leaseId = response.getLid();

                    // Hands the share texts, image and URL to the popup; its boolean answer gates
                    // the share button.
                    shareReady = sharePopup.setShareContent(ArtInfoActivity.this, response.getSharecontent(), response.getSharetitle(), response.getShareimg(), response.getShareurl());

                    // Stores the server's cart count first so the badge binding shows the new
                    // value.
                    UserPrefs.setCartNo(response.getCartnumber());
                    UserPrefs.bindCartNo(tvArtinfoCartno);

                    imgUrls = response.getImgurlarr();

                    // Everything from here to the promotion blocks, including the texts, prices
                    // and bottom buttons, sits inside this check, so a response with no image list
                    // leaves those views as they were.
                    if (imgUrls != null && imgUrls.size() != 0) {
                        // Auto-play is on only when there is more than one image.
                        if (imgUrls.size() == 1) {
                            mArtinfoBanner.setAutoPlayAble(false);
                        } else {
                            mArtinfoBanner.setAutoPlayAble(true);
                        }

                        // configure banner
                        mArtinfoBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                                // Each banner page is loaded with the AuctionDetailTransform and
                                // cached on disk in all forms.
                                Glide.with(ArtInfoActivity.this)
                                        .load(model)
                                        .transform(new BitmapTransformation[]{new AuctionDetailTransform(ArtInfoActivity.this)})
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                        .into(itemView);
                            }
                        });
                        mArtinfoBanner.setData(R.layout.auction_banner_item_image, imgUrls, null);

                        // click banner list imgs to browse
                        mArtinfoBanner.setDelegate(new BGABanner.Delegate() {
                            @Override
                            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {

                                // Opens the full-screen pager at the tapped position, sharing the
                                // same URL list.
                                ImagePagerActivity.start(ArtInfoActivity.this, imgUrls, position);
                            }
                        });

                        tvArtinfoName.setText(response.getArtname());
                        tvArtinfoSize.setText(response.getArtinfo());
                        tvArttype.setText(response.getArttype());
                        tvMounting.setText( mountCount+ "装裱");
                        tvArttheme.setText(response.getMaterial());
                        tvAuthorInscribed.setText(response.getIspromise());
                        // Only "1" gives the yes text; any other value, null included, gives the
                        // no text.
                        tv_sign.setText("1".equals(response.getIsstamped())?"是":"否");
                        tv_size.setText(response.getArtsize());
                        //是否艺术租赁
                        if("0".equals(isTransform)){
                            ivArtLease.setVisibility(View.GONE);
                        }else {
                            ivArtLease.setVisibility(View.VISIBLE);
                        }

                        // 是否认证
                        if ("0".equals(response.getIs_authentication())) {
                            ivArtinfoIsauth.setVisibility(View.GONE);
                        } else {
                            ivArtinfoIsauth.setVisibility(View.VISIBLE);
                        }

                        // bind other data
                        glideManager.load(response.getArtistheadurl()).into(civArtinfoAvatar);

                        // For sale ("1"): a private-chat item shows a fixed price label and only
                        // the private-chat button, hiding cart, contact, add and buy; otherwise
                        // all purchase controls show. Not for sale ("0"): price, cart and contact
                        // stay, add and buy hide and the not-for-sale label shows. Other values
                        // leave these views unchanged.
                        if(response.getIssell().equals("1")) {

                            // 私洽处理
                            if (response.getPrivate_chat().equals("1")) {
                                tvArtinfoPrice.setText("私洽");
                                tvArtinfoAddCart.setVisibility(View.GONE);
                                tvArtinfoBuy.setVisibility(View.GONE);

                                ll_artinfo_shopcart.setVisibility(View.GONE);
                                rl_artinfo_notescontact.setVisibility(View.GONE); // 联系艺术家
                                tvArtinfoUnableSale.setVisibility(View.GONE);
                                tvArtinfoPromiteSale.setVisibility(View.VISIBLE);
                            } else {
                                tvArtinfoPrice.setText(response.getArtprice());
                                ll_artinfo_shopcart.setVisibility(View.VISIBLE);
                                rl_artinfo_notescontact.setVisibility(View.VISIBLE);
                                tvArtinfoAddCart.setVisibility(View.VISIBLE);
                                tvArtinfoBuy.setVisibility(View.VISIBLE);
                                tvArtinfoUnableSale.setVisibility(View.GONE);
                                tvArtinfoPromiteSale.setVisibility(View.GONE);
                            }

                            } else if (response.getIssell().equals("0")) {
                            tvArtinfoPrice.setText(response.getArtprice());
                            ll_artinfo_shopcart.setVisibility(View.VISIBLE);
                            rl_artinfo_notescontact.setVisibility(View.VISIBLE);
                            tvArtinfoAddCart.setVisibility(View.GONE);
                            tvArtinfoBuy.setVisibility(View.GONE);
                            tvArtinfoPromiteSale.setVisibility(View.GONE);
                            tvArtinfoUnableSale.setVisibility(View.VISIBLE);
                            }

                        ll_bottom.setVisibility(View.VISIBLE);
                        // Sets the favorite icon from the collected flag.
                        updateConcernIcon(ivArtInfoConcern, response.getIscollected(), response.getCollecedno());
                        // No posters hides the poster image; otherwise the first poster is loaded,
                        // center-cropped, with a placeholder.
                        if (response.getPosters().size() == 0) {
                            ivArtinfoPoster.setVisibility(View.GONE);
                        } else {
                            glideManager.load(posterList.get(0).getPosterimage())
                                    .placeholder(R.drawable.icon_default)
                                    .centerCrop()
                                    .into(ivArtinfoPoster);
                        }
                        tvMountingResult.setText(mountCount+ "装裱");
                        workLikeList.clear();
                        workLikeList.addAll(response.getWorkslike());
                        guessLikeAdapter.notifyDataSetChanged();
                        tvArtinfoArtistName.setText(response.getArtistname());
                        // Joins the artist's work, dynamic and article counts into one line.
                        tvArtinfoArtistHits.setText(response.getWorksnum() + "幅作品 "
                                + response.getTopic_dynamic_num() + "动态 " + response.getTopic_article_num() + "文章");

                        if (TextUtils.isEmpty(response.getProductdesc())){

                        }

                      String distanceType = response.getDistance_type();

                      // Distance type "1" shows the start-panic header with struck and promotional
                      // prices and starts its countdown; "0" also hides the zero-gift original
                      // price; any other value hides only the header.
                      if ("0".equals(distanceType)) {
                        mRLStartHead.setVisibility(View.GONE);
                        mTvZeroOriginPrice.setVisibility(View.GONE);
                      } else if ("1".equals(distanceType)) {

                        mRLStartHead.setVisibility(View.VISIBLE);
                        showStrikePrice(mTvStartOriginPrice, response.getArtprice());
                        showPromoPrice(mTvStartSalePrice, response.getActivity_price());
                        mtvStartPromot.setBackground(DrawableUtils.createRoundedDrawable(Color.WHITE, 2));
                        // 开始倒计时
                        mCountStart.setOnCountdownEndListener(ArtInfoActivity.this);
                        // Seconds become milliseconds: 3600 gives 3,600,000 ms. The L suffix keeps
                        // the product in long arithmetic.
                        mCountStart.start(response.getDistance_time() * 1000L);
                      } else {
                        mRLStartHead.setVisibility(View.GONE);
                      }

                      /*
                       0无优惠，1两件，2买就送
                       */
                      String activityType = response.getActivity_type();

                      // Handled after the distance block, so for type "2" the original price
                      // hidden by distance type "0" is shown again; type "1" hides the normal
                      // price in favor of its header; other values leave the views unchanged.
                      if ("0".equals(activityType)) {
                        mRLPromotHead.setVisibility(View.GONE);
                        mTvZeroPresent.setVisibility(View.GONE);
                        tvArtinfoPrice.setVisibility(View.VISIBLE);
                      } else if ("1".equals(activityType)) {


                        mRLPromotHead.setVisibility(View.VISIBLE);
                        tvArtinfoPrice.setVisibility(View.GONE);
                        showStrikePrice(mTvHeadOriginPrice, response.getArtprice());
                        showPromoPrice(mTvHeadSalePrice, response.getActivity_price());
                        mtvHeadPromot.setBackground(DrawableUtils.createRoundedDrawable(Color.WHITE, 2));
                        // 开始倒计时
                        mCountTimeView.setOnCountdownEndListener(ArtInfoActivity.this);
                        // Same seconds-to-milliseconds step as the start countdown, using the
                        // activity's remaining time.
                        mCountTimeView.start(response.getActivity_differtime() * 1000L);

                      } else if ("2".equals(activityType)) {
                        mTvZeroPresent.setVisibility(View.VISIBLE);
                        tvArtinfoPrice.setVisibility(View.VISIBLE);
                        mTvZeroPresent.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.blue_4285F4), 2));
                        // For type "2" the main price line shows the activity price, and the
                        // regular price moves to the struck-through view.
                        tvArtinfoPrice.setText(response.getActivity_price());
                        showZeroOriginPrice(response.getArtprice());
                      }

                    }

                }

            @Override
            public void onError(Response response) {
                hideLoading();
                iv_loading.setVisibility(View.GONE);
                setNoNetworkVisible(true);
            }
        });
    }

    /**
     * Adds a match-parent transparent RelativeLayout as the last child of the decor view, so it
     * draws above the content, and returns it for the animations.
     */
    private RelativeLayout createOverlayLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        RelativeLayout content = new RelativeLayout(this);
        content.setAlpha(1);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(contentParams);
        content.setBackgroundResource(android.R.color.transparent);
        rootView.addView(content);
        return content;
    }


    /**
     * "1" shows the focused icon, "0" the plain one; null or any other value leaves the current
     * background.
     */
    private void updateConcernIcon(ImageView view, String isCollect, String collectNo) {
        if (isCollect != null) {
            if ("1".equals(isCollect)) {
                view.setBackgroundResource(R.drawable.ic_artlike_focus2);
            } else if ("0".equals(isCollect)) {
                view.setBackgroundResource(R.drawable.ic_artlike2);
            }
        }
    }

    /**
     * Snapshots the banner through its drawing cache, puts the snapshot in the overlay, then
     * shrinks it to nothing around a pivot at 10% of its size while moving it by the
     * banner-to-cart offset.
     */
    private void playFlyAnimation() {
        final ImageView mBallView = new ImageView(this);

        mArtinfoBanner.setDrawingCacheEnabled(true);
        final Bitmap bitmap = mArtinfoBanner.getDrawingCache();
        overlayLayout.addView(mBallView);

        mBallView.setImageBitmap(bitmap);

        int startX = bannerLocation[0];
        int startY = bannerLocation[1];
        int endX = cartLocation[0];
        int endY = cartLocation[1];

        // Offset between the two captured window positions: banner at (0, 200) and cart at (540,
        // 1800) give dx 540 and dy 1600.
        int dx = endX - startX;
        int dy = endY - startY;

        // 缩放
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setDuration(animDuration);
        scaleAnimation.setFillAfter(true);
        // 位移
        TranslateAnimation translateAnimation = new TranslateAnimation(0, dx, 0, dy);
        translateAnimation.setDuration(animDuration);

        // 动画集
        AnimationSet animationSet = new AnimationSet(true);

        // Fill-after keeps the final, zero-scaled state, so the image stays invisible instead of
        // snapping back to full size.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        mBallView.startAnimation(animationSet);
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        loadArtInfo();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        this.glideManager.onStop();
        if (mountingPop != null) {
            mountingPop = null;
        }
        if (commonPopup != null) {
            commonPopup = null;
        }
        //停止倒计时
        if (mCountTimeView != null) {
            mCountTimeView.stop();
            mCountTimeView = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void onRefreshArtInfoEvent(RouteMarker marker) {
        showLoading();
        loadArtInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share API so share flows started from the popup get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause calls pair with the resume calls in onResume, under the same page name.
        StatService.onPause(this);
        com.umeng.analytics.MobclickAgent.onPause(this);
        com.umeng.analytics.MobclickAgent.onPageEnd("WorksInfoActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the cart badge on every return to this screen.
        UserPrefs.bindCartNo(tvArtinfoCartno);
        StatService.onResume(this);
        com.umeng.analytics.MobclickAgent.onResume(this);
        com.umeng.analytics.MobclickAgent.onPageStart("WorksInfoActivity");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Positions are read once the window has focus, after layout, so getLocationInWindow gives
        // real coordinates; each later focus gain refreshes them.
        if (hasFocus) {
            mArtinfoBanner.getLocationInWindow(bannerLocation);
            tvArtinfoAddCart.getLocationInWindow(cartLocation);
        }
    }

    @OnClick({R.id.iv_share, R.id.iv_back, R.id.rl_artinfo_artist_layout, R.id.iv_art_info_concern, R.id.ll_artinfo_shopcart,  R.id.iv_art_info_scene_select, R.id.tv_artinfo_add_cart, R.id.tv_artinfo_buy, R.id.rl_artinfo_notescontact, R.id.tv_artinfo_promite_sale,R.id.iv_art_lease})
    public void onViewClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_artinfo_add_cart:
                // A missing token shows the login prompt, opens login and returns without acting.
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                    return;
                }
                // With stock 1 one unit is added directly; otherwise the quantity dialog opens
                // with the confirm label, which must match the string that showTradeDialog checks.
                if (stockNum == 1) {
                    addToCart(artId, decorativeId, 1);
                }else{
                    showTradeDialog( "确定");
                }
                break;
            case R.id.ll_artinfo_shopcart:
                // This case checks login through isLoggedIn instead of reading the token.
                if (UserPrefs.isLoggedIn()) {
                    ShopcartActivity.start(this, "art");
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_artinfo_artist_layout:
                // 进入艺术家首页
                UserHomePageActivity.start(this, artistUid, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The popup's button only dismisses it; the popup shows at the bottom of the main
                // container with the window dimmed to 0.4.
                if (shareReady) {
                    sharePopup.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sharePopup.dismiss();
                        }
                    });
                    sharePopup.showAtLocation(findViewById(R.id.main_container),
                            Gravity.BOTTOM, 0, 0);
                    sharePopup.setAlpha(0.4f, this);
                } else {
                    showToast(R.string.share_not_data);
                }
                break;
            case R.id.iv_art_info_concern:
                // 收藏、取消收藏
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                    return;
                } else {
                    toggleConcern();
                }
                break;
            case R.id.iv_art_info_scene_select:
                // Passes the original image, size text and type to the scene preview screen.
                bundle.putString("imgOriUrl", imgOriUrl);
                bundle.putString("artsize", artSize);
                bundle.putString("arttype", artType);
                navigateTo(SceneSelectActivity.class, bundle, false);
                break;
            case R.id.rl_artinfo_notescontact:
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                    return;
                }
                // Opens chat with the artist: chatType 1 and the artist uid, wrapped in a
                // "conversation" bundle.
                Intent intents = new Intent(this, MyChatActivity.class);
                Bundle  bundles = new Bundle();
                bundles.putInt("chatType", 1);
                bundles.putString("userId", artistUid);
                intents.putExtra("conversation", bundles);
                startActivity(intents);
                break;
            case R.id.tv_artinfo_buy:
             //立即购买
                System.out.println("~~~~~~~~~~~~~~~~~mountResult~~~~~~~~~~~~~~~~~~~~" + mountResult);
                if (UserPrefs.getToken().isEmpty()) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                    return;
                }
                // With stock 1 the order confirmation opens directly for one unit; otherwise the
                // dialog opens with the buy label.
                if (stockNum == 1) {
                    bundle.putString("artId", artId);
                    bundle.putString("immediately", "1");
                    bundle.putString("decorativeid", decorativeId);
                    bundle.putString("prodcount", "1");
                    navigateTo(OrderConfirmActivity.class, bundle, false);
                }else{
                    showTradeDialog("购买");
                }
                break;
            case R.id.tv_artinfo_promite_sale://私洽
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                    return;
                }
                // Same chat launch as the contact row, used by the private-chat button.
                Intent intentn = new Intent(this, MyChatActivity.class);
                Bundle  bundled = new Bundle();
                bundled.putInt("chatType", 1);
                bundled.putString("userId", artistUid);
                intentn.putExtra("conversation", bundled);
                startActivity(intentn);
                break;
               case R.id.iv_art_lease:
                // Opens the lease details and closes this screen.
                LeaseDetailsActivity.start(this, leaseId);
                finish();
                break;
        }
    }


    /**
     * Builds a new bottom dialog on each call; the action text is both the confirm button's label
     * and what selects add-to-cart or order confirmation for buyCount units.
     */
    private void showTradeDialog(final String action) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.buy:
                        // The listener reads the buyDialog field, which is assigned after the
                        // listener is created but before any click can occur.
                        buyDialog.cancel();
                        if ("确定".equals(action)) {
                            addToCart(artId, decorativeId, buyCount);

                        } else if ("购买".equals(action)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("artId", artId);
                            bundle.putString("immediately", "1");
                            bundle.putString("decorativeid", decorativeId);
                            bundle.putString("prodcount", buyCount + "");
                            navigateTo(OrderConfirmActivity.class, bundle, false);
                        }
                        break;
                    case R.id.iv_close:
                        buyDialog.cancel();
                        break;
                }
            }
        };
        int width = getResources().getDisplayMetrics().widthPixels;
        buyDialog = new CustomDialog.Builder(this)
                .view(R.layout.pop_art_trade)
                .addViewOnclick(R.id.iv_close, listener)
                .addViewOnclick(R.id.buy, listener)
                .setDialogPosition(Gravity.BOTTOM)
                .setWidthPX(width)
                .setHeightPX(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();

        ImageView iv_art = (ImageView) buyDialog.findView(R.id.iv_art);
        TextView artname = (TextView) buyDialog.findView(R.id.artname);
        TextView artprice = (TextView) buyDialog.findView(R.id.artprice);
        TextView buy = (TextView) buyDialog.findView(R.id.buy);
        TextView tvstock = (TextView) buyDialog.findView(R.id.tvstock);

        AmountView amountView = (AmountView) buyDialog.findView(R.id.amountView);

        // Reads the first banner image, so imgUrls must hold at least one entry by the time the
        // dialog opens.
        Glide.with(this).load(imgUrls.get(0)).into(iv_art);
        artname.setText(artName);
        artprice.setText("￥" + artPrice);
        buy.setText(action);
        // Hands stockNum to the amount view and shows the same number as the remaining stock.
        amountView.setGoods_storage(stockNum);
        tvstock.setText("剩余" + stockNum + "件");

        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Every amount change is stored in buyCount, which the confirm button sends.
                buyCount = amount;
            }
        });
        buyDialog.show();
    }



    /**
     * Sends the artwork id to the favorite endpoint and redraws the icon from the collected state
     * the response returns.
     */
    private void toggleConcern() {
        BaseParams params = new BaseParams();
        params.put("artid", artId);
        ApiClient.get(this, "Collection/Artedit", params, false, ArtEditResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                bindConcernResult((ArtEditResponse) response);
            }

            public void bindConcernResult(ArtEditResponse response) {
                updateConcernIcon(ivArtInfoConcern, response.getIscollected(), response.getCollectedno());
                // The pop animation plays only when the response says the artwork is now
                // collected.
                if ("1".equals(response.getIscollected())) {
                    playScaleAnimation(ivArtInfoConcern);
                }
                showToast(response.getMessage());
            }

            @Override
            public void onError(Response response) {
                showToast(response.message());
            }
        });
    }

    /**
     * Adds countNum units with the given decoration id; on success it stores and redraws the cart
     * count, shows the server message and plays the fly animation.
     */
    private void addToCart(String artId, String decreasId, int countNum) {
        BaseParams params = new BaseParams();
        params.put("artid", artId);
        params.put("decorativeid", decreasId);
        params.put("prodcount", countNum + "");
        ApiClient.get(this, "Shopcart/AddCart", params, true, AddShopcartResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                bindAddCartResult((AddShopcartResponse) response);
            }

            public void bindAddCartResult(AddShopcartResponse response) {
                hideLoading();
                UserPrefs.setCartNo(response.getCartno());
                UserPrefs.bindCartNo(tvArtinfoCartno);
                showToast(response.getMessage());
                playFlyAnimation();
            }
            @Override
            public void onError(Response response) {
                hideLoading();
                showToast(response.message());
            }
        });

    }

    /**
     * Both axes scale from 2x through 1.1x to normal over 800 ms, played together.
     */
    private void playScaleAnimation(final View target) {
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 2f, 1.1f, 1f);
        scaleX.setDuration(800);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 2f, 1.1f, 1f);
        scaleY.setDuration(800);

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleX, scaleY);
        scaleSet.start();
    }

}
