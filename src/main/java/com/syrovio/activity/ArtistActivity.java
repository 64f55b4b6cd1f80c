/*
 * Displays a paged, filterable list of artists and lets the user follow one from a row. Filter
 * taps in the tab bar, the sort panel, the university list and the area panel write into shared
 * fields (artistType, synthesisSort, school, province, city); each then calls refreshList, which
 * resets the paging state and calls loadArtists. loadArtists reads those fields and two page
 * counters, sends a request to "Page/ScrArtistList" and either replaces the adapter's data or
 * appends to it, depending on loadingMore. Under the synthesis sort the first answer's first ten
 * artists form a header item, and paging switches from "page" to "spage" once the server reports
 * isEnd, ending only at isPEnd. A scroll listener fades in a back-to-top button from the
 * accumulated scroll offset.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.adapter.ArtistAdapter;
import com.syrovio.adapter.ArtistUniversityGridViewAdapter;
import com.syrovio.adapter.RootListViewAdapter;
import com.syrovio.adapter.SubListViewAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.ArtistFocusResponse;
import com.syrovio.bean.ArtistRecommendResponse;
import com.syrovio.entity.ArtistFilter;
import com.syrovio.entity.ArtistListMultiItem;
import com.syrovio.entity.ArtistRecommend;
import com.syrovio.entity.Attention2;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.ResourceUtils;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that owns every filter and paging field below; all of them are changed on the main thread
 * by click, scroll and network callbacks.
 */
