/*
 * Shows one user's works in a two-column grid split into three tabs: own works, auctions and all
 * works. Each tab has its own adapter, list, page counter and endpoint, and all works is shown
 * first. The first load is lazy: createView and setUserVisibleHint each set a flag, and
 * loadIfReady fetches page 0 of the current tab only once both are set, then clears them. Tab
 * switches arrive as CountHolder events through EventBus; they swap the grid's adapter and fetch a
 * tab's first page only if its list is still null. Pull-to-refresh restarts the current tab at
 * page 0, each adapter's load-more asks for the next page, and each of the two disables the other
 * while its request runs.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.AuctionDetailActivity;
import com.syrovio.activity.R;
import com.syrovio.adapter.ArtistArtAdapter;
import com.syrovio.adapter.UserAllWorksAdapter;
import com.syrovio.adapter.UserAuctionAdapter;
import com.syrovio.bean.DetailAllProductResponse;
import com.syrovio.bean.DetailArtworkResponse;
import com.syrovio.bean.DetailAuctionResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.entity.ArtsEntityV1_1;
import com.syrovio.event.CountHolder;
import com.syrovio.api.model.BaseParams;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class UserArtworkFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the user id, which every request then sends as
     * uid.
     */
    public static final String USER_ID = "user_id";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_view)
    NestedScrollView empty_view;

    @BindView(R.id.empty_text)
    TextView mTextView;

    @BindView(R.id.iv_not_network)
    ImageView mImageView;

    @BindView(R.id.not_network_view)
    NestedScrollView not_network_view;

    /**
     * Hold each tab's first page once it is loaded and stay null until then; the show*Tab methods
     * take null to mean the tab still has to be fetched.
     */
    private List<ArtsEntityV1_1> artworks;
    private List<DetailAuctionResponse.DataBean.AuctionBean> auctions;
    private List<DetailAllProductResponse.ArtsBean> allWorks;

    private ArtistArtAdapter artAdapter;
    private UserAuctionAdapter auctionAdapter;
    private UserAllWorksAdapter allWorksAdapter;

    /**
     * Zero-based page index per tab. Load-more raises it before the request, a failed later page
     * lowers it back, and loadCurrentTab resets it to 0.
     */
    private int artworkPage = 0;
    private int auctionPage = 0;
    private int allWorksPage = 0;

    /**
     * Copied from the response's isEnd flag. When it is set, the handler that received the
     * response turns load-more off and shows the end footer.
     */
    private boolean hasMore = false;

    private String userId;

    /**
     * The fragment must be created here, because createView reads the user id back from
     * getArguments().
     */
    public static UserArtworkFragment newInstance(String userId) {
        UserArtworkFragment fragment = new UserArtworkFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_sample_reels, container, false);
        // Binding must come before initViews, which reads the bound views' layout params.
        // Registering lets tab events reach onUserHomeChooseProductEvent until onDestroy
        // unregisters.
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        userId = getArguments().getString(USER_ID);
        initViews();
        // Marks the view as ready; the load starts now only if setUserVisibleHint has already
        // reported the page as visible.
        initialized = true;
        loadIfReady();
        return contentView;
    }

    private void initViews() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        // The margin is the height below the status bar minus a fixed offset. For example, with a
        // 1920 px screen, a 72 px status bar and dp2px(195) giving 585 px, the margin is 1848 -
        // 585 = 1263 px.
        layoutParams.bottomMargin = (screenHeight - statusBarHeight) - ResourceUtils.dp2px(195.0F);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams1.bottomMargin = (screenHeight - statusBarHeight) - ResourceUtils.dp2px(285.0F);

        // setupRecyclerView must run first, because setListeners attaches listeners to the
        // adapters it creates.
        setupRecyclerView();
        setListeners();
    }

    private void setListeners() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off so that reaching the bottom of the grid cannot start a
                // page request while the refresh runs.
                artAdapter.setEnableLoadMore(false);
                loadCurrentTab();
            }
        });
        artAdapter.setEnableLoadMore(false);
        artAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while a later page loads; the success handler for a
                // page above 0 enables it again.
                mRefreshLayout.setEnabled(false);
                artworkPage++;
                loadArtworks();
            }
        }, mRecyclerView);
        auctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the auctions field, which handleAuctions sets on a non-empty first
                // page, and opens AuctionDetailActivity with that entry's art id. The null check
                // covers clicks that arrive before any first page.
                if (auctions != null) {
                    DetailAuctionResponse.DataBean.AuctionBean auctionBean = auctions.get(position);
                    if (auctionBean != null) {
                        AuctionDetailActivity.start(getActivity(), auctionBean.getArtid());
                    }
                }
            }
        });
        auctionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRefreshLayout.setEnabled(false);
                auctionPage++;
                loadAuctions();
            }
        }, mRecyclerView);
        auctionAdapter.setEnableLoadMore(false);
        allWorksAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRefreshLayout.setEnabled(false);
                allWorksPage++;
                loadAllWorks();
            }
        }, mRecyclerView);
        allWorksAdapter.setEnableLoadMore(false);
    }

    private void setupRecyclerView() {
        // Two columns. With a 1080 px wide screen, w is 1080 / 2 - 45 = 495, and that value goes
        // to all three adapters.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        int w = ScreenUtils.getScreenWidth(getActivity()) / 2 - 45;
        artAdapter = new ArtistArtAdapter(R.layout.gridview_artworks_item, artworks, w);
        auctionAdapter = new UserAuctionAdapter(auctions, w);
        allWorksAdapter = new UserAllWorksAdapter(allWorks, w);

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(ResourceUtils.dp2px(15f), ResourceUtils.dp2px(8f));
        // One decoration is shared by the grid, so the spacing stays the same whichever adapter is
        // set.
        mRecyclerView.addItemDecoration(itemDecoration);

        //默认显示全部，在onUserHomeChooseProductEvent里切换
        mRecyclerView.setAdapter(allWorksAdapter);
    }


    /**
     * The two flags gate the lazy first load: visible follows the user-visible hint, and
     * initialized is set once createView has built the view.
     */
    private boolean visible;
    private boolean initialized;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            loadIfReady();
        } else {
            visible = false;
        }
    }

    /**
     * Both flags are cleared after loading, so another load from here needs both a new createView
     * and a new visible hint.
     */
    private void loadIfReady() {
        if (initialized && visible) {
            initialized = false;
            visible = false;
            loadCurrentTab();
        }
    }

    /**
     * 0.我的作品，1竞拍，2全部
     */
    private int currentTab = 2;

    @Subscribe
    public void onUserHomeChooseProductEvent(CountHolder holder) {
        if (holder != null) {
            int position = holder.getCount();
            if (position == 0 && currentTab != 0) {
                currentTab = 0;
                showArtworkTab();
            } else if (position == 1 && currentTab != 1) {
                currentTab = 1;
                showAuctionTab();
            } else if (position == 2 && currentTab != 2) {
                currentTab = 2;
                showAllWorksTab();
            }
        }

    }

    /**
     * Swaps in the artworks adapter. A null list means there is no first page yet, so it fetches
     * at the current artworkPage (0 unless load-more ran); otherwise it shows the grid or the
     * empty view by list size.
     */
    public void showArtworkTab() {
        mRecyclerView.setAdapter(artAdapter);
        if (artworks == null) {
            loadArtworks();
        } else {
            if (artworks.size() > 0) {
                empty_view.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(artAdapter);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as showArtworkTab, for the auctions adapter and list.
     */
    public void showAuctionTab() {
        mRecyclerView.setAdapter(auctionAdapter);
        if (auctions == null) {
            loadAuctions();
        } else {
            if (auctions.size() > 0) {
                empty_view.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(auctionAdapter);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as showArtworkTab, for the all-works adapter and list.
     */
    public void showAllWorksTab() {
        mRecyclerView.setAdapter(allWorksAdapter);
        if (allWorks == null) {
            loadAllWorks();
        } else {
            if (allWorks.size() > 0) {
                empty_view.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(allWorksAdapter);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the current tab's page to 0, so its handler replaces the list instead of appending.
     * The lazy first load, pull-to-refresh and network retry all call it.
     */
    private void loadCurrentTab() {
        if (currentTab == 0) {
            artworkPage = 0;
            loadArtworks();
        } else if (currentTab == 1) {
            auctionPage = 0;
            loadAuctions();
        } else if (currentTab == 2) {
            allWorksPage = 0;
            loadAllWorks();
        }

    }

    /**
     * Fetches page allWorksPage of the user's works; the callback receives the parsed
     * DetailAllProductResponse and passes it to handleAllWorks.
     */
    private void loadAllWorks() {
        BaseParams params = new BaseParams();
        params.put("uid", userId);
        params.put("page", allWorksPage + "");
        ApiClient.get(this, "Member/DetailMemberArtwork", params, false, DetailAllProductResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                handleAllWorks((DetailAllProductResponse) object);
            }

            @Override
            public void onError(Response response) {
                // A failed first page stops the refresh spinner and re-enables pull-to-refresh. A
                // failed later page steps the page back, so a tap on the footer asks for it again,
                // and marks the adapter's load-more as failed instead.
                if (allWorksPage == 0) {
                    mRefreshLayout.setRefreshing(false);
                    mRefreshLayout.setEnabled(true);
                } else {
                    allWorksPage--;
                    allWorksAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Fetches page auctionPage of the user's auctions; errors follow the same page-0 and
     * later-page split as loadAllWorks.
     */
    private void loadAuctions() {
        BaseParams params = new BaseParams();
        params.put("uid", userId);
        params.put("page", auctionPage + "");
        ApiClient.get(this, "Member/DetailMemberAuction", params, false, DetailAuctionResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                handleAuctions((DetailAuctionResponse) object);
            }

            @Override
            public void onError(Response response) {
                if (auctionPage == 0) {
                    mRefreshLayout.setRefreshing(false);
                    mRefreshLayout.setEnabled(true);
                } else {
                    auctionPage--;
                    auctionAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Fetches page artworkPage of the user's own works; errors follow the same page-0 and
     * later-page split as loadAllWorks.
     */
    private void loadArtworks() {
        BaseParams params = new BaseParams();
        params.put("uid", userId);
        params.put("page", artworkPage + "");
        ApiClient.get(this, "Member/DetailMemberProduct", params, false, DetailArtworkResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                handleArtworks((DetailArtworkResponse) object);
            }

            @Override
            public void onError(Response response) {
                if (artworkPage == 0) {
                    mRefreshLayout.setRefreshing(false);
                    mRefreshLayout.setEnabled(true);
                } else {
                    artworkPage--;
                    artAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * A page above 0 is appended and pull-to-refresh comes back on. Page 0 replaces the list, or
     * shows the empty view when the list is null or empty. Here the end flag is read from the
     * response itself, not from a data wrapper.
     */
    private void handleAllWorks(DetailAllProductResponse response) {
        hideLoading();
        mRefreshLayout.setRefreshing(false);
        List<DetailAllProductResponse.ArtsBean> allWorks = response.getArts();
        hasMore = response.isEnd();
        if (allWorksPage != 0) {
            mRefreshLayout.setEnabled(true);
            allWorksAdapter.addData(allWorks);
            allWorksAdapter.loadMoreComplete();
        } else {
            if (allWorks != null && allWorks.size() > 0) {
                empty_view.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // The field is set only for a non-empty page, so an empty result leaves it null
                // and the next switch to this tab fetches again.
                this.allWorks = allWorks;
                allWorksAdapter.setNewData(allWorks);
                // Keeps load-more from firing when the first page does not fill the grid.
                allWorksAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
        // With the end flag set, load-more stays off and the footer shows the end state; otherwise
        // the footer returns to idle.
        if (hasMore) {
            //没有更多
            allWorksAdapter.setEnableLoadMore(false);
            allWorksAdapter.loadMoreEnd();
        } else {
            allWorksAdapter.loadMoreComplete();
        }
    }

    /**
     * Follows handleAllWorks, but takes the list and end flag from the response's data bean and
     * keeps the list in auctions for the click handler.
     */
    private void handleAuctions(DetailAuctionResponse response) {
        hideLoading();
        mRefreshLayout.setRefreshing(false);
        DetailAuctionResponse.DataBean dataBean = response.getData();
        List<DetailAuctionResponse.DataBean.AuctionBean> showArts = dataBean.getArts();
        hasMore = dataBean.isEnd();
        if (auctionPage != 0) {
            mRefreshLayout.setEnabled(true);
            auctionAdapter.addData(showArts);
            auctionAdapter.loadMoreComplete();
        } else {
            if (showArts != null && showArts.size() > 0) {
                empty_view.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                auctions = showArts;
                auctionAdapter.setNewData(showArts);
                auctionAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
        if (hasMore) {
            //没有更多
            auctionAdapter.setEnableLoadMore(false);
            auctionAdapter.loadMoreEnd();
        } else {
            auctionAdapter.loadMoreComplete();
        }
    }

    private void handleArtworks(DetailArtworkResponse response) {
        hideLoading();
        mRefreshLayout.setRefreshing(false);
        DetailArtworkResponse.DataBean dataBean = response.getData();
        List<ArtsEntityV1_1> artworks = dataBean.getArts();
        hasMore = dataBean.isEnd();
        if (artworkPage != 0) {
            mRefreshLayout.setEnabled(true);
            artAdapter.addData(artworks);
            artAdapter.loadMoreComplete();
        } else {
            // Unlike the other handlers, the field and the adapter take the page even when it is
            // empty. A non-null empty list is therefore remembered, and switching back shows the
            // empty view without fetching.
            this.artworks = artworks;
            artAdapter.setNewData(this.artworks);
            if (this.artworks != null && this.artworks.size() > 0) {
                empty_view.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
        if (hasMore) {
            //没有更多
            artAdapter.setEnableLoadMore(false);
            artAdapter.loadMoreEnd();
        } else {
            artAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in createView, so the destroyed fragment no longer receives
        // tab events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onRetryNetwork() {
        // Shows the loading state and reloads the current tab from page 0.
        showLoading();
        loadCurrentTab();
    }
}
