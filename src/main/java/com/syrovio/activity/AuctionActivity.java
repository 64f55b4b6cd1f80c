/*
 * Shows a paged, pull-to-refresh grid of auction products filtered by one of three product types.
 * Each load posts the page number and type to Auction/GetProductList. A page-1 response replaces
 * the adapter's data with header items, one type-1 item and the products; later pages append
 * products and drive the adapter's load-more state. A scroll listener estimates how far the list
 * has moved, and once it passes the headers, a pinned row of three type tabs replaces the title.
 * Changing the type resets paging, reloads, and then scrolls once to the product area or to the
 * top.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrovio.adapter.AuctionAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AuctionGetProListResponse;
import com.syrovio.bean.AuctionHeaderList;
import com.syrovio.bean.AuctionPro;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.entity.AuctionMultiItem;
import com.syrovio.utils.GridSpacingDecoration;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.ScrollToPositionLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AuctionActivity extends BaseActivity {

    @BindView(R.id.ry_auction_product)
    RecyclerView mRyAuctionProduct;

    @BindView(R.id.refresh_auction_product)
    SwipeRefreshLayout mRefreshAuctionProduct;

    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;

    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;

    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private AuctionAdapter adapter;
    private List<AuctionMultiItem> items;
    /**
     * Type sent with every request, one of 0, 1 or 2, as set through the tabs.
     */
    private int productType = 0;
    /**
     * Number of header items placed at the top by the last page-1 load; it feeds the scroll
     * threshold and is also the position of the type-1 item.
     */
    private int headerCount;

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    Unbinder unbinder;
    private GridLayoutManager layoutManager;
    /**
     * Approximate vertical scroll in pixels, recomputed on each scroll event from the first
     * visible item rather than summed from dy.
     */
    private int scrollY;
    /**
     * Whether the list is scrolled past the headers; updateHeaderVisibility runs only when this
     * flips.
     */
    private boolean isScrolledPastHeader;
    /**
     * Armed by changeProductType and cleared by the next page-1 response, so the automatic scroll
     * happens once per type change.
     */
    private boolean shouldAutoScroll;
    /**
     * Product count of the latest response page, later pages included; canFullScreen reads it.
     */
    private int productCount;
    /**
     * Page to request; page 1 rebuilds the list and higher pages append to it.
     */
    private int page = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, AuctionActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP closes any
        // activities above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction);
        unbinder = ButterKnife.bind(this);
        mTvEmptyText.setText("暂无拍品");
        // setupRecyclerView must run first because setupListeners configures the adapter that it
        // creates.
        setupRecyclerView();
        setupListeners();
        mIvEmptyImg.setImageResource(R.drawable.icon_empty_list);
        // Shows the spinner for the first load; both handleResponse and onError stop it.
        mRefreshAuctionProduct.setRefreshing(true);
        loadProducts(page);
    }

    /**
     * Switches type without a click, styling the tabs the same way onViewClicked does (type 2 is
     * the second tab, type 1 the third). It returns early when the type is already current, so no
     * reload happens, and unlike onViewClicked it does not call adapter.selectTab.
     */
    public void selectTab(int itemViewType) {
        if (itemViewType == 0) {
            if (productType == 0) {
                return;
            }
            tv1.setTextColor(0xFF303030);
            line1.setVisibility(View.VISIBLE);
            tv2.setTextColor(0xFF888888);
            line2.setVisibility(View.INVISIBLE);
            tv3.setTextColor(0xFF888888);
            line3.setVisibility(View.INVISIBLE);
            changeProductType(0);
        } else if (itemViewType == 1) {
            if (productType == 1) {
                return;
            }
            // changeProductType sets these two values again, so this branch ends in the same state
            // as the others.
            productType = 1;
            page = 1;
            tv1.setTextColor(0xFF888888);
            line1.setVisibility(View.INVISIBLE);
            tv2.setTextColor(0xFF888888);
            line2.setVisibility(View.INVISIBLE);
            tv3.setTextColor(0xFF303030);
            line3.setVisibility(View.VISIBLE);
            changeProductType(1);
        } else {
            if (productType == 2) {
                return;
            }
            tv1.setTextColor(0xFF888888);
            line1.setVisibility(View.INVISIBLE);
            tv2.setTextColor(0xFF303030);
            line2.setVisibility(View.VISIBLE);
            tv3.setTextColor(0xFF888888);
            line3.setVisibility(View.INVISIBLE);
            changeProductType(2);
        }
    }

    private void setupListeners() {
        // 下拉刷新
        mRefreshAuctionProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so that no paging request runs
                // alongside the page-1 reload.
                adapter.setEnableLoadMore(false);
                page = 1;
                loadProducts(page);
            }
        });

        // 设置SpanSizeLookup，决定每个Item所占的列数
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // With two columns, products (type 2) sit side by side and every other item spans
                // the full width; for example, [H0, H1, T, P0, P1, P2] lays out as three full
                // rows, then P0|P1, then P2.
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 2) { // Product占一列
                    return 1;
                }
                // 其他类型占全部列
                return gridLayoutManager.getSpanCount();
            }
        });

        // Starts disabled; after page 1 loads, disableLoadMoreIfNotFullPage decides whether paging
        // is offered.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mRefreshAuctionProduct.setEnabled(true);
                loadProducts(page);
            }
        }, mRyAuctionProduct);
    }

    /**
     * Measured height of the list, captured on the first scroll event. It stays 0 until then, and
     * while it is 0 canFullScreen always returns true.
     */
    private float mRecyclerHeight;

    private void setupRecyclerView() {
        // Two columns; imageWidth and the ceil(productCount / 2) in canFullScreen assume the same
        // count.
        layoutManager = new ScrollToPositionLayoutManager(this, 2);
        mRyAuctionProduct.setLayoutManager(layoutManager);

        // Half the screen width minus 45 px; for example, a 1080 px wide screen gives 495 px per
        // product image.
        int imageWidth = ScreenUtils.getScreenWidth(this) / 2 - 45;
        adapter = new AuctionAdapter(items, imageWidth);
        mRyAuctionProduct.setAdapter(adapter);

        // 添加GridItem分间距
        GridSpacingDecoration decoration = new GridSpacingDecoration(
                ResourceUtils.dp2px(15.0F),
                ResourceUtils.dp2px(8.0F)
        );
        mRyAuctionProduct.addItemDecoration(decoration);

        mRyAuctionProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mRecyclerHeight == 0) {
                    mRecyclerHeight = mRyAuctionProduct.getMeasuredHeight();
                    Log.e("TAG", "mRecyclerHeight:" + mRecyclerHeight);
                }

                // The estimate assumes every item has the first visible item's height: position 3,
                // height 200 px and top -50 px give scrollY = 3*200 + 50 = 650 px.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.findViewByPosition(firstVisiblePosition);
                int itemHeight = firstView.getHeight();
                int firstItemTop = firstView.getTop();
                scrollY = firstVisiblePosition * itemHeight - firstItemTop;
                Log.e("TAG", "scrollY:" + scrollY + "    dy:" + dy);
                // The threshold is 48dp plus 210dp per header, so with two headers the tabs appear
                // once scrollY reaches the pixel value of 468dp.
                float offset = ResourceUtils.dp2px(48.0F);
                float aa = headerCount * ResourceUtils.dp2px(210.0F);
                boolean newScrolledPast = scrollY >= offset + aa;
                if (isScrolledPastHeader != newScrolledPast) {
                    isScrolledPastHeader = newScrolledPast;
                    updateHeaderVisibility();
                }
            }


        });
    }

    /**
     * Estimates the product area as one row (item height plus 16dp) per pair of products, plus
     * 48dp; for example, 5 products give ceil(2.5) = 3 rows. The result is true when that height
     * reaches the measured list height.
     */
    public boolean canFullScreen() {
        float offset = ResourceUtils.dp2px(48.0F);
        double contentHeight = (adapter.itemHeight + ResourceUtils.dp2px(16.0F)) * Math.ceil(productCount / 2D) + offset;
        Log.e("TAG", "contentHeight：" + contentHeight);
        return contentHeight >= mRecyclerHeight;
    }

    /**
     * 更新Header的显示/隐藏
     */
    private void updateHeaderVisibility() {
        // The tabs follow isScrolledPastHeader, and only rl1 is checked because the three always
        // change together. The title is flipped whenever it matches the tabs, so past the header
        // the tabs become VISIBLE and a visible title becomes GONE.
        int visibility = isScrolledPastHeader ? View.VISIBLE : View.GONE;
        if (rl1.getVisibility() != visibility) {
            rl1.setVisibility(visibility);
            rl2.setVisibility(visibility);
            rl3.setVisibility(visibility);
        }
        if (mTvTitle.getVisibility() == visibility)
            mTvTitle.setVisibility(isScrolledPastHeader ? View.GONE : View.VISIBLE);
    }

    private void loadProducts(int currentPage) {
        BaseParams params = new BaseParams();
        // Both values are sent as strings.
        params.put("page", String.valueOf(currentPage));
        params.put("type", String.valueOf(productType));

        ApiClient.post(this, "Auction/GetProductList", params, false, AuctionGetProListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((AuctionGetProListResponse) response);
            }

            public void handleResponse(AuctionGetProListResponse response) {
                hideLoading();
                setNoNetworkVisible(false);
                mRefreshAuctionProduct.setRefreshing(false);
                if (response != null) {
                    List<AuctionPro> bannerCategoryList = response.getData().getList();
                    List<AuctionHeaderList> productList = response.getData().getAuction();
                    // Counts only this page's products, and 0 when the list is absent.
                    productCount = bannerCategoryList == null ? 0 : bannerCategoryList.size();
                    List multipleItems = new ArrayList<>();
                    if (bannerCategoryList != null)
                        for (AuctionPro item : bannerCategoryList)
                            multipleItems.add(new AuctionMultiItem(2, item));
                    // Page 1 rebuilds the list; if the product list is null, nothing is replaced
                    // and the previous data stays on screen.
                    if (currentPage == 1) {
                        if (bannerCategoryList != null) {
                            // The type-1 item is inserted at 0 and then pushed down by the
                            // headers, so the order is headers, type-1 item, products. For
                            // example, 2 headers and 3 products give [H0, H1, T, P0, P1, P2], and
                            // position headerCount is T.
                            multipleItems.add(0, new AuctionMultiItem(1, null));
                            headerCount = productList.size();
                            for (int i = 0; i < headerCount; i++)
                                multipleItems.add(i, new AuctionMultiItem(0, productList.get(i)));

                            adapter.setNewData(multipleItems);
                            adapter.disableLoadMoreIfNotFullPage(mRyAuctionProduct);

                            mRyAuctionProduct.setVisibility(View.VISIBLE);
                            mRlEmptyLayout.setVisibility(View.GONE);
                            // Scrolls to the type-1 item when the content fills the list, and
                            // otherwise back to the top.
                            if (shouldAutoScroll) {
                                shouldAutoScroll = false;
                                final boolean canFullScreen = canFullScreen();
                                Log.e("TAG", "canFullScreen：" + canFullScreen);
                                // 内容足够撑满一屏，滚动到商品列表开始处
                                if (canFullScreen) {
                                    mRyAuctionProduct.smoothScrollToPosition(headerCount);
                                } else {
                                    // 内容不足一屏，回到顶部
                                    mRyAuctionProduct.smoothScrollToPosition(0);
                                }
                            }
                        }
                    } else {
                        mRefreshAuctionProduct.setEnabled(true);
                        // An empty or missing page ends paging, so no further load-more requests
                        // are made.
                        if (bannerCategoryList != null && bannerCategoryList.size() > 0) {
                            adapter.addData(multipleItems);
                            adapter.loadMoreComplete();
                        } else adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response response) {
                // Refresh and load-more are both re-enabled so the user can retry either way. Page
                // keeps its value, so a failed load-more is retried on the same, already increased
                // page.
                setNoNetworkVisible(true);
                hideLoading();
                mRefreshAuctionProduct.setRefreshing(false);
                mRefreshAuctionProduct.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    protected void onRetryNetwork() {
        // Reloads the page last requested, showing the full-screen loading view meanwhile.
        showLoading();
        loadProducts(page);
    }


    @Override
    protected void onDestroy() {
        // Clears the bound views and their click listeners before the activity is torn down.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.rl2, R.id.rl1, R.id.rl3, R.id.iv_sell_trust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_sell_trust:
                SellTrustActivity.start(this);
                break;
            case R.id.rl1:
                tv1.setTextColor(0xFF303030);
                tv2.setTextColor(0xFF888888);
                tv3.setTextColor(0xFF888888);
                line2.setVisibility(View.INVISIBLE);
                line1.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);
                adapter.selectTab(0);
                changeProductType(0);
                break;
            case R.id.rl2:
                tv1.setTextColor(0xFF888888);
                tv2.setTextColor(0xFF303030);
                tv3.setTextColor(0xFF888888);
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);
                adapter.selectTab(2);
                changeProductType(2);
                break;
            case R.id.rl3:
                tv1.setTextColor(0xFF888888);
                tv2.setTextColor(0xFF888888);
                tv3.setTextColor(0xFF303030);
                line2.setVisibility(View.INVISIBLE);
                line1.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);
                adapter.selectTab(1);
                changeProductType(1);
                break;
        }
    }

    /**
     * Resets paging and hides the pinned tabs before reloading page 1. It also arms the one-time
     * scroll that the page-1 response carries out.
     */
    public void changeProductType(int type) {
        productType = type;
        page = 1;
        isScrolledPastHeader = false;
        updateHeaderVisibility();
        shouldAutoScroll = true;
        mRefreshAuctionProduct.setRefreshing(true);
        loadProducts(page);
    }

}
