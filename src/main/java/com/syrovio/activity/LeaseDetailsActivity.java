/*
 * Shows the lease details of one artwork, identified by the "artId" extra that start() puts in the
 * launch Intent. onCreate binds the views, builds the adapter, popups and overlay in initViews,
 * then calls loadDetail. The detail response reaches buildRequest, which fills the fields and
 * views and parses basePrice. The add-to-cart and buy clicks need a lease term first. If none has
 * been chosen, they record pendingAction and open the lease-term popup, whose listener resumes the
 * flow either with the settlement screen or with addToCart. A successful add-to-cart response
 * updates the stored cart count and plays a fly-to-cart animation on a full-window overlay, using
 * positions captured in onWindowFocusChanged.
 */
package com.syrovio.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.utils.StringUtils;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.GuessLikeAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.ArtDetailResponse3;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.CartNoResponseB;
import com.syrovio.entity.ImgEntityV1_2;
import com.syrovio.entity.PostersEntityV1_2;
import com.syrovio.entity.WorkLikeEntityV1_2;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.CommonPopupWindow;
import com.syrovio.view.widget.MountingPop;
import com.syrovio.view.widget.PLAImageView;
import com.syrovio.view.widget.SelectLeaseTermPop;
import com.syrovio.view.widget.SharePopupWindow;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LeaseDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_artlease_isauth)
    ImageView ivArtleaseIsauth;
    @BindView(R.id.tv_artlease_name)
    TextView tvArtleaseName;
    @BindView(R.id.tv_artlease_sign)
    TextView tvArtleaseSign;
    @BindView(R.id.tv_selling_price_lease)
    TextView tvSellingPriceLease;
    @BindView(R.id.tv_lease_deposit)
    TextView tvLeaseDeposit;
    @BindView(R.id.tv_monthly_rent)
    TextView tvMonthlyRent;
    @BindView(R.id.tv_mounting_name_lease)
    TextView tvMountingNameLease;
    @BindView(R.id.iv_mounting_right_lease)
    ImageView ivMountingRightLease;
    @BindView(R.id.tv_mounting_result_lease)
    TextView tvMountingResultLease;
    @BindView(R.id.v_mounting_lease)
    View vMountingLease;
    @BindView(R.id.tv_artlease_artist_hits)
    TextView tvArtleaseArtistHits;
    @BindView(R.id.tv_artlease_artist_name)
    TextView tvArtleaseArtistName;
    @BindView(R.id.tv_artlease_size)
    TextView tvArtleaseSize;
    @BindView(R.id.civ_artlease_avatar)
    CircleImageView civArtleaseAvatar;
    @BindView(R.id.iv_art_lease_concern)
    ImageView ivArtLeaseConcern;
    @BindView(R.id.iv_artlease_poster)
    ImageView ivArtleasePoster;
    @BindView(R.id.iv_art_lease_img)
    PLAImageView ivArtLeaseImg;
    @BindView(R.id.tv_artlease_cartno)
    TextView tvArtleaseCartno;
    @BindView(R.id.tv_artlease_add_cart)
    TextView tvArtleaseAddCart;
    @BindView(R.id.tv_artlease_unable_sale)
    TextView tvArtleaseUnableSale;
    @BindView(R.id.tv_artlease_buy)
    TextView tvArtleaseBuy;
    @BindView(R.id.ll_lease_bottom)
    LinearLayout ll_lease_bottom;
    @BindView(R.id.rv_artlease_guesslike)
    RecyclerView rvArtleaseGuesslike;
    @BindView(R.id.rl_artlease_more_info)
    RelativeLayout rlArtleaseMoreInfo;
    @BindView(R.id.ll_lease_details)
    LinearLayout llLeaseDetails;
    @BindView(R.id.iv_art_buy)
    ImageView ivArtBuy;


    /**
     * Service-contact popup, rebuilt on each contact click while it is not showing and nulled in
     * onDestroy.
     */
    private CommonPopupWindow servicePopup;
    private ImageView closeButton;
    private RelativeLayout telLayout;
    private RelativeLayout qqLayout;
    private TextView serviceTelText;
    /**
     * Lease-term popup shared by the add-to-cart, buy and mounting-row clicks; its listener in
     * initViews sets leaseTerm and the result text.
     */
    private SelectLeaseTermPop leaseTermPopup;
    private RequestManager glideManager;
    private GuessLikeAdapter guessLikeAdapter;
    /**
     * Backing list handed to guessLikeAdapter in initViews, so items appended here appear after
     * notifyDataSetChanged.
     */
    private List<WorkLikeEntityV1_2> workLikeList = new ArrayList<>();
    /**
     * Image entries from the detail response; only the first entry is loaded into the main artwork
     * view.
     */
    private List<ImgEntityV1_2> imageList = new ArrayList<>();
    private List<PostersEntityV1_2> posterList = new ArrayList<>();
    /**
     * Full-window transparent layer added to the decor view, holding the cloned image during the
     * fly animation.
     */
    private RelativeLayout overlayLayout;
    /**
     * Window coordinates of the artwork and of the add-to-cart button, filled in
     * onWindowFocusChanged; both stay {0,0} until focus is first gained.
     */
    private int[] imageLocation = new int[2];
    private int[] cartLocation = new int[2];
    /**
     * Milliseconds used by both the scale and the translate parts of the fly animation.
     */
    private int animDuration = 1000;
    private SharePopupWindow sharePopup;
    private MountingPop mountingPop;

    String mountingInfo; //挂画数据
    String deposit; //租赁押金
    String monthlyRent; //租赁---月租金
    String leaseTerm; //租赁租期
    String shareTitle;
    String shareDesc;
    String shareImage;
    String shareLink;
    String sharePoster;
    String originalImageUrl; //原画链接
    String priceLevel;
    String note;
    String remark;
    String extra;

    /**
     * Either "shop" or "buy", set when a purchase click has to open the term popup first, so that
     * the popup's listener knows which flow to continue.
     */
    private String pendingAction;
    String isBuyable; //能否置换
    String buyArtId; //置换作品id

    String artId; //作品id
    String artName; //作品名
    String artistName; //艺术家名
    String artType; //作品类型
    String artTheme; //作品主题
    String artSize; //作品尺寸
    String saleTime;
    String artSign; //作品上款
    String serviceFee;
    String worksCount;
    String authorId; //作者id

    /**
     * Holds whatever sharePopup.setShareContent returned for the loaded share data.
     */
    private boolean shareReady = false;
    /**
     * Stay null until buildRequest parses a non-empty price that is more than a bare currency
     * sign; the term listener only recomputes the total when basePrice is set.
     */
    Double basePrice;
    Double marketPrice;

    String shareSubtitle;
    String servicePhone;
    int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_details);
        // Binding must come before initViews, which configures the bound RecyclerView and reads
        // other bound views.
        ButterKnife.bind(this);
        initViews();
        showLoading();
        loadDetail();
    }

    private void initViews() {
        // With no extras, artId stays null; with extras but no "artId" key, it defaults to "-1".
        // Either value is still sent by loadDetail.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            artId = bundle.getString("artId", "-1");
        }
        // A single Glide manager tied to this activity, used for the artwork and avatar loads and
        // paused in onDestroy.
        glideManager = Glide.with(this);
        screenWidth = ScreenUtils.getScreenWidth(this);
        guessLikeAdapter = new GuessLikeAdapter(this ,workLikeList);
        // Two-column grid with nested scrolling off, so the list moves with its scrolling parent
        // instead of scrolling on its own.
        rvArtleaseGuesslike.setLayoutManager(new GridLayoutManager(this, 2));
        rvArtleaseGuesslike.setNestedScrollingEnabled(false);
        rvArtleaseGuesslike.setAdapter(guessLikeAdapter);
        // The overlay is created once here, so every fly animation adds its clone to the same
        // layer.
        overlayLayout = createOverlayLayout();

        sharePopup = new SharePopupWindow(this);
        leaseTermPopup = new SelectLeaseTermPop(this);
        // Runs when the user confirms a term. It updates the price and the mounting text, then
        // continues any pending buy or shop action.
        leaseTermPopup.setOnSelectLeaseTermListener(new SelectLeaseTermPop.OnSelectLeaseTermListener() {
            @Override
            public void setSureResult(Double mountingPrice, String MountingName, String leaseTerm) {
                // Adds the mounting price to the parsed base price, for example 120.0 + 3500.0 =
                // 3620.0, shown as "￥3620.0". The total is shown only once basePrice has been set
                // from the detail response.
                if (basePrice != null) {
                    BigDecimal b1 = new BigDecimal(mountingPrice);
                    BigDecimal b2 = new BigDecimal(basePrice);
                    Double totalPrice = b1.add(b2).doubleValue();
                    tvSellingPriceLease.setText("￥" + totalPrice);
                }
                // Stored so that later clicks can skip the popup and reuse this term for the
                // settlement screen or addToCart.
                LeaseDetailsActivity.this.leaseTerm = leaseTerm;
                // This text doubles as the "term chosen" flag. The add-to-cart and buy clicks test
                // it for emptiness before opening the popup again.
                tvMountingResultLease.setText("已选择：" + MountingName);
                // pendingAction is not cleared here, so it keeps its value until the next
                // add-to-cart or buy click sets it again.
                if ("buy".equals(pendingAction)) {
                    LeaseOrderSettlementActivity.start(LeaseDetailsActivity.this,artId,LeaseDetailsActivity.this.leaseTerm,"1");
                } else if ("shop".equals(pendingAction)) {
                    showLoading();
                    addToCart(artId, LeaseDetailsActivity.this.leaseTerm);
                }
            }
        });
    }

    private void loadDetail() {
        // Sends the detail request with the stored token and artId. The response or error comes
        // back through buildRequest or onRequestError.
        sendRequest(ApiRequests.sendConfirmReceipt(UserPrefs.getToken(), artId));
    }

    //添加到购物车
    private void addToCart(String artId, String leaseTerm) {
        // Sends the lease-cart request with the chosen term. A success is handled under
        // AddLeaseDataRequest in buildRequest, which plays the fly animation.
        sendRequest(ApiRequests.sendArticleCollList(UserPrefs.getToken(), artId, leaseTerm));

    }

    /**
     * Snapshots the artwork view into a new ImageView on the overlay. The clone then shrinks to
     * nothing while it slides by the artwork-to-cart offset over animDuration.
     */
    private void playFlyAnimation() {
        final ImageView cloneImageView = new ImageView(this);
        // Enabling the drawing cache lets getDrawingCache return a bitmap of what the artwork view
        // currently shows.
        ivArtLeaseImg.setDrawingCacheEnabled(true);
        cloneImageView.setImageBitmap(ivArtLeaseImg.getDrawingCache());
        overlayLayout.addView(cloneImageView);

        // Offset from the artwork to the cart button. For example, the image at (0,200) and the
        // cart at (900,1800) give a move of 900 by 1600 pixels.
        int moveXValue = cartLocation[0] - imageLocation[0];
        int moveYValue = cartLocation[1] - imageLocation[1];

        // Scales from full size to zero on both axes, pivoting at 10% of the clone's own width and
        // height.
        Animation scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scale.setDuration(animDuration);
        scale.setFillAfter(true);

        Animation translate = new TranslateAnimation(0, moveXValue, 0, moveYValue);
        translate.setDuration(animDuration);

        // Passing true makes both animations share the set's interpolator. fillAfter keeps the
        // clone at its final shrunken, moved state instead of snapping back.
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(scale);
        set.addAnimation(translate);

        cloneImageView.startAnimation(set);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Positions are only valid after layout, so they are read when the window gains focus and
        // refreshed on every later focus gain.
        if (hasFocus) {
            ivArtLeaseImg.getLocationInWindow(imageLocation);
            tvArtleaseAddCart.getLocationInWindow(cartLocation);
        }
    }

    /**
     * Builds a transparent RelativeLayout that matches the parent and attaches it to the window's
     * decor view, so the animated clone can draw above all activity content.
     */
    private RelativeLayout createOverlayLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();

        RelativeLayout overlayLayout = new RelativeLayout(this);
        overlayLayout.setAlpha(1);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(lp);
        overlayLayout.setBackgroundResource(android.R.color.transparent);

        rootView.addView(overlayLayout);
        return overlayLayout;
    }

    /**
     * Entry point for other screens. The "artId" key must match the one read in initViews.
     */
    public static void start(Context context, String artId) {
        Intent intent = new Intent(context, LeaseDetailsActivity.class);
        intent.putExtra("artId", artId);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        loadDetail();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case LeaseDetailRequest:
                try {
                    ArtDetailResponse3 artDetailResponse3 = new ArtDetailResponse3(response.toString());
                    // Any other code only shows the response message. The fields, views and bottom
                    // bar stay in their initial state.
                    if (artDetailResponse3.getCode().equals("200")) {

                        String artPrice = artDetailResponse3.getArtPrice();
                        String pArtPrice = artDetailResponse3.getPSalePrice();
                        servicePhone = artDetailResponse3.getWaiterTel();
                        originalImageUrl = artDetailResponse3.getImgOriUrl();
                        // addAll appends, so each successful detail load adds to whatever the list
                        // already holds.
                        imageList.addAll(artDetailResponse3.getImgUrlArr());
                        mountingInfo = artDetailResponse3.getMounts();
                        artName = artDetailResponse3.getArtName();
                        artistName = artDetailResponse3.getArtistName();
                        artType = artDetailResponse3.getArtType();
                        artTheme = artDetailResponse3.getMaterial();
                        artSize = artDetailResponse3.getArtSize();
                        saleTime = artDetailResponse3.getCreateTime();
                        artSign = artDetailResponse3.getIsPromise();
                        serviceFee = artDetailResponse3.getSellerId();
                        worksCount = artDetailResponse3.getSellerName();
                        authorId = artDetailResponse3.getArtistId();

                        deposit = artDetailResponse3.getDeposit();
                        monthlyRent = artDetailResponse3.getRentPrice();
                        priceLevel = artDetailResponse3.getLarge();

                        isBuyable = artDetailResponse3.getIsTransform();
                        buyArtId = artDetailResponse3.getPid();
                        shareTitle = artDetailResponse3.getPartName();
                        shareDesc = artDetailResponse3.getPworksNum();
                        shareImage = artDetailResponse3.getPhis();
                        shareLink = artDetailResponse3.getPartistName();
                        sharePoster = artDetailResponse3.getPartistHeadUrl();
                        shareSubtitle = artDetailResponse3.getPartistId();

                        // The adapter shares this list, so appending and then notifying refreshes
                        // the guess-like grid.
                        workLikeList.addAll(artDetailResponse3.getWorksLike());
                        guessLikeAdapter.notifyDataSetChanged();

                        shareReady = sharePopup.setShareContent(this, artDetailResponse3.getShareContent(), artDetailResponse3.getShareTitle(), artDetailResponse3.getShareImg(), artDetailResponse3.getShareUrl());

                        // Stores the server's lease-cart count, then binds it to the badge view.
                        // onResume repeats the binding when the user returns.
                        UserPrefs.setLeaseCartNo(artDetailResponse3.getLeaseCartNumber());
                        UserPrefs.bindLeaseCartNo(tvArtleaseCartno);

                        tvArtleaseName.setText(artDetailResponse3.getArtName());
                        tvArtleaseSize.setText(artDetailResponse3.getArtInfo());
                        tvSellingPriceLease.setText(artDetailResponse3.getArtPrice());
                        tvLeaseDeposit.setText("¥" + artDetailResponse3.getDeposit());
                        tvMonthlyRent.setText("¥" + artDetailResponse3.getRentPrice() + "/月");
                        // Only "0" hides the exchange button. Any other value, including null,
                        // shows it.
                        if ("0".equals(isBuyable)) {
                            ivArtBuy.setVisibility(View.GONE);
                        } else {
                            ivArtBuy.setVisibility(View.VISIBLE);
                        }

                        // Only "1" or "0" change the bottom buttons. Any other value leaves their
                        // current visibility.
                        if (artDetailResponse3.getIsSell().equals("1")) {  //1可购买
                            tvArtleaseAddCart.setVisibility(View.VISIBLE);
                            tvArtleaseBuy.setVisibility(View.VISIBLE);
                            tvArtleaseUnableSale.setVisibility(View.GONE);
                        } else if (artDetailResponse3.getIsSell().equals("0")) {//0不可购买
                            tvArtleaseAddCart.setVisibility(View.GONE);
                            tvArtleaseBuy.setVisibility(View.GONE);
                            tvArtleaseUnableSale.setVisibility(View.VISIBLE);
                        }

                        updateConcernIcon(ivArtLeaseConcern, artDetailResponse3.getIsCollected(),artDetailResponse3.getCollecedNo());
                        // An empty poster list hides the poster view. Otherwise only the first
                        // poster is loaded, with a placeholder while it loads.
                        if (artDetailResponse3.getPosters().size() == 0) {
                            ivArtleasePoster.setVisibility(View.GONE);
                        } else {
                            posterList.addAll(artDetailResponse3.getPosters());
                            Glide.with(this).load(posterList.get(0).getPosterimage()).placeholder(R.drawable.icon_default).centerCrop().into(ivArtleasePoster);
                        }
                        // Loads the first image as a raw bitmap so that its height-to-width ratio
                        // can size the custom image view before the bitmap is set.
                        glideManager.load(imageList.get(0).getImgurl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                // Ratios from 0.5 to 2 fill the screen width. For example, a
                                // 1000×600 bitmap on a 720 px screen gives ratio 0.6 and a height
                                // of 432.
                                float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
                                if (ratio >= 0.5 && ratio <= 2) {
                                    ivArtLeaseImg.setImageWidth(screenWidth);
                                    int imageHeight = (int) (screenWidth * ratio);
                                    // Tall results are capped. For example, 800×1000 on a 1080 px
                                    // screen gives ratio 1.25 and a computed height of 1350, so
                                    // 345 dp is used instead.
                                    if (imageHeight >= 500) {
                                        ivArtLeaseImg.setImageHeight(ScreenUtils.dp2px(LeaseDetailsActivity.this, 345));

                                    } else {
                                        ivArtLeaseImg.setImageHeight((int) (screenWidth * ratio));
                                    }

                                } else if (ratio > 2) {
                                    // Very tall images fit the height to the screen width. For
                                    // example, 300×900 gives ratio 3, so the height is 1080 and
                                    // the width is 360 on a 1080 px screen.
                                    ivArtLeaseImg.setImageHeight(screenWidth);
                                    ivArtLeaseImg.setImageWidth((int) (screenWidth / ratio));
                                } else if (ratio < 0.5) {
                                    // Very wide images keep the full width. For example, 1000×400
                                    // gives ratio 0.4, so the height is 432 on a 1080 px screen.
                                    ivArtLeaseImg.setImageWidth(screenWidth);
                                    ivArtLeaseImg.setImageHeight((int) (screenWidth * ratio));
                                }
                                ivArtLeaseImg.setImageBitmap(bitmap);
                            }
                        });
                        // Tapping the artwork opens the image-detail screen with the original
                        // image URL taken from the response.
                        ivArtLeaseImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle args = new Bundle();
                                args.putString("imgOriUrl", originalImageUrl);
                                navigateTo(ImageDetailActivity.class, args, false);
                            }
                        });
                        glideManager.load(artDetailResponse3.getImgBrefUrl()).into(civArtleaseAvatar);
                        // The bottom action bar only becomes visible after a successful detail
                        // response.
                        ll_lease_bottom.setVisibility(View.VISIBLE);

                        // Strips both currency sign forms and commas before parsing. For example,
                        // "¥3,500" becomes 3500.0, while an empty price or a lone sign leaves
                        // basePrice null.
                        if (!TextUtils.isEmpty(artPrice) && !artPrice.equals("￥") && !artPrice.equals("¥")) {
                            basePrice = Double.parseDouble(artPrice.replace("￥", "").replace(",", "").replace("¥", ""));
                        }

                        if (!TextUtils.isEmpty(pArtPrice) && !pArtPrice.equals("￥") && !pArtPrice.equals("¥")) {
                            marketPrice = Double.parseDouble(pArtPrice.replace("￥", "").replace(",", "").replace("¥", ""));
                        }
                        tvArtleaseArtistName.setText(artDetailResponse3.getArtistName());
                        tvArtleaseArtistHits.setText(artDetailResponse3.getWorksNum() + "幅作品 " + artDetailResponse3.getHits() + "人看过");
                        if (TextUtils.isEmpty(artDetailResponse3.getArtIntro())) {
                            tvArtleaseSign.setVisibility(View.GONE);
                        } else {
                            tvArtleaseSign.setVisibility(View.VISIBLE);
                            tvArtleaseSign.setText(artDetailResponse3.getArtIntro());
                        }

                    } else {
                        showToast(artDetailResponse3.getMessage());
                    }
                    // Loading is hidden in both the success and the message-only branch once
                    // parsing has succeeded.
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoading();
                }
                break;
            // The response to addToCart. On code 200 the returned cart count replaces the stored
            // one and the badge is rebound before the animation plays.
            case AddLeaseDataRequest:
                try {
                    CartNoResponseB cartNoResponseB = new CartNoResponseB(response.toString());
                    if (cartNoResponseB.getCode().equals("200")) {
                        UserPrefs.setLeaseCartNo(cartNoResponseB.getCartNo());
                        UserPrefs.bindLeaseCartNo(tvArtleaseCartno);
                        hideLoading();
                        showToast(cartNoResponseB.getMessage());
                        // Uses the positions captured in onWindowFocusChanged to move the clone
                        // toward the cart button.
                        playFlyAnimation();     //播放飞动画
                    } else {
                        hideLoading();
                        showToast(cartNoResponseB.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoading();
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        switch (requestType) {
            case LeaseDetailRequest:
                setNoNetworkVisible(true);
                break;
        }
    }

    /**
     * A single click handler for the bound ids. Only the ids with a matching case below do
     * anything.
     */
    @OnClick({R.id.iv_back,
            R.id.iv_art_buy,
            R.id.tv_artlease_add_cart,
            R.id.tv_artlease_buy,
            R.id.rl_choose_mounting_service_lease,
            R.id.rl_artlease_notescontact,
            R.id.rl_artlease_more_info,
            R.id.ll_artlease_shopcart,
            2131297882,
    })
    @Override
    public void onClick(View v) {
        // Filled only by the more-info case, which passes the stored detail strings to the
        // more-info screen.
        Bundle args = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_art_buy:
                // Opens the exchange work's screen with the id from the detail response and closes
                // this one.
                ArtInfoActivity.start(this, buyArtId);
                finish();
                break;
            case R.id.tv_artlease_add_cart: //添加到购物车
                // An empty token means the user is not logged in, so the login screen is opened
                // instead of the cart flow.
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                } else {
                    // No term chosen yet: open the term popup, dim the background to 40%, and mark
                    // "shop" so that the listener calls addToCart after confirmation.
                    if (TextUtils.isEmpty(tvMountingResultLease.getText().toString())) {
                        leaseTermPopup.setData(originalImageUrl, artName, deposit, monthlyRent);
                        leaseTermPopup.showAtLocation(this, findViewById(R.id.main_container), Gravity.BOTTOM, 0, 0);
                        leaseTermPopup.setAlpha(0.4f, this);
                        pendingAction = "shop";
                    } else {
                        // A term was already chosen, so the stored leaseTerm is sent directly.
                        showLoading();
                        addToCart(artId, leaseTerm);

                    }
                }
                break;
            case R.id.tv_artlease_buy:
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }else{
                    // Mirrors the add-to-cart case, but marks "buy" so that confirming the term
                    // opens the settlement screen.
                    if (TextUtils.isEmpty(tvMountingResultLease.getText().toString())) {
                        leaseTermPopup.setData(originalImageUrl, artName, deposit, monthlyRent);
                        leaseTermPopup.showAtLocation(this, findViewById(R.id.main_container), Gravity.BOTTOM, 0, 0);
                        leaseTermPopup.setAlpha(0.4f, this);
                        pendingAction = "buy";
                    } else {
                        LeaseOrderSettlementActivity.start(LeaseDetailsActivity.this,artId,leaseTerm,"1");
                    }
                }
                break;
            case R.id.rl_choose_mounting_service_lease:
                // Opens the same term popup only to change the selection. The listener still
                // updates the price and the result text.
                leaseTermPopup.setData(originalImageUrl, artName, deposit, monthlyRent);
                leaseTermPopup.showAtLocation(this, findViewById(R.id.main_container), Gravity.BOTTOM, 0, 0);
                leaseTermPopup.setAlpha(0.4f, this);
                break;
            case R.id.rl_artlease_notescontact:
                // Building the popup only when it is not already showing prevents a second copy on
                // repeated taps.
                if (servicePopup == null || !servicePopup.isShowing()) {
                    servicePopup = new CommonPopupWindow.Builder(this)
                            .setView(R.layout.artinfo_service_dialog)
                            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimationStyle(R.style.popup_anim_style)
                            .setBackGroundLevel(0.5f)
                            .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                                @Override
                                public void getChildView(View view, int layoutResId) {
                                    closeButton = (ImageView) view.findViewById(R.id.iv_close_servicespop);
                                    qqLayout = (RelativeLayout) view.findViewById(R.id.rl_service_qq);
                                    telLayout = (RelativeLayout) view.findViewById(R.id.rl_service_tel);
                                    serviceTelText = (TextView) view.findViewById(R.id.tv_service_tel);

                                    // Shows the phone number taken from the detail response,
                                    // followed by the service hours.
                                    serviceTelText.setText(servicePhone + "(每天9:00-20:00)");
                                    closeButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            servicePopup.dismiss();
                                        }
                                    });
                                    qqLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the chat link only if AppUtils reports the
                                            // needed app as installed. Otherwise a toast asks the
                                            // user to install it, and the popup stays open.
                                            if (AppUtils.isQQInstalled(LeaseDetailsActivity.this)) {
                                                servicePopup.dismiss();
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://q.url.cn/s/YOUR_WPA_ID?_type=wpa")));
                                            } else {
                                                Toast.makeText(getApplicationContext(), "请先安装QQ再进行在线沟通", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    telLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            servicePopup.dismiss();
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in, without placing the call.
                                            Intent phoneIntent = new Intent("android.intent.action.DIAL");
                                            phoneIntent.setData(Uri.parse("tel:" + servicePhone));
                                            startActivity(phoneIntent);
                                        }
                                    });
                                }
                            })
                            .setOutsideTouchable(true)
                            .create();
                    servicePopup.showAtLocation(findViewById(R.id.main_container), Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.rl_artlease_more_info:
                // The keys written here must match those read by ArtMoreInfoActivity.
                args.putString("artname", artName);
                args.putString("artistname", artistName);
                args.putString("arttype", artType);
                args.putString("arttheme", artTheme);
                args.putString("artsize", artSize);
                args.putString("time", saleTime);
                args.putString("artsign", artSign);
                navigateTo(ArtMoreInfoActivity.class, args, false);
                break;
            case R.id.ll_artlease_shopcart:
                // This case checks UserPrefs.isLoggedIn, while the purchase cases test the token
                // for emptiness.
                if (UserPrefs.isLoggedIn()) {
                    ShopcartActivity.start(this, "lease");
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
        }
    }

    /**
     * Pops a view by scaling both axes together from 2x through 1.1x to 1x over 800 ms.
     */
    private void playBounceAnimation(View view) {
        ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(view, "scaleX", 2f, 1.1f, 1f);
        scaleAnimationX.setDuration(800);
        ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(view, "scaleY", 2f, 1.1f, 1f);
        scaleAnimationY.setDuration(800);
        AnimatorSet scaleAnimationSet = new AnimatorSet();
        scaleAnimationSet.playTogether(scaleAnimationX, scaleAnimationY);
        scaleAnimationSet.start();
    }

    /**
     * "1" sets the followed icon and "0" the plain one. Null or any other state leaves the
     * background unchanged.
     */
    private void updateConcernIcon(ImageView concernView, String concernState, String fanCount) {
        if (concernState != null) {
            if ("1".equals(concernState)) {
                concernView.setBackgroundResource(R.drawable.ic_artlike_focus2);
            } else if ("0".equals(concernState)) {
                concernView.setBackgroundResource(R.drawable.ic_artlike2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume refreshes the cart badge after returning from screens that may
        // change the stored count.
        UserPrefs.bindLeaseCartNo(tvArtleaseCartno);
        StatService.onResume(this);
        com.umeng.analytics.MobclickAgent.onResume(this);
        // Each analytics page start here is paired with the page end in onPause under the same
        // page name.
        com.umeng.analytics.MobclickAgent.onPageStart("LeaseDetailsActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        com.umeng.analytics.MobclickAgent.onPause(this);
        com.umeng.analytics.MobclickAgent.onPageEnd("LeaseDetailsActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        servicePopup = null;
        // Pausing the activity's Glide requests stops pending loads from delivering into the views
        // of a destroyed activity.
        glideManager.pauseRequests();
    }

}
