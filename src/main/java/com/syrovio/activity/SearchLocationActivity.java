/*
 * Searches map points of interest by keyword with the AMap PoiSearch service, lists them page by
 * page, and publishes the chosen PoiItem on the default EventBus before closing. A keyboard search
 * action trims the keyword, resets pageNum to 1, clears the shown results and asks for the first
 * page. Scrolling to the end raises pageNum and asks for the next page with the same keyword. Each
 * answer arrives asynchronously in onPoiSearched. That callback appends a non-empty page, ends
 * paging on an empty one, and on an error code rolls pageNum back and marks loading as failed.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.syrovio.adapter.LocationAdapter;
import com.syrovio.event.LocationEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchLocationActivity extends BaseActivity {

    /**
     * The event travels as a parcelable extra under "location_event", the same key onCreate reads
     * back.
     */
    public static void start(Context context, LocationEvent event) {
        Intent intent = new Intent(context, SearchLocationActivity.class);
        intent.putExtra("location_event", event);
        context.startActivity(intent);
    }


    @BindView(R.id.edit_search_location)
    EditText mEditSearchLocation;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.ry_list_location)
    RecyclerView mRyListLocation;
    /**
     * The adapter is built on this list, and item clicks read positions from it. A new search
     * clears it.
     */
    List<PoiItem> poiItems = new ArrayList<>();
    LocationAdapter adapter;
    private LocationEvent locationEvent;
    private String searchKeyword;

    @Override
    protected void onRetryNetwork() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);


        mEditSearchLocation.setOnEditorActionListener(editorActionListener);
        mEditSearchLocation.addTextChangedListener(textWatcher);
        mRyListLocation.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRyListLocation.setLayoutManager(new LinearLayoutManager(this));


        adapter = new LocationAdapter(poiItems);
        adapter.disableLoadMoreIfNotFullPage(mRyListLocation);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises the page first and then asks for it with the last keyword; a failed
                // answer lowers it again.
                pageNum += 1;
                searchPois(locationEvent, searchKeyword, pageNum);
            }
        }, mRyListLocation);
        mRyListLocation.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Log.e("TAG", " search click position:" + position);

                // The selection is marked and redrawn, though the screen closes right after.
                SearchLocationActivity.this.adapter.setSelectedPosition(position);
                SearchLocationActivity.this.adapter.notifyDataSetChanged();
                PoiItem item = poiItems.get(position);
                // The PoiItem itself is posted, so subscribers receive it by that type.
                EventBus.getDefault().post(item);
                finish();
            }
        });
        // getParcelableExtra returns null when the screen was started without the extra.
        locationEvent = getIntent().getParcelableExtra("location_event");

    }

    /**
     * The searchPois parameter of the same name shadows this field. The callback therefore names
     * SearchLocationActivity.this.pageNum to reach the shared counter.
     */
    private int pageNum = 1;


    private void searchPois(LocationEvent event, String keyWord, int pageNum) {
        // Empty category, results limited to the city, sorted by distance, ten per page; pageNum
        // picks which page is returned.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "");
        query.setCityLimit(true);
        query.setDistanceSort(true);
        query.setPageSize(10);
        query.setPageNum(pageNum);

        // A new PoiSearch is built for each request, and the result comes back later on the
        // listener.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

                // Any other code than success steps the page back and marks load-more failed, so
                // a tap on the footer asks for that page again.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    synchronized (poiItems) {
                        ArrayList<PoiItem> pois = poiResult.getPois();
                        // A page with items is appended and loading is reopened. An empty page
                        // ends paging, so if page 4 of a search comes back empty, no fifth page is
                        // requested.
                        if (pois.size()>0){
                            SearchLocationActivity.this.adapter.addData(pois);
                            adapter.loadMoreComplete();
                        }else {
                            adapter.loadMoreEnd();
                        }

                    }
                } else {
                    // The floor of 1 means a failed first page leaves the counter at 1 rather than
                    // 0.
                    if (SearchLocationActivity.this.pageNum > 1) {
                        SearchLocationActivity.this.pageNum--;
                    }
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Because of the trim, text made only of spaces hides the clear icon.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                mIvSearchClear.setVisibility(View.VISIBLE);
            } else {
                mIvSearchClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {

                case EditorInfo.IME_ACTION_SEARCH:
                    searchKeyword = mEditSearchLocation.getText().toString().trim();
                    hideSoftInput();
                    // A new search starts again from its first page, in place of the old results.
                    pageNum = 1;
                    poiItems.clear();
                    adapter.notifyDataSetChanged();
                    searchPois(locationEvent, searchKeyword, pageNum);
                    break;
            }
            // Returning false reports the action as not consumed.
            return false;
        }
    };


    /**
     * Closes the screen without posting a location.
     */
    @OnClick({R.id.tv_location_cancle})
    public void clickOnView(View v) {
        switch (v.getId()) {
            case R.id.tv_location_cancle:
                finish();
                break;
        }
    }
}