public class ArtistActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.popupwindow)
    LinearLayout popupLayout;

    @BindView(R.id.activity_artist_rl_recommend)
    RelativeLayout rl_recommend;
    @BindView(R.id.activity_artist_tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.activity_artist_rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.activity_artist_tv_sort)
    TextView tv_sort;
    @BindView(R.id.activity_artist_rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.activity_artist_tv_area)
    TextView tv_area;
    @BindView(R.id.activity_artist_rl_university)
    RelativeLayout rl_university;
    @BindView(R.id.activity_artist_tv_university)
    TextView tv_university;
    /**
     * The two sort options and their underline views sit inside ll_sort; onClick colors the chosen
     * option and its underline with the highlight color and resets the other to black and the grey
     * line color.
     */
    @BindView(R.id.tv_sort_synthesis)
    TextView tv_sort_synthesis;
    @BindView(R.id.tv_sort_new)
    TextView mTvSortNew;
    @BindView(R.id.line_sort_synthesis)
    View lineSortSynthesis;
    @BindView(R.id.line_sort_new)
    View lineSortNew;
    /**
     * Tapping this view only hides the sort panel and resets the tab arrow; the sort stays as it
     * was.
     */
    @BindView(R.id.float_sort)
    View floatSort;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    /**
     * Panel of hot-pick city and province buttons, shown instead of the city grid while the first
     * province row is selected.
     */
    @BindView(R.id.item_all)
    ScrollView mItemAll;
    /**
     * Province list backed by rootAdapter; the tapped position indexes
     * ArtDataLoader.provinceCodes, provinceNames, cityCodes and cityNames together.
     */
    @BindView(R.id.root_listview)
    ListView rootListView;
    /**
     * City grid for the selected province; it gets a new SubListViewAdapter on every province tap.
     */
    @BindView(R.id.sub_gridview)
    GridView subGridView;
    @BindView(R.id.sub_popupwindow)
    FrameLayout subLayout;
    private RootListViewAdapter rootAdapter;
    private SubListViewAdapter subAdapter;
    /**
     * ListView of the twelve university filters built in initUniversityFilters, backed by
     * universityAdapter.
     */
    @BindView(R.id.ll_university_recyclerView)
    ListView ll_university_recyclerView;

    /**
     * Artist list; artistAdapter holds header items of type 0 and single-artist rows of type 1.
     */
    @BindView(R.id.lv_artist_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_university)
    LinearLayout ll_university;

    private ArtistUniversityGridViewAdapter universityAdapter;
    private ArtistAdapter artistAdapter;
    /** The row whose follow button was tapped last; its isfocused takes the follow's answer. */
    private ArtistRecommend focusedArtist;

    /**
     * Built once in initFilterClicks with bounds set, since setCompoundDrawables draws a drawable
     * only at bounds that are already set.
     */
    private Drawable arrowDown, arrowUp;

    /**
     * Pull-to-refresh wrapper; refreshList turns its spinner on and the refresh branch of the
     * response or error handler turns it off.
     */
    @BindView(R.id.refresh_artist)
    SwipeRefreshLayout refreshARtist;
    /**
     * Back-to-top button whose alpha follows scrollOffset; tapping it jumps the list to position
     * 0.
     */
    @BindView(R.id.iv_back2top)
    ImageView iv_back2top;
    @BindView(R.id.iv_no_result)
    ImageView iv_no_result;
    /**
     * Notice shown when a refresh returns artists but the answer's cityempty is "1"; tapping
     * iv_no_result hides it.
     */
    @BindView(R.id.rl_no_result)
    RelativeLayout rl_no_result;
    /**
     * Shown in place of the list when a refresh returns null or no artists.
     */
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;

    /**
     * True while the outstanding request is a load-more; decides whether the answer appends or
     * replaces and which counter onError rolls back.
     */
    private boolean loadingMore;
    /**
     * Zero-based page sent as "page" while the list has not reached isEnd or the sort is not
     * synthesis.
     */
    private int pageIndex = 0;
    /**
     * Page sent as "spage" once listEnd is true under the synthesis sort; -1 means no spage has
     * been requested since the last refresh.
     */
    private int sPageIndex = -1;
    /**
     * Copied from each answer's isEnd; together with synthesisSort it picks which counter loadMore
     * advances and which key loadArtists sends.
     */
    private boolean listEnd = false;
    /**
     * True for the synthesis sort, which adds the recommend header and continues paging through
     * spage until pEnd.
     */
    private boolean synthesisSort = true;
    /**
     * Copied from each answer's isPEnd; ends load-more under the synthesis sort.
     */
    private boolean pEnd = false;
    /**
     * Filter values sent as-is; an empty string is what the "all" choices store for school,
     * province and city.
     */
    private String school = "";
    private String province = "";
    private String city = "";
    /**
     * Sent as "artisttype": the synthesis option sets "0", the recommend tab sets "1" or "0", the
     * newest option sets "2", and it is empty until one of them is tapped.
     */
    private String artistType = "";

    /**
     * Open state of the three drop-down panels; the tab handlers open a panel only when the other
     * two are closed, so through those handlers at most one is open.
     */
    private boolean sortPopupShown = false;
    private boolean universityPopupShown = false;
    private boolean areaPopupShown = false;
    /**
     * Toggled by the recommend tab; the sort options clear it.
     */
    private boolean recommendSelected = false;

    /**
     * Set by refreshList and cleared by the first answer after it, so sPageIndex is seeded only
     * once per refresh.
     */
    private boolean firstLoad = true;

    /**
     * Twelve university entries; the list index is the position tapped in
     * ll_university_recyclerView.
     */
    private List<ArtistFilter> filters = new ArrayList<>();
    /**
     * Position of the chosen university; 100 means none has been chosen yet, so there is no
     * previous entry to unmark.
     */
    private int selectedUniversity = 100;
    /**
     * Province row and city cell last tapped in the area panel, used to index the ArtDataLoader
     * lists.
     */
    private int selectedRootIndex = 0;
    private int selectedSubIndex = 0;
    /**
     * Set by the back-to-top button, so the next idle scroll state scrolls to the top and hides
     * the button.
     */
    private boolean backToTopPending = false;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    Unbinder butterKnifeUnbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_artist);
        butterKnifeUnbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscriber is removed with the
        // screen.
        EventBus.getDefault().register(this);

        // The address lists are loaded only when the province list is still empty; initAreaFilter
        // reads them right after.
        if (ArtDataLoader.provinceNames.size() == 0) {
            ArtDataLoader.loadAddresses(this);
        }
        // The city button list must be filled before any area tap, because highlightCity indexes
        // it.
        collectCityViews();
        initUniversityFilters();
        initAreaFilter();
        // initViews creates artistAdapter, which loadArtists' callback uses, so it has to run
        // before the first load.
        initViews();
        initFilterClicks();
        // The first load goes straight to loadArtists with the field defaults (page 0, sPageIndex
        // -1, firstLoad true) instead of through refreshList.
        refreshARtist.setRefreshing(true);
        loadArtists();
    }

    /**
     * Sum of every vertical scroll delta since the last reset; it drives the back-to-top button's
     * alpha.
     */
    private int scrollOffset;

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ArtistActivity.class);
        context.startActivity(starter);
    }

    /**
     * Builds the province list and the city grid, then gives every hot-pick button a handler that
     * sets the area filter, labels the tab, closes the panel and refreshes.
     */
    private void initAreaFilter() {
        rootAdapter = new RootListViewAdapter(this);
        rootAdapter.setItems(ArtDataLoader.provinceNames);
        rootListView.setAdapter(rootAdapter);
        rootAdapter.setSelectedPosition(0);
        // Invalidating, rather than only notifying a change, makes the list redraw every row with
        // the new selection.
        rootAdapter.notifyDataSetInvalidated();

        //二级列表(初始化为第一个城市列表)
        subAdapter = new SubListViewAdapter(this, ArtDataLoader.cityNames, 0);
        subGridView.setAdapter(subAdapter);
        subAdapter.setSelectedPosition(0);
        subAdapter.notifyDataSetChanged();
        // A province tap selects the row and rebuilds the city grid for that province.
        rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rootAdapter.setSelectedPosition(position);
                rootAdapter.notifyDataSetInvalidated();
                selectedRootIndex = position;
                // A fresh adapter per province, so the grid shows only that province's cities with
                // no selection carried over.
                subAdapter = new SubListViewAdapter(ArtistActivity.this, ArtDataLoader.cityNames, position);
                subGridView.setAdapter(subAdapter);
                // Row 0 shows the hot-pick panel; any other row shows its city grid.
                if (position == 0) {
                    mItemAll.setVisibility(View.VISIBLE);
                    subGridView.setVisibility(View.GONE);
                } else {
                    mItemAll.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                }
                // The grid's item listener is installed here, inside the province tap, and reads
                // selectedRootIndex as it stands at the time of the cell tap.
                subGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        subAdapter.setSelectedPosition(position);
                        subAdapter.notifyDataSetChanged();
                        selectedSubIndex = position;
                        // Codes come from parallel lists: provinceCodes[root] and
                        // cityCodes[root][cell].
                        province = ArtDataLoader.provinceCodes.get(selectedRootIndex);
                        city = ArtDataLoader.cityCodes.get(selectedRootIndex).get(selectedSubIndex);
                        String text;
                        // Cell 0 of a real province is labelled with the province name; every
                        // other cell, and any cell under row 0, uses the city name.
                        if (position == 0 && selectedRootIndex != 0) {
                            text = ArtDataLoader.provinceNames.get(selectedRootIndex);
                        } else {
                            text = ArtDataLoader.cityNames.get(selectedRootIndex).get(position);
                        }
                        // Labels longer than four characters keep only the first four to fit the
                        // tab, so a six-character name shows four.
                        if(text.length()>4) {
                            text = text.substring(0,4);
                        }
                        tv_area.setText(text);
                        // The panel is closed before the refresh, so toggleAreaPopup also resets
                        // the tab arrow and color.
                        toggleAreaPopup(false);
                        refreshList();
                    }
                });
            }
        });
        // The "all" button clears both codes, so the request sends empty province and city.
        mCityAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(0);
                province = "";
                city = "";
                tv_area.setText("全部");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        // Each hot-pick handler follows one pattern: highlight its index, store fixed province and
        // city codes, label the tab, close the panel and refresh; some set a city code too, others
        // leave it empty.
        mCityHotOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(1);
                province = "110000";
                city = "";
                tv_area.setText("北京");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mCityHotTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(2);
                province = "310000";
                city = "";
                tv_area.setText("上海");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mCityHotThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(3);
                province = "440000";
                city = "440100";
                tv_area.setText("广州");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mCityHotFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(4);
                province = "500000";
                city = "";
                tv_area.setText("重庆");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mCityHotFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(5);
                province = "120000";
                city = "";
                tv_area.setText("天津");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mCityHotSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(6);
                province = "510000";
                city = "510100";
                tv_area.setText("成都");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mCityHotSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(7);
                province = "330000";
                city = "330100";
                tv_area.setText("杭州");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mCityHotEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(8);
                province = "340000";
                city = "340100";
                tv_area.setText("合肥");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        // Province-only picks take highlight indices 9 to 20 and always leave city empty.
        mProvinceHot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(9);
                province = "510000";
                city = "";
                tv_area.setText("四川");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(10);
                province = "440000";
                city = "";
                tv_area.setText("广东");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(11);
                province = "320000";
                city = "";
                tv_area.setText("江苏");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(12);
                province = "530000";
                city = "";
                tv_area.setText("云南");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(13);
                province = "340000";
                city = "";
                tv_area.setText("安徽");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(14);
                province = "330000";
                city = "";
                tv_area.setText("浙江");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(15);
                province = "140000";
                city = "";
                tv_area.setText("山西");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(16);
                province = "370000";
                city = "";
                tv_area.setText("山东");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(17);
                province = "130000";
                city = "";
                tv_area.setText("河北");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(18);
                province = "210000";
                city = "";
                tv_area.setText("辽宁");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(19);
                province = "520000";
                city = "";
                tv_area.setText("贵州");
                toggleAreaPopup(false);
                refreshList();
            }
        });
        mProvinceHot12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightCity(20);
                province = "610000";
                city = "";
                tv_area.setText("陕西");
                toggleAreaPopup(false);
                refreshList();
            }
        });
    }

    /**
     * These are added to cityTextViews in this order, so their list index is the argument each
     * handler passes to highlightCity.
     */
    @BindView(R.id.item_city_all)
    TextView mCityAll;
    @BindView(R.id.city_hot_one)
    TextView mCityHotOne;
    @BindView(R.id.city_hot_two)
    TextView mCityHotTwo;
    @BindView(R.id.city_hot_three)
    TextView mCityHotThree;
    @BindView(R.id.city_hot_four)
    TextView mCityHotFour;
    @BindView(R.id.city_hot_five)
    TextView mCityHotFive;
    @BindView(R.id.city_hot_six)
    TextView mCityHotSix;
    @BindView(R.id.city_hot_seven)
    TextView mCityHotSeven;
    @BindView(R.id.city_hot_eight)
    TextView mCityHotEight;

    @BindView(R.id.province_hot1)
    TextView mProvinceHot1;
    @BindView(R.id.province_hot2)
    TextView mProvinceHot2;
    @BindView(R.id.province_hot3)
    TextView mProvinceHot3;
    @BindView(R.id.province_hot4)
    TextView mProvinceHot4;
    @BindView(R.id.province_hot5)
    TextView mProvinceHot5;
    @BindView(R.id.province_hot6)
    TextView mProvinceHot6;
    @BindView(R.id.province_hot7)
    TextView mProvinceHot7;
    @BindView(R.id.province_hot8)
    TextView mProvinceHot8;
    @BindView(R.id.province_hot9)
    TextView mProvinceHot9;
    @BindView(R.id.province_hot10)
    TextView mProvinceHot10;
    @BindView(R.id.province_hot11)
    TextView mProvinceHot11;
    @BindView(R.id.province_hot12)
    TextView mProvinceHot12;

    /**
     * 21 views: index 0 is "all", 1 to 8 the hot cities, 9 to 20 the hot provinces.
     */
    private List<TextView> cityTextViews = new ArrayList<>();

    /**
     * Order here must match the indices passed to highlightCity by the handlers in initAreaFilter.
     */
    private void collectCityViews() {
        cityTextViews.add(mCityAll);
        cityTextViews.add(mCityHotOne);
        cityTextViews.add(mCityHotTwo);
        cityTextViews.add(mCityHotThree);
        cityTextViews.add(mCityHotFour);
        cityTextViews.add(mCityHotFive);
        cityTextViews.add(mCityHotSix);
        cityTextViews.add(mCityHotSeven);
        cityTextViews.add(mCityHotEight);

        cityTextViews.add(mProvinceHot1);
        cityTextViews.add(mProvinceHot2);
        cityTextViews.add(mProvinceHot3);
        cityTextViews.add(mProvinceHot4);
        cityTextViews.add(mProvinceHot5);
        cityTextViews.add(mProvinceHot6);
        cityTextViews.add(mProvinceHot7);
        cityTextViews.add(mProvinceHot8);
        cityTextViews.add(mProvinceHot9);
        cityTextViews.add(mProvinceHot10);
        cityTextViews.add(mProvinceHot11);
        cityTextViews.add(mProvinceHot12);
    }

    /**
     * Gives the view at index the selected background and color and resets every other view; an
     * index outside 0 to 20 leaves all of them reset.
     */
    private void highlightCity(int index) {
        for (int i = 0; i < cityTextViews.size(); i++) {
            if (i == index) {
                cityTextViews.get(i).setBackground(getResources().getDrawable(R.drawable.red_stroke_white_inside));
                cityTextViews.get(i).setTextColor(0xFFE73A4F);
            } else {
                cityTextViews.get(i).setBackground(getResources().getDrawable(R.drawable.attr_he12));
                cityTextViews.get(i).setTextColor(0xff666666);
            }
        }
    }

    /*点击后选中状态，点筛选必须刷新列表*/
    private void initUniversityFilters() {
        // Builds the fixed university list; entry 0 clears the school filter and the others send
        // their own name as school.
        filters = new ArrayList<>();
        ArtistFilter filter1 = new ArtistFilter();
        filter1.setName("不限");
        // Each add goes at the current end, so the index equals the tap position in the list.
        filters.add(0, filter1);
        ArtistFilter filter2 = new ArtistFilter();
        filter2.setName("中央美院");
        filters.add(1, filter2);
        ArtistFilter filter3 = new ArtistFilter();
        filter3.setName("中国美院");
        filters.add(2, filter3);
        ArtistFilter filter4 = new ArtistFilter();
        filter4.setName("鲁迅美院");
        filters.add(3, filter4);
        ArtistFilter filter5 = new ArtistFilter();
        filter5.setName("西安美院");
        filters.add(4, filter5);
        ArtistFilter filter6 = new ArtistFilter();
        filter6.setName("广州美院");
        filters.add(5, filter6);
        ArtistFilter filter7 = new ArtistFilter();
        filter7.setName("天津美院");
        filters.add(6, filter7);
        ArtistFilter filter8 = new ArtistFilter();
        filter8.setName("四川美院");
        filters.add(7, filter8);
        ArtistFilter filter9 = new ArtistFilter();
        filter9.setName("湖北美院");
        filters.add(8, filter9);
        ArtistFilter filter10 = new ArtistFilter();
        filter10.setName("清华美院");
        filters.add(9, filter10);
        ArtistFilter filter11 = new ArtistFilter();
        filter11.setName("上海大学美院");
        filters.add(10, filter11);
        ArtistFilter filter12 = new ArtistFilter();
        filter12.setName("其他");
        filters.add(11, filter12);

        universityAdapter = new ArtistUniversityGridViewAdapter(this, filters);
        ll_university_recyclerView.setAdapter(universityAdapter);
    }

    /**
     * Caches the arrow drawables and wires the tab bar, the university list, the no-result notice
     * and the sort panel.
     */
    private void initFilterClicks() {
        arrowDown = getResources().getDrawable(R.drawable.icon_arrow_down);
        // setBounds is required for setCompoundDrawables to draw the icon at its natural size.
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        arrowUp = getResources().getDrawable(R.drawable.icon_arrow_red_up);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        // The recommend tab first closes any open panel; only a tap with every panel closed
        // toggles the recommend filter.
        rl_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortPopupShown) {
                    toggleSortPopup(false);
                } else if (universityPopupShown) {
                    toggleUniversityPopup(false);
                } else if (areaPopupShown) {
                    toggleAreaPopup(false);
                } else {
                    // Tapping again sets artistType back to "0" but leaves synthesisSort false, so
                    // the header stays off until the synthesis option is chosen.
                    if (recommendSelected) {
                        tv_recommend.setTextColor(0xff000000);
                        artistType = "0";
                        recommendSelected = false;
                    } else {
                        tv_recommend.setTextColor(0xFFF33838);
                        artistType = "1";
                        recommendSelected = true;
                        mTvSortNew.setTextColor(0xff000000);
                        lineSortNew.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
                        tv_sort_synthesis.setTextColor(0xff000000);
                        lineSortSynthesis.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));

                        Drawable arrow = getResources().getDrawable(R.drawable.icon_arrow_down);
                        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                        tv_sort.setCompoundDrawables(null, null, arrow, null);
                        tv_sort.setTextColor(0xff000000);
                        tv_sort.setText("综合");
                        synthesisSort = false;
                    }
                    // Either branch changes the filter, so the list restarts from page 0.
                    refreshList();
                }
            }
        });
        // If another panel is open the first tap only closes it and a second tap opens this one;
        // an open sort panel closes.
        rl_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sortPopupShown) {
                    if (universityPopupShown) {
                        toggleUniversityPopup(false);
                    } else if (areaPopupShown) {
                        toggleAreaPopup(false);
                    } else {
                        toggleSortPopup(true);
                    }
                } else {
                    toggleSortPopup(false);
                }
            }
        });

        // Same close-first rule as the sort tab, for the university panel.
        rl_university.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!universityPopupShown) {
                    if (sortPopupShown) {
                        toggleSortPopup(false);
                    } else if (areaPopupShown) {
                        toggleAreaPopup(false);
                    } else {
                        toggleUniversityPopup(true);
                    }
                } else {
                    toggleUniversityPopup(false);
                }
            }
        });

        // Same close-first rule as the sort tab, for the area panel.
        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!areaPopupShown) {
                    if (sortPopupShown) {
                        toggleSortPopup(false);
                    } else if (universityPopupShown) {
                        toggleUniversityPopup(false);
                    } else {
                        toggleAreaPopup(true);
                    }
                } else {
                    toggleAreaPopup(false);
                }
            }
        });
        // A new university choice sets the school filter and label, refreshes and moves the check
        // mark; tapping the current one only closes the panel.
        ll_university_recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (selectedUniversity != position) {
                    if (position == 0) {
                        school = "";
                        tv_university.setText("美院");
                    } else {
                        // The entry's display name is the value sent as school.
                        school = filters.get(position).getName();
                        tv_university.setText(school);
                    }
                    pageIndex = 0;
                    refreshList();
                    // The new entry is marked before the old one is cleared; both live in filters,
                    // which universityAdapter renders.
                    filters.get(position).setChoose(true);
                    // With the 100 sentinel there is no previous entry, so only the new one is
                    // marked.
                    if (selectedUniversity != 100) {
                        filters.get(selectedUniversity).setChoose(false);
                    }
                    universityAdapter.notifyDataSetChanged();
                    selectedUniversity = position;
                }
                // The panel closes whether or not the choice changed.
                toggleUniversityPopup(false);
            }
        });
        // Hides the no-result notice; the list under it stays as loaded.
        iv_no_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_no_result.setVisibility(View.GONE);
            }
        });
        // These three views route to this activity's onClick, which switches on their ids.
        mTvSortNew.setOnClickListener(this);
        tv_sort_synthesis.setOnClickListener(this);
        floatSort.setOnClickListener(this);
    }

    /**
     * Shows or hides the sort panel and swaps the tab arrow; the flag is stored last so callers
     * see the new state.
     */
    public void toggleSortPopup(boolean sortPopupShown) {
        // A fresh down-arrow is built on each call with its own bounds; only the open state uses
        // the cached arrowUp.
        Drawable arrow = getResources().getDrawable(R.drawable.icon_arrow_red_down);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        if (sortPopupShown) {
            arrow = arrowUp;
        }
        tv_sort.setCompoundDrawables(null, null, arrow, null);
        ll_sort.setVisibility(sortPopupShown ? View.VISIBLE : View.GONE);
        this.sortPopupShown = sortPopupShown;
    }

    /**
     * Shows or hides the university panel, with the up arrow and highlight color while open and
     * the plain look while closed.
     */
    public void toggleUniversityPopup(boolean universityPopupShown) {
        Drawable arrow = arrowDown;
        if (universityPopupShown) {
            arrow = arrowUp;
        }
        tv_university.setCompoundDrawables(null, null, arrow, null);
        tv_university.setTextColor(universityPopupShown ? 0xFFF33838 : 0xff000000);
        ll_university.setVisibility(universityPopupShown ? View.VISIBLE : View.GONE);
        this.universityPopupShown = universityPopupShown;
    }

    /**
     * Same as toggleUniversityPopup, for the area panel and tv_area.
     */
    public void toggleAreaPopup(boolean areaPopupShown) {
        Drawable arrow = arrowDown;
        if (areaPopupShown) {
            arrow = arrowUp;
        }
        tv_area.setCompoundDrawables(null, null, arrow, null);
        tv_area.setTextColor(areaPopupShown ? 0xFFF33838 : 0xff000000);
        ll_area.setVisibility(areaPopupShown ? View.VISIBLE : View.GONE);
        this.areaPopupShown = areaPopupShown;
    }

    /**
     * The list setup goes first; the scroll listener registered afterwards acts on the same
     * RecyclerView.
     */
    private void initViews() {
        initRecyclerView();
        initRefreshAndScroll();
    }

    @Subscribe
    public void onEventMainThread(Attention2 attention2) {
    }

    /**
     * Wires pull-to-refresh, the back-to-top, search and back buttons, and the scroll listener
     * that drives the back-to-top alpha.
     */
    private void initRefreshAndScroll() {
        refreshARtist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {//加载数据
                // A pull resets paging the same way a filter change does.
                refreshList();
            }
        });
        iv_back2top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump happens here. When no scroll is under way the alpha and offset are reset
                // here too; otherwise the reset waits for the next idle scroll state.
                mRecyclerView.scrollToPosition(0);
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    iv_back2top.setAlpha(0);
                    scrollOffset = 0;
                } else {
                    backToTopPending = true;
                }
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.start(ArtistActivity.this, 2);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtistActivity.this.finish();
            }
        });
        // Scrolling updates the button's alpha; reaching idle finishes a pending back-to-top jump.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Downward scrolls add and upward scrolls subtract, so the offset tracks distance
                // from the top only while it stays in step with the list.
                scrollOffset += dy;
                //返回到顶部按钮
                if (scrollOffset >= 100) {
                    // The fade starts after 100 pixels and takes 1000 more: at 600 the alpha is
                    // 0.5, and from 1100 on it stays 1; below 100 the alpha is left as it was.
                    float alpha = (float) ((scrollOffset - 100) * 1.0 / 1000);
                    if (alpha >= 1) {
                        alpha = 1;
                    }
                    iv_back2top.setAlpha(alpha);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    //空闲状态
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (backToTopPending) {
                            // A second jump here covers a fling that carried the list on after the
                            // tap, and the offset resets to match the top.
                            mRecyclerView.scrollToPosition(0);
                            iv_back2top.setAlpha(0);
                            backToTopPending = false;
                            scrollOffset = 0;
                        }
                        break;
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * Starts a fresh load: it clears the load-more state, goes back to page 0 with no spage, and
     * lets the next answer seed sPageIndex again.
     */
    private void refreshList() {
        refreshARtist.setRefreshing(true);
        loadingMore = false;
        listEnd = false;
        pageIndex = 0;
        sPageIndex = -1;
        firstLoad = true;
        loadArtists();
    }

    /**
     * Called by the adapter when the list nears its end; it advances one counter before the
     * request, and onError moves it back on failure.
     */
    public void loadMore() {
        loadingMore = true;
        // Under the synthesis sort, once the server has reported isEnd, paging continues on spage;
        // otherwise it stays on page.
        if (listEnd && synthesisSort) {
            sPageIndex++;
        } else {
            pageIndex++;
        }
        loadArtists();
    }

    /**
     * Sends the current filters with one page key and hands the answer to the replace or append
     * branch chosen by loadingMore.
     */
    private void loadArtists() {
        BaseParams params = new BaseParams();
        params.put("artisttype", artistType);
        // Same condition as loadMore, so the key sent matches the counter just advanced.
        if (listEnd && synthesisSort) {
            params.put("spage", sPageIndex + "");
        } else {
            params.put("page", pageIndex + "");
        }
        params.put("school", school);
        params.put("province", province);
        params.put("city", city);

        ApiClient.get(this, "Page/ScrArtistList",
                params, false, ArtistRecommendResponse.class,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        handleResponse((ArtistRecommendResponse) object);
                    }

                    public void handleResponse(ArtistRecommendResponse response) {
                        // Called first so the loading state ends whatever the answer holds.
                        hideLoading();
                        List<ArtistListMultiItem> multiItems = new ArrayList<>();
                        // Every answer overwrites listEnd, so the next loadMore can switch
                        // counters.
                        listEnd = response.isEnd();
                        // If the first answer after a refresh already reports isEnd, sPageIndex
                        // becomes 0 and the next loadMore asks for spage 1; otherwise it stays -1
                        // and the first switch to spage asks for spage 0.
                        if (firstLoad) {
                            firstLoad = false;
                            if (listEnd) {
                                sPageIndex = 0;
                            }
                        }
                        pEnd = response.isPEnd();
                        List<ArtistRecommend> artists = response.getArtists();
                        // Load-more answers are appended as single rows only, with no header, and
                        // a null list appends nothing.
                        if (loadingMore) {
                            if (artists != null) {
                                for (ArtistRecommend artist : artists) {
                                    multiItems.add(new ArtistListMultiItem(1, artist));
                                }
                            }
                            artistAdapter.addData(multiItems);
                            // The synthesis sort stops only at pEnd, since isEnd just moves paging
                            // to spage; other sorts stop at isEnd.
                            if (synthesisSort && pEnd) {
                                artistAdapter.loadMoreEnd();
                            } else if (!synthesisSort && listEnd) {
                                artistAdapter.loadMoreEnd();
                            } else {
                                artistAdapter.loadMoreComplete();
                            }
                        } else {
                            // A refresh answer replaces the whole list.
                            refreshARtist.setRefreshing(false);
                            if (artists != null && artists.size() > 0) {
                                if (synthesisSort) {
                                    // the first ten artists form the recommend header item
                                    List<ArtistRecommend> recommendList = new ArrayList<ArtistRecommend>();
                                    int count = artists.size();
                                    for (int index = 0; index < count; index++) {
                                        ArtistRecommend artistRecommend = artists.get(index);
                                        // With 25 artists the header takes the first 10 and 15
                                        // rows follow; with 7 the header takes all 7 and no rows
                                        // follow.
                                        if (count >= 10) {
                                            if (index < 10)
                                                recommendList.add(artistRecommend);
                                            else {
                                                multiItems.add(new ArtistListMultiItem(1, artistRecommend));
                                            }
                                        } else {
                                            recommendList.add(artistRecommend);
                                        }
                                    }
                                    // The header is type 0 holding the list and is put at index 0,
                                    // ahead of the rows.
                                    ArtistListMultiItem multiItem = new ArtistListMultiItem(0, recommendList);
                                    multiItems.add(0, multiItem);
                                } else {
                                    for (ArtistRecommend artist : artists) {
                                        multiItems.add(new ArtistListMultiItem(1, artist));
                                    }
                                }
                                // Replaces any previous data, including a header from an earlier
                                // synthesis load.
                                artistAdapter.setNewData(multiItems);
                                // Turns load-more off when the first page does not fill the
                                // screen.
                                artistAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                // With results present, cityempty "1" shows the no-result notice
                                // over the list.
                                if (response.getCityempty().equals("1")) {
                                    rl_no_result.setVisibility(View.VISIBLE);
                                } else {
                                    rl_no_result.setVisibility(View.GONE);
                                }
                                rl_empty_layout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                rl_empty_layout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                rl_no_result.setVisibility(View.GONE);
                            }
                        }
                        // A successful answer of either kind hides the no-network state.
                        setNoNetworkVisible(false);
                    }

                    @Override
                    public void onError(Response response) {
                        hideLoading();
                        if (loadingMore) {
                            // The counter moved before this request, so it moves back for the
                            // same page to be requested again.
                            if (listEnd && synthesisSort) {
                                // Uses the same condition as loadMore; listEnd is unchanged on
                                // failure, so the counter that moved is the one moved back.
                                sPageIndex--;
                            } else {
                                pageIndex--;
                            }
                            // Marks this load-more finished without ending the list, so another
                            // load-more can run.
                            artistAdapter.loadMoreComplete();
                        } else {
                            refreshARtist.setRefreshing(false);
                        }
                        setNoNetworkVisible(true);
                    }
                });
    }

    /**
     * Sends the artist id to "Artist/ArtistFocused". The answer's isfocused goes to the tapped row,
     * and a failure shows a network-error toast.
     */
    private void focusArtist(String userId) {
        // The tapped row's artist id is the only parameter.
        BaseParams params = new BaseParams();
        params.put("artistid", userId);

        ApiClient.get(this, "Artist/ArtistFocused", params, false, ArtistFocusResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                handleFocusResponse((ArtistFocusResponse) object);
            }

            public void handleFocusResponse(ArtistFocusResponse response) {
                // The server's isfocused is written onto the row remembered as focusedArtist, and
                // a full redraw shows it.
                focusedArtist.setIsfocused(response.getIsfocused());
                artistAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response) {
                // On failure only a toast appears; the row keeps its old state.
                ResourceUtils.showToast("网络连接异常!");
            }
        });
    }

    /**
     * Sets up a vertical list with an empty ArtistAdapter, load-more paging and the follow tap on
     * row children.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        artistAdapter = new ArtistAdapter( new ArrayList<>());
        mRecyclerView.setAdapter(artistAdapter);
        // The adapter triggers loadMore as the user scrolls near the end of the list.
        artistAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        artistAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click in a row sends a follow request for that row's artist,
                // after storing the row so the answer can update it.
                focusedArtist = (ArtistRecommend) ((ArtistListMultiItem) adapter.getItem(position)).getT();
                focusArtist(focusedArtist.getArtistid());
            }
        });
    }

    /**
     * Receives taps from the three sort-panel views registered in initFilterClicks; each closes
     * the panel and the two options also change the sort and refresh.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Closed-state arrow shared by all three cases.
        Drawable arrow = getResources().getDrawable(R.drawable.icon_arrow_red_down);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        switch (v.getId()) {
            case R.id.float_sort:
                ll_sort.setVisibility(View.GONE);
                tv_sort.setCompoundDrawables(null, null, arrow, null);
                sortPopupShown = false;
                break;
            // Newest sort: artistType "2" with no header, and the recommend tab turns off.
            case R.id.tv_sort_new:
                synthesisSort = false;
                artistType = "2";
                mTvSortNew.setTextColor(0xFFF33838);
                lineSortNew.setBackgroundColor(ResourceUtils.getColor(R.color.F33838));
                tv_sort_synthesis.setTextColor(0xff000000);
                lineSortSynthesis.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
                tv_sort.setCompoundDrawables(null, null, arrow, null);
                ll_sort.setVisibility(View.GONE);
                sortPopupShown = false;
                tv_sort.setTextColor(0xFFF33838);
                tv_sort.setText("最新");
                recommendSelected = false;
                tv_recommend.setTextColor(0xff000000);
                refreshList();
                break;
            // Synthesis sort: artistType "0", the header comes back, and the recommend tab turns
            // off.
            case R.id.tv_sort_synthesis:
                synthesisSort = true;
                artistType = "0";
                mTvSortNew.setTextColor(0xff000000);
                lineSortNew.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
                tv_sort_synthesis.setTextColor(ResourceUtils.getColor(R.color.F33838));
                lineSortSynthesis.setBackgroundColor(ResourceUtils.getColor(R.color.F33838));
                tv_sort.setCompoundDrawables(null, null, arrow, null);
                ll_sort.setVisibility(View.GONE);
                sortPopupShown = false;
                tv_sort.setTextColor(0xFFF33838);
                tv_sort.setText("综合");
                recommendSelected = false;
                tv_recommend.setTextColor(0xff000000);
                refreshList();
                break;

        }
    }

    /**
     * Repeats the failed request: a load-more advances the counter again after onError moved it
     * back, so the same page is asked for; otherwise the refresh request is sent again with the
     * current counters.
     */
    @Override
    protected void onRetryNetwork() {
        showLoading();
        if (loadingMore) {
            loadMore();
        } else {
            loadArtists();
        }
    }


    @Override
    public void onResume() {
        // The two analytics calls here pair with the page-end calls in onPause under the same page
        // name.
        super.onResume();
        // 百度统计
        StatService.onResume(this);
        com.umeng.analytics.MobclickAgent.onPageStart("ArtistFragment");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        com.umeng.analytics.MobclickAgent.onPageEnd("ArtistFragment");
    }

    /**
     * Unregisters from the event bus and releases the bound views before the base class finishes
     * destroying the screen.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        butterKnifeUnbinder.unbind();
        super.onDestroy();
    }
}
