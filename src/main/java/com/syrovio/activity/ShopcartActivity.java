/*
 * Shows two shopping carts, one for art purchases and one for leases, and switches between them
 * with two tabs. Each tab sends a list request; buildRequest then handles each response by its
 * request type. It refills the valid and invalid lists, shows either the cart layout or the empty
 * view, stores the item total in UserPrefs and refreshes the price summary. Art selection lives in
 * the adapter's pitch-on map, which maps each art id to 1 for checked and 0 for unchecked; lease
 * selection lives in each entity's checked flag. Deletes of selected items and clears of invalid
 * items use the same delete requests, and a clearing flag tells the response handler which rows to
 * drop locally.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.CartAdapter;
import com.syrovio.adapter.ShopcartAdapter;
import com.syrovio.adapter.ShopcartInvalidAdapter;
import com.syrovio.adapter.ShopcartLeaseAdapter;
import com.syrovio.adapter.ShopcartLeaseInvalidAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.CartArtsListResponse;
import com.syrovio.api.model.CartLeaseListResponse;
import com.syrovio.api.model.CartNoDetailResponse;
import com.syrovio.api.model.CartNumResponse;
import com.syrovio.entity.ShopcartArtsEntityV1_1;
import com.syrovio.entity.ShopcartArtsStatusEntity;
import com.syrovio.entity.ShopcartLeaseEntity;
import com.syrovio.entity.ShopcartLeaseStatusEntity;
import com.syrovio.event.RouteMarker;
import com.syrovio.utils.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 购物车 -- 租赁购物车
 */
