/*
 * Shows a user's sale orders as a pull-to-refresh list filtered by an order type code, and reloads
 * it whenever that filter changes. Every reload goes through orderRecyclerView.refresh(), whose
 * refresh listener calls loadOrders, so tab clicks, the popup menu, network retry and LinkMarker
 * events all share that one path. loadOrders refills the orders list that the adapter was built
 * with, then switches between the list and the empty layout. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy, and a stored preference decides whether the tips
 * banner appears.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.adapter.SaleOrderAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.SaleResponse;
import com.syrovio.event.LinkMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MySaleActivity extends BaseActivity {


    @BindView(R.id.btn_empty)
    TextView btn_empty;
    @BindView(R.id.iv_empty_img)
    ImageView iv_empty_img;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.lable_group)
    LinearLayout lableGroup;
    @BindView(R.id.tvmore)
    TextView tvMore;
    @BindView(R.id.orderRecyclerView)
    XRecyclerView orderRecyclerView;

    /**
     * Backing list handed to the adapter in onCreate; loadOrders clears and refills this same
     * object instead of assigning a new list, so the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private List<SaleResponse.OrdersBean> orders = new ArrayList<>();
    private SaleOrderAdapter adapter;
    /**
     * Holds the stored tips preference, not an id; an empty value means the banner has not been
     * closed yet.
     */
    private String userId;
    /**
     * Order type code sent as "ordertype"; it starts as "0", the same code tab1 and the popup's
     * second option set.
     */
    private String orderType = "0";
    /**
     * Replaced by a new window each time showMorePopup runs; the option listeners dismiss
     * whichever window is current.
     */
    private PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale);
        ButterKnife.bind(this);

        setTitleText("订单管理");
        // Must stay paired with the unregister in onDestroy, or EventBus keeps delivering events
        // to the destroyed activity.
        EventBus.getDefault().register(this);
        userId = PreferenceManager.getInstance(this).getCloseMySaleTips();
        // The banner shows while nothing is stored; clicking it stores "1", so later launches keep
        // it hidden.
        if (TextUtils.isEmpty(userId)) {
            rlTips.setVisibility(View.VISIBLE);
        } else {
            rlTips.setVisibility(View.GONE);
        }

        initRecyclerView(orderRecyclerView);
        initEmptyView();
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopup();
            }
        });
        // The adapter and this activity share the orders list, which stays empty until the first
        // load returns.
        adapter = new SaleOrderAdapter(this, orders);
        orderRecyclerView.setAdapter(adapter);
        // Fires the refresh listener, which makes the first loadOrders call; onCreate makes no
        // request directly.
        orderRecyclerView.refresh();
    }

    private void initEmptyView() {
        iv_empty_img.setImageResource(R.drawable.icon_empty_list);
        tv_empty_text.setText("目前还没有相关订单");
        btn_empty.setVisibility(View.GONE);
    }

    private void loadOrders() {
        BaseParams params = new BaseParams();
        // "ordertype" carries the current filter, while "type" is always sent as "1".
        params.put("ordertype", orderType);
        params.put("type", "1");
        ApiClient.get(this, "Order/OrderList", params, false, SaleResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object entity) {
                showOrders((SaleResponse) entity);
            }

            // Replaces the list contents with the response orders, shows the empty layout instead
            // of the list when there are none, and ends the pull indicator. For example, switching
            // to a filter with zero orders hides the list and shows the empty view.
            public void showOrders(SaleResponse data) {
                hideLoading();
                orders.clear();
                orders.addAll(data.getOrders());
                if (orders.size() == 0) {
                    rl_empty_layout.setVisibility(View.VISIBLE);
                    orderRecyclerView.setVisibility(View.GONE);
                } else {
                    rl_empty_layout.setVisibility(View.GONE);
                    orderRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Without refreshComplete the pull-to-refresh header keeps spinning after the data
                // arrives.
                orderRecyclerView.refreshComplete();
                setNoNetworkVisible(false);
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                orderRecyclerView.refreshComplete();
                setNoNetworkVisible(true);
            }
        });
    }


    private void initRecyclerView(XRecyclerView orderRecyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRecyclerView.setLayoutManager(layoutManager);
        orderRecyclerView.setRefreshProgressStyle(0);
        orderRecyclerView.setLoadingMoreProgressStyle(0);
        orderRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Load-more is off, so onLoadMore is left empty and only refreshes fetch data.
        orderRecyclerView.setLoadingMoreEnabled(false);
        orderRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both manual pulls and programmatic refresh() calls land here.
                loadOrders();

            }

            @Override
            public void onLoadMore() {

            }
        });

    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, MySaleActivity.class));
    }

    /**
     * Highlights tab pos and hides the indicator of every other tab. Each child of lableGroup must
     * be a RelativeLayout with the title TextView first and the indicator view second, or the
     * casts fail. With pos 2, the third child gets the highlight color and a visible indicator,
     * and all the others get the default color and a hidden indicator.
     */
    private void selectTab(int pos) {
        for (int i = 0; i < lableGroup.getChildCount(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) lableGroup.getChildAt(i);
            TextView title = (TextView) relativeLayout.getChildAt(0);
            View contentView = relativeLayout.getChildAt(1);
            if (i == pos) {
                title.setTextColor(ResourceUtils.getColor(R.color.app_231_36_32));
                contentView.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(ResourceUtils.getColor(R.color.app_100_100_100));
                contentView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds a dropdown under tvMore with two filter options; each option relabels tvMore,
     * dismisses the window, sets orderType and triggers a refresh, and leaves the tab highlight as
     * selectTab last set it.
     */
    private void showMorePopup() {

        View contentView = getLayoutInflater().inflate(R.layout.pop_salemore_dialog, null);
        TextView tvDone = (TextView) contentView.findViewById(R.id.tv_done);
        TextView tvAll = (TextView) contentView.findViewById(R.id.tv_all);
        // The final true makes the window focusable, so it takes touches and the back key.
        popupWindow = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // A background drawable, here fully transparent, is needed for outside touches to dismiss
        // the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();


        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMore.setText("已完成");
                popupWindow.dismiss();
                // Same code that tab5 sets.
                orderType = "4";
                orderRecyclerView.refresh();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMore.setText("全部订单");
                popupWindow.dismiss();
                orderType = "0";
                orderRecyclerView.refresh();
            }
        });
        popupWindow.showAsDropDown(tvMore);
    }


    /**
     * Shows the loading view and reloads through refresh(); both callbacks in loadOrders call
     * hideLoading.
     */
    @Override
    protected void onRetryNetwork() {
        showLoading();
        orderRecyclerView.refresh();
    }

    /**
     * Each tab sets its own order code, "0" to "4" for tab1 to tab5, highlights its position and
     * reloads. The tips banner instead hides itself and stores the closed flag.
     */
    @OnClick({R.id.rl_tips, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tips:
                rlTips.setVisibility(View.GONE);
                PreferenceManager.getInstance(this).setCloseMySaleTips("1");
                break;
            case R.id.tab1:
                orderType = "0";
                selectTab(0);
                orderRecyclerView.refresh();
                break;
            case R.id.tab2:
                orderType = "1";
                selectTab(1);
                orderRecyclerView.refresh();
                break;
            case R.id.tab3:
                orderType = "2";
                selectTab(2);
                orderRecyclerView.refresh();
                break;
            case R.id.tab4:
                orderType = "3";
                selectTab(3);
                orderRecyclerView.refresh();
                break;
            case R.id.tab5:
                orderType = "4";
                selectTab(4);
                orderRecyclerView.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Any posted LinkMarker reloads the list under the current filter; the event's contents are
     * not read.
     */
    @Subscribe
    public void onDeliverEvent(LinkMarker event) {
        orderRecyclerView.refresh();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
