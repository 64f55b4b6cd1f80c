/*
 * Shows a paged, pull-to-refresh list of news articles of one article type, and fades in a
 * back-to-top button as the list scrolls down. The type comes from the fragment arguments.
 * createView binds the views, builds the list, attaches listeners and then calls refresh, so the
 * first load goes through the refresh path. Refresh clears newsList and resets page to 0, and
 * load-more raises page; both then call loadNewsList. Its callback appends the returned articles
 * to the list the adapter shares and stops the matching spinner. On error, a failed load-more
 * steps page back and the no-network view is shown, from which onRetryNetwork repeats the request.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.activity.R;
import com.syrovio.adapter.NewsAdapter;
import com.syrovio.api.model.ArticleListResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.net.NetUtils;
import com.syrovio.bean.NewsListResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.entity.NewsHomePageEntityV1_1;
import com.baidu.mobstat.StatService;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CommonNewsFragment extends BaseFragment {

    /**
     * 文章类型
     */
    public final static String ARTICLE_TYPE ="articleType";

    @BindView(R.id.newsRecyclerView)
    XRecyclerView mNewsRecyclerView;
    @BindView(R.id.iv_back2top)
    ImageView iv_back2top;

    /**
     * Backing list handed to NewsAdapter in initRecyclerView. Responses append to it in place and
     * notifyDataSetChanged redraws, so it must stay the same instance.
     */
    private List<NewsHomePageEntityV1_1> newsList=new ArrayList<>();
    /**
     * Set by the loading listener. It tells the response and error handlers which spinner to stop
     * and whether page must be rolled back.
     */
    private boolean isLoadingMore;        // 正在加载更多
    private NewsAdapter adapter;
    /**
     * Zero-based page number sent as the page parameter. Refresh resets it to 0, load-more raises
     * it before the request, and a failed load-more lowers it again.
     */
    private int page = 0;
    private String articleType;
    /**
     * Set when back-to-top is clicked mid-scroll, so the idle-state handler repeats the jump.
     */
    private boolean backToTopPending = false;
    /**
     * Sum of dy in px since the last reset; it drives the button's alpha.
     */
    private int scrollOffset = 0;

    /**
     * 获取fragment实例
     * @param articleType 文章类型
     * @return fragment
     */
    public static CommonNewsFragment newInstance(String articleType) {
        CommonNewsFragment fragment = new CommonNewsFragment();
        Bundle bundle=new Bundle();
        bundle.putString(ARTICLE_TYPE,articleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance or otherwise given arguments.
        articleType = getArguments().getString(ARTICLE_TYPE);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_common_news, container, false);
        ButterKnife.bind(this, contentView);
        initRecyclerView();
        initListeners();
        // Runs after initListeners so the refresh reaches loadingListener, which starts the first
        // load with page 0.
        mNewsRecyclerView.refresh();
        return contentView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        // Only the article-list request type is acted on, and the method returns null in every
        // case.
        switch (requestType) {
            case NewsInformationListRequestV1_1://资讯列表
                try {
                    ArticleListResponse articleResponse = new ArticleListResponse(response.toString());
                    // Only a code of "200" appends articles; any other code leaves the spinners
                    // and the loading view untouched.
                    if ("200".equals(articleResponse.getCode())) {
                        newsList.addAll(articleResponse.getArticles());
                        mNewsRecyclerView.refreshComplete();
                        if(isLoadingMore)mNewsRecyclerView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                        setNoNetworkVisible(false);
                        hideLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        switch (requestType) {
            case NewsInformationListRequestV1_1://资讯列表
                // Only the refresh spinner is stopped here before the no-network view is shown.
                mNewsRecyclerView.refreshComplete();
                hideLoading();
                setNoNetworkVisible(true);
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {
        // A failed load-more rolled page back, so its retry asks for the next page again.
        if (isLoadingMore) {
            page++;
        }
        loadNewsList();
    }

    private void loadNewsList(){
        // A null or empty type falls back to "0" and is stored back, so later requests send the
        // same value.
        if(TextUtils.isEmpty(articleType)){
            articleType="0";
        }
        BaseParams params=new BaseParams();
        params.put("articletype",articleType);
        // page is sent as text, e.g. "2" after two load-mores following a refresh.
        params.put("page", page + "");
        ApiClient.get(this, "Information/InformationList", params, false, NewsListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object responde) {
                // The callbacks read isLoadingMore when they run, so they act on whichever of
                // refresh or load-more was started last.
                handleResponse((NewsListResponse) responde);
            }

            public void handleResponse(NewsListResponse response){
                // No de-duplication happens here. Refresh has already cleared the list, so after a
                // refresh the list holds only page 0.
                newsList.addAll(response.getArticles());
                mNewsRecyclerView.refreshComplete();
                if(isLoadingMore)mNewsRecyclerView.loadMoreComplete();
                adapter.notifyDataSetChanged();
                setNoNetworkVisible(false);
                hideLoading();
            }

            @Override
            public void onError(Response response) {
                if(isLoadingMore){
                    // Undoes the increment from onLoadMore; e.g. a failed load of page 3 sets page
                    // back to 2.
                    page--;
                    mNewsRecyclerView.loadMoreComplete();
                }
                else mNewsRecyclerView.refreshComplete();
                hideLoading();
                setNoNetworkVisible(true);
            }
        });
    }

    private void initRecyclerView(){
        adapter=new NewsAdapter(getActivity(),newsList);
        mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mNewsRecyclerView.setRefreshProgressStyle(0);
        mNewsRecyclerView.setLoadingMoreProgressStyle(0);
        mNewsRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mNewsRecyclerView.setAdapter(adapter);
    }

    @SuppressLint("NewApi")
    private void initListeners(){
        mNewsRecyclerView.setLoadingListener(loadingListener);
        mNewsRecyclerView.addOnScrollListener(scrollListener);
        iv_back2top.setOnClickListener(this);
    }

    /**
     * Both paths go through loadNewsList. Refresh clears the list before requesting, so the old
     * items disappear while the request runs.
     */
    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

        @Override
        public void onRefresh() {
            isLoadingMore = false;
            newsList.clear();
            page = 0;
            loadNewsList();
        }

        @Override
        public void onLoadMore() {
            isLoadingMore = true;
            page++;
            loadNewsList();
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back2top:
                mNewsRecyclerView.scrollToPosition(0);
                // When no scroll is under way the button and offset are reset here; otherwise
                // the flag makes the scroll listener repeat the jump once scrolling stops.
                if (mNewsRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    iv_back2top.setAlpha(0);
                    scrollOffset = 0;
                } else {
                    backToTopPending = true;
                }
                break;
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dy is positive when scrolling down and negative when scrolling up, so the sum tracks
            // distance from the top only while every jump to position 0 also resets it.
            scrollOffset += dy;
            // Below 100 px the alpha is not updated and keeps its last value.
            if(scrollOffset >= 100){   // px
                // Alpha rises linearly from 0 at 100 px to 1 at 1100 px; e.g. an offset of 600
                // gives (600 - 100) / 1000 = 0.5.
                float alpha = (float) ((scrollOffset - 100) * 1.0 / 1000);   // 1000 变化跨度，数值越大变化越慢
                // Clamped so any offset past 1100 px stays fully opaque.
                alpha = alpha >= 1 ? 1 : alpha;
                iv_back2top.setAlpha(alpha);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState){
                case RecyclerView.SCROLL_STATE_IDLE:
                    if(backToTopPending){
                        mNewsRecyclerView.scrollToPosition(0);
                        iv_back2top.setAlpha(0);
                        backToTopPending = false;
                        // The jump is not tracked through dy, so the offset is zeroed by hand to
                        // match the top position. If no scroll is under way when the button is
                        // clicked, onClick resets the button and offset at once instead.
                        scrollOffset = 0;
                    }
                    break;
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page-tracking calls, paired with the matching calls in onPause and keyed by this
        // fragment and its name.
        StatService.onResume(this);
        com.umeng.analytics.MobclickAgent.onPageStart("CommonNewsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        com.umeng.analytics.MobclickAgent.onPageEnd("CommonNewsFragment");
    }
}