public class ShopcartActivity extends BaseActivity implements CartAdapter.PriceRefreshListener,
        ShopcartAdapter.CheckedListener, ShopcartLeaseAdapter.OnItemCheckedListener2 {

    @BindView(R.id.tv_artshop) TextView tv_artshop; // 艺术品list的Tab选项
    @BindView(R.id.tv_leaseshop) TextView tv_leaseshop;// 租赁list的Tab选项
    @BindView(R.id.v_artshop) View v_artshop; // 艺术品商品title higilight layout
    @BindView(R.id.v_leaseshop) View v_leaseshop;// 租赁商品层title higilight layout
    @BindView(R.id.ll_artshop) LinearLayout ll_artshop; // 艺术品title
    @BindView(R.id.ll_leaseshop) LinearLayout ll_leaseshop; // 租赁商品长title
    @BindView(R.id.rl_shopcart_layout) RelativeLayout rl_shopcart_layout; //艺术品购物车
    @BindView(R.id.rl_lease_shopcart_layout) RelativeLayout rl_lease_shopcart_layout; //租赁购物车
    @BindView(R.id.rl_empty_layout) RelativeLayout rl_empty_layout; // 购物车为空
    @BindView(R.id.cb_checked_all) CheckBox cb_checked_all; //艺术品进行全选
    @BindView(R.id.lv_shopcart_listview) MyListView lv_shopcart_listview; //艺术品有效 list
    @BindView(R.id.lv_invalidshopcart_listview) MyListView lv_invalidshopcart_listview;//艺术品无效 list
    @BindView(R.id.iv_empty_img) ImageView iv_empty_img; //购物车为空
    @BindView(R.id.tv_empty_text) TextView tv_empty_text; // 购物车 为空 text
    @BindView(R.id.btn_empty) TextView btn_empty; // 购物车 为空 button
    @BindView(R.id.tv_checked_artwork_num) TextView tv_checked_artwork_num; //艺术品购物车 共计多少件
    @BindView(R.id.tv_checked_money) TextView tv_checked_money; //艺术品购物车  somemoney
    @BindView(R.id.btn_payment) Button btn_payment;// 艺术品购物车 支付
    @BindView(R.id.tv_clear_invalidshopcart) TextView tv_clear_invalidshopcart; //清除艺术品无效的购物车
    @BindView(R.id.cb_lease_checked_all) CheckBox cb_lease_checked_all;
    @BindView(R.id.lv_lease_shopcart_listview) MyListView lv_lease_shopcart_listview;     //租赁购物车 list
    @BindView(R.id.lv_lease_invalidshopcart_listview) MyListView lv_lease_invalidshopcart_listview; //租赁购物车 无效的
    @BindView(R.id.tv_lease_checked_artwork_num) TextView tv_lease_checked_artwork_num;    //租赁商品 有几件
    @BindView(R.id.tv_lease_checked_money) TextView tv_lease_checked_money;             //租赁商品 多少钱
    @BindView(R.id.btn_lease_payment) Button btn_lease_payment;             //租赁商品 付款
    @BindView(R.id.tv_clear_lease_invalidshopcart) TextView tv_clear_lease_invalidshopcart;

    /**
     * Only "art" and "lease" are acted on here; any other value sends no list request and leaves
     * the empty view that initTabs shows first.
     */
    private String shopType;// 购物车的类型 art（艺术品）或 lease（租赁）

    /**
     * Each row is a string map with the keys id, img, name, type, desc, price, oriprice, count and
     * stocknum, filled from the art list response; whether a row is selected is kept in the
     * adapter's pitch-on map, not in the row.
     */
    private List<HashMap<String, String>> artList;// 艺术品的有效list
    private CartAdapter cartAdapter;

    /**
     * The list is passed to leaseAdapter when the adapter is built, and afterwards it is only
     * cleared, refilled and trimmed in place, never reassigned.
     */
    private List<ShopcartLeaseStatusEntity> leaseList = new ArrayList<ShopcartLeaseStatusEntity>();// 租赁的有效list
    private ShopcartLeaseAdapter leaseAdapter;

    private List<ShopcartArtsStatusEntity> invalidArtList = new ArrayList<ShopcartArtsStatusEntity>();// 艺术品的无效list
    private ShopcartInvalidAdapter invalidAdapter;

    private List<ShopcartLeaseStatusEntity> invalidLeaseList = new ArrayList<ShopcartLeaseStatusEntity>();// 租赁的无效list
    private ShopcartLeaseInvalidAdapter leaseInvalidAdapter;

    private boolean unusedFlag = false;
    /**
     * Set just before each art delete request. When true, the delete response keeps the checked
     * valid rows and drops only the invalid rows, which getInvalidArtIds has marked checked.
     */
    private boolean clearingInvalidArt = false;// 当前删除请求是否为清除艺术品无效商品
    private boolean clearingInvalidLease = false;// 当前删除请求是否为清除租赁无效商品
    /**
     * Flipped by the select-all click and then recomputed in updateLeaseSummary as "checked count
     * equals list size".
     */
    private boolean leaseAllChecked = false;// 租赁商品是否全选
    /**
     * Rebuilt from zero on every updateArtSummary call as the sum of quantity times unit price
     * over the checked rows.
     */
    private double checkedMoney = 0;// 艺术品选中的价格
    /**
     * Counts quantities, not rows: one row with count 3 adds 3. The art delete action only runs
     * when this is above zero.
     */
    private int checkedCount = 0;// 艺术品选中的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcart);
        // Binding must happen before any helper below touches a bound view, or those fields are
        // still null.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; while registered, each
        // RouteMarker event reloads the current cart.
        EventBus.getDefault().register(this);

        setTitleText("购物车");
        // The delete action that this title text stands for is handled in onClick under the
        // tv_title_right id.
        setTitleRightText("删除", this);

        /** 跳转携带参数  "art" : 艺术品购物车   "lease" : 租赁购物车*/
        shopType = getIntent().getStringExtra("data1");

        initTabs();
        initLeaseAdapters();

        // Listeners are attached last, after every adapter exists, so no click handler can reach
        // an adapter that has not been built.
        bindClickListeners();
    }

    private void bindClickListeners() {
        cb_checked_all.setOnClickListener(this);
        cb_lease_checked_all.setOnClickListener(this);
        btn_payment.setOnClickListener(this);
        btn_lease_payment.setOnClickListener(this);
        tv_clear_invalidshopcart.setOnClickListener(this);
        tv_clear_lease_invalidshopcart.setOnClickListener(this);
        ll_artshop.setOnClickListener(this);
        ll_leaseshop.setOnClickListener(this);
    }

    /**
     * Disables both pay buttons and attaches the lease, invalid art and invalid lease adapters.
     * The pay buttons are enabled again only by updateArtSummary or updateLeaseSummary, and only
     * once at least one item is selected.
     */
    private void initLeaseAdapters() {
        //结算按钮默认不可用
        btn_payment.setEnabled(false);
        btn_payment.setBackgroundResource(R.drawable.payment_shape);

        btn_lease_payment.setEnabled(false);
        btn_lease_payment.setBackgroundResource(R.drawable.payment_shape);

        //租赁list
        leaseAdapter = new ShopcartLeaseAdapter(this, leaseList, this);
        // The activity is passed as the adapter's item listener, so checking a lease row leads to
        // onItemChecked and a new summary.
        lv_lease_shopcart_listview.setAdapter(leaseAdapter);

        //艺术品无效list
        invalidAdapter = new ShopcartInvalidAdapter(this, invalidArtList);
        lv_invalidshopcart_listview.setAdapter(invalidAdapter);

        //租赁invalid
        leaseInvalidAdapter = new ShopcartLeaseInvalidAdapter(this, invalidLeaseList);
        lv_lease_invalidshopcart_listview.setAdapter(leaseInvalidAdapter);
    }

    /**
     * Shows the empty view first; a list response that has any valid or invalid item hides it
     * again. It then builds the art adapter and opens the tab named by shopType.
     */
    private void initTabs() {
        //显示购物车为空的状况
        rl_empty_layout.setVisibility(View.VISIBLE);
        iv_empty_img.setImageResource(R.drawable.icon_empty_shop);
        tv_empty_text.setText("购物车空空的");
        btn_empty.setText("前往选购");
        btn_empty.setOnClickListener(this);

        // artList is created here rather than at its declaration, so initTabs must run before any
        // code that reads artList.
        artList = new ArrayList<HashMap<String, String>>();
        cartAdapter = new CartAdapter(this, artList);
        // Registers this activity as the adapter's price listener; row changes come back through
        // onPriceRefresh and into updateArtSummary.
        cartAdapter.setRefreshPriceInterface(this);
        lv_shopcart_listview.setAdapter(cartAdapter);

        //从外部跳转进来，如果shoptype 是艺术品,则Tab切到艺术品的 Tab，并显示艺术品购物车,反之亦然
        if ("art".equals(shopType)) {
            // The selected tab gets dark text and a red underline, and the other tab gets grey
            // text and a white underline; onClick uses the same four colours.
            tv_artshop.setTextColor(0xFF323334);
            v_artshop.setBackgroundColor(0xFFF33838);
            tv_leaseshop.setTextColor(0xFF888888);
            v_leaseshop.setBackgroundColor(0xFFffffff);

            rl_shopcart_layout.setVisibility(View.VISIBLE);
            rl_lease_shopcart_layout.setVisibility(View.GONE);

            showLoading();
            requestArtCart();

        } else if ("lease".equals(shopType)) {
            tv_leaseshop.setTextColor(0xFF323334);
            v_leaseshop.setBackgroundColor(0xFFF33838);
            tv_artshop.setTextColor(0xFF888888);
            v_artshop.setBackgroundColor(0xFFffffff);

            rl_lease_shopcart_layout.setVisibility(View.VISIBLE);
            rl_shopcart_layout.setVisibility(View.GONE);

            showLoading();
            requestLeaseCart();

        }
    }

    /**
     * Puts the cart type under the "data1" key, which onCreate reads back into shopType. Pass
     * "art" or "lease"; other values open no cart.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ShopcartActivity.class);
        intent.putExtra("data1", type);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case works on the cart shown on screen; the tab cases also move shopType, which the
        // empty-view button and the refresh event read.
        switch (v.getId()) {
            case R.id.ll_artshop: // 顶部Tab艺术品分页
                tv_artshop.setTextColor(0xFF323334);
                v_artshop.setBackgroundColor(0xFFF33838);
                tv_leaseshop.setTextColor(0xFF888888);
                v_leaseshop.setBackgroundColor(0xFFffffff);
                rl_shopcart_layout.setVisibility(View.VISIBLE);
                rl_lease_shopcart_layout.setVisibility(View.GONE);
                // Saving the tab here lets the empty-view button and the RouteMarker handler know
                // which cart is active.
                shopType = "art";

                // Every tab switch reloads the list. The list response rebuilds the pitch-on map
                // with every id at 0, so selections made before the switch are lost.
                showLoading();
                requestArtCart();

                break;

            case R.id.ll_leaseshop: // 顶部Tab 租赁分页
                tv_leaseshop.setTextColor(0xFF323334);
                v_leaseshop.setBackgroundColor(0xFFF33838);
                tv_artshop.setTextColor(0xFF888888);
                v_artshop.setBackgroundColor(0xFFffffff);
                rl_lease_shopcart_layout.setVisibility(View.VISIBLE);
                rl_shopcart_layout.setVisibility(View.GONE);
                shopType = "lease";

                showLoading();
                requestLeaseCart();
                break;

            case R.id.btn_empty: //购物车为空去看
                Bundle args = new Bundle();
                // The destination follows the active tab: art opens ArtActivity with empty class
                // and subclass ids and reCommend "1", and lease opens RentActivity with no
                // arguments.
                if ("art".equals(shopType)) {
                    args.putString("classId", "");
                    args.putString("subclassId", "");
                    args.putString("reCommend", "1");
                    navigateTo(ArtActivity.class, args, false);
                } else if ("lease".equals(shopType)) {
                    navigateTo(RentActivity.class, null, false);
                }
                break;

            case R.id.cb_checked_all: //全选艺术品购物车
                toggleAllArtChecked();
                break;

            case R.id.btn_payment: // 艺术品商品支付
                Bundle args2 = new Bundle();
                // Ids and counts are both built by walking artList in the same order, so the nth
                // id pairs with the nth count. For example, ids "12,15" go with counts "1,3".
                args2.putString("artId", getCheckedArtIds(cartAdapter.getPitchOnMap()));
                args2.putString("prodcount", getCheckedArtCounts(cartAdapter.getPitchOnMap()));
                navigateTo(OrderConfirmActivity.class, args2, false);
                break;

            case R.id.tv_title_right: // 删除购物车
                int leaseCheckedCount = 0;
                // Which cart gets the delete is decided by which layout is visible, not by
                // shopType, so the empty view leads only to the toast.
                if (rl_shopcart_layout.getVisibility() == View.VISIBLE) {
                    // 艺术品购物车删除
                    if (artList.size() > 0 && checkedCount > 0) {
                        showLoading();
                        // Clearing the flag tells the delete response to remove the checked valid
                        // rows from artList.
                        clearingInvalidArt = false;
                        deleteArtItems(getCheckedArtIds(cartAdapter.getPitchOnMap()));
                    }
                } else if (rl_lease_shopcart_layout.getVisibility() == View.VISIBLE) {
                    // 租赁购物车删除
                    leaseCheckedCount = getLeaseCheckedCount();
                    if (leaseCheckedCount > 0) {
                        showLoading();
                        // The flag is reset so the delete response drops the checked valid lease
                        // rows.
                        clearingInvalidLease = false;
                        deleteLeaseItems(getCheckedLeaseIds());
                    }
                } else if (rl_empty_layout.getVisibility() == View.VISIBLE) {
                    // 购物车为空时，删除
                    showToast("您的购物车空空的呦~~");
                }

                break;

            case R.id.cb_lease_checked_all: //租赁商品全选
                // The select-all state comes from the field rather than from the checkbox, and
                // setChecked then brings the box into step with the field.
                leaseAllChecked = leaseAllChecked ? false : true;
                cb_lease_checked_all.setChecked(leaseAllChecked);
                // The row flags are set first so that updateLeaseSummary counts the new selection.
                // With an empty list it counts 0 rows of 0 and shows select-all as checked.
                setLeaseItemsChecked();
                updateLeaseSummary();
                break;

            case R.id.btn_lease_payment://租赁商品提交
                // Passes the comma-joined ids of the checked lease rows. This button is only
                // enabled while at least one row is checked.
                LeaseOrderSettlementActivity.start(this, getCheckedLeaseIds(), "", "");
                break;

            case R.id.tv_clear_invalidshopcart: // 清除艺术品无效商品
                if (invalidArtList.size() > 0) {
                    showLoading();
                    clearingInvalidArt = true;
                    deleteArtItems(getInvalidArtIds());
                }
                // The clear link is hidden at once. On success the delete response shows it again
                // only if invalid rows remain, and on failure onRequestError restores it.
                tv_clear_invalidshopcart.setVisibility(View.GONE);
                break;
            case R.id.tv_clear_lease_invalidshopcart://清除租赁商品无效
                if (invalidLeaseList.size() > 0) {
                    showLoading();
                    clearingInvalidLease = true;
                    deleteLeaseItems(getInvalidLeaseIds());
                }
                // Same hide-then-restore handling as for the art clear link, driven by the lease
                // delete response or by onRequestError.
                tv_clear_lease_invalidshopcart.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {
        if (rl_shopcart_layout.getVisibility() == View.VISIBLE) {
            showLoading();
            requestArtCart();
        } else if (rl_lease_shopcart_layout.getVisibility() == View.VISIBLE) {
            showLoading();
            requestLeaseCart();
        }
    }

    private void requestArtCart() {
        // The user token goes with each request, and the result arrives in buildRequest or
        // onRequestError under its request type.
        sendRequest(ApiRequests.shopcartList(UserPrefs.getToken()));
    }

    private void requestLeaseCart() {
        sendRequest(ApiRequests.leaseCartList(UserPrefs.getToken()));
    }

    private void deleteArtItems(String artIds) {
        // artIds is the comma-joined id string built by getCheckedArtIds or getInvalidArtIds.
        sendRequest(ApiRequests.deleteShopcart(UserPrefs.getToken(), artIds));
    }

    private void deleteLeaseItems(String artIds) {
        sendRequest(ApiRequests.deleteLeaseCart(UserPrefs.getToken(), artIds));
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        try {
            switch (type) {
                case ShopcartShopcartListRequestV1_1:
                    CartArtsListResponse shopcartListResponse = new CartArtsListResponse(response.toString());
                    if ("200".equals(shopcartListResponse.getCode())) {
                        // The list is cleared and a fresh pitch-on map is built with every id at
                        // 0, so a reload drops all earlier selections. Two rows with the same id
                        // share one map entry.
                        artList.clear();
                        Map<String, Integer> pitchOnMap = new HashMap<String, Integer>();
                        for (ShopcartArtsEntityV1_1 artsEntity : shopcartListResponse.getArts()) {
                            HashMap<String, String> artsMap = new HashMap<String, String>();
                            artsMap.put("id", artsEntity.getArtid());
                            artsMap.put("img", artsEntity.getProductimg());
                            artsMap.put("name", artsEntity.getProductname());
                            artsMap.put("type", artsEntity.getActivity_type());
                            artsMap.put("desc", artsEntity.getProductdesc());
                            // Prices are kept as text by string concatenation; updateArtSummary
                            // parses price back with Double.valueOf.
                            artsMap.put("price", artsEntity.getSaleprice() + "");
                            artsMap.put("oriprice", artsEntity.getActivity_price() + "");
                            artsMap.put("count", artsEntity.getProductcount());
                            artsMap.put("stocknum", artsEntity.getStocknum());
                            // The map is filled in the same loop as artList, so every row id has
                            // an entry before the adapter or the summary reads it.
                            pitchOnMap.put(artsMap.get("id"), 0);
                            artList.add(artsMap);
                        }

                        invalidArtList.clear();
                        for (ShopcartArtsEntityV1_1 entity : shopcartListResponse.getInvalidArts()) {
                            ShopcartArtsStatusEntity shopcartInvalidEntity = new ShopcartArtsStatusEntity();
                            shopcartInvalidEntity.setArtid(entity.getArtid());
                            shopcartInvalidEntity.setProductimg(entity.getProductimg());
                            shopcartInvalidEntity.setProductdesc(entity.getProductdesc());
                            shopcartInvalidEntity.setProductname(entity.getProductname());
                            shopcartInvalidEntity.setSaleprice(entity.getSaleprice());
                            shopcartInvalidEntity.setChecked(false);
                            invalidArtList.add(shopcartInvalidEntity);
                        }
                        // The empty view appears only when both lists are empty. A cart holding
                        // only invalid items still shows its layout and the clear link.
                        if (artList.size() == 0 && invalidArtList.size() == 0) {
                            rl_shopcart_layout.setVisibility(View.GONE);
                            rl_empty_layout.setVisibility(View.VISIBLE);
                        } else {
                            if (invalidArtList.size() > 0) {
                                tv_clear_invalidshopcart.setVisibility(View.VISIBLE);
                            } else {
                                tv_clear_invalidshopcart.setVisibility(View.GONE);
                            }
                            rl_shopcart_layout.setVisibility(View.VISIBLE);
                            rl_empty_layout.setVisibility(View.GONE);
                        }
                        // Stores the total of valid plus invalid arts through setCartNo; the
                        // lease handler stores its total through setLeaseCartNo.
                        UserPrefs.setCartNo((invalidArtList.size() + artList.size()) + "");

                        // The map is handed to the adapter before the summary is computed and the
                        // list is redrawn, so rows and totals read the same state.
                        cartAdapter.setPitchOnMap(pitchOnMap);
                        updateArtSummary(pitchOnMap);
                        cartAdapter.notifyDataSetChanged();
                        invalidAdapter.notifyDataSetChanged();
                    }
                    setNoNetworkVisible(false);
                    hideLoading();
                    break;

                case ShopcartLeaseListRequest:
                    CartLeaseListResponse cartLeaseListResponse = new CartLeaseListResponse(response.toString());
                    if ("200".equals(cartLeaseListResponse.getCode())) {
                        // Every lease row starts unchecked, so the updateLeaseSummary call at the
                        // end shows 0 items, "¥0.00" and a disabled pay button.
                        leaseList.clear();
                        for (ShopcartLeaseEntity entity : cartLeaseListResponse.getArts()) {
                            ShopcartLeaseStatusEntity leaseEntity = new ShopcartLeaseStatusEntity();
                            leaseEntity.setArtid(entity.getArtid());
                            leaseEntity.setProductimg(entity.getProductimg());
                            leaseEntity.setProductdesc(entity.getProductdesc());
                            leaseEntity.setProductname(entity.getProductname());
                            leaseEntity.setSaleprice(entity.getSaleprice());
                            leaseEntity.setPeroid(entity.getPeroid());
                            leaseEntity.setUnitprice(entity.getUnitprice());
                            leaseEntity.setChecked(false);//  是否选中
                            leaseList.add(leaseEntity);
                        }
                        invalidLeaseList.clear();
                        for (ShopcartLeaseEntity entity : cartLeaseListResponse.getInvalidArts()) {
                            ShopcartLeaseStatusEntity invalidArt = new ShopcartLeaseStatusEntity();
                            invalidArt.setArtid(entity.getArtid());
                            invalidArt.setProductimg(entity.getProductimg());
                            invalidArt.setProductdesc(entity.getProductdesc());
                            invalidArt.setProductname(entity.getProductname());
                            invalidArt.setSaleprice(entity.getSaleprice());
                            invalidArt.setPeroid(entity.getPeroid());
                            invalidArt.setUnitprice(entity.getUnitprice());
                            invalidArt.setChecked(false);
                            invalidLeaseList.add(invalidArt);
                        }

                        //if the lease cart is empty, show the empty view, else hide it
                        if (leaseList.size() == 0 && invalidLeaseList.size() == 0) {
                            // As in the art case, the lease empty view needs both the valid and
                            // the invalid list to be empty.
                            rl_lease_shopcart_layout.setVisibility(View.GONE);
                            rl_empty_layout.setVisibility(View.VISIBLE);
                        } else {
                            if (invalidLeaseList.size() > 0) {
                                tv_clear_lease_invalidshopcart.setVisibility(View.VISIBLE);
                            } else {
                                tv_clear_lease_invalidshopcart.setVisibility(View.GONE);
                            }
                            rl_lease_shopcart_layout.setVisibility(View.VISIBLE);
                            rl_empty_layout.setVisibility(View.GONE);
                        }

                        // The stored lease total counts valid and invalid rows together; for
                        // example, 3 valid and 1 invalid rows give "4".
                        UserPrefs.setLeaseCartNo((invalidLeaseList.size() + leaseList.size()) + "");

                        leaseAdapter.notifyDataSetChanged();
                        leaseInvalidAdapter.notifyDataSetChanged();
                        updateLeaseSummary();
                    }
                    setNoNetworkVisible(false);
                    hideLoading();
                    break;

                case ShopcartDeleteRequestV1_1:
                    CartNoDetailResponse cartNoResponse = new CartNoDetailResponse(response.toString());
                    if ("200".equals(cartNoResponse.getCode())) {
                        // After a clear, the valid rows stay. After a normal delete, the rows
                        // whose map value is 1 are removed from artList.
                        if (!clearingInvalidArt) {
                            removeCheckedArt(cartAdapter.getPitchOnMap());
                        }
                        // Walks backwards so that removing index i does not shift the indices
                        // still to be visited. Only rows marked by getInvalidArtIds are checked.
                        for (int i = invalidArtList.size() - 1; i >= 0; i--) {
                            if (invalidArtList.get(i).isChecked()) {
                                invalidArtList.remove(i);
                            }
                        }

                        if (artList.size() == 0 && invalidArtList.size() == 0) {
                            rl_shopcart_layout.setVisibility(View.GONE);
                            rl_empty_layout.setVisibility(View.VISIBLE);
                        } else {
                            if (invalidArtList.size() > 0) {
                                tv_clear_invalidshopcart.setVisibility(View.VISIBLE);
                            } else {
                                tv_clear_invalidshopcart.setVisibility(View.GONE);
                            }

                            rl_shopcart_layout.setVisibility(View.VISIBLE);
                            rl_empty_layout.setVisibility(View.GONE);
                        }

                        // After a delete, the stored count is the number the server returns, not
                        // the sizes of the local lists.
                        UserPrefs.setCartNo(cartNoResponse.getCartNo());
                        invalidAdapter.notifyDataSetChanged();
                    }
                    hideLoading();
                    showToast(cartNoResponse.getMessage());
                    break;

                case DeleteLeaseCartRequest:
                    CartNumResponse deleteResponse = new CartNumResponse(response.toString());
                    if ("200".equals(deleteResponse.getCode())) {
                        for (int j = leaseList.size() - 1; j >= 0; j--) {
                            // During a clear the flag stops the removal of any valid row, even a
                            // checked one, so only the invalid rows go.
                            if (!clearingInvalidLease && leaseList.get(j).isChecked()) {
                                leaseList.remove(j);
                            }
                        }
                        for (int j = invalidLeaseList.size() - 1; j >= 0; j--) {
                            if (invalidLeaseList.get(j).isChecked()) {
                                invalidLeaseList.remove(j);
                            }
                        }

                        if (leaseList.size() == 0 && invalidLeaseList.size() == 0) {
                            rl_lease_shopcart_layout.setVisibility(View.GONE);
                            rl_empty_layout.setVisibility(View.VISIBLE);
                        } else {
                            if (invalidLeaseList.size() > 0) {
                                tv_clear_lease_invalidshopcart.setVisibility(View.VISIBLE);
                            } else {
                                tv_clear_lease_invalidshopcart.setVisibility(View.GONE);
                            }

                            rl_lease_shopcart_layout.setVisibility(View.VISIBLE);
                            rl_empty_layout.setVisibility(View.GONE);
                        }

                        // As with art, the lease count after a delete comes from the server
                        // response.
                        UserPrefs.setLeaseCartNo(deleteResponse.getCartNo());
                        leaseAdapter.notifyDataSetChanged();
                        leaseInvalidAdapter.notifyDataSetChanged();
                        updateLeaseSummary();
                    }
                    hideLoading();
                    showToast(deleteResponse.getMessage());
                    break;
                default:
                    break;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onItemChecked(CompoundButton buttonView, int position, boolean isChecked) {
        // Checked state is read from the entities themselves, so position and isChecked are not
        // needed to rebuild the totals.
        leaseAdapter.notifyDataSetChanged();
        updateLeaseSummary();
    }

    @Override
    public void onChecked(CompoundButton buttonView, int position, boolean isChecked, int type) {
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
        // Only the two list requests show the error view; delete failures hide the loading and
        // restore the clear buttons.
        switch (type) {
            case ShopcartShopcartListRequestV1_1:
                hideLoading();
                setNoNetworkVisible(true);
                break;

            case ShopcartLeaseListRequest:
                hideLoading();
                setNoNetworkVisible(true);
                break;

            case ShopcartDeleteRequestV1_1:
                hideLoading();
                // The invalid list is only trimmed on success, so after a failure its size shows
                // whether the clear link should come back.
                tv_clear_invalidshopcart.setVisibility(invalidArtList.size() > 0 ? View.VISIBLE : View.GONE);
                break;

            case DeleteLeaseCartRequest:
                hideLoading();
                tv_clear_lease_invalidshopcart.setVisibility(invalidLeaseList.size() > 0 ? View.VISIBLE : View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRefreshArtInfoEvent(RouteMarker refreshMessage) {
        showLoading();
        if ("art".equals(shopType)) {
            showLoading();
            requestArtCart();
            UserPrefs.setCartNo((invalidArtList.size() + artList.size()) + "");
        } else if ("lease".equals(shopType)) {
            showLoading();
            requestLeaseCart();
            UserPrefs.setLeaseCartNo((invalidLeaseList.size() + leaseList.size()) + "");
        }
    }

    /**
     * 判断艺术品购物车是不是执行了全选操作
     */
    private boolean isAllChecked(Map<String, Integer> pitchOnMap) {
        boolean flag = false;
        // An empty map means there is nothing to select, so the select-all box shows unchecked.
        if (pitchOnMap.size() == 0) {
            flag = false;
        } else {
            // Stops at the first row whose value is not 1. For example, values 1, 1, 0 return
            // false at the third row; values 1, 1, 1 return true.
            for (int i = 0; i < artList.size(); i++) {
                if (pitchOnMap.get(artList.get(i).get("id")) != 1) {
                    return flag;
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * 计算艺术品购物车选中的商品的总价和总件数
     */
    private void updateArtSummary(Map<String, Integer> pitchOnMap) {
        // Both totals are reset to zero so that each call rebuilds them from the current map
        // instead of adding to old values.
        checkedCount = 0;
        checkedMoney = 0;
        for (int i = 0; i < artList.size(); i++) {
            if (pitchOnMap.get(artList.get(i).get("id")) == 1) {
                // count and price are stored as strings; an empty count counts as 1, as the row
                // shows it. The total is quantity times unit price, e.g. count 2 at 150.5 gives
                // 301.0, shown as "¥301.0" without rounding.
                int num = CartAdapter.parseOrOne(artList.get(i).get("count"));
                checkedCount += num;
                checkedMoney += num * Double.valueOf(artList.get(i).get("price"));
            }
        }
        tv_checked_artwork_num.setText("共计" + checkedCount + "件");
        tv_checked_money.setText("¥" + checkedMoney);

        // 判断艺术品购物车 是否 表现全选状态
        cb_checked_all.setChecked(isAllChecked(pitchOnMap));

        //根据选中数量设置支付按钮是否可用
        if (0 == checkedCount) {
            // The pay button is disabled when the total quantity is zero, even if rows exist.
            btn_payment.setEnabled(false);
            btn_payment.setBackgroundResource(R.drawable.payment_shape);
        } else {
            btn_payment.setEnabled(true);
            btn_payment.setBackgroundResource(R.drawable.nowbuy_button_bg_selector);
        }
    }

    /**
     * 删除艺术品选中的项
     */
    private void removeCheckedArt(Map<String, Integer> pitchOnMap) {
        // Checked rows are collected first and removed after the loop, so artList is not changed
        // while it is being indexed.
        List<HashMap<String, String>> removeList = new ArrayList<HashMap<String, String>>();
        Map<String, Integer> removePitchOnMap = new HashMap<String, Integer>();

        for (int i = 0; i < artList.size(); i++) {
            if (pitchOnMap.get(artList.get(i).get("id")) == 1) {
                removeList.add(artList.get(i));
                removePitchOnMap.put(artList.get(i).get("id"), pitchOnMap.get(artList.get(i).get("id")));
            }
        }
        // removeAll matches rows by map equality, so rows with identical contents are removed
        // together.
        artList.removeAll(removeList);
        pitchOnMap.remove(removePitchOnMap);
        // The summary is rebuilt from the rows that remain, which updates the totals, the
        // select-all box and the pay button.
        updateArtSummary(pitchOnMap);
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * 判断艺术品购物车被checked 的商品
     */
    private String getCheckedArtIds(Map<String, Integer> pitchOnMap) {
        // Joins the ids of rows whose value is 1 with commas and then cuts the last character. For
        // example, checked ids 12 and 15 give "12,15," and then "12,15". An empty map returns "".
        String artIds = "";
        if (pitchOnMap.size() == 0) {
            artIds = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < artList.size(); i++) {
                if (pitchOnMap.get(artList.get(i).get("id")) == 1) {
                    stringBuilder.append(artList.get(i).get("id") + ",");
                }
            }
            // Cutting one character assumes the builder holds at least one "id," entry; the
            // callers only reach here with a checked row.
            artIds = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }
        return artIds;
    }

    /**
     * 判断艺术品被选中的商品数量
     */
    private String getCheckedArtCounts(Map<String, Integer> pitchOnMap) {
        // Built like getCheckedArtIds but from the count field, in the same row order, so the two
        // strings line up position by position.
        String artIds = "";
        if (pitchOnMap.size() == 0) {
            artIds = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < artList.size(); i++) {
                if (pitchOnMap.get(artList.get(i).get("id")) == 1) {
                    stringBuilder.append(artList.get(i).get("count") + ",");
                }
            }
            // Removes the trailing comma, so counts "1," and "3," become "1,3".
            artIds = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }
        return artIds;
    }

    /**
     * 全选艺术品的Listview 商品
     */
    private void toggleAllArtChecked() {
        Map<String, Integer> pitchOnMap = cartAdapter.getPitchOnMap();
        // flag1 records that some value is 1 and flag2 that some value is 0. With both false
        // (empty map), nothing is changed and only the summary is refreshed.
        boolean flag1 = false;
        boolean flag2 = false;
        Iterator iter = pitchOnMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            int val = Integer.valueOf(entry.getValue().toString());
            if (val == 1) {
                flag1 = true;
            } else {
                flag2 = true;
            }
        }
        // 取消全选
        if (flag1 == true && flag2 == false) {
            // All checked: every row goes to 0 and the box is cleared.
            for (int i = 0; i < artList.size(); i++) {
                pitchOnMap.put(artList.get(i).get("id"), 0);
            }
            cb_checked_all.setChecked(false);
            // 部分选中
        } else if (flag1 == true && flag2 == true) {
            // For a mixed selection, and below for none selected, every row goes to 1, so a click
            // after a partial selection selects everything.
            for (int i = 0; i < artList.size(); i++) {
                pitchOnMap.put(artList.get(i).get("id"), 1);
            }
            cb_checked_all.setChecked(true);
        } else if (flag1 == false && flag2 == true) {
            for (int i = 0; i < artList.size(); i++) {
                pitchOnMap.put(artList.get(i).get("id"), 1);
            }
            cb_checked_all.setChecked(true);
        }
        // The summary runs before the map is handed back and the rows are redrawn, so totals and
        // rows show the same new state.
        updateArtSummary(pitchOnMap);
        cartAdapter.setPitchOnMap(pitchOnMap);
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPriceRefresh(Map<String, Integer> pitchOnMap) {
        // The adapter passes its own map, so the totals follow whatever the adapter has just
        // changed.
        updateArtSummary(pitchOnMap);
    }

    private void setLeaseItemsChecked() {
        // Only valid lease rows follow the select-all state; invalid rows are never selected here.
        for (ShopcartLeaseStatusEntity entity : leaseList) {
            entity.setChecked(leaseAllChecked);
        }
        leaseAdapter.notifyDataSetChanged();
    }

    private String getLeaseTotalPrice() {
        // The pattern always keeps at least one integer digit and two decimals: a sum of 0.5
        // prints as "0.50", and 99.5 plus 200 prints as "299.50".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        double sum = 0;
        for (ShopcartLeaseStatusEntity entity : leaseList) {
            // Adds only each checked row's unit price, parsed from text; the lease period does not
            // enter the sum.
            sum = entity.isChecked() ? sum + Double.parseDouble(entity.getUnitprice()) : sum;
        }
        return decimalFormat.format(sum);
    }

    private int getLeaseCheckedCount() {
        // Counts checked rows, one per row regardless of quantity, unlike the art count.
        int sum = 0;
        for (ShopcartLeaseStatusEntity entity : leaseList) {
            sum = entity.isChecked() ? sum + 1 : sum;
        }
        return sum;
    }

    /**
     * 计算有效商品中选中的结果
     */
    private void updateLeaseSummary() {
        // This local checkedCount hides the art field of the same name, so the art totals are not
        // touched here.
        int checkedCount = getLeaseCheckedCount();
        // Select-all follows the count: 2 checked of 3 rows gives false, 3 of 3 gives true, and 0
        // of 0 also gives true.
        leaseAllChecked = (checkedCount == leaseList.size()) ? true : false;
        cb_lease_checked_all.setChecked(leaseAllChecked);
        tv_lease_checked_artwork_num.setText("共计" + checkedCount + "件");
        tv_lease_checked_money.setText("¥" + getLeaseTotalPrice());

        // 0 == lease cart selected number
        if (0 == checkedCount) {
            btn_lease_payment.setEnabled(false);
            btn_lease_payment.setBackgroundResource(R.drawable.payment_shape);
        } else {
            btn_lease_payment.setEnabled(true);
            btn_lease_payment.setBackgroundResource(R.drawable.nowbuy_button_bg_selector);
        }
    }

    private String getCheckedLeaseIds() {
        // Joins the ids of checked valid lease rows with commas; the delete action and the pay
        // button only call this when at least one row is checked.
        StringBuilder stringBuilder = new StringBuilder();
        for (ShopcartLeaseStatusEntity entity : leaseList) {
            if (entity.isChecked()) {
                stringBuilder.append(entity.getArtid() + ",");
            }
        }
        String artIds = stringBuilder.toString();
        // Removes the trailing comma, so "7,9," becomes "7,9".
        return artIds.substring(0, artIds.length() - 1);
    }

    private String getInvalidArtIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ShopcartArtsStatusEntity entity : invalidArtList) {
            // Marking each invalid row checked is what lets the delete response pick these rows
            // out and remove them.
            entity.setChecked(true);
            stringBuilder.append(entity.getArtid() + ",");
        }
        String artIds = stringBuilder.toString();
        // Callers only come here when the invalid list is not empty, so there is a trailing comma
        // to remove.
        artIds = artIds.substring(0, artIds.length() - 1);
        return artIds;
    }

    private String getInvalidLeaseIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ShopcartLeaseStatusEntity entity : invalidLeaseList) {
            // As with art, the checked flag marks each invalid lease row for removal when the
            // delete response succeeds.
            entity.setChecked(true);
            stringBuilder.append(entity.getArtid() + ",");
        }
        String artIds = stringBuilder.toString();
        artIds = artIds.substring(0, artIds.length() - 1);
        return artIds;
    }
}
