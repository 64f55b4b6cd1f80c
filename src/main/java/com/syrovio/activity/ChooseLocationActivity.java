/*
 * Lets the user pick a nearby place. It takes a position, either the one cached on MainApplication
 * or a fresh single AMap fix, then runs distance-sorted POI searches around it, ten results per
 * page, and appends pages as the list scrolls. A tap on a row or on the header row posts a PoiItem
 * on the default EventBus and closes the screen; the header sends a PoiItem whose fields are all
 * null. The screen also finishes on any PoiItem posted to the bus while it is registered.
 * currentLocation, pageNum and poiQuery are shared by the locating callback, the load-more
 * listener and the search callback.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.syrovio.adapter.LocationAdapter;
import com.syrovio.application.MainApplication;
import com.syrovio.event.LocationEvent;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择位置
 */
public class ChooseLocationActivity extends BaseActivity {

    @BindView(R.id.tv_search_location)
    TextView mTvSearchLocation;
    @BindView(R.id.ry_list_location)
    RecyclerView mRyListLocation;

    /**
     * Backing list handed to the adapter when it is built; search results are appended through
     * adapter.addData, and item clicks read rows back from here by position.
     */
    List<PoiItem> poiList = new ArrayList<>();
    /**
     * Page the next search asks for. It starts at 1, load-more raises it, and a failed page lowers
     * it again so the same page is retried.
     */
    private int pageNum = 1;
    /**
     * Built on the first search and reused, so the keyword, city and page size stay fixed for
     * every later page; only the page number changes.
     */
    private PoiSearch.Query poiQuery;
    /**
     * Created only when no cached location exists; it stays null otherwise, which onDestroy
     * checks.
     */
    private AMapLocationClient locationClient;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseLocationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. While registered, onChooseLocationEvent
        // receives every PoiItem posted, including the ones this screen posts itself.
        EventBus.getDefault().register(this);
        setTitleText("选择位置");
        mTvSearchLocation.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.gray_f5f5f5), 3));
        mRyListLocation.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRyListLocation.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LocationAdapter(poiList);
        TextView headerView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_choose_location_header, mRyListLocation, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A PoiItem with all fields null stands for the header choice; subscribers receive
                // it the same way as a real place.
                PoiItem poiItem = new PoiItem(null, null, null, null);
                EventBus.getDefault().post(poiItem);
                finish();
            }
        });
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("TAG", "position：" + position);
                ChooseLocationActivity.this.adapter.setSelectedPosition(position);
                ChooseLocationActivity.this.adapter.notifyDataSetChanged();
                // The clicked position is used directly as an index into poiList, the list the
                // adapter draws from.
                PoiItem poiItem = poiList.get(position);
                EventBus.getDefault().post(poiItem);
                finish();
            }
        });
        // 上拉加载监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("TAG", "laodmore");
                // Raise the page first so the search asks for the next one; a failed search lowers
                // it back. Example: after page 1 loads, scrolling to the bottom requests page 2.
                pageNum++;
                searchNearby(currentLocation, pageNum);
            }
        }, mRyListLocation);
        mRyListLocation.setAdapter(adapter);
        // The loading dialog stays up until the first search answers or locating fails, and
        // touches outside it do not close it.
        showLoading();
        getLoadingDialog().setCanceledOnTouchOutside(false);
        getLoadingDialog().setMessage("正在定位中...");
        // 定位
        loadLocation();
    }

    /**
     * Any PoiItem on the default bus closes this screen, so a place posted by a screen opened from
     * here also ends this one.
     */
    @Subscribe
    public void onChooseLocationEvent(PoiItem poiItem) {
        finish();
    }

    LocationAdapter adapter;

    private void loadLocation() {
        // A position cached by an earlier fix is used as is and no new locating starts, so the
        // client stays null in that case.
        LocationEvent locationEvent = ((MainApplication) getApplication()).getLocationEvent();
        if (locationEvent != null) {
            currentLocation = locationEvent;
            searchNearby(currentLocation, pageNum);
        } else {
            startLocating();
        }
    }

    private void startLocating() {
        Log.e("TAG", "定位");
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for a single fix in high-accuracy mode; the listener below handles the one answer.
        option.setOnceLocation(true);
        option.setInterval(5000);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    private LocationEvent currentLocation;
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored, which leaves the loading dialog showing.
            if (aMapLocation != null) {
                Log.e("TAG", "定位：" + aMapLocation.getErrorCode());
                // Error code 0 is success. The fix is wrapped, cached on MainApplication and used
                // for the first search. Any other code hides the dialog and shows a toast, and no
                // search starts.
                if (aMapLocation.getErrorCode() == 0) {
                    currentLocation = new LocationEvent(aMapLocation);
                    ((MainApplication) getApplication()).setLocationEvent(currentLocation);
                    currentLocation.setTimestamp(System.currentTimeMillis());
                    searchNearby(currentLocation, pageNum);
                } else {
                    hideLoading();
                    Toast.makeText(ChooseLocationActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                }
            }

        }
    };

    private void searchNearby(final LocationEvent locationEvent, int pageNumber) {
        // The query, and with it the city, comes from the first location searched; later pages
        // reuse it.
        if (poiQuery == null) {
            //keyWord表示搜索字符串，
            //第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码，码表可以参考下方（而非文字）
            //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
            poiQuery = new PoiSearch.Query("", "", locationEvent.getCity());
            // Results stay inside that city and are ordered by distance, 10 per page.
            poiQuery.setCityLimit(true);
            poiQuery.setDistanceSort(true);
            poiQuery.setPageSize(10);
        }
        poiQuery.setPageNum(pageNumber);        //设置查询页码
        final PoiSearch poiSearch = new PoiSearch(this, poiQuery);
        // Every search is bounded to a circle of radius 1000 around the location passed in.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(locationEvent.getLatitude2(), locationEvent.getLongitude2()), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Hides the dialog on every answer, whether it succeeded or failed.
                hideLoading();
                // Only result code 1000 counts as success. An empty page ends loading, so
                // load-more stops asking.
                if (rCode == 1000) {
                    synchronized (poiList) {
                        ArrayList<PoiItem> pois = poiResult.getPois();
                        if (pois.size() > 0) {
                            adapter.addData(pois);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                } else {
                    // Undo the page increment so the next load-more retries the same page; page 1
                    // is never lowered. Example: page 3 fails, pageNum goes back to 2, and the
                    // next scroll asks for page 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Runs asynchronously; the listener set above receives the result.
        poiSearch.searchPOIAsyn();
    }

    @OnClick({R.id.tv_search_location})
    public void clickOnView(View v) {
        switch (v.getId()) {
            case R.id.tv_search_location:
                // The search screen needs a location, so it stays blocked until one exists.
                if (currentLocation == null) {
                    Toast.makeText(this, "正在定位中 稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                SearchLocationActivity.start(this, currentLocation);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Present only when a fresh fix was started. Stopping it and dropping the listener keeps
        // AMap from calling back into the finished screen.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
        }
        poiQuery = null;
        super.onDestroy();
    }

}
