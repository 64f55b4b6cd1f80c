/*
 * Shows one auction lot and runs bidding and deposit payment for it. loadDetail posts the art id,
 * stores the response in detail and hands it to bindDetail, which fills the static parts once and
 * refreshes status, prices and offer history on every reload. A bid tap goes through validateOffer
 * and a login check, then a deposit check whose result is cached in checkedState; it opens either
 * the deposit dialog or the offer confirmation. Deposit payment goes through Alipay (result on
 * payHandler) or WeChat Pay (prepay JSON on payHandler, final result as a PAY_CALLBACK broadcast),
 * and a successful payment re-runs the deposit check. CountdownHandler reloads the detail when a
 * preview or bidding period runs out.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.syrovio.utils.StringUtils;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.emabout.MyChatActivity;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxPayHelper;
import com.syrovio.adapter.AuctionDetailHistoryAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AuctionDetailResponse;
import com.syrovio.bean.CheckDepositResponse;
import com.syrovio.bean.GetOrderNoResponse;
import com.syrovio.bean.LoginEvent;
import com.syrovio.chatabout.ChatManager;
import com.syrovio.commentweight.AuctionDetailTransform;
import com.syrovio.event.FeedbackMarker;
import com.syrovio.event.SearchMarker;
import com.syrovio.fragment.AuctionOfferDialog;
import com.syrovio.fragment.DepositDialog;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AlipayHelper2;
import com.syrovio.utils.DateUtils;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.PayResult;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.SharePopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AuctionDetailActivity extends BaseActivity implements AuctionOfferDialog.OfferConfirmListener, DepositDialog.PayTypeListener {

    /**
     * Intent extra key that start writes and onCreate reads; both sides must use this same
     * constant.
     */
    private static final String ART_ID_EXTRA = "auction_art_id";
    private String artId;
    private String artistName;
    private String artistUserId;
    private AuctionDetailHistoryAdapter historyAdapter;
    private AuctionOfferDialog offerDialog;
    private List<AuctionDetailResponse.OfferRecordBean> offerRecords = new ArrayList<>();
    /**
     * Latest detail response; null until the first load succeeds, so the price watcher and the
     * "see more" handler treat null as "not loaded yet".
     */
    private AuctionDetailResponse detail;
    private List<String> imageUrls;
    /**
     * Minimum bid increment, parsed once from the first response in bindArtInfo; stays 0 if that
     * parse fails.
     */
    private int priceStep;
    /**
     * Price a new bid must exceed by at least priceStep: the starting price before bidding opens,
     * the current offer price while bidding.
     */
    private int currentPrice;
    /**
     * Null until the first deposit check answers, then the server's "checked" value; later bid
     * taps branch on it instead of calling the server again.
     */
    private String checkedState;
    /**
     * Set from setShareContent's result; showShareWindow shows a toast instead of the popup while
     * this is false.
     */
    private boolean shareReady = false;
    /**
     * Guards the parts of bindDetail that must run only once (banner, art info, share popup).
     */
    private boolean detailBound = false;

    private DepositDialog depositDialog;
    private CountdownHandler countdownHandler;

    /**
     * Number of offer records shown; 0 until the first list longer than five arrives, then at
     * least 5, and kept across reloads so an expanded list stays expanded.
     */
    private int historyCount = 0;
    private SharePopupWindow sharePopup;

    /**
     * Payment method picked in the deposit dialog: 0 goes to Alipay, 1 to WeChat Pay;
     * requestDepositOrder reads it after its request returns.
     */
    private int payType;

    /**
     * Deposit order number from the server; once set, later payment attempts reuse it and skip the
     * order request.
     */
    private String orderNo;

    private String totalPrice;

    private String productName;


    /**
     * Launches this screen for one art id; the id is the only input, and every request here uses
     * it.
     */
    public static void start(Context context, String artId) {
        Intent starter = new Intent(context, AuctionDetailActivity.class);
        starter.putExtra(ART_ID_EXTRA, artId);
        context.startActivity(starter);
    }


    private int colorRed, colorBlue, colorBlack;
    /**
     * Order string built for Alipay; startAlipay's callback reads this field, not its own
     * parameter, so it must be set before startAlipay runs.
     */
    private String payInfo;
    private ProgressReceiver payReceiver;
    /**
     * WeChat API handle created in onCreate; payHandler uses it to send the payment request built
     * from the prepay JSON.
     */
    private IWXAPI wxApi;


    @BindView(R.id.iv_auction_reduce)
    ImageView mIvAuctionReduce;
    @BindView(R.id.edt_auctio_detail_price)
    EditText mEdtPrice;
    @BindView(R.id.iv_auction_add)
    ImageView mIvAuctionAdd;
    @BindView(R.id.tv_auction_bid)
    TextView mTvAuctionBid;
    @BindView(R.id.tv_auction_add_price_range)
    TextView mTvAuctionAddPriceRange;
    @BindView(R.id.tv_auction_state)
    TextView mTvAuctionState;
    @BindView(R.id.tv_auction_state_label)
    TextView mTvAuctionStateLabel;
    @BindView(R.id.tv_auction_price_state)
    TextView mTvAuctionPriceState;
    @BindView(R.id.tv_auction_price)
    TextView mTvAuctionPrice;
    @BindView(R.id.tv_price_start)
    TextView mTvPriceStart;
    @BindView(R.id.tv_auction_price_count)
    TextView mTvAuctionPriceCount;
    @BindView(R.id.ry_auction_history)
    RecyclerView mRyAuctionHistory;
    @BindView(R.id.tv_no_history)
    TextView mTvNoHistory;
    @BindView(R.id.civ_artinfo_avatar)
    CircleImageView mCivArtinfoAvatar;
    @BindView(R.id.iv_artinfo_isauth)
    ImageView mIvArtinfoIsauth;
    @BindView(R.id.tv_artinfo_name)
    TextView mTvArtinfoName;
    @BindView(R.id.tv_auction_artist_name)
    TextView mTvAuctionArtistName;
    @BindView(R.id.tv_auction_artist_hits)
    TextView mTvAuctionArtistHits;
    @BindView(R.id.iv_not_network)
    ImageView mIvNotNetwork;
    @BindView(R.id.tv_auction_desc)
    TextView mTvAuctionDesc;
    @BindView(R.id.content_auction)
    RelativeLayout mRelContentAuction;
    @BindView(R.id.rl_artinfo_head)
    RelativeLayout mRlArtinfoHead;

    @BindView(R.id.auction_pro_banner)
    BGABanner mAuctionBanner;
    @BindView(R.id.tv_auction_head_time)
    TextView mTvAuctionHeadTime;
    @BindView(R.id.tv_auction_head_price)
    TextView mTvAuctionHeadPrice;
    @BindView(R.id.rl_state_head)
    RelativeLayout mRlStateHead;
    @BindView(R.id.rl_not_network)
    RelativeLayout mRlNotNetwork;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.rl_auction_notescontact)
    RelativeLayout mRlAuctionNotescontact;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rl_auction_more_info)
    RelativeLayout mRlAuctionMoreInfo;
    @BindView(R.id.rl_auction_artist_layout)
    RelativeLayout mRlAuctionArtistLayout;
    @BindView(R.id.fl_see_more)
    FrameLayout mFlSeeMore;

    private ChatManager.ChatReadyListener chatHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before the watcher, list setup and first load touch them, and
        // EventBus registration lets onLoginEvent reload after a login.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_detail);
        ButterKnife.bind(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        this.artId = getIntent().getStringExtra(ART_ID_EXTRA);
        colorRed = ResourceUtils.getColor(R.color.app_231_36_32);
        colorBlue = ResourceUtils.getColor(R.color.blue_4285F4);
        colorBlack = ResourceUtils.getColor(R.color.black_303030);

        // The adapter must exist before loadDetail's callback calls updateOfferHistory.
        initHistoryList();

        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
        // The receiver picks up the WeChat payment result; onDestroy unregisters it.
        registerPayReceiver();
        initPriceWatcher();
        loadDetail(true);
    }

    /**
     * Keeps the minus button in step with the typed price so it cannot lower a bid below the
     * minimum.
     */
    private void initPriceWatcher() {
        mEdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = mEdtPrice.getText().toString();
                // Skips empty input and the time before the first load, when currentPrice and
                // priceStep are still 0.
                if (TextUtils.isEmpty(input) || detail == null) {
                    return;
                }
                int price = 0;
                // Unparsable text leaves price at 0, which falls into the "too low" branch below.
                try {
                    price = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // With currentPrice 1000 and priceStep 100: 1050 or 1150 disable the minus button
                // (minus would go below 1100), and 1200 enables it. Both branches disable for
                // anything under two steps above currentPrice.
                if (price - currentPrice < priceStep) {
                    mIvAuctionReduce.setEnabled(false);

                } else {
                    if (price - currentPrice < priceStep * 2)
                        mIvAuctionReduce.setEnabled(false);
                    else
                        mIvAuctionReduce.setEnabled(true);
                }

            }
        });
    }

    /**
     * Listens for the "PAY_CALLBACK" action that carries the WeChat result; it is handled by
     * ProgressReceiver.
     */
    public void registerPayReceiver() {
        payReceiver = new ProgressReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_CALLBACK");

        registerReceiver(payReceiver, intentFilter);
    }

    /**
     * Called by DepositDialog. The first call requests an order, and requestDepositOrder then
     * starts payment itself using payType. Later calls reuse the stored orderNo, totalPrice and
     * productName, so only one deposit order is requested per screen instance.
     */
    @Override
    public void onPayTypeSelected(int type) {
        payType = type;
        if (TextUtils.isEmpty(orderNo)) {
            requestDepositOrder();
        } else {

            // Type 0 builds the Alipay order string and has the server sign it; type 1 asks
            // WxPayHelper for prepay data, which arrives on payHandler as message 2.
            if (type == 0) {
                payInfo = AlipayHelper2.buildOrderInfo(productName, "这是您选购的产品", totalPrice, orderNo, "http://mapi.auction.example/" + "v1.1/Cms/Pay/ChargeDepositNotify/paytype/Aliapppay");
                startAlipay(payInfo);
            } else if (type == 1) {

                WxPayHelper.submitPrepay(totalPrice, orderNo, "http://mapi.auction.example/" + "v1.1/Cms/Pay/ChargeDepositNotify/paytype/Weipay", payHandler);


            }

        }
    }

    /**
     * Asks the server for a deposit order for this art id and stores its number, total and product
     * name for later attempts. It then dispatches on the payType saved by onPayTypeSelected. On
     * error only the loading indicator is hidden, so orderNo stays empty and the next selection
     * tries again.
     */
    private void requestDepositOrder() {

        showLoading();
        BaseParams params = new BaseParams();
        params.put("artid", artId);
        ApiClient.post(this, "Order/GetDepositOrderNo", params, false, GetOrderNoResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                GetOrderNoResponse res = (GetOrderNoResponse) obj;

                hideLoading();
                // A FeedbackMarker event is posted to EventBus as soon as the order number
                // arrives, before payment starts.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FeedbackMarker());

                orderNo = res.getOrderno();

                totalPrice = res.getTotalprices();

                productName = res.getProductname();


                if (payType == 0) {
                    payInfo = AlipayHelper2.buildOrderInfo(productName, "这是您选购的产品", totalPrice, orderNo, "http://mapi.auction.example/" + "v1.1/Cms/Pay/ChargeDepositNotify/paytype/Aliapppay");

                    startAlipay(payInfo);
                    return;
                }
                if (payType == 1) {
                    WxPayHelper.submitPrepay(totalPrice, orderNo, "http://mapi.auction.example/" + "v1.1/Cms/Pay/ChargeDepositNotify/paytype/Weipay", payHandler);
                    hideLoading();
                }
            }

            @Override
            public void onError(Response response) {
                hideLoading();
            }
        });
    }

    /**
     * Sends the order string to the server under "str" for signing. The response message is passed
     * to AlipayHelper2.pay3 together with the payInfo field, and the result comes back on
     * payHandler as message 1.
     */
    private void startAlipay(String keyAndValues) {
        BaseParams params = new BaseParams();
        params.put("str", keyAndValues);
        ApiClient.post(this, "Helper/CreateRSADataSigner", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                BaseResponse res = (BaseResponse) obj;

                hideLoading();
                AlipayHelper2.pay3(res.getMessage(), payInfo, AuctionDetailActivity.this, payHandler);

            }

            @Override
            public void onError(Response response) {
                hideLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reuses one handler for the activity. setSeconds drops any pending tick first, so a reload
     * that restarts the countdown never leaves two tick chains running.
     */
    private void startCountdown(double time) {
        if (countdownHandler == null)
            countdownHandler = new CountdownHandler(this);
        countdownHandler.setSeconds((int) time);
        countdownHandler.sendEmptyMessage(0);
    }

    /**
     * Fetches the lot detail; showProgress false is used for silent refreshes (countdown expiry,
     * login, past-due times). Errors only hide the loading indicator and leave the old data on
     * screen.
     */
    private void loadDetail(boolean showProgress) {
        if (showProgress)
            showLoading();
        BaseParams params = new BaseParams();
        params.put("artid", artId);
        ApiClient.post(this, "Auction/AuctionDetail", params, false, AuctionDetailResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                AuctionDetailResponse detail = (AuctionDetailResponse) obj;
                //找到数据，显示操作界面
                hideLoading();
                iv_loading.setVisibility(View.GONE);

                // Artist name and uid are kept in fields for the chat and artist-page clicks.
                artistName = detail.getArtistname();
                artistUserId = detail.getUid();

                // The field must be set before bindDetail, because updatePriceView checks
                // this.detail for null.
                AuctionDetailActivity.this.detail = detail;
                bindDetail(detail);
            }

            @Override
            public void onError(Response response) {
                hideLoading();
            }
        });
    }

    /**
     * updateStatus runs first on every load because it may start a countdown or trigger another
     * reload. Banner, art info and share popup are bound only on the first load, so priceStep and
     * the deposit amount keep their first values.
     */
    private void bindDetail(AuctionDetailResponse detail) {
        updateStatus(detail);
        if (!detailBound) {
            detailBound = true;
            bindBanner(detail);
            bindArtInfo(detail);
            setupShare(detail);
        }
        updatePriceView(detail);
        updateOfferHistory(detail);
        updateStateLabel(detail);
    }

    /**
     * The share text is the art intro cut to its first 50 characters; an empty intro is replaced
     * by a fixed fallback.
     */
    private void setupShare(AuctionDetailResponse detail) {
        sharePopup = new SharePopupWindow(AuctionDetailActivity.this);
        String desc = detail.getArtintro();
        if (TextUtils.isEmpty(desc)) {
            desc = "拍卖";
        } else if (desc.length() > 50) {
            desc = desc.substring(0, 50);
        }
        shareReady = sharePopup.setShareContent(this, desc, detail.getSharetitle(), detail.getShareimg(), detail.getShareurl());
    }

    /**
     * The bidder's own offer status decides the label first: "1" and "2" pick text and background,
     * "3" and "4" leave the label as it was. Otherwise lot status "2" shows the bidding label, and
     * any other case hides it. Only the last branch changes visibility.
     */
    private void updateStateLabel(AuctionDetailResponse detail) {
        String status = detail.getStatus();
        String offerStatus = detail.getOffer_staus();
        if ("1".equals(offerStatus)) {
            mTvAuctionStateLabel.setText("领先");
            mTvAuctionStateLabel.setBackgroundResource(R.drawable.shape_auction_lead);
        } else if ("2".equals(offerStatus)) {
            mTvAuctionStateLabel.setText("出局");
            mTvAuctionStateLabel.setBackgroundResource(R.drawable.shape_auction_out);
        } else if ("3".equals(offerStatus) || "4".equals(offerStatus)) {

        } else if ("2".equals(status)) {
            mTvAuctionStateLabel.setText("竞拍");
            mTvAuctionStateLabel.setBackgroundResource(R.drawable.shape_auction_ing);
        } else {
            mTvAuctionStateLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows all records when there are five or fewer. Longer lists are cut to historyCount.
     * Example: 12 records on first load give historyCount 5 and five rows, and "see more" then
     * shows 10 and 12. If a reload returns fewer records than historyCount, the previous
     * offerRecords list is shown again.
     */
    private void updateOfferHistory(AuctionDetailResponse detail) {
        List<AuctionDetailResponse.OfferRecordBean> records = detail.getOffer_record();
        if (records != null && records.size() > 0) {
            mTvNoHistory.setVisibility(View.GONE);
            if (records.size() <= 5) {
                offerRecords = records;
                mFlSeeMore.setVisibility(View.GONE);
            } else {
                historyCount = Math.max(5, historyCount);
                if (historyCount <= records.size()) {
                    offerRecords = records.subList(0, historyCount);
                    if (historyCount == records.size())
                        mFlSeeMore.setVisibility(View.GONE);
                }
            }
            historyAdapter.setNewData(offerRecords);
            historyAdapter.setEnableLoadMore(false);
        } else {
            // With no records, a lot in status "4" hides the empty-history text as well; other
            // statuses show it.
            if ("4".equals(detail.getStatus())) {//流拍
                mTvNoHistory.setVisibility(View.GONE);
                mFlSeeMore.setVisibility(View.GONE);
            } else {
                mTvNoHistory.setVisibility(View.VISIBLE);
                mFlSeeMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the price caption and value by lot status. It also updates currentPrice for status "1"
     * (starting price) and "2" (current offer price), which the bid checks rely on. Other statuses
     * leave currentPrice untouched.
     */
    private void updatePriceView(AuctionDetailResponse detail) {
        switch (detail.getStatus()) {
            case "1":
                mTvAuctionPriceState.setText("起拍价：");
                mTvAuctionPrice.setText(ResourceUtils.getString(R.string.money_symbol) + detail.getPrice());
                try {
                    currentPrice = Integer.parseInt(detail.getPrice());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                setPriceText(mTvAuctionHeadPrice, detail.getPrice(), "(起拍价)");
                mTvPriceStart.setText("");
                break;
            case "2":

                // Before any offer exists the caption still reads as a starting price, but the
                // value shown is getOffer_now_price, not getPrice.
                List<AuctionDetailResponse.OfferRecordBean> records = detail.getOffer_record();
                if (records != null && records.size() > 0) {
                    mTvAuctionPriceState.setText("当前价：");
                    mTvAuctionPrice.setText(ResourceUtils.getString(R.string.money_symbol) + detail.getOffer_now_price());
                    mTvPriceStart.setText("(" + ResourceUtils.getString(R.string.money_symbol) + detail.getPrice() + "起)");
                    setPriceText(mTvAuctionHeadPrice, detail.getOffer_now_price(), "(当前价)");

                } else {
                    mTvAuctionPriceState.setText("起拍价：");
                    mTvAuctionPrice.setText(ResourceUtils.getString(R.string.money_symbol) + detail.getOffer_now_price());
                    mTvPriceStart.setText("");
                    setPriceText(mTvAuctionHeadPrice, detail.getOffer_now_price(), "(起拍价)");

                }
                mTvAuctionPriceCount.setText(detail.getOffer_num() + "次出价");
                try {
                    currentPrice = Integer.parseInt(detail.getOffer_now_price());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // After someone else outbids, a typed price below the new minimum is raised.
                // Example: offer price now 1200, step 100, input 1150, so the field becomes 1300.
                // The setText also fires the price watcher, which updates the minus button.
                String input = mEdtPrice.getText().toString();
                if (TextUtils.isEmpty(input) || this.detail == null)
                    return;
                int price = 0;
                try {
                    price = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (price - currentPrice < priceStep) {
                    mEdtPrice.setText(String.valueOf(currentPrice + priceStep));
                } else {
                    if (price - currentPrice >= priceStep) {

                    }
                }
                break;
            case "3":
            case "5":
            case "7"://已拍出、已成交
                mTvAuctionPriceState.setText("成交价：");
                mTvAuctionPrice.setText(ResourceUtils.getString(R.string.money_symbol) + detail.getOffer_now_price());
                mTvPriceStart.setText("");
                mTvAuctionPriceCount.setText(detail.getOffer_num() + "次出价");
                setPriceText(mTvAuctionHeadPrice, detail.getOffer_now_price(), "(成交价)");
                break;
            case "4":
                mTvAuctionPriceState.setText("起拍价：");
                mTvAuctionPrice.setText(ResourceUtils.getString(R.string.money_symbol) + detail.getPrice());
                mTvPriceStart.setText("");
                setPriceText(mTvAuctionHeadPrice, detail.getPrice(), "(起拍价)");
                break;
            case "6"://已下架
                mTvAuctionPriceState.setText("已下架");
                mTvAuctionPrice.setText(ResourceUtils.getString(R.string.money_symbol) + detail.getPrice());
                mTvPriceStart.setText("");
                mTvAuctionHeadPrice.setText("");
                break;
        }
    }

    /**
     * Builds "symbol + amount + caption" with three size spans: the symbol and caption at 14dp,
     * the amount at 20dp. With a one-character symbol and money "1200", the spans cover [0,1),
     * [1,5) and [5,end). money must be non-null, since its length sets the span bounds.
     */
    public void setPriceText(TextView tv, String money, String desc) {
        String unit = ResourceUtils.getString(R.string.money_symbol);
        String priceAndDesc = unit + money + desc;
        SpannableStringBuilder priceSpannable = new SpannableStringBuilder(priceAndDesc);
        priceSpannable.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(14f)), 0, unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpannable.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(20f)), unit.length(), unit.length() + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpannable.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(14f)), unit.length() + money.length(), priceAndDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(priceSpannable);
    }

    private void bindArtInfo(AuctionDetailResponse detail) {
        String productname = detail.getProductname();
        // Names longer than 12 characters keep their first 12 plus "..."; a 15-character name
        // shows 12 characters and the ellipsis.
        if (productname.length() > 12) {
            productname = productname.substring(0, 12) + "...";
        }
        mTvArtinfoName.setText(productname);

        // The local string shadows the field. The field gets the parsed int, while the displayed
        // increment uses the raw string, so an unparsable value is still shown but leaves the
        // field unchanged.
        String priceStep = detail.getPricestep();
        try {
            this.priceStep = Integer.parseInt(priceStep);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String disPlayStep = "加价幅度：" + ResourceUtils.getString(R.string.money_symbol) + priceStep;

        mTvAuctionAddPriceRange.setText(disPlayStep);

        Glide.with(this).load(detail.getArtistheadurl()).into(mCivArtinfoAvatar);
        if ("1".equals(detail.getIs_authentication())) {
            mIvArtinfoIsauth.setVisibility(View.VISIBLE);
        } else {
            mIvArtinfoIsauth.setVisibility(View.GONE);
        }
        mTvAuctionArtistName.setText(detail.getArtistname());
        mTvAuctionArtistHits.setText(detail.getWorksnum() + "·幅作品 " + detail.getTopic_num() + "·动态 " + detail.getMemberhits() + "·人看过");
        mTvAuctionDesc.setText(detail.getArtintro());
    }

    /**
     * Without image URLs the banner is left without an adapter or data. Autoplay is off, and
     * tapping an image opens ImagePagerActivity on the same list at the tapped position.
     */
    private void bindBanner(AuctionDetailResponse detail) {
        this.imageUrls = detail.getImgurlarr();
        if (imageUrls == null || imageUrls.size() == 0)
            return;
        mAuctionBanner.setAutoPlayAble(false);
        mAuctionBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                Glide.with(AuctionDetailActivity.this).load(model)
                        .transform(new BitmapTransformation[]{new AuctionDetailTransform(AuctionDetailActivity.this)})
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemView);
            }
        });
        mAuctionBanner.setData(R.layout.auction_banner_item_image, imageUrls, null);
        mAuctionBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {

                ImagePagerActivity.start(AuctionDetailActivity.this, imageUrls, position);
            }
        });
    }

    /**
     * Sets the status badge, header tint and time text by lot status, and shows the bid bar only
     * for status "2". Unknown statuses keep empty state and time text and a blue tint.
     */
    private void updateStatus(AuctionDetailResponse detail) {
        int color;
        String state = "";
        String time = "";
        int alphaColor = R.color.B3303030;
        String status = detail.getStatus();
        switch (status) {
            case "1":
                color = colorBlue;
                state = "正在预展";
                time = DateUtils.formatTimestamp(detail.getBtime()) + "开拍";
                alphaColor = R.color.B34285F4;
                mLlBottom.setVisibility(View.GONE);
                try {
                    // getNow is multiplied by 1000 to match the millisecond start time, so the
                    // difference is the time left in ms. Example: 5,400,500 ms gives ceil(5400.5)
                    // = 5401 seconds.
                    long bTime = DateUtils.parseTimestampMillis(detail.getBtime()) - detail.getNow() * 1000L;
                    double second = Math.ceil(bTime / 1000.0);
                    // The countdown runs only within two hours (7,200,000 ms) of the start. A time
                    // already past reloads silently so the server's newer status can take over. A
                    // parse failure is caught, and no countdown starts.
                    if (bTime > 0 && bTime <= 1000 * 3600 * 2) {// 如果小于2小时
                        Log.e("TAG", "dBtTime:" + bTime);
                        Log.e("TAG", "btime ceil:" + second);
                        startCountdown(second);
                    } else if (bTime <= 0) {
                        loadDetail(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "2":
                color = colorRed;
                state = "正在竞拍";
                alphaColor = R.color.B3F33838;
                mLlBottom.setVisibility(View.VISIBLE);
                time = DateUtils.formatTimestamp(detail.getEtime()) + "结束";
                try {
                    // Same calculation against the end time, with a 24-hour window (86,400,000 ms,
                    // which still fits in an int).
                    long eTime = DateUtils.parseTimestampMillis(detail.getEtime()) - detail.getNow() * 1000L;
                    double second = Math.ceil(eTime / 1000.0);
                    if (eTime > 0 && eTime <= 1000 * 3600 * 24) {// 如果小于24小时
                        Log.e("TAG", "dEttime:" + eTime);
                        Log.e("TAG", "ettime ceil:" + second);
                        startCountdown(second);
                    } else if (eTime <= 0) {
                        loadDetail(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "3":
                color = colorBlack;
                state = "已拍出";
                mLlBottom.setVisibility(View.GONE);
                time = DateUtils.formatTimestamp(detail.getEtime()) + "结束";
                break;
            case "5":
                color = colorBlack;
                state = "已成交";
                mLlBottom.setVisibility(View.GONE);
                time = DateUtils.formatTimestamp(detail.getEtime()) + "结束";
                break;
            case "4":
                color = colorBlack;
                state = "流拍";
                mLlBottom.setVisibility(View.GONE);
                time = DateUtils.formatTimestamp(detail.getEtime()) + "结束";
                break;
            case "6":
                color = colorBlack;
                state = "已下架";
                mLlBottom.setVisibility(View.GONE);
                break;
            case "7":
                color = colorBlack;
                state = "已过期";
                mLlBottom.setVisibility(View.GONE);
                time = DateUtils.formatTimestamp(detail.getEtime()) + "结束";
                break;
            default:
                color = colorBlue;
                alphaColor = R.color.blue_4285F4;
                break;
        }
        // The badge background is rebuilt on every update; only its text colour and text change
        // with the status.
        GradientDrawable drawable = DrawableUtils.createRoundedDrawable(Color.WHITE, 2);
        mTvAuctionState.setBackground(drawable);
        mTvAuctionState.setTextColor(color);
        mTvAuctionState.setText(state);
        mRlStateHead.setBackgroundResource(alphaColor);
        mTvAuctionHeadTime.setText(time);
    }

    /**
     * Reloads after a login so the offer status and label reflect the new user.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loadDetail(false);
    }

    private void initHistoryList() {
        // Nested scrolling is turned off so the list scrolls with the enclosing page. The adapter
        // starts on the shared offerRecords list, which updateOfferHistory later replaces via
        // setNewData.
        mRyAuctionHistory.setNestedScrollingEnabled(false);
        mRyAuctionHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new AuctionDetailHistoryAdapter(offerRecords);
        mRyAuctionHistory.setAdapter(historyAdapter);
        historyAdapter.setEnableLoadMore(false);
    }

    @Override
    protected void onRetryNetwork() {
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl_auction_notescontact, R.id.rl_auction_artist_layout, R.id.iv_auction_reduce, R.id.tv_auction_bid, R.id.iv_auction_add,
            R.id.rl_auction_more_info, R.id.fl_see_more})
    public void onViewClicked(View view) {
        int price;
        String input;
        switch (view.getId()) {
            // A bid needs a valid price, a login and a paid deposit. The first tap with no cached
            // deposit state asks the server; later taps use checkedState directly. Any other
            // cached value does nothing.
            case R.id.tv_auction_bid:
                if (validateOffer()) {
                    if (!UserPrefs.isLoggedIn()) {
                        LoginActivity.start(this);
                    } else {
                        if (TextUtils.isEmpty(checkedState)) {
                            checkDeposit();
                        } else if ("0".equals(checkedState)) {
                            showDepositDialog();
                        } else if ("1".equals(checkedState)) {
                            showOfferDialog();
                        }
                    }
                }
                break;
            // Adds one increment to the typed price; unparsable text counts as 0, so it becomes
            // exactly priceStep.
            case R.id.iv_auction_add:
                input = mEdtPrice.getText().toString();
                price = 0;
                try {
                    price = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                price += priceStep;
                mEdtPrice.setText(String.valueOf(price));
                break;
            // Subtracts one increment with no lower bound here; the watcher and validateOffer keep
            // the bid from going below currentPrice + priceStep.
            case R.id.iv_auction_reduce:

                input = mEdtPrice.getText().toString();
                price = 0;
                try {
                    price = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                price -= priceStep;

                mEdtPrice.setText(String.valueOf(price));
                break;
            case R.id.rl_auction_notescontact://对话
                // Chat needs a token; the chat screen gets a bundle under "conversation" with
                // chatType 1 and the artist's uid.
                if (StringUtils.isEmpty(UserPrefs.getToken())) {

                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                } else {
                    Intent intent = new Intent(this, MyChatActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("chatType", 1);
                    b.putString("userId", artistUserId);
                    intent.putExtra("conversation", b);
                    startActivity(intent);
                }
                break;
            case R.id.rl_auction_artist_layout:
                if (!TextUtils.isEmpty(artistUserId)) {
                    UserHomePageActivity.start(this, artistUserId, 0);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareWindow();
                break;
            // Does nothing until the first load has filled detail.
            case R.id.rl_auction_more_info:
                if (detail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("artname", detail.getProductname());
                    bundle.putString("artistname", detail.getArtistname());
                    bundle.putString("arttype", detail.getArttype());
                    bundle.putString("artsize", detail.getArtsize());
                    navigateTo(ArtMoreInfoActivity.class, bundle, false);
                }
                break;
            // Shows five more records, capped at the list size. Example: 12 records with 10 shown
            // gives min(12, 15) = 12, so the "see more" button hides.
            case R.id.fl_see_more:
                historyCount += 5;
                List<AuctionDetailResponse.OfferRecordBean> records = detail.getOffer_record();
                historyCount = Math.min(records.size(), historyCount);

                offerRecords = records.subList(0, historyCount);
                historyAdapter.setNewData(offerRecords);
                historyAdapter.setEnableLoadMore(false);
                if (historyCount == records.size()) {
                    mFlSeeMore.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * GETs the deposit state. The dialog to open is chosen only when no state was cached yet.
     * After that the response just refreshes checkedState, so the call after a successful payment
     * changes "0" to "1" without opening anything, and the next bid tap shows the offer dialog.
     * Errors are ignored and leave the cache as it was.
     */
    private void checkDeposit() {
        BaseParams params = new BaseParams();
        params.put("artid", artId);
        ApiClient.get(this, "Auction/CheckDeposit", params, false, CheckDepositResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                CheckDepositResponse res = (CheckDepositResponse) obj;
                if (TextUtils.isEmpty(checkedState)) {
                    String checked = res.getChecked();
                    //0：未交保证金, 1：已交保证金,可以出价
                    if ("0".equals(checked)) {
                        showDepositDialog();
                    } else if ("1".equals(checked)) {
                        showOfferDialog();
                    }
                }
                checkedState = res.getChecked();
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    /**
     * The dialog is created once, so its amount comes from whatever detail held at the first call;
     * detail must be non-null by then.
     */
    public void showDepositDialog() {
        if (depositDialog == null) {
            depositDialog = new DepositDialog(this);
            depositDialog.setAmount(detail.getDeposit());
            depositDialog.setPayTypeListener(this);
        }

        depositDialog.show();
    }

    /**
     * The dialog fragment is reused and gets the current typed price before each show; onConfirm
     * reads the field again when the user confirms.
     */
    private void showOfferDialog() {
        if (offerDialog == null) {
            offerDialog = new AuctionOfferDialog();
        }
        offerDialog.setPrice(mEdtPrice.getText().toString());
        offerDialog.show(getFragmentManager(), "confirmOffer");
    }

    /**
     * Called by AuctionOfferDialog. It posts the typed price for this art id, and on success
     * reloads with progress, so the new offer price, history and minimum show up.
     */
    @Override
    public void onConfirm() {
        showLoading();
        String price = mEdtPrice.getText().toString();

        BaseParams params = new BaseParams();
        params.put("id", artId);
        params.put("price", price);
        ApiClient.post(this, "Auction/Offer", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                Toast.makeText(AuctionDetailActivity.this, "出价成功", Toast.LENGTH_SHORT).show();
                loadDetail(true);
            }

            @Override
            public void onError(Response response) {
                hideLoading();

            }
        });
    }

    /**
     * Returns true only if the bid is at least one increment above currentPrice. Otherwise it
     * shows a toast and puts the minimum in the field, e.g. 1000 + 100 gives 1100, and the user
     * must tap again. Unparsable input counts as 0 and is rejected. It also sets the minus button
     * the same way the watcher does.
     */
    private boolean validateOffer() {
        boolean ret = false;
        String input = mEdtPrice.getText().toString();
        int price = 0;
        try {
            price = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (price - currentPrice < priceStep) {
            mIvAuctionReduce.setEnabled(false);
            Toast.makeText(this, "您的出价低于最低加价幅度，请重新出价", Toast.LENGTH_SHORT).show();

            mEdtPrice.setText(currentPrice + priceStep + "");
        } else {
            if (price - currentPrice < priceStep * 2) {
                mIvAuctionReduce.setEnabled(false);
                ret = true;
            } else {
                mIvAuctionReduce.setEnabled(true);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * The popup's button only dismisses it. After showing, setAlpha(0.4f, this) is applied with
     * the activity.
     */
    private void showShareWindow() {
        if (shareReady) {
            sharePopup.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopup.dismiss();
                }
            });
            sharePopup.showAtLocation(findViewById(R.id.container_auction), Gravity.BOTTOM, 0, 0);
            sharePopup.setAlpha(0.4f, this);
        } else {
            showToast(R.string.share_not_data);
        }
    }

    /**
     * Counts down one second per message and reloads the detail at zero. It is static and holds
     * the activity through a WeakReference, so pending messages do not keep the activity strongly
     * reachable.
     */
    public static class CountdownHandler extends Handler {

        private int remainingSeconds;
        private WeakReference<AuctionDetailActivity> activityRef;

        /**
         * Clears queued ticks before setting the new count, so restarting always begins a single
         * fresh chain.
         */
        public void setSeconds(int seconds) {
            removeCallbacksAndMessages(null);
            this.remainingSeconds = seconds;
        }

        public CountdownHandler(AuctionDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        // 每秒倒计一次，结束后重新加载详情
        @Override
        public void handleMessage(Message msg) {
            // Started with 3, the ticks run at 0 s (3 to 2), 1 s (2 to 1) and 2 s (1 to 0), and
            // the message at 3 s reloads. The reload's updateStatus may then start a new
            // countdown.
            if (remainingSeconds <= 0) {
                activityRef.get().loadDetail(false);
            } else {
                remainingSeconds--;
                // Removing pending messages before scheduling keeps exactly one tick queued.
                removeCallbacksAndMessages(null);
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    Log.e("TAG", (String) msg.obj);
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // A SearchMarker event is posted for every Alipay result, whatever its status.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SearchMarker());
                    // 判断resultStatus
                    // 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        Toast.makeText(AuctionDetailActivity.this,
                                "支付成功", Toast.LENGTH_SHORT).show();

                        // Success re-checks the deposit state (which flips the cached state
                        // without opening a dialog) and closes the deposit dialog.
                        checkDeposit();
                        depositDialog.dismiss();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(AuctionDetailActivity.this,
                                "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(AuctionDetailActivity.this,
                                "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;

                case 2:
                    String json = (String) msg.obj;
                    try {
                        if (json.length() > 0) {
                            JSONObject jsonObj = new JSONObject(json);

                            // A payload with a "retcode" key is treated as an error and its
                            // "retmsg" is shown. Otherwise the prepay fields are copied into a
                            // PayReq and sent through wxApi, and the outcome comes back later as a
                            // PAY_CALLBACK broadcast. A missing key throws JSONException, which is
                            // only logged.
                            if (jsonObj != null && !jsonObj.has("retcode")) {
                                PayReq req = new PayReq();
                                req.appId = jsonObj.getString("appid");
                                req.partnerId = jsonObj.getString("partnerid");
                                req.prepayId = jsonObj.getString("prepayid");
                                req.nonceStr = jsonObj.getString("noncestr");
                                req.timeStamp = jsonObj.getString("timestamp");
                                req.packageValue = jsonObj.getString("package");
                                req.sign = jsonObj.getString("sign");
                                req.extData = "app data";
                                wxApi.sendReq(req);
                            } else {
                                Log.d("PAY_GET", "返回错误" + jsonObj.getString("retmsg"));
                                Toast.makeText(AuctionDetailActivity.this,
                                        "返回错误" + jsonObj.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.d("PAY_GET", "返回错误" + "支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Handles the WeChat payment broadcast: it posts a SearchMarker event, then on errCode 0 shows
     * success, re-checks the deposit and closes the dialog. A missing errCode defaults to 1 and is
     * treated as failure.
     */
    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("TAG", "onReceive Wechat   callback");

            String intentAction = intent.getAction();
            if ("PAY_CALLBACK".equals(intentAction)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SearchMarker());
                int result = intent.getIntExtra("errCode", 1);
                if (result == 0) {
                    Log.e("TAG", "支付成功");

                    Toast.makeText(AuctionDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    checkDeposit();
                    if (depositDialog != null)
                        depositDialog.dismiss();
                } else {

                    if (depositDialog != null)
                        depositDialog.dismiss();
                    Toast.makeText(AuctionDetailActivity.this,
                            "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Pending countdown ticks are dropped first, so no reload fires after the screen is gone.
        // The receiver registered in onCreate is unregistered, and EventBus is unregistered to
        // match the registration in onCreate.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        unregisterReceiver(payReceiver);
        // Cancels pending image sends for the chat room with id "100" and quits that room;
        // chatHelper is cleared before super.onDestroy.
        SendImageManager.getInstance().cancelSendingImages(Conversation.ConversationType.CHATROOM, "100");
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().quitChatRoom("100", (RongIMClient.OperationCallback) null);
        chatHelper = null;
        super.onDestroy();
    }
}
