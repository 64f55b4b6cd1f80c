/*
 * Lists nearby posts around a coordinate passed in the start intent, with pull-to-refresh and
 * page-by-page loading. loadNearby requests the current page; its success callback either replaces
 * the adapter data (page 0) or appends to it, and updates the last-page flag that gates further
 * loads. The page counter is shared by the refresh listener, the load-more listener and the error
 * path, which rolls it back when a later page fails. The empty layout appears only when the first
 * page returns no items.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.adapter.CircleNearByAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.CircleNearByResponse;
import com.syrovio.entity.CircleFocusMultiItem;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NearByActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerFocus;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    /**
     * Zero-based page sent to the server; pull-to-refresh resets it, load-more advances it, and a
     * failed later page decrements it again.
     */
    private int page = 0;
    /**
     * Set from the response's end flag; while true, load-more requests are ignored.
     */
    private boolean isLastPage = false;

    /**
     * Holds only the latest page's raw items, not the accumulated list.
     */
    private List<CircleNearByResponse.DataBeanX.DataBean> nearbyItems = new ArrayList<>();
    /**
     * Initial list given to the adapter; later pages arrive through setNewData and addData.
     */
    private List<CircleFocusMultiItem> focusItems = new ArrayList<>();
    private Double longitude, latitude;
    private CircleNearByAdapter adapter;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    /**
     * Coordinates travel as double extras and are read back in initViews, which falls back to 0
     * when they are missing.
     */
    public static void start(Context context, double longitude, double latitude) {
        Intent intent = new Intent(context, NearByActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }

    /**
     * Restarts at page 0 and disables load-more first, so reaching the bottom cannot request a
     * later page while the first page reloads.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Log.e("Tag", "onRefresh: ");
            rlEmpty.setVisibility(View.GONE);
            page = 0;
            adapter.setEnableLoadMore(false);
            loadNearby(longitude, latitude);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);
        ButterKnife.bind(this);
        setTitleText("附近的动态");
        initViews();

    }

    private void initViews() {
        longitude = getIntent().getDoubleExtra("longitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        //一、设置下拉刷新的进度条背景颜色
        swipeContainer.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeContainer.setColorSchemeResources(R.color.red, R.color.blue, R.color.bg_purple);
        swipeContainer.setOnRefreshListener(refreshListener);
        // Shows the spinner for the first request, which the end of initViews starts directly
        // instead of the refresh listener.
        swipeContainer.setRefreshing(true);

        mRecyclerFocus.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleNearByAdapter(focusItems);
        mRecyclerFocus.setAdapter(adapter);
        ivEmpty.setImageResource(R.drawable.icon_empty_location);
        tvEmpty.setText("附近没有艺人：）");

        // 实现自动加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fires when the list reaches its end; page is advanced before the request so the
                // callback knows to append.
                if (!isLastPage) {
                    page++;
                    loadNearby(longitude, latitude);
                }
            }
        }, mRecyclerFocus);


        loadNearby(longitude, latitude);
    }


    private void loadNearby(Double longitude, Double latitude) {
        BaseParams params = new BaseParams();
        // Values go as strings; a Double concatenates as its decimal text, for example 0.0 when
        // the extras were missing.
        params.put("page", "" + page);
        params.put("lng", "" + longitude);
        params.put("lat", "" + latitude);
        ApiClient.get(this, "Community/nearList", params, false, CircleNearByResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object entity) {
                showNearby((CircleNearByResponse) entity);
            }

            public void showNearby(CircleNearByResponse data) {
                setNoNetworkVisible(false);
                // Reads two levels down: the response's data object, then its item list.
                nearbyItems = data.getData().getData();
                swipeContainer.setRefreshing(false);
                // An empty first page shows the empty layout and leaves the adapter and load-more state
                // as they were.
                if (nearbyItems.size() == 0 && page == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                    List<CircleFocusMultiItem> multipleFocusEntities = new ArrayList<>();
                    for (int i = 0; i < nearbyItems.size(); i++) {
                        // Each item is wrapped with view type 2; when the last page arrives, one
                        // extra type-3 entry with no data follows them.
                        multipleFocusEntities.add(new CircleFocusMultiItem(2, nearbyItems.get(i)));
                    }
                    isLastPage = data.getData().isEnd();
                    if (isLastPage) {
                        multipleFocusEntities.add(new CircleFocusMultiItem(3, null));
                    }

                    if (page == 0) {
                        // Page 0 replaces everything, so a refresh drops earlier pages.
                        adapter.setNewData(multipleFocusEntities);
                        swipeContainer.setRefreshing(false);
                    } else {
                        adapter.addData(multipleFocusEntities);
                        adapter.loadMoreComplete();
                    }

                    // Turns load-more back on after a refresh disabled it, unless the server
                    // marked the end.
                    adapter.setEnableLoadMore(!isLastPage);
                }
            }

            @Override
            public void onError(Response response) {
                // A failed first page shows the no-network view; a failed later page rolls page
                // back so the next load-more retries it. For example, if page 2 fails, page
                // returns to 1 and the next scroll requests page 2 again.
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
    protected void onRetryNetwork() {
        // Reloads at the current page, which is 0 whenever the error path has shown the no-network
        // view.
        loadNearby(longitude, latitude);
    }


}
