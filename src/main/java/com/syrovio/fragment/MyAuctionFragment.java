/*
 * Lists the user's auction offers for one state in a swipe-refresh RecyclerView, loading lazily
 * and paging through the adapter's load-more. createView binds the views, builds the adapter and
 * listeners, and registers for EventBus events. onLazyLoad reads the state from the arguments and
 * fires the first request. Swipe refresh resets page to 1 and load-more increments it, and both go
 * through loadIfReady, whose callback either replaces the data (page 1) or appends it. Item clicks
 * read rows from offers by position, and a SearchMarker event reloads the list when this fragment
 * shows finished auctions.
 */
package com.syrovio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.AuctionDetailActivity;
import com.syrovio.activity.AuctionOrderConfirmActivity;
import com.syrovio.activity.NotpaidNormalActivity;
import com.syrovio.activity.R;
import com.syrovio.adapter.MyAuctionAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.MyOfferBean;
import com.syrovio.bean.MyOfferListResponse;
import com.syrovio.event.SearchMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAuctionFragment extends BaseLazyFragment {
    /**
     * These values are sent as the request's type parameter. newInstance stores one of them under
     * STATE_EXTRA_KEY.
     */
    public static final int STATE_ALL = 0;
    public static final int STATE_PAID = 2;
    public static final int STATE_FINISHED = 3;
    public static String STATE_EXTRA_KEY = "auction_state";
    @BindView(R.id.newsRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.swipe_auction_manager)
    SwipeRefreshLayout mSwipeAuctionManager;
    private MyAuctionAdapter adapter;
    private OptionsPopupWindow optionsPopup;
    /**
     * Set only when page 1 returns rows. Both click handlers index into it with the adapter
     * position.
     */
    private List<MyOfferBean> offers;
    private int state = STATE_ALL;
    /**
     * Paging starts at 1 here. Refresh and the SearchMarker event reset it to 1, and each
     * load-more adds one.
     */
    private int page = 1;

    /**
     * Puts the state in the fragment arguments, so it is still available after the fragment is
     * recreated. onLazyLoad reads it back.
     */
    public static MyAuctionFragment newInstance(@AUCTION int state) {
        MyAuctionFragment fragment = new MyAuctionFragment();
        Bundle b = new Bundle();
        b.putInt(STATE_EXTRA_KEY, state);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        mSwipeAuctionManager.setRefreshing(true);
        // The state must be read before loadIfReady, because that method sends it as the type
        // parameter.
        state = getArguments().getInt(STATE_EXTRA_KEY);
        loadIfReady();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_auction_manage, container, false);
        ButterKnife.bind(this, contentView);
        initAdapter();
        initListeners();
        mTvEmpty.setText("您还没有相关拍卖");
        mIvEmptyImg.setImageResource(R.drawable.icon_empty_list);
        // Registration lasts from here until onDestroyView, so SearchMarker events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        return contentView;
    }
    @Override
    protected void loadData() {

    }

    private void loadIfReady() {
        BaseParams bParames = new BaseParams();
        // Both values go out as strings. For example, the second page of finished auctions is sent
        // as page "2" and type "3".
        bParames.put("page", String.valueOf(page));
        bParames.put("type", String.valueOf(state));
        ApiClient.post(this, "Auction/MyOfferList", bParames, false, MyOfferListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                onLoadSuccess((MyOfferListResponse) object);
            }

            public void onLoadSuccess(MyOfferListResponse response) {
                hideLoading();
                setNoNetworkVisible(false);
                mSwipeAuctionManager.setRefreshing(false);
                List<MyOfferBean> data = response.getData().getList();
                if (response != null) {
                    // Page 1 replaces everything. An empty result shows the empty layout and hides
                    // the list. Otherwise the rows are shown, and load-more is disabled if they do
                    // not fill the screen.
                    if (page == 1) {
                        if (data == null || data.size() == 0) {
                            mRlEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            offers = data;
                            adapter.setNewData(data);
                            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRlEmptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // For a load-more result, swipe is turned back on because it was disabled
                        // when the load-more began. Rows are appended, or load-more is ended when
                        // none come back.
                        mSwipeAuctionManager.setEnabled(true);
                        mRlEmptyLayout.setVisibility(View.GONE);
                        if (data != null && data.size() > 0) {
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }
            @Override
            public void onError(com.lzy.okgo.model.Response response) {
                // On any error the spinner stops and both swipe and load-more are enabled, so the
                // user can try again either way.
                hideLoading();
                setNoNetworkVisible(true);
                mSwipeAuctionManager.setRefreshing(false);
                mSwipeAuctionManager.setEnabled(true);
                adapter.setEnableLoadMore(true);

            }
        });
    }

    private void initListeners() {
        mSwipeAuctionManager.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the refresh request runs, so a page-2 request
                // cannot start alongside it.
                adapter.setEnableLoadMore(false);
                page = 1;
                loadIfReady();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_to_pay:
                        MyOfferBean offerBean = offers.get(position);
                        if (offerBean != null) {
                            // 这里有两种操作
                            // 如果orderid存在，跳转到订单详情
                            String orderid = offerBean.getOrderid();
                            // The "1" and "0" flags are passed as strings under is_aution and
                            // is_cancle for the unpaid-order screen.
                            if (TextUtils.isEmpty(orderid)) {
                                String productid = offerBean.getProductid();
                                AuctionOrderConfirmActivity.start(getActivity(), productid);
                            } else {
                                Intent intent = new Intent(getActivity(), NotpaidNormalActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderid);
                                bundle.putString("is_aution", "1");
                                bundle.putString("is_cancle", "0");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AuctionDetailActivity.start(getActivity(), offers.get(position).getProductid());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Swipe is locked during a load-more, so a refresh cannot reset page to 1 midway.
                // Both the load-more success branch and onError unlock it.
                page++;
                mSwipeAuctionManager.setEnabled(false);
                loadIfReady();
            }
        }, mRecyclerView);
    }

    private void initAdapter() {
        adapter = new MyAuctionAdapter(offers);
        // Load-more starts switched off. Among the calls shown, only onError turns it on again.
        adapter.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRetryNetwork() {
        // A retry keeps the current page and state instead of resetting page to 1.
        showLoading();
        loadIfReady();
    }

    /**
     * Runs for any posted SearchMarker while the fragment is registered. The marker's contents are
     * not read.
     */
    @Subscribe
    public void onRefreshOfferEvent(SearchMarker marker) {
        // Only the finished-auctions list reacts to this event, and it reloads from the first page.
        if (state == STATE_FINISHED) {
            page = 1;
            loadIfReady();
        }

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in createView, so no events are delivered after the view is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Annotation applied to newInstance's state parameter. It declares no members, retention or
     * target.
     */
    @interface AUCTION {
    }
}
