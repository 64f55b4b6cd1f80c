/*
 * Lists one user's topics in a vertical list with one adapter, one page counter and a loadingMore
 * flag that tells whether a response starts a new list or extends it. The first fetch is lazy: it
 * runs once both createView and setUserVisibleHint have reported in. Pull-to-refresh restarts at
 * page 0, and the adapter's load-more fetches the next page. A failed first page shows the
 * not-network view, and a tap on it fetches again through onRetryNetwork. A failed later page
 * steps the page back.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.syrovio.activity.R;
import com.syrovio.adapter.UserTopicAdapter;
import com.syrovio.bean.DetailTopicResponse;
import com.syrovio.bean.UserTopicBean;
import com.syrovio.network.ResultCallback;
import com.syrovio.network.ApiClient;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.net.NetUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserTopicFragment extends BaseFragment {
    public static final String USER_ID = "user_id";
    public static final String IS_INIT = "is_init";

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which sets the bound view fields
     * to null.
     */
    Unbinder unbinder;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_topic)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_view)
    NestedScrollView empty_view;

    @BindView(R.id.empty_text)
    TextView mTextView;

    @BindView(R.id.iv_not_network)
    ImageView mImageView;

    @BindView(R.id.not_network_view)
    NestedScrollView not_network_view;

    private UserTopicAdapter topicAdapter;
    /**
     * Starts as an empty list so the adapter has data before the first response; a non-empty first
     * page replaces it.
     */
    private List<UserTopicBean> topics = new ArrayList<>();
    private int page = 0;

    private boolean hasMore = false;
    /**
     * Set by load-more and cleared by refresh and the lazy load. The success and error handlers
     * read it to decide between appending and replacing, and between a footer retry and the
     * not-network view.
     */
    private boolean loadingMore;
    private String userId;

    public static UserTopicFragment newInstance(String userId) {
        UserTopicFragment fragment = new UserTopicFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_artist_topic, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initViews();
        initialized = true;
        loadIfReady();
        return contentView;
    }

    private void initViews() {

        // The user id must be read before any request, so it happens here, ahead of the first
        // loadTopics call.
        userId = getArguments().getString(USER_ID);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        layoutParams.bottomMargin = (screenHeight - statusBarHeight) - ResourceUtils.dp2px(195.0F);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams1.bottomMargin = (screenHeight - statusBarHeight) - ResourceUtils.dp2px(285.0F);

        setupRecyclerView();
        setListeners();

        // A tap on the not-network view retries the current page.
        not_network_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryNetwork();
            }
        });
    }

    private void setListeners() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off and the counter reset, so the refresh response
                // replaces the list instead of appending to it.
                topicAdapter.setEnableLoadMore(false);
                loadingMore = false;
                page = 0;
                loadTopics();
            }
        });
        topicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                // Pull-to-refresh is disabled while the page loads; both success and failure of a
                // later page enable it again.
                mRefreshLayout.setEnabled(false);
                page++;
                loadTopics();
            }
        }, recyclerview);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        topicAdapter = new UserTopicAdapter(topics);
        recyclerview.setAdapter(topicAdapter);
        // Load-more starts off, so the empty list shown before the first response cannot trigger a
        // page request.
        topicAdapter.setEnableLoadMore(false);
    }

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
     * Both flags are cleared after loading, so this fetch runs again only after a new createView
     * and a new visible hint.
     */
    private void loadIfReady() {
        if (initialized && visible) {
            initialized = false;
            visible = false;
            page = 0;
            loadingMore = false;
            loadData2();
        }
    }


    private void loadData2() {
        loadTopics();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    /**
     * The adapter exists only after createView, so a call made before then does nothing.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        if (topicAdapter != null) {
            topicAdapter.setEnableLoadMore(enabled);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fetches page page of the user's topics. Callers set page and loadingMore first, because both
     * callbacks depend on them.
     */
    public void loadTopics() {
        BaseParams params = new BaseParams();
        params.put("uid", userId);
        params.put("page", page + "");
        ApiClient.get(this, "Member/DetailMemberTopic", params, false, DetailTopicResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                handleResponse((DetailTopicResponse) object);
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                mRefreshLayout.setRefreshing(false);
                // A failed later page steps page back and marks the footer as failed so a tap
                // retries it. A failed first page has nothing to keep, so the not-network view
                // replaces it.
                if (loadingMore) {
                    page--;
                    topicAdapter.loadMoreFail();
                    mRefreshLayout.setEnabled(true);
                } else {
                    // 显示错误界面
                    setNoNetworkVisible(true);
                }
            }
        });
    }

    @Override
    protected void setNoNetworkVisible(boolean visible) {
        // The view field is null before binding and after unbind, so callers at those times are
        // ignored.
        if (not_network_view != null) {
            not_network_view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        loadTopics();
    }

    /**
     * Hides the not-network view because the request succeeded. An appended page goes to the end
     * of the adapter. A first page replaces the list, or shows the empty view when it is null or
     * empty.
     */
    private void handleResponse(DetailTopicResponse response) {
        hideLoading();
        setNoNetworkVisible(false);
        mRefreshLayout.setRefreshing(false);
        DetailTopicResponse.DataBean dataBean = response.getData();
        List<UserTopicBean> topics = dataBean.getTopic();
        hasMore = dataBean.isEnd();
        if (loadingMore) {
            mRefreshLayout.setEnabled(true);
            topicAdapter.addData(topics);
            topicAdapter.loadMoreComplete();
        } else {
            if (topics != null && topics.size() > 0) {
                empty_view.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                this.topics = topics;
                topicAdapter.setNewData(this.topics);
                // Keeps load-more from firing when the first page does not fill the list.
                topicAdapter.disableLoadMoreIfNotFullPage(recyclerview);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
        // With the end flag set, load-more stays off and the footer shows the end state. Otherwise
        // the footer is left as the branch above set it.
        if (hasMore) {
            //没有更多
            topicAdapter.setEnableLoadMore(false);
            topicAdapter.loadMoreEnd();
        }
    }

}
