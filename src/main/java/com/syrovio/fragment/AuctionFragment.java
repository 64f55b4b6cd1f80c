/*
 * Shows auction products in a two-column grid with pull-to-refresh and paging. loadProducts posts
 * the page and type to "Auction/GetProductList": a first-page reply replaces the list or shows the
 * empty layout, and a later page appends items or ends load-more. TabChangeEvent messages from
 * EventBus switch type (position 0 to 2, 1 to 1, any other to 0) and reload from page 1. The
 * fields page, type and products are shared by refresh, load-more, tab events, retry and item
 * clicks. createView binds the views and creates the adapter before wiring listeners, then
 * registers for events; onDestroyView undoes both.
 */
package com.syrovio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.activity.AuctionDetailActivity;
import com.syrovio.activity.R;
import com.syrovio.adapter.AuctionProductAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AuctionGetProListResponse;
import com.syrovio.bean.AuctionPro;
import com.syrovio.event.TabChangeEvent;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.GridSpacingItemDecoration;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuctionFragment extends BaseLazyFragment {
    @BindView(R.id.ry_auction_product)
    RecyclerView mRyAuctionProduct;
    @BindView(R.id.refresh_auction_product)
    SwipeRefreshLayout mRefreshAuctionProduct;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;

    /**
     * Binding returned in createView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;

    private AuctionProductAdapter adapter;
    private List<AuctionPro> products;
    private GridLayoutManager layoutManager;
    //请求的拍品类型
    private int type = 0;
    /**
     * 1-based page number, incremented by load-more and reset to 1 by refresh and tab changes.
     */
    private int page = 1;

    @Override
    protected void onLazyLoad() {
        mRefreshAuctionProduct.setRefreshing(true);
        loadProducts(page);
    }

    /**
     * The final page parameter is captured by the callback, so each reply is handled as the page
     * it requested, even if the field has changed since.
     */
    private void loadProducts(final int page) {
        BaseParams params = new BaseParams();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        ApiClient.post(this, "Auction/GetProductList", params, false, AuctionGetProListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResponse((AuctionGetProListResponse) data);
            }

            public void handleResponse(final AuctionGetProListResponse response) {
                hideLoading();
                setNoNetworkVisible(false);
                mRefreshAuctionProduct.setRefreshing(false);
                if (response != null) {
                    // response.getData() is read without a null check, so any non-null response
                    // must carry data.
                    List<AuctionPro> data = response.getData().getList();
                    if (page == 1) {
                        if (data != null && data.size() > 0) {
                            // Kept because the item click handler looks up ids by position in this
                            // list.
                            products = data;
                            adapter.setNewData(data);
                            // If the first page does not fill the screen, load-more stays off,
                            // since there is nothing to scroll to.
                            adapter.disableLoadMoreIfNotFullPage(mRyAuctionProduct);
                            mRyAuctionProduct.setVisibility(View.VISIBLE);
                            mRlEmptyLayout.setVisibility(View.GONE);
                        } else {
                            mRyAuctionProduct.setVisibility(View.GONE);
                            mRlEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Refresh is enabled again after a page request finishes.
                        mRefreshAuctionProduct.setEnabled(true);
                        if (data != null && data.size() > 0) {
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        } else {
                            // An empty later page is taken as the end of the list, so no further
                            // load-more is offered.
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response) {
                // Shows the no-network view and resets the spinner and load-more; page is kept, so
                // onRetryNetwork asks for the same page again.
                setNoNetworkVisible(true);
                hideLoading();
                mRefreshAuctionProduct.setRefreshing(false);
                mRefreshAuctionProduct.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_auction, container, false);

        unbinder = ButterKnife.bind(this, contentView);
        mTvEmptyText.setText("暂无拍品");
        initRecyclerView();
        loadIfReady();
        // 注册 EventBus 订阅
        EventBus.getDefault().register(this);

        mIvEmptyImg.setImageResource(R.drawable.icon_empty_list);
        return contentView;
    }

    @Subscribe
    public void onHomeChooseAuctionEvent(TabChangeEvent event) {
        // Each position maps to one type, for example position 1 sets type 1 and requests page 1.
        // Choosing the tab whose type is already active sends no request.
        if (event != null) {
            int position = event.getPosition();
            if (position == 0) {
                if (type != 2) {
                    type = 2;
                    page = 1;
                    loadProducts(page);
                }
            } else if (position == 1) {
                if (type != 1) {
                    type = 1;
                    page = 1;
                    loadProducts(page);
                }
            } else {
                if (type != 0) {
                    type = 0;
                    page = 1;
                    loadProducts(page);
                }
            }
        }
    }

    private void loadIfReady() {

        // Load-more is turned off during a refresh so that reaching the end of the list does not
        // start a second request at the same time.
        mRefreshAuctionProduct.setOnRefreshListener(() -> {
            adapter.setEnableLoadMore(false);
            page = 1;
            loadProducts(page);
        });
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {

            // The position indexes products, which is set from the first non-empty page-1 reply.
            AuctionDetailActivity.start(getActivity(), products.get(position).getId());
        });
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; on error it stays advanced.
                page++;
                mRefreshAuctionProduct.setEnabled(true);
                loadProducts(page);
            }
        }, mRyAuctionProduct);
    }

    private void initRecyclerView() {
        layoutManager = new GridLayoutManager(getActivity(), 2);
        mRyAuctionProduct.setLayoutManager(layoutManager);
        // Item width is half the screen width minus 45; for example, a width of 1080 gives 540
        // minus 45, which is 495, passed to the adapter.
        final int width = (ScreenUtils.getScreenWidth(getActivity()) / 2);
        final int mWidth = 45;
        adapter = new AuctionProductAdapter(products, width - mWidth);
        mRyAuctionProduct.setAdapter(adapter);
        // Spacing values are converted from 15 dp and 8 dp before being given to the decoration.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(ResourceUtils.dp2px(15.0F), ResourceUtils.dp2px(8.0F));
        mRyAuctionProduct.addItemDecoration(itemDecoration);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRetryNetwork() {
        // Shows the loading view and repeats the request for the current page and type.
        showLoading();
        loadProducts(page);
    }

    @Override
    public void onDestroyView() {
        // Checked first because registration happens only in createView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Null when createView never ran, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
