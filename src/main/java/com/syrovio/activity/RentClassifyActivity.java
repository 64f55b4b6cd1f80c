/*
 * Shows a two-column, paged, pull-to-refresh grid of lease items fetched from "Page/ScrLeaseList",
 * filtered by occasion, category and theme codes and ordered by a sort type. Filter tags from
 * ArtCategoryData fill three TagFlowLayouts in a panel that rl_classify opens and closes. Tapping
 * done copies the first selected tag of each group into a code field and a removable chip, then
 * reloads. Each reload goes through recyclerLeaseList.refresh(), which fires
 * loadingListener.onRefresh; that resets page to 0 and calls loadLeaseList, while onLoadMore
 * increments page and appends instead. The click handlers, the panel toggle and both response
 * paths share sortType, the three codes, page, isLoadingMore, selectedCount and resetPending.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.adapter.ClassifyTagAdapter;
import com.syrovio.adapter.LeaseAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.LeaseSiftResponse;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.bean.PageLeaseListResponse;
import com.syrovio.entity.ClassifyEntity;
import com.syrovio.entity.LeaseSift;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.service.ArtCategoryData;
import com.syrovio.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public class RentClassifyActivity extends BaseActivity {


    TextView textView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.iv_classify_right)
    ImageView ivClassifyRight;
    @BindView(R.id.rl_classify)
    RelativeLayout rlClassify;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.rl_newest)
    RelativeLayout rlNewest;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.recycler_lease_list)
    XRecyclerView recyclerLeaseList;
    @BindView(R.id.view_header)
    View viewHeader;
    @BindView(R.id.flow_occasion)
    TagFlowLayout flowOccasion;
    @BindView(R.id.flow_theme)
    TagFlowLayout flowTheme;
    @BindView(R.id.flow_classify)
    TagFlowLayout flowClassify;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.rl_rent_classify)
    RelativeLayout rlRentClassify;
    /**
     * These lists back the three tag adapters; themeList is refilled in place, so themeAdapter
     * keeps the same list instance and only needs notifyDataChanged.
     */
    private ArrayList<ClassifyEntity> themeList;
    private ArrayList<ClassifyEntity> occasionList;
    private ArrayList<ClassifyEntity> classifyList;
    private ClassifyTagAdapter occasionAdapter;
    private ClassifyTagAdapter themeAdapter;
    /**
     * True while the filter panel is showing and the list content is hidden; only
     * toggleClassifyPanel flips it.
     */
    private boolean classifyPanelOpen = false;
    private ClassifyTagAdapter classifyAdapter;
    /**
     * Price sort direction: 0 means none chosen yet, 1 means sortType "3" with the up icon, and 2
     * means sortType "4" with the down icon.
     */
    private int priceState = 0;
    /**
     * Zero-based page index, sent as a string on every request; it is reset only in onRefresh.
     */
    private int page = 0;
    private List<LeaseSift> leaseSiftList = new ArrayList<>();
    private LeaseAdapter leaseAdapter;
    private GridLayoutManager layoutManager;
    private int selectedColor;
    private RequestManager glideManager;
    /**
     * An empty code is still sent as a request parameter and means that filter is not applied.
     */
    private String themeCode = "";
    private String classifyCode = "";
    private String occasionCode = "";

    private String sortType = "0"; // 0:默认,1:热门,2:最新,3/4:价格排序
    /**
     * Count of chips shown below the tabs; it goes up once per non-empty group on done, down when
     * a chip's close icon is tapped, and to 0 on reset; ivClassify is hidden when it reaches 0.
     */
    private int selectedCount = 0;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.tv_classify1)
    TextView tvClassify1;
    @BindView(R.id.iv_classify1)
    ImageView ivClassify1;
    @BindView(R.id.tv_classify2)
    TextView tvClassify2;
    @BindView(R.id.iv_classify2)
    ImageView ivClassify2;
    @BindView(R.id.tv_classify3)
    TextView tvClassify3;
    @BindView(R.id.iv_classify3)
    ImageView ivClassify3;
    @BindView(R.id.rl_classify1)
    RelativeLayout rlClassify1;
    @BindView(R.id.rl_classify2)
    RelativeLayout rlClassify2;
    @BindView(R.id.rl_classify3)
    RelativeLayout rlClassify3;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmptyImg;
    @BindView(R.id.iv_not_network)
    ImageView ivNotNetwork;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.rl_not_network)
    RelativeLayout rlNotNetwork;

    @BindView(R.id.ll_title_nav_layout)
    LinearLayout llTitleNavLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_rent_content)
    LinearLayout llRentContent;

    /**
     * Consumed in toggleClassifyPanel: if the panel is closed without done after a reset, the
     * three codes are cleared there and the list reloads.
     */
    private boolean resetPending;    //是否有待确认的重置标签操作
    /**
     * Chooses between replacing the list and appending to it when a page arrives, and whether
     * loadMoreComplete must be called.
     */
    private boolean isLoadingMore;

    /**
     * Both callbacks read the current sort and filter fields, so any change to those fields takes
     * effect on the next refresh or page.
     */
    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            isLoadingMore = false;
            page = 0;
            loadLeaseList(sortType, classifyCode, themeCode, occasionCode);
        }

        @Override
        public void onLoadMore() {
            isLoadingMore = true;
            page++;
            loadLeaseList(sortType, classifyCode, themeCode, occasionCode);
        }
    };

    /**
     * Intent key for an optional ClassifyEntity that is applied as the starting occasion filter.
     */
    public static final String EXTRA_CLASSIFY_ENTITY = "classify_entity";

    /**
     * rental直接启动(不穿入筛选条件)
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RentClassifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 带ClassifyEntity启动(作为场合筛选条件)
     */
    public static void startWithEntity(Context context, ClassifyEntity classifyEntity) {
        Intent intent = new Intent(context, RentClassifyActivity.class);
        intent.putExtra(EXTRA_CLASSIFY_ENTITY, classifyEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_classify);
        ButterKnife.bind(this);
        // Null when the activity was opened through start(), in which case no occasion filter is
        // applied.
        ClassifyEntity classifyEntity = getIntent().getParcelableExtra(EXTRA_CLASSIFY_ENTITY);
        selectedColor = ResourceUtils.getColor(R.color.red_f33838);

        // Created before initRecyclerView, because LeaseAdapter receives this manager in its
        // constructor.
        glideManager = Glide.with(this);
        initRecyclerView();
        // Must run before the block below, which reads occasionList and occasionAdapter.
        initTagFlows();
        if (classifyEntity != null) {
            rlClassify1.setVisibility(View.VISIBLE);
            tvClassify1.setText(classifyEntity.getContent());
            // Matches on display content, not code; the first match pre-selects that tag in the
            // panel, and if nothing matches no tag is selected but the code is still applied.
            for (int i = 0; i < occasionList.size(); i++) {
                ClassifyEntity entity = occasionList.get(i);
                if (classifyEntity.getContent().equals(entity.getContent())) {
                    occasionAdapter.setSelectedList(new int[]{i});
                    break;
                }
            }
            occasionCode = classifyEntity.getCode();
        }
        // Starts the first load through onRefresh, with page 0 and any occasion code set above.
        recyclerLeaseList.refresh();
    }

    private void initTagFlows() {
        occasionList = ArtCategoryData.buildSceneCategories();
        classifyList = ArtCategoryData.buildPaintingCategories();
        // Group 0 of the subject groups is the theme list shown when no category is selected.
        themeList = (ArrayList) ArtCategoryData.buildPaintingSubjectGroups().get(0);
        occasionAdapter = new ClassifyTagAdapter(occasionList);
        classifyAdapter = new ClassifyTagAdapter(classifyList);
        themeAdapter = new ClassifyTagAdapter(themeList);
        flowOccasion.setAdapter(occasionAdapter);
        flowClassify.setAdapter(classifyAdapter);
        flowTheme.setAdapter(themeAdapter);
        flowClassify.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is used, so the loop body runs at most once;
                // an empty set (deselection) leaves themeList unchanged.
                for (Integer integer : selectPosSet) {
                    themeList.clear();
                    // Groups are offset by one because group 0 is the default list; for example,
                    // category position 0 loads group 1 and position 2 loads group 3.
                    ArrayList<ClassifyEntity> data = (ArrayList) ArtCategoryData.buildPaintingSubjectGroups().get(integer + 1);
                    themeList.addAll(data);
                    themeAdapter.notifyDataChanged();
                    break;
                }
            }
        });
    }

    private void initRecyclerView() {
        leaseAdapter = new LeaseAdapter(this, leaseSiftList, glideManager);
        // Two columns, so items fill the grid row by row in pairs.
        layoutManager = new GridLayoutManager(this, 2);

        recyclerLeaseList.setLayoutManager(layoutManager);
        recyclerLeaseList.setAdapter(leaseAdapter);
        // The spacing is applied to outRect as raw pixels, not dp.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(12);
        recyclerLeaseList.addItemDecoration(spaceItemDecoration);
        recyclerLeaseList.setRefreshProgressStyle(0);
        recyclerLeaseList.setLoadingMoreProgressStyle(0);
        recyclerLeaseList.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerLeaseList.setLoadingListener(loadingListener);

    }

    /**
     * Retries with the current page value; page is not reset to 0 here.
     */
    @Override
    protected void onRetryNetwork() {

        showLoading();
        loadLeaseList(sortType, classifyCode, themeCode, occasionCode);
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType requestType) {
        switch (requestType) {
            case ScrLeaseListRequest:
                try {
                    // If parsing throws, the stack trace is printed and neither hideLoading nor
                    // refreshComplete runs.
                    LeaseSiftResponse scrLeaseListResponse = new LeaseSiftResponse(response.toString());
                    if ("200".equals(scrLeaseListResponse.getCode())) {
                        if (!isLoadingMore) {
                            leaseSiftList.clear();
                        }
                        leaseSiftList.addAll(scrLeaseListResponse.getArts());
                        // The empty layout depends on the merged list, so it can appear only when
                        // page 0 returns no items, not on an empty later page.
                        if (leaseSiftList.size() > 0) {
                            rlEmptyLayout.setVisibility(View.GONE);
                            recyclerLeaseList.setVisibility(View.VISIBLE);
                        } else {
                            recyclerLeaseList.setVisibility(View.GONE);
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        // Called on both refresh and load-more so the pull header is always
                        // dismissed.
                        recyclerLeaseList.refreshComplete();
                        if (isLoadingMore) {
                            recyclerLeaseList.loadMoreComplete();
                        }
                        leaseAdapter.notifyDataSetChanged();
                    }
                    setNoNetworkVisible(false);
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * 加载租赁列表
     */
    private void loadLeaseList(String sortType, String classifyCode, String themeCode, String occasionCode) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("artstype", sortType);
        baseParams.put("page", "" + page);
        baseParams.put("classid", classifyCode);
        baseParams.put("subclassid", themeCode);
        baseParams.put("suboccasion", occasionCode);
        ApiClient.get(this, "Page/ScrLeaseList", baseParams, false, PageLeaseListResponse.class,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        onLeaseListLoaded((PageLeaseListResponse) response);
                    }

                    public void onLeaseListLoaded(PageLeaseListResponse response) {
                        // A refresh replaces the list and a load-more appends to it; for example,
                        // page 0 with 10 items and page 1 with 10 items give 20 entries.
                        if (!isLoadingMore) {
                            leaseSiftList.clear();
                        }
                        leaseSiftList.addAll(response.getArts());
                        if (leaseSiftList.size() > 0) {
                            rlEmptyLayout.setVisibility(View.GONE);
                            recyclerLeaseList.setVisibility(View.VISIBLE);
                        } else {
                            recyclerLeaseList.setVisibility(View.GONE);
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        // refreshComplete always runs; loadMoreComplete runs only for a load-more,
                        // to end the footer's loading state.
                        recyclerLeaseList.refreshComplete();
                        if (isLoadingMore) {
                            recyclerLeaseList.loadMoreComplete();
                        }
                        leaseAdapter.notifyDataSetChanged();
                        setNoNetworkVisible(false);
                        hideLoading();
                    }

                    @Override
                    public void onError(Response response) {
                        // The no-network view is shown only when page 0 fails; a failed later page
                        // keeps the items already shown.
                        hideLoading();
                        recyclerLeaseList.refreshComplete();
                        if (page == 0) {
                            setNoNetworkVisible(true);
                        }
                    }
                }
        );
    }

    @Override
    protected void onRequestError(VolleyError error, RequestType requestType) {
        switch (requestType) {
            case ScrLeaseListRequest:
                recyclerLeaseList.refreshComplete();
                if (page == 0) {
                    setNoNetworkVisible(true);
                }
                break;
        }
    }

    @OnClick({R.id.back, R.id.rl_classify, R.id.rl_hot, R.id.rl_newest,
            R.id.rl_price, R.id.tv_reset, R.id.tv_done, R.id.iv_classify1, R.id.iv_classify2, R.id.iv_classify3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_classify:
                toggleClassifyPanel();
                break;
            case R.id.rl_hot:
                // resetSortTabs sets sortType to "0" and clears every tab's highlight, so each
                // branch then sets its own color and sort value.
                resetSortTabs();
                tvHot.setTextColor(selectedColor);
                ivClassify.setVisibility(View.GONE);
                sortType = "1";
                recyclerLeaseList.refresh();
                break;
            case R.id.rl_newest:
                resetSortTabs();
                tvNewest.setTextColor(selectedColor);
                ivClassify.setVisibility(View.GONE);
                sortType = "2";
                recyclerLeaseList.refresh();
                break;
            case R.id.rl_price:
                resetSortTabs();
                tvPrice.setTextColor(selectedColor);
                ivClassify.setVisibility(View.GONE);
                // Cycles the price sort: from none (0) or up (1) it goes down to "4"; from down
                // (2) it goes up to "3". For example, three taps give "4", then "3", then "4".
                if (priceState == 0) {
                    ivPrice.setImageResource(R.drawable.icon_select_down);
                    priceState = 2;
                    sortType = "4";
                } else if (1 == priceState) {
                    ivPrice.setImageResource(R.drawable.icon_select_down);
                    priceState = 2;
                    sortType = "4";
                } else {
                    ivPrice.setImageResource(R.drawable.icon_select_up);
                    priceState = 1;
                    sortType = "3";
                }
                recyclerLeaseList.refresh();
                break;
            // The chip close icons clear one filter code and reload; the matching tag selection
            // inside the panel is not changed.
            case R.id.iv_classify1:
                rlClassify1.setVisibility(View.GONE);
                selectedCount--;
                if (selectedCount == 0) {
                    ivClassify.setVisibility(View.GONE);
                }
                occasionCode = "";
                recyclerLeaseList.refresh();
                break;
            case R.id.iv_classify2:
                rlClassify2.setVisibility(View.GONE);
                selectedCount--;
                if (selectedCount == 0) {
                    ivClassify.setVisibility(View.GONE);
                }
                classifyCode = "";
                recyclerLeaseList.refresh();
                break;
            case R.id.iv_classify3:
                rlClassify3.setVisibility(View.GONE);
                selectedCount--;
                if (selectedCount == 0) {
                    ivClassify.setVisibility(View.GONE);
                }
                themeCode = "";
                recyclerLeaseList.refresh();
                break;
            case R.id.tv_reset:
                // The occasion preset selection is cleared first, so re-setting the adapters
                // redraws all three flows from the adapters' current state without reapplying it.
                occasionAdapter.clearSelection();
                flowOccasion.setAdapter(occasionAdapter);
                flowClassify.setAdapter(classifyAdapter);
                // Puts back the default theme group 0, since a category choice may have replaced
                // themeList.
                themeList.clear();
                themeList.addAll((Collection) ArtCategoryData.buildPaintingSubjectGroups().get(0));
                themeAdapter.notifyDataChanged();
                flowTheme.setAdapter(themeAdapter);
                rlClassify1.setVisibility(View.GONE);
                rlClassify2.setVisibility(View.GONE);
                rlClassify3.setVisibility(View.GONE);
                selectedCount = 0;
                // The codes themselves stay in effect for now; they are cleared only if the panel
                // is then closed without done.
                resetPending = true;
                break;
            case R.id.tv_done:
                // For each group only the first selected index is used, and an empty selection
                // clears that group's code and hides its chip.
                Set<Integer> selectedOccasion = flowOccasion.getSelectedList();
                if (selectedOccasion.size() == 0) {
                    rlClassify1.setVisibility(View.GONE);
                    occasionCode = "";
                } else {
                    rlClassify1.setVisibility(View.VISIBLE);
                    for (int i : selectedOccasion) {
                        ClassifyEntity classifyEntity = occasionList.get(i);
                        tvClassify1.setText(classifyEntity.getContent());
                        occasionCode = classifyEntity.getCode();
                        selectedCount++;
                        break;
                    }
                }
                Set<Integer> selectedClassify = flowClassify.getSelectedList();
                if (selectedClassify.size() == 0) {
                    rlClassify2.setVisibility(View.GONE);
                    classifyCode = "";
                } else {
                    rlClassify2.setVisibility(View.VISIBLE);
                    for (int i : selectedClassify) {
                        ClassifyEntity classifyEntity = classifyList.get(i);
                        tvClassify2.setText(classifyEntity.getContent());
                        classifyCode = classifyEntity.getCode();
                        selectedCount++;
                        break;
                    }
                }
                Set<Integer> selectedTheme = flowTheme.getSelectedList();
                if (selectedTheme.size() == 0) {
                    rlClassify3.setVisibility(View.GONE);
                    themeCode = "";
                } else {
                    rlClassify3.setVisibility(View.VISIBLE);
                    for (int i : selectedTheme) {
                        ClassifyEntity classifyEntity = themeList.get(i);
                        tvClassify3.setText(classifyEntity.getContent());
                        themeCode = classifyEntity.getCode();
                        selectedCount++;
                        break;
                    }
                }
                // Cleared before the toggle, so toggleClassifyPanel does not wipe the codes that
                // were just set.
                resetPending = false;
                // done is inside the open panel, so this toggle always closes it.
                toggleClassifyPanel();
                recyclerLeaseList.refresh();
                break;
            default:
                break;
        }
    }

    private void toggleClassifyPanel() {
        // Opening or closing the panel also resets the sort tabs and sets sortType back to "0".
        resetSortTabs();
        if (classifyPanelOpen) {
            tvClassify.setTextColor(Color.BLACK);
            ivClassifyRight.setImageResource(R.drawable.classify_down);
            rlRentClassify.setVisibility(View.GONE);
            llRentContent.setVisibility(View.VISIBLE);
            classifyPanelOpen = false;
            // The indicator is shown only while at least one chip is active, and it is hidden
            // while the panel is open.
            if (selectedCount > 0) {
                ivClassify.setVisibility(View.VISIBLE);
            }
            // Applies a reset that was left unconfirmed: the codes are cleared and the list
            // reloads, even though done was never tapped.
            if (resetPending) {
                resetPending = false;
                classifyCode = "";
                themeCode = "";
                occasionCode = "";
                recyclerLeaseList.refresh();
            }
        } else {
            tvClassify.setTextColor(selectedColor);
            ivClassifyRight.setImageResource(R.drawable.classify_up);
            ivClassify.setVisibility(View.GONE);
            rlRentClassify.setVisibility(View.VISIBLE);
            llRentContent.setVisibility(View.GONE);
            classifyPanelOpen = true;
        }
    }

    /**
     * 重置分类、热门、最新、价格的状态
     */
    public void resetSortTabs() {
        tvClassify.setTextColor(Color.BLACK);
        tvHot.setTextColor(Color.BLACK);
        tvNewest.setTextColor(Color.BLACK);
        tvPrice.setTextColor(Color.BLACK);
        ivPrice.setImageResource(R.drawable.icon_select_def);
        sortType = "0";
    }

    /**
     * Adds equal spacing around each grid cell, with no top gap for the child at layout positions
     * 1 and 2.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 and positions from 3 on get the top gap; for example, with spacing 12, a
            // cell at position 3 gets 12 on every side, so two neighbouring cells end up 24 apart.
            int pos = parent.getChildLayoutPosition(view);
            if (pos == 1 || pos == 2) {

            } else {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

}
