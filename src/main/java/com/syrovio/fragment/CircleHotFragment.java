/*
 * Shows the community hot feed as a paged list with pull-to-refresh and a share popup. createView
 * binds the layout, registers with EventBus, sets up the views and fetches the current page at
 * once. page and isEnd drive paging: the loadHotList callback builds typed items, replaces the
 * adapter data on page 0 and appends otherwise, and moves page back when a later page fails.
 * Refresh, retry, new-post, logout and login events all reuse or reset page and fetch again.
 * Banner clicks reported by the adapter fill and open the share popup.
 */
package com.syrovio.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.R;
import com.syrovio.adapter.CircleHotAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.CircleHotResponse;
import com.syrovio.bean.LoginEvent;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.entity.CircleHotMultiItem;
import com.syrovio.entity.LogOut;
import com.syrovio.entity.ShowMsg;
import com.syrovio.event.PhotoMarker;
import com.syrovio.view.widget.SharePopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class CircleHotFragment extends BaseFragment {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recycler_circle)
    RecyclerView mRecyclerCircle;
    private CircleHotAdapter adapter;
    /**
     * Zero-based page for Community/hots; refresh and the events set it to 0, load-more increments
     * it and a failed later page decrements it.
     */
    private int page = 0;
    private boolean isEnd = false;
    private SharePopupWindow sharePopup;
    /**
     * Result of the last setShareContent call; the popup opens only when it is true.
     */
    private boolean isShareReady = false;

    private List<CircleHotMultiItem> items = new ArrayList<>();
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 0;
            // Load-more is off while page 0 reloads, so a concurrent load-more cannot raise page
            // and turn the page-0 response into an append; a successful load turns it back on.
            adapter.setEnableLoadMore(false);
            loadHotList();
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_circle_hot, container, false);
        ButterKnife.bind(this, contentView);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setupViews();
        // The first fetch starts as soon as the view is created, with page still 0.
        loadHotList();
        return contentView;
    }

    /**
     * 加载各项视图
     */
    private void setupViews() {
        // A single popup per view, reused for every banner click.
        sharePopup = new SharePopupWindow(getActivity());
        swipeContainer.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeContainer.setColorSchemeResources(R.color.red, R.color.blue, R.color.bg_purple);
        swipeContainer.setOnRefreshListener(refreshListener);
        swipeContainer.setRefreshing(true);
        mRecyclerCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CircleHotAdapter(items);
        mRecyclerCircle.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isEnd) {
                    page++;
                    loadHotList();
                }
            }
        }, mRecyclerCircle);
        // With no image URL, a bundled logo bitmap is decoded and shared instead of a remote
        // image.
        adapter.setListener(new CircleHotAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(String title, String body, String imageUrl, String link) {
                Log.e("tag", "setShare: " + title + "~~~" + body + "~~~~" + imageUrl + "~~" + link);
                if (TextUtils.isEmpty(imageUrl)) {
                    isShareReady = sharePopup.setShareContent(getActivity(), body, title, BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo), link);
                } else {
                    isShareReady = sharePopup.setShareContent(getActivity(), body, title, imageUrl, link);
                }
                // When setShareContent reports failure, nothing is shown; otherwise the popup's
                // button dismisses it, and the popup appears at the bottom of swipeContainer.
                if (isShareReady) {
                    sharePopup.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sharePopup.dismiss();
                        }
                    });
                    sharePopup.showAtLocation(swipeContainer, Gravity.BOTTOM, 0, 0);
                    sharePopup.setAlpha(0.4f, getActivity());
                }


            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRetryNetwork() {
        loadHotList();
    }

    /**
     * 加载艺圈热门页面数据
     */
    private void loadHotList() {
        Log.e("tag", "getCircleHots: ");
        BaseParams params = new BaseParams();
        // page is sent as a decimal string.
        params.put("page", page + "");
        ApiClient.get(this, "Community/hots", params, false, CircleHotResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                onHotListLoaded((CircleHotResponse) o);
            }

            public void onHotListLoaded(CircleHotResponse response) {
                Log.e("TAG", "热门数据获取成功");
                setNoNetworkVisible(false);
                // The red-dot state here comes from the response's is_red value, not a fixed value.
                UserPrefs.setFocussee(response.getData().getIs_red());
                // Unread comment and like counts are posted as a ShowMsg only for logged-in users.
                if (UserPrefs.isLoggedIn()) {
                    ShowMsg msg = new ShowMsg();
                    msg.setUnread_comment_num(response.getData().getUnread_comment_num());
                    msg.setUnread_fabulous_num(response.getData().getUnread_fabulous_num());
                    EventBus.getDefault().post(msg);
                }
                List<CircleHotMultiItem> mItems = new ArrayList<>();
                // Page 0 opens with a type-0 banner item and a type-1 class-data item, then each
                // recommend entry as type 2; later pages carry only hots.
                if (page == 0) {
                    mItems.add(new CircleHotMultiItem(0, response.getData().getBanner()));//头部
                    mItems.add(new CircleHotMultiItem(1, response.getData().getClass_data()));
                    List<CircleHotResponse.DataBean.RecommendBean> recommendList = response.getData().getRecommend();
                    for (int i = 0; i < recommendList.size(); i++) {
                        mItems.add(new CircleHotMultiItem(2, recommendList.get(i)));
                    }
                }
                // Hot entries share type 2 with recommend entries, so on page 0 they follow
                // straight after the recommendations.
                List<CircleHotResponse.DataBean.HotsBean> hotsList = response.getData().getHots(); //热门数据
                for (int i = 0; i < hotsList.size(); i++) {
                    mItems.add(new CircleHotMultiItem(2, hotsList.get(i)));
                }
                isEnd = response.getData().isEnd();
                // The type-3 end item needs a non-empty batch: page 0 always has at least two
                // items and gets one, while a later page that returns no hots at the end gets
                // none.
                if (isEnd && mItems.size() != 0) {
                    mItems.add(new CircleHotMultiItem(3, null));
                }
                // Page 0 replaces the adapter data and stops the spinner; later pages append and
                // end the load-more state.
                if (page == 0) {
                    adapter.setNewData(mItems);
                    swipeContainer.setRefreshing(false);
                } else {
                    adapter.addData(mItems);
                    adapter.loadMoreComplete();
                }
                // Turns load-more back on after a refresh disabled it, unless the response marks
                // the list as ended.
                adapter.setEnableLoadMore(!isEnd);

            }

            @Override
            public void onError(Response response) {
                // A failed first page hides the spinner and shows the no-network view; a failed
                // later page rolls page back, so the next load-more asks for the same page again.
                if (page == 0) {
                    swipeContainer.setRefreshing(false);
                    setNoNetworkVisible(true);
                } else {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * A new post restarts from page 0 with the spinner showing; this handler uses EventBus's
     * default thread mode, unlike the two handlers below.
     */
    @Subscribe
    public void onPublishTopic(PhotoMarker event) {//发布动态刷新
        Log.e("tag", "onEvent: ");
        page = 0;
        swipeContainer.setRefreshing(true);
        loadHotList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(LogOut logOut) {
        Log.e("tag", "onEventMainThread: 列表退出刷新");
        // Only a LogOut whose isback() returns true triggers a reload.
        if (logOut.isback()) {
            page = 0;
            swipeContainer.setRefreshing(true);
            loadHotList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {//登陆刷新
        Log.e("tag", "onLogin: 列表登陆刷新");
        // Login restarts from page 0 with the spinner showing, so the login check in the callback
        // runs again on fresh data.
        page = 0;
        swipeContainer.setRefreshing(true);
        loadHotList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK receives the results of
        // activities it started.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the EventBus registration made in createView, after the base onDestroy has run.
        EventBus.getDefault().unregister(this);
    }
}
