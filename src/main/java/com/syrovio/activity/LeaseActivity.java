/*
 * Shows a two-column, paged grid of lease items that can be narrowed by three drop-down filters: a
 * two-level category list, a scene list and a sort radio group. Each filter change writes its code
 * into rootCode, categoryCode, sceneCode or sortCode, resets pageIndex to 0 and calls refresh on
 * the XRecyclerView. The loading listener then clears the grid and calls requestList with all four
 * codes. buildRequest replaces the list on a refresh or appends on a load-more, depending on
 * loadingMore. onRequestError rolls pageIndex back for a failed load-more, and a back-to-top
 * button fades in as the grid scrolls.
 */
package com.syrovio.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.LeaseAdapter;
import com.syrovio.adapter.LeaseScenseAdapter;
import com.syrovio.adapter.RootListViewAdapter;
import com.syrovio.adapter.SubClassAdapter;
import com.syrovio.entity.LeaseSift;
import com.syrovio.entity.SiftItemEntity;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.LeaseSiftResponse;
import com.syrovio.service.ArtCategoryData;
import com.syrovio.utils.SpaceItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

//租赁
public class LeaseActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.recycler_lease_list)
    XRecyclerView recyclerLeaseList;
    @BindView(R.id.iv_back2top)
    ImageView ivBack2top;
    @BindView(R.id.root_listview)
    ListView rootListview;
    @BindView(R.id.sub_listview)
    ListView subListview;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_scense)
    TextView tvScense;
    @BindView(R.id.iv_scense)
    ImageView ivScense;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_scense)
    RelativeLayout rlScense;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @BindView(R.id.sub_popupwindow)
    FrameLayout subPopupwindow;
    @BindView(R.id.ll_leasedift_classify)
    LinearLayout llLeasediftClassify;
    @BindView(R.id.ll_leasesift_scense)
    LinearLayout llLeasesiftScense;
    @BindView(R.id.lv_scense_selection)
    ListView lvScenseSelection;
    @BindView(R.id.rg_leasesift_sort)
    RadioGroup rgScensesiftSort;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmptyImg;
    @BindView(R.id.rg_sort_rb1)
    RadioButton rgSortRb1;
    @BindView(R.id.rg_sort_rb2)
    RadioButton rgSortRb2;
    @BindView(R.id.rg_sort_rb3)
    RadioButton rgSortRb3;
    @BindView(R.id.rg_sort_rb4)
    RadioButton rgSortRb4;
    @BindView(R.id.rg_sort_rb5)
    RadioButton rgSortRb5;
    @BindView(R.id.iv_not_network)
    ImageView ivNotNetwork;
    @BindView(R.id.rl_not_network)
    RelativeLayout rlNotNetwork;

    private GridLayoutManager layoutManager;
    private LeaseAdapter leaseAdapter;
    private RequestManager glideRequests;

    /**
     * Position in ArtCategoryData.topTabs of the last root row tapped. The sub-list click uses it
     * for the header label and both category codes.
     */
    private int selectedRootIndex;
    /**
     * Zero-based page sent with each list request. onLoadMore increments it, and a refresh or any
     * filter change sets it back to 0.
     */
    private int pageIndex = 0;
    /**
     * True during a load-more, so buildRequest appends instead of replacing and completes the
     * load-more indicator.
     */
    private boolean loadingMore;

    /**
     * Open state of each filter panel. The header clicks in onClick use these flags to keep at
     * most one panel open.
     */
    private boolean typeFilterOpen;
    private boolean sceneFilterOpen;
    private boolean sortFilterOpen;
    private RootListViewAdapter rootAdapter;
    private SubClassAdapter subAdapter;
    private int selectedColor, normalColor;
    /**
     * Tick drawn on the chosen sort button by selectSort.
     */
    private Drawable tickDrawable;

    private String defaultFlag = "1";
    /**
     * The initial codes sent by onCreate. sortCode "0" is what the first sort button sets, and
     * sceneCode equals the first scene entry's code.
     */
    private String categoryCode = "";
    private String rootCode = "";
    private String sceneCode = "";
    private String sortCode = "0";
    private LeaseScenseAdapter sceneAdapter;

    /**
     * Parallel arrays: the name at each index is shown in the scene list, and the code at the same
     * index becomes sceneCode. Both must keep the same length and order.
     */
    private String[] sceneNames = new String[]{"不限", "员工办公区", "茶水间", "会客室", "会议室", "前台接待", "走廊(办公)", "登记台", "大堂", "贵宾室", "客房", "床头", "休息区", "走廊(酒店)"};
    private String[] sceneCodes = new String[]{"", "629", "623", "622", "624", "626", "621", "639", "631", "632", "633", "635", "641", "643"};
    private List<SiftItemEntity> sceneItems = new ArrayList<>();

    /**
     * Items loaded so far. buildRequest and onRefresh change it in place and then notify
     * leaseAdapter.
     */
    private List<LeaseSift> leaseSifts=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease);
        ButterKnife.bind(this);
        // selectedColor marks the header of an open filter and normalColor a closed one.
        selectedColor = getResources().getColor(R.color.F33838);
        normalColor = getResources().getColor(R.color.black);
        glideRequests = Glide.with(this);
        initViews();
        // The first page is requested directly with the initial codes. Later pages and refreshes
        // go through the loading listener.
        requestList(sortCode, rootCode, categoryCode, sceneCode);
    }

    public void initViews() {
        titleName.setVisibility(View.VISIBLE);
        titleName.setText("租赁");
        tickDrawable = getResources().getDrawable(R.drawable.tick);
        // Bounds are set once because setCompoundDrawables draws a drawable at its existing
        // bounds, and selectSort reuses this one drawable.
        tickDrawable.setBounds(0, 0, tickDrawable.getMinimumWidth(), tickDrawable.getMinimumHeight());
        setupRecycler();
        bindListeners();
        setupCategory();
        setupScene();
        bindSortListeners();
    }

    private void setupRecycler() {
        leaseAdapter = new LeaseAdapter(this, leaseSifts, glideRequests);
        // Two items per row.
        layoutManager = new GridLayoutManager(LeaseActivity.this, 2);
        recyclerLeaseList.setLayoutManager(layoutManager);
        recyclerLeaseList.setAdapter(leaseAdapter);
        recyclerLeaseList.refresh();  //自动刷新
        SpaceItemDecoration decoration = new SpaceItemDecoration(16);
        recyclerLeaseList.addItemDecoration(decoration);
        recyclerLeaseList.setRefreshProgressStyle(0);
        recyclerLeaseList.setLoadingMoreProgressStyle(0);
        recyclerLeaseList.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    /**
     * The activity is the click listener for every sort button, and onClick maps each button to a
     * sortCode.
     */
    private void bindSortListeners() {
        rgSortRb1.setOnClickListener(this);
        rgSortRb2.setOnClickListener(this);
        rgSortRb3.setOnClickListener(this);
        rgSortRb4.setOnClickListener(this);
        rgSortRb5.setOnClickListener(this);
    }

    private void setupScene() {
        fillSiftItems(sceneNames, sceneCodes, sceneItems);
        sceneAdapter = new LeaseScenseAdapter(this, sceneItems);
        lvScenseSelection.setAdapter(sceneAdapter);
        lvScenseSelection.setOnItemClickListener(this);
    }

    //根据数组生成集合
    private void fillSiftItems(String[] sceneNames, String[] sceneCodes, List<SiftItemEntity> sceneItems) {
        // Iterates over the names and reads the code at the same index, so codes must be at least
        // as long as names. Every item starts unchecked.
        for (int i = 0; i < sceneNames.length; i++) {
            SiftItemEntity entity = new SiftItemEntity();
            entity.setName(sceneNames[i]);
            entity.setChecked(false);
            entity.setCode(sceneCodes[i]);
            sceneItems.add(entity);
        }
    }

    private void bindListeners() {
        rlType.setOnClickListener(this);
        rlScense.setOnClickListener(this);
        rlSort.setOnClickListener(this);
        ivBack2top.setOnClickListener(this);
        recyclerLeaseList.setLoadingListener(loadingListener);
        recyclerLeaseList.addOnScrollListener(scrollListener);
    }

    private void setupCategory() {
        // The shared category tables are filled on first use only. The handlers below index
        // topTabs, nameGroups, typeIds and idGroups by the same root position.
        if (ArtCategoryData.topTabs.size() == 0)
            ArtCategoryData.initFilterTables();
        rootAdapter = new RootListViewAdapter(this);
        rootAdapter.setItems(ArtCategoryData.topTabs);
        rootListview.setAdapter(rootAdapter);
        rootAdapter.setSelectedPosition(0);
        rootAdapter.notifyDataSetInvalidated();
        // The sub-list starts on group 0 with its first row selected, matching the default
        // selectedRootIndex of 0.
        subAdapter = new SubClassAdapter(this, ArtCategoryData.nameGroups, 0);
        subListview.setAdapter(subAdapter);
        subAdapter.setSelectedPosition(0);
        subAdapter.notifyDataSetChanged();

        rootListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("TAG", "root click");
                rootAdapter.setSelectedPosition(position);
                rootAdapter.notifyDataSetInvalidated();
                selectedRootIndex = position;
                // A new adapter is built for each root tap because SubClassAdapter takes the group
                // index in its constructor.
                subAdapter = new SubClassAdapter(LeaseActivity.this, ArtCategoryData.nameGroups, position);
                subAdapter.setSelectedPosition(0);
                subListview.setAdapter(subAdapter);
                subPopupwindow.setVisibility(View.VISIBLE);
            }
        });

        subListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subAdapter.setSelectedPosition(position);
                subAdapter.notifyDataSetChanged();
                pageIndex = 0;
                // Label rule: root 0 restores the default label. Root 2 with sub row 0 shows
                // topTabs[2] alone, and root 2 with sub row 3 shows topTabs[2] followed by
                // nameGroups[2][3].
                if (selectedRootIndex == 0) {
                    tvType.setText("分类");
                } else {
                    if (position == 0)
                        tvType.setText(ArtCategoryData.topTabs.get(selectedRootIndex));
                    else
                        tvType.setText(ArtCategoryData.topTabs.get(selectedRootIndex)+ArtCategoryData.nameGroups.get(selectedRootIndex).get(position));
                }
                // Both codes are read at the same root and sub positions. The refresh below
                // reloads page 0 with them before the panel closes.
                rootCode = ArtCategoryData.typeIds.get(selectedRootIndex);
                categoryCode = ArtCategoryData.idGroups.get(selectedRootIndex).get(position);
                recyclerLeaseList.refresh();
                tvType.setTextColor(normalColor);
                llLeasediftClassify.setVisibility(View.GONE);
                ivType.setImageResource(R.drawable.icon_arrow_down);
                typeFilterOpen = false;
            }
        });
    }


    @Override
    protected void onRetryNetwork() {
        // Repeats the request for the current page and filters, with the loading view shown.
        showLoading();
        requestList(sortCode,rootCode,categoryCode,sceneCode);
    }

    @Override
    protected BaseParams buildRequest(BaseResponse baseResult, NetUtils.RequestType type) {
        switch (type) {
            case ScrLeaseListRequest:
                try {
                    LeaseSiftResponse response = new LeaseSiftResponse(baseResult.toString());
                    if ("200".equals(response.getCode())) {
                        if (!loadingMore) {
                            leaseSifts.clear();
                        } 
                        leaseSifts.addAll(response.getArts());
                        //显示内容布局或者空布局
                        if (leaseSifts.size() > 0) {
                            rlEmptyLayout.setVisibility(View.GONE);
                            recyclerLeaseList.setVisibility(View.VISIBLE);
                        } else {
                            recyclerLeaseList.setVisibility(View.GONE);
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        leaseAdapter.notifyDataSetChanged();
                    }
                    recyclerLeaseList.refreshComplete();
                    if (loadingMore)
                        recyclerLeaseList.loadMoreComplete();
                    setNoNetworkVisible(false);
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
        return null;
    }

    private void requestList(String sortCode,String typeCode, String leaseCateCode,String scenceCode) {
        // Sends the stored token, the four codes and pageIndex as a string. The response arrives
        // in the ScrLeaseListRequest cases of buildRequest or onRequestError.
        sendRequest(ApiRequests.sendLeaseList(UserPrefs.getToken(),sortCode,pageIndex+"",typeCode,leaseCateCode,scenceCode));
    }


    //上拉与下拉操作
    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // The grid is cleared at once, so items from the previous filter are not shown while
            // page 0 loads.
            loadingMore = false;
            leaseSifts.clear();
            leaseAdapter.notifyDataSetChanged();
            pageIndex = 0;
            requestList(sortCode,rootCode,categoryCode,sceneCode);
        }

        @Override
        public void onLoadMore() {
            loadingMore = true;
            // Advances to the next page. If it fails, onRequestError steps back: a failed request
            // for page 3 leaves pageIndex at 2, so the next pull asks for page 3 again.
            pageIndex++;
            requestList(sortCode,rootCode,categoryCode,sceneCode);
        }
    };

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
        // Only the list request is handled; other request types are ignored here.
        switch (type) {
            case ScrLeaseListRequest:
                recyclerLeaseList.refreshComplete();
                // The no-network view is shown only when the first page fails. A failed load-more
                // keeps the items already shown, and its page is requested again next time.
                if (loadingMore) {
                    recyclerLeaseList.loadMoreComplete();
                    pageIndex--;
                } else if (pageIndex == 0)
                    setNoNetworkVisible(true);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position==0){
            tvScense.setText("场景");
        }else {
            tvScense.setText(sceneItems.get(position).getName());
        }
        tvScense.setTextColor(normalColor);
        toggleSceneItem(view,sceneItems,sceneAdapter);
        sceneCode=sceneItems.get(position).getCode();
        ivScense.setImageResource(R.drawable.icon_arrow_down);
        llLeasesiftScense.setVisibility(View.GONE);
        sceneFilterOpen=false;
        pageIndex=0;
        recyclerLeaseList.refresh();
    }

    /**
     * Single-choice toggle. The row position is read from the tag on tv_sift_item. A checked row
     * is unchecked; otherwise every row is cleared and the tapped one is checked. E.g. with row 3
     * checked, tapping row 5 leaves only row 5 checked, and tapping row 3 again leaves none.
     */
    private void toggleSceneItem(View view, List<SiftItemEntity> items, LeaseScenseAdapter adapter) {
        TextView tvName = (TextView) view.findViewById(R.id.tv_sift_item);
        int position = (int) tvName.getTag();
        if (items.get(position).isChecked())
            items.get(position).setChecked(false);
        else {
            for (SiftItemEntity entity : items)
                entity.setChecked(false);
            items.get(position).setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first. Sort buttons rb1 to rb5 map to sortCode "0" to
        // "4".
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back2top:
                recyclerLeaseList.scrollToPosition(0);
                // A direct jump fires no scroll-state change, so the button's alpha and the
                // distance are reset here.
                ivBack2top.setAlpha(0f);
                scrollDistance = 0;
                break;
            case R.id.rg_sort_rb1:
                sortCode="0";
                ivSort.setImageResource(R.drawable.sort);
                selectSort(rgSortRb1);
                break;
            case R.id.rg_sort_rb2:
                sortCode="1";
                ivSort.setImageResource(R.drawable.sort);
                selectSort(rgSortRb2);
                break;
            case R.id.rg_sort_rb3:
                sortCode="2";
                ivSort.setImageResource(R.drawable.sort);
                selectSort(rgSortRb3);
                break;
            case R.id.rg_sort_rb4:
                sortCode="3";
                ivSort.setImageResource(R.drawable.sort);
                selectSort(rgSortRb4);
                break;
            case R.id.rg_sort_rb5:
                sortCode="4";
                ivSort.setImageResource(R.drawable.sort);
                selectSort(rgSortRb5);
                break;
            case R.id.rl_scense:
                // Tapping a closed header while another panel is open only collapses all panels,
                // so a second tap is needed to open this one. E.g. with sort open, a tap on scene
                // closes sort and leaves scene closed.
                if (!sceneFilterOpen) {
                    if (typeFilterOpen || sortFilterOpen) {
                        collapseFilters();
                    } else {
                        ivScense.setImageResource(R.drawable.icon_arrow_red_up);
                        llLeasesiftScense.setVisibility(View.VISIBLE);
                        tvScense.setTextColor(selectedColor);
                        sceneFilterOpen = true;
                    }
                }else {
                    tvScense.setTextColor(normalColor);
                    ivScense.setImageResource(R.drawable.icon_arrow_down);
                    llLeasesiftScense.setVisibility(View.GONE);
                    sceneFilterOpen=false;
                }
                break;
            case R.id.rl_sort:
                if (!sortFilterOpen) {
                    if (typeFilterOpen || sceneFilterOpen) {
                        collapseFilters();
                    } else {
                        ivSort.setImageResource(R.drawable.sort_red);
                        rgScensesiftSort.setVisibility(View.VISIBLE);
                        tvSort.setTextColor(selectedColor);
                        sortFilterOpen = true;
                    }
                } else {
                    tvSort.setTextColor(normalColor);
                    ivSort.setImageResource(R.drawable.sort);
                    rgScensesiftSort.setVisibility(View.GONE);
                    sortFilterOpen = false;
                }
                break;

            // The same toggle rule as scene and sort, applied to the category panel.
            case R.id.rl_type:
                if (!typeFilterOpen) {
                    if (sceneFilterOpen || sortFilterOpen) {
                        collapseFilters();
                    } else {
                        ivType.setImageResource(R.drawable.icon_arrow_red_up);
                        llLeasediftClassify.setVisibility(View.VISIBLE);
                        tvType.setTextColor(selectedColor);
                        typeFilterOpen = true;
                    }
                } else {
                    ivType.setImageResource(R.drawable.icon_arrow_down);
                    llLeasediftClassify.setVisibility(View.GONE);
                    tvType.setTextColor(normalColor);
                    typeFilterOpen = false;
                }
        }
    }

    /**
     * Closes all three panels and resets their arrows and header colours. onClick calls it when a
     * header is tapped while a different panel is open.
     */
    public void collapseFilters() {
        ivType.setImageResource(R.drawable.icon_arrow_down);
        llLeasediftClassify.setVisibility(View.GONE);
        tvType.setTextColor(normalColor);
        typeFilterOpen = false;
        ivScense.setImageResource(R.drawable.icon_arrow_down);
        tvScense.setTextColor(normalColor);
        llLeasesiftScense.setVisibility(View.GONE);
        sceneFilterOpen = false;
        ivSort.setImageResource(R.drawable.sort);
        tvSort.setTextColor(normalColor);
        rgScensesiftSort.setVisibility(View.GONE);
        sortFilterOpen = false;
    }


    /**
     * Moves the tick to the chosen button, closes the sort panel and reloads from page 0. onClick
     * has already set the new sortCode.
     */
    private void selectSort(RadioButton button) {
        rgSortRb1.setCompoundDrawables(null, null, null, null);
        rgSortRb2.setCompoundDrawables(null, null, null, null);
        rgSortRb3.setCompoundDrawables(null, null, null, null);
        rgSortRb4.setCompoundDrawables(null, null, null, null);
        rgSortRb5.setCompoundDrawables(null, null, null, null);
        button.setCompoundDrawables(null, null, tickDrawable, null);
        rgScensesiftSort.setVisibility(View.GONE);
        tvSort.setTextColor(normalColor);
        sortFilterOpen = false;
        pageIndex=0;
        recyclerLeaseList.refresh();
    }


    /**
     * Running sum of every dy since the last back-to-top jump. Upward scrolls subtract, so it
     * follows the offset from the top of the grid.
     */
    private int scrollDistance = 0;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            float alpha;
            scrollDistance += dy;
            // fade in the back-to-top button after the first 100px of scrolling
            if (scrollDistance >= 100) {
                // E.g. at 600 px the alpha is (600 - 100) / 1000 = 0.5, and from 1100 px on it
                // stays at 1. Below 100 px the alpha is not changed here.
                alpha = (float) ((scrollDistance - 100) * 1.0 / 1000.0);
                if (alpha >= 1)
                    alpha = 1;
                ivBack2top.setAlpha(alpha);
            }
        }
    };
}
