/*
 * Shows the community follow feed as a paged list with pull-to-refresh. createView inflates and
 * binds the layout, registers with EventBus and wires up the refresh control, the adapter and the
 * load-more listener. Fetches come from onLazyLoad, onRetryNetwork, the refresh and load-more
 * listeners and login events. All of them share the page and isEnd fields: loadFollowList sends
 * page to Community/FollowList, and the callback replaces the adapter data when page is 0 and
 * appends otherwise. When a later page fails, the callback moves page back by one.
 */
package com.syrovio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.R;
import com.syrovio.adapter.CircleFocusAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.CircleFocusResponse;
import com.syrovio.bean.LoginEvent;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.entity.CircleFocusMultiItem;
import com.syrovio.entity.ShowMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class CircleFocusFragment extends BaseLazyFragment {


    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recycler_focus)
    RecyclerView mRecyclerFocus;
    private CircleFocusAdapter adapter;
    /**
     * Zero-based page sent with each request; refresh and login set it to 0, load-more increments
     * it and a failed later page decrements it again.
     */
    private int page = 0;
    /**
     * Taken from the last successful response; once it is true, load-more is disabled and the
     * load-more listener stops advancing page.
     */
    private boolean isEnd = false;
    /**
     * Both lists hold only the latest response's data, because each success overwrites them.
     */
    private List<CircleFocusResponse.DataBean.FollowsBean> follows = new ArrayList<>();
    private List<CircleFocusResponse.DataBean.FocusInfoBean> focusInfo = new ArrayList<>();
    /**
     * Backing list handed to the adapter at setup; every later page goes through setNewData or
     * addData instead of this field.
     */
    private List<CircleFocusMultiItem> items = new ArrayList<>();
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 0;
            // Load-more is off while page 0 reloads, otherwise a load-more could raise page to 1
            // first and the page-0 response would be appended instead of replacing the list; only
            // a successful load turns it back on.
            adapter.setEnableLoadMore(false);
            loadFollowList();
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_circle_focus, container, false);
        ButterKnife.bind(this, contentView);
        // Paired with the unregister call in onDestroyView, so onEvent receives login events only
        // while the view exists.
        EventBus.getDefault().register(this);
        // Sets up the views but starts no request; the spinner shows at once and is cleared by the
        // first page-0 response.
        loadIfReady();
        return contentView;
    }


    @Override
    protected void onLazyLoad() {
        // Fetches the current page, which is still 0 on a fresh fragment.
        loadFollowList();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRetryNetwork() {
        // Retries the current page; after a failed first page that is page 0 again.
        loadFollowList();
    }

    /**
     * 加载各项视图
     */
    private void loadIfReady() {
        swipeContainer.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeContainer.setColorSchemeResources(R.color.red, R.color.blue, R.color.bg_purple);
        swipeContainer.setOnRefreshListener(refreshListener);
        swipeContainer.setRefreshing(true);
        mRecyclerFocus.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CircleFocusAdapter(items);
        mRecyclerFocus.setAdapter(adapter);


        // Load-more increments page before fetching, and onError undoes the increment so the same
        // page is requested next time.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isEnd) {
                    page++;
                    loadFollowList();
                }
            }
        }, mRecyclerFocus);
    }

    private void loadFollowList() {
        BaseParams params = new BaseParams();
        // page is sent as a decimal string; after two load-mores from 0 it sends "2".
        params.put("page", page + "");
        ApiClient.get(this, "Community/FollowList", params, false, CircleFocusResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                onFollowListLoaded((CircleFocusResponse) o);
            }

            public void onFollowListLoaded(CircleFocusResponse response) {
                setNoNetworkVisible(false);
                // Every successful load sets the red-dot state to "0" before the login check.
                UserPrefs.setFocussee("0");//重置
                // Unread like and comment counts are broadcast as a ShowMsg only for logged-in
                // users.
                if (UserPrefs.isLoggedIn()) {
                    ShowMsg msg = new ShowMsg();
                    msg.setUnread_fabulous_num(response.getData().getUnread_fabulous_num());
                    msg.setUnread_comment_num(response.getData().getUnread_comment_num());
                    EventBus.getDefault().post(msg);
                }
                follows = response.getData().getFollows();
                focusInfo = response.getData().getFocus_info();
                List<CircleFocusMultiItem> mItems = new ArrayList<>();
                // be decides where the type-1 focus block sits among the type-2 follow items; the
                // block is added only on page 0, and a be other than 0 or 1 adds neither follows
                // nor the block.
                if (response.getData().getBe() == 0) {
                    if (follows.size() < 5) { //少于5条时，优选块放在末尾
                        for (int i = 0; i < follows.size(); i++) {
                            mItems.add(new CircleFocusMultiItem(2, follows.get(i)));
                        }
                        if (page == 0) {
                            mItems.add(new CircleFocusMultiItem(1, focusInfo));
                        }
                    } else {  //否则插在第5个位置
                        for (int i = 0; i < follows.size(); i++) {
                            mItems.add(new CircleFocusMultiItem(2, follows.get(i)));
                        }
                        if (page == 0) {
                            // Index 5 places the block after the fifth follow: with 8 follows it
                            // lands between the fifth and sixth, and with exactly 5 the index
                            // equals the size, so it is appended.
                            mItems.add(5, new CircleFocusMultiItem(1, focusInfo));
                        }
                    }
                } else if (1 == response.getData().getBe()) {
                    // be 1 puts the block ahead of every follow.
                    if (page == 0) {
                        mItems.add(new CircleFocusMultiItem(1, focusInfo));
                    }
                    for (int i = 0; i < follows.size(); i++) {
                        mItems.add(new CircleFocusMultiItem(2, follows.get(i)));
                    }
                }
                // The type-3 closing item is added whenever isEnd is true, even if the page
                // brought no follows.
                isEnd = response.getData().isEnd();
                if (isEnd) {
                    mItems.add(new CircleFocusMultiItem(3, null));
                }
                // Page 0 replaces all adapter data and stops the spinner; later pages append and
                // end the load-more state.
                if (page == 0) {
                    adapter.setNewData(mItems);
                    swipeContainer.setRefreshing(false);
                } else {
                    adapter.addData(mItems);
                    adapter.loadMoreComplete();
                }
                adapter.setEnableLoadMore(!isEnd);

            }

            @Override
            public void onError(Response response) {
                // A failed first page hides the spinner and shows the no-network view; a failed
                // later page rolls page back, so if page 3 fails, page returns to 2 and the next
                // load-more asks for 3 again.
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

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, matching the register call in createView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Reloads from the first page.
        page = 0;
        loadFollowList();
    }

}
