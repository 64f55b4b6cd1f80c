/*
 * Shows one tab's list of the current user's artworks and lets the user put an artwork on or off
 * the shelf or delete it. createView binds the views, registers with EventBus, sets up the list
 * and listeners, then requests the list. Every successful response arrives in buildRequest, which
 * refills the shared artworks list and switches between the list and the empty view. Shelf and
 * delete actions from adapter rows send their own requests and, on code "200", call refresh(),
 * which reloads the list through the same pull-to-refresh path. A scroll listener fades in a
 * back-to-top button based on the accumulated scroll distance.
 */
package com.syrovio.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.R;
import com.syrovio.adapter.ArtManageAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.ArtManagement;
import com.syrovio.entity.BaseBean;
import com.syrovio.event.BadgeMarker;
import com.baidu.mobstat.StatService;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtManageFragment extends BaseFragment {

    /**
     * Argument key for the article type; the is_removed argument uses an inline literal that must
     * match between newInstance and onCreate.
     */
    public static final String articleTypeKey = "articleType";
    private String articleType;
    private ArtManageAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on every successful
     * load and never reassigned.
     */
    private List<ArtManagement.DataBean.ArtwortsBean> artworks = new ArrayList<>();
    private boolean isLoadingMore;
    private String isRemoved;
    @BindView(R.id.newsRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.iv_back2top)
    ImageView iv_back2top;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    /**
     * When true, the next idle scroll state jumps to the top and resets the fade; scrollOffset is
     * the running sum of vertical scroll deltas in pixels since the last reset.
     */
    private boolean isBackToTopPending = false;
    private int scrollOffset = 0;

    /**
     * Instances must be created here, because onCreate reads both values from getArguments() and
     * would fail on a null Bundle.
     */
    public static ArtManageFragment newInstance(String articleType, String is_removed) {
        ArtManageFragment fragment = new ArtManageFragment();
        Bundle args = new Bundle();
        args.putString(articleTypeKey, articleType);
        args.putString("is_removed", is_removed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleType = getArguments().getString(articleTypeKey);
        isRemoved = getArguments().getString("is_removed");
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Order matters: views must be bound before setupRecyclerView uses them, and
        // setupRecyclerView creates the adapter that bindListeners attaches its action listener
        // to.
        contentView = inflater.inflate(R.layout.fragment_common_news, container, false);
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        setupRecyclerView();
        bindListeners();
        loadArtworks();
        return contentView;
    }

    private void setupRecyclerView() {
        // The empty view stays visible until the first successful response chooses between it and
        // the list.
        rl_empty_layout.setVisibility(View.VISIBLE);
        adapter = new ArtManageAdapter(getActivity(), artworks, isRemoved);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setRefreshProgressStyle(0);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();
    }

    @SuppressLint("NewApi")
    private void bindListeners() {
        mRecyclerView.setLoadingListener(loadingListener);
        mRecyclerView.addOnScrollListener(scrollListener);
        iv_back2top.setOnClickListener(this);
        // Each position is used as an index into artworks, so the row positions the adapter
        // reports must match this list.
        adapter.setListener(new ArtManageAdapter.OnArtActionListener() {
            @Override
            public void putOnShelf(int position) {
                updateArtworkStatus(artworks.get(position).getArtid(), "1");
            }

            @Override
            public void takeOffShelf(int position) {
                updateArtworkStatus(artworks.get(position).getArtid(), "2");
            }

            @Override
            public void delete(int position) {
                deleteArtwork(artworks.get(position).getArtid());
            }
        });
    }


    private void loadArtworks() {
        // A null or empty type is replaced and stored, so later reloads also use the default.
        if (TextUtils.isEmpty(articleType)) {
            articleType = "0";//all artworks
        }
        sendRequest(ApiRequests.artManagementRequest(UserPrefs.getUserId(), articleType));
    }


    private void updateArtworkStatus(String artId, String operateType) {
        sendRequest(ApiRequests.artShelvesRequest(UserPrefs.getUserId(), artId, operateType));
    }

    private void deleteArtwork(String artId) {
        sendRequest(ApiRequests.deleteArtworkRequest(UserPrefs.getUserId(), artId));
    }

    @Override
    protected void loadData() {

    }

    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Clearing the flag keeps buildRequest from calling loadMoreComplete on a plain
            // refresh.
            isLoadingMore = false;
            loadArtworks();
        }

        @Override
        public void onLoadMore() {
        }
    };
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (isBackToTopPending) {
                        mRecyclerView.scrollToPosition(0);
                        iv_back2top.setAlpha(0f);
                        isBackToTopPending = false;
                        scrollOffset = 0;
                    }
                    break;
                default:
                    break;
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
            // Alpha is left unchanged below an offset of 100 px and rises linearly above it: an
            // offset of 600 gives (600 - 100) / 1000 = 0.5, and any offset from 1100 up is clamped
            // to 1.
            scrollOffset += dy;
            if (100 <= scrollOffset) {
                float alpha = (float) ((scrollOffset - 100) * 1. / 1000);
                if (alpha >= 1) alpha = 1f;
                iv_back2top.setAlpha(alpha);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics tool
        // can pair the two calls.
        StatService.onResume(this);
        MobclickAgent.onPageStart("ArtManageFragment");
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        switch (type) {
            case ArtManagementRequest:
                ArtManagement artManagement = JSON.parseObject(response.toString(), ArtManagement.class);
                if ("200".equals(artManagement.getCode())) {
                    // The list is replaced rather than appended to, so each load shows exactly the
                    // set of artworks returned.
                    artworks.clear();
                    artworks.addAll(artManagement.getData().getArtworts());
                    if (isLoadingMore) {
                        mRecyclerView.loadMoreComplete();
                    }
                    mRecyclerView.refreshComplete();
                    if (artworks.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        rl_empty_layout.setVisibility(View.GONE);
                    }else{
                        mRecyclerView.setVisibility(View.GONE);
                        rl_empty_layout.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(artManagement.getMessage());
                }
                // Only this request type hides the loading indicator and the no-network view.
                setNoNetworkVisible(false);
                hideLoading();
                break;
            case ArtShelvesRequest:
            {
                BaseBean baseBean = JSON.parseObject(response.toString(), BaseBean.class);

                if ("200".equals(baseBean.getCode())) {
                    mRecyclerView.refresh();
                }
                // The server message is shown whether or not the change succeeded.
                showToast(baseBean.getMessage());
            }
            break;
            case DeleteArtworkRequest:
            {
                BaseBean baseBean = JSON.parseObject(response.toString(), BaseBean.class);

                if ("200".equals(baseBean.getCode())) {
                    mRecyclerView.refresh();
                }
                showToast(baseBean.getMessage());
            }
            break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
        switch (type) {
            case ArtManagementRequest:
                setNoNetworkVisible(true);
                mRecyclerView.refreshComplete();
                hideLoading();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back2top:
                mRecyclerView.scrollToPosition(0);
                // The instant jump produces no idle scroll state, so the button alpha and
                // scrollOffset are reset here.
                iv_back2top.setAlpha(0f);
                scrollOffset = 0;
                // Also cancels any pending idle-state jump so that it does not fire after this
                // one.
                isBackToTopPending = false;
                break;
        }

    }

    @Override
    protected void onRetryNetwork() {
        // Retrying from the no-network view reloads the list with the same type.
        loadArtworks();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPageEnd("ArtManageFragment");
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in createView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any BadgeMarker posted on the bus reaches every live instance, so all tabs reload at once.
     * Delivery happens on the main thread, which the view calls require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArtManageRefreshEvent(BadgeMarker event) {
        mRecyclerView.refresh();
    }
}
