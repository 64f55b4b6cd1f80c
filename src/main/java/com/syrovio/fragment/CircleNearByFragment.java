/*
 * Shows a paged list of nearby users around the device's current position. On lazy load it asks
 * the AMap client for a single location fix, stores the coordinates and requests page 0 from
 * "Community/NearBy". Pull-to-refresh resets to page 0 and the adapter's load-more footer moves to
 * the next page. Each response is turned into adapter items: a topic header on page 0, one item
 * per user, and an end marker on the last page. The fields pageIndex, endReached, longitude and
 * latitude are shared by the refresh, load-more, retry and location callbacks.
 */
package com.syrovio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.syrovio.activity.NearByActivity;
import com.syrovio.activity.R;
import com.syrovio.adapter.HomeNearByAdapter;
import com.syrovio.application.MainApplication;
import com.syrovio.bean.HomeNearByResponse;
import com.syrovio.entity.CircleFocusMultiItem;
import com.syrovio.event.LocationEvent;
import com.syrovio.api.model.BaseParams;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CircleNearByFragment extends BaseLazyFragment {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recycler_focus)
    RecyclerView mRecyclerFocus;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;

    private HomeNearByAdapter nearByAdapter;
    /**
     * Zero-based page number sent as "page"; 0 means a first load or refresh, which decides
     * header, replace-versus-append and error handling.
     */
    private int pageIndex = 0;
    /**
     * Copied from the last non-empty response's isEnd flag; while true, load-more requests do
     * nothing.
     */
    private boolean endReached = false;
    /**
     * Replaced only when a response carries at least one user, so otherwise it keeps the rows of
     * the previous response.
     */
    private List<HomeNearByResponse.DataBean.NearbyBean> nearbyList = new ArrayList<>();
    /**
     * Initial backing list handed to the adapter; later pages go through setNewData or addData on
     * the adapter.
     */
    private List<CircleFocusMultiItem> focusItems = new ArrayList<>();
    private LocationEvent locationEvent;
    /**
     * Both stay null until a location fix succeeds; string concatenation then sends the text
     * "null" for each in a request.
     */
    private Double longitude;
    private Double latitude;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_circle_nearby, container, false);
        ButterKnife.bind(this, contentView);
        // Runs after ButterKnife.bind because every step in it uses the bound views.
        loadIfReady();
        return contentView;
    }

    private void loadIfReady() {
        swipeContainer.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeContainer.setColorSchemeResources(R.color.red, R.color.blue, R.color.bg_purple);
        swipeContainer.setOnRefreshListener(refreshListener);
        // The spinner stays on through the location lookup until handleResponse, onError or a
        // failed fix turns it off.
        swipeContainer.setRefreshing(true);
        mRecyclerFocus.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearByAdapter = new HomeNearByAdapter(focusItems);
        mRecyclerFocus.setAdapter(nearByAdapter);
        ivEmpty.setImageResource(R.drawable.icon_empty_location);
        tvEmpty.setText("附近没有找到用户");
        nearByAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex moves forward before the request, which is why onError steps it back
                // on failure.
                if (!endReached) {
                    pageIndex++;
                    requestNearby(longitude, latitude);
                }
            }
        }, mRecyclerFocus);
        nearByAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on any row opens NearByActivity with the current coordinates;
                // the position is not used.
                NearByActivity.start(getActivity(), longitude, latitude);
            }
        });
    }


    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Log.e("Tag", "onRefresh: ");
            rlEmpty.setVisibility(View.GONE);
            // Resetting to 0 makes handleResponse replace the list and add the topic header again.
            pageIndex = 0;
            // Load-more is switched off for the refresh so the footer cannot fire at the same
            // time; handleResponse turns it back on when rows arrive.
            nearByAdapter.setEnableLoadMore(false);
            requestNearby(longitude, latitude);
        }
    };

    private void requestNearby(Double longitude, Double latitude) {
        BaseParams baseParams = new BaseParams();
        // Asks for ten rows per page; the page, longitude and latitude values are all sent as
        // strings.
        baseParams.put("page", pageIndex + "");
        baseParams.put("lng", longitude + "");
        baseParams.put("lat", latitude + "");
        baseParams.put("row", "10");
        ApiClient.get(this, "Community/NearBy", baseParams, false, HomeNearByResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((HomeNearByResponse) o);
            }

            @Override
            public void onError(Response response) {
                // pageIndex 0 marks a first load or refresh, so failure shows the no-network view.
                // Otherwise pageIndex steps back, so a tap on the footer asks for that page again,
                // and only the load-more footer reports the failure.
                if (pageIndex == 0) {
                    swipeContainer.setRefreshing(false);
                    setNoNetworkVisible(true);
                } else {
                    pageIndex--;
                    nearByAdapter.loadMoreFail();
                }
            }

            public void handleResponse(HomeNearByResponse response) {
                setNoNetworkVisible(false);
                // Stays empty unless this response carries users, so an empty page adds no user
                // rows.
                List<HomeNearByResponse.DataBean.NearbyBean> pageNearby = new ArrayList<>();
                if (response.getData().getNearby() != null && response.getData().getNearby().size() > 0) {
                    nearbyList = response.getData().getNearby();
                    pageNearby = nearbyList;
                }
                swipeContainer.setRefreshing(false);
                // Example: page 0 with 3 users and isEnd true gives topic, 3 user items and an end
                // item, 5 in all, set as new data with load-more off; page 2 with 10 users and
                // isEnd false appends 10 items and keeps load-more on.
                if (nearbyList.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                    List<CircleFocusMultiItem> dataList = new ArrayList<>();
                    if (pageIndex == 0) {
                        // Type 0 carries the topic object and is added only on page 0, so the
                        // header appears once at the top.
                        dataList.add(new CircleFocusMultiItem(0, response.getData().getTopic()));
                    }
                    for (int i = 0; i < pageNearby.size(); i++) {
                        dataList.add(new CircleFocusMultiItem(2, pageNearby.get(i)));
                    }
                    endReached = response.getData().isEnd();
                    if (endReached) {
                        // Type 3 carries no data and is added once, after the last page's rows.
                        dataList.add(new CircleFocusMultiItem(3, null));
                    }

                    if (pageIndex == 0) {
                        nearByAdapter.setNewData(dataList);
                        swipeContainer.setRefreshing(false);
                    } else {
                        nearByAdapter.addData(dataList);
                        nearByAdapter.loadMoreComplete();
                    }

                    // 结束
                    nearByAdapter.setEnableLoadMore(!endReached);
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onRetryNetwork() {
        // Retries with the stored coordinates and the current pageIndex.
        requestNearby(longitude, latitude);
    }

    @Override
    protected void onLazyLoad() {
        // The first request waits for the location callback, so nothing loads until a fix arrives.
        startLocation();
    }

    /**
     * 定位
     */
    private void startLocation() {
        Log.e("TAG", "定位");
        //初始化client
        AMapLocationClient locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A callback that arrives after the fragment is detached from its activity is
                // dropped.
                if (amapLocation != null && getActivity() != null) {
                    Log.e("TAG", "定位：" + amapLocation.getErrorCode());
                    // Error code 0 is AMap's success value; any other code is treated as a failed
                    // fix.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        locationEvent = new LocationEvent(amapLocation);

                        // Shares the fix through the application object; the timestamp set next
                        // goes onto the same event instance.
                        MainApplication app = (MainApplication) getActivity().getApplication();
                        app.setLocationEvent(locationEvent);
                        locationEvent.setTimestamp(System.currentTimeMillis());
                        longitude = locationEvent.getLongitude2();
                        latitude = locationEvent.getLatitude2();
                        requestNearby(longitude, latitude);
                    } else {
                        // A failed fix sends no request, so the coordinates stay as they were and
                        // the empty layout is shown.
                        hideLoading();
                        swipeContainer.setRefreshing(false);
                        Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(5 * 1000);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation(); //启动定位
    }
}
