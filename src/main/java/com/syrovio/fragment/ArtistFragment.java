/*
 * Shows a paged, filterable list of artists in a swipe-to-refresh RecyclerView and fetches each
 * page from the Page/ScrArtistList endpoint. Four tabs (sort, recommend, university, area) change
 * artistType, synthesisSort, school, province and city. Every filter change calls refresh(), which
 * resets the paging counters and then calls requestArtists(). The response handler either replaces
 * the list or, while loadingMore is set, appends to it and tells the adapter whether more pages
 * follow. A drop-down panel is opened only when the other two are closed, so at most one is
 * visible at a time.
 */
package com.syrovio.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.syrovio.activity.R;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArtistFragment extends BaseFragment {
	@BindView(R.id.float_sort)
	View floatSort;
	@BindView(R.id.lv_artist_listview)
	RecyclerView mRecyclerView;
	@BindView(R.id.iv_back2top)
	ImageView iv_back2top;
	Unbinder unbinder;

	/**
	 * Zero-based page number sent as "page" unless endReached and synthesisSort are both true;
	 * refresh() resets it to 0 and loadMore() increments it.
	 */
	private int page = 0;
	/**
	 * Second page counter, sent as "spage" once the main list has ended under synthesis sort.
	 * refresh() sets it to -1; a first response that already reports the end sets it to 0, so the
	 * next loadMore() requests spage 1. If the end arrives on a later page it stays -1, and the
	 * next loadMore() requests spage 0.
	 */
	private int sPage = -1;
	/**
	 * Copied from response.isEnd() on every successful response. With synthesisSort set it
	 * switches paging from page to sPage; without it, it ends load-more.
	 */
	private boolean endReached = false;
	/**
	 * True for the synthesis sort and false for newest-first or recommended; it decides which
	 * paging counter is used and whether the first ten artists become a header block.
	 */
	private boolean synthesisSort = true;
	/**
	 * Copied from response.isPEnd(); under synthesis sort this, not endReached, tells the adapter
	 * that no more pages follow.
	 */
	private boolean pageEnd=false;
	/**
	 * Filter values sent with every list request; an empty string is what the unrestricted choices
	 * set.
	 */
	private String school = "";
	private String province = "";
	private String city = "";
	/**
	 * Sent as "artisttype"; the sort and recommend handlers set it to "0", "1" or "2".
	 */
	private String artistType = "";
	private boolean sortPopupShown = false;
	private boolean universityPopupShown = false;
	private boolean areaPopupShown = false;
	/**
	 * Whether the recommend tab is toggled on; tapping it again or choosing either sort option
	 * clears it.
	 */
	private boolean recommendSelected = false;
	/**
	 * Set by refresh() and cleared by the first response, so only that first response after a
	 * refresh can move sPage from -1 to 0.
	 */
	private boolean firstLoad = true;
	/**
	 * Twelve entries built by initUniversityFilters(); the list index equals the list-view
	 * position that the item click handler receives.
	 */
	private List<ArtistFilter> universityFilters = new ArrayList<>();
	private ArtistUniversityGridViewAdapter universityAdapter;
	/**
	 * Index of the chosen university entry; 100 means no entry has been marked yet, so the click
	 * handler skips clearing an old choose flag.
	 */
	private int selectedUniversity = 100;

	private ArtistAdapter artistAdapter;
	/**
	 * Province index of the last root-list click; it is combined with the grid position to look up
	 * codes in ArtDataLoader.
	 */
	private int selectedRootIndex = 0;
	private int selectedSubIndex = 0;
	private RootListViewAdapter rootAdapter;
	private SubListViewAdapter subAdapter;
	/**
	 * Loaded and bounded once in setupFilterViews(); the popup toggles reuse them, so those
	 * toggles must not run before that method.
	 */
	private Drawable arrowDown;
	private Drawable arrowUp;

	/**
	 * Starts false. While true, the next idle scroll state snaps to the top, hides the button and
	 * clears scrollY.
	 */
	private boolean scrollToTopPending = false;
	/**
	 * Pixel offset summed from onScrolled deltas; it drives the back-to-top button's alpha.
	 */
	private int scrollY;
	/**
	 * True while an appended page is in flight. The success and error handlers use it to choose
	 * between appending and replacing, and refresh() clears it.
	 */
	private boolean loadingMore;

	@BindView(R.id.popupwindow)
	LinearLayout popupLayout;
	//排序
	@BindView(R.id.activity_artist_tv_sort)
	TextView tv_sort;
	@BindView(R.id.activity_artist_rl_sort)
	RelativeLayout rl_sort;
	@BindView(R.id.ll_sort)
	LinearLayout ll_sort;
	@BindView(R.id.tv_sort_new)
	TextView mTvSortNew;
	@BindView(R.id.tv_sort_synthesis)
	TextView tv_sort_synthesis;
	@BindView(R.id.line_sort_synthesis)
	View lineSortSynthesis;
	@BindView(R.id.line_sort_new)
	View lineSortNew;
	//推荐
	@BindView(R.id.activity_artist_tv_recommend)
	TextView tv_recommend;
	@BindView(R.id.activity_artist_rl_recommend)
	RelativeLayout rl_recommend;
	//美院
	@BindView(R.id.activity_artist_tv_university)
	TextView tv_university;
	@BindView(R.id.activity_artist_rl_university)
	RelativeLayout rl_university;
	@BindView(R.id.ll_university)
	LinearLayout ll_university;
	@BindView(R.id.ll_university_recyclerView)
	ListView ll_university_recyclerView;
	//地区
	@BindView(R.id.activity_artist_tv_area)
	TextView tv_area;
	@BindView(R.id.activity_artist_rl_area)
	RelativeLayout rl_area;
	@BindView(R.id.ll_area)
	LinearLayout ll_area;
	@BindView(R.id.root_listview)
	ListView rootListView;
	@BindView(R.id.sub_gridview)
	GridView subGridView;
	@BindView(R.id.sub_popupwindow)
	FrameLayout subLayout;
	@BindView(R.id.rl_no_result)
	RelativeLayout rl_no_result;
	@BindView(R.id.refresh_artist)
	SwipeRefreshLayout refreshARtist;
	@BindView(R.id.rl_empty_layout)
	RelativeLayout rl_empty_layout;
	@BindView(R.id.iv_no_result)
	ImageView iv_no_result;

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

	@BindView(R.id.item_all)
	ScrollView mItemAll;
	/**
	 * Hot area buttons in selectCityTab() index order: 0 is the all entry, 1 to 8 the city buttons
	 * and 9 to 20 the province buttons, as filled by collectCityViews().
	 */
	private List<TextView> cityViews=new ArrayList<>();
	/**
	 * Inflates and binds the layout, then wires everything before the first request. The order
	 * matters: the area adapters read the ArtDataLoader lists, selectCityTab() needs cityViews
	 * filled, and the response handler needs the artistAdapter created in initViews().
	 */
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		contentView = inflater.inflate(R.layout.fragment_artist, container, false);
		ButterKnife.bind(this, contentView);
		EventBus.getDefault().register(this);
		// The address lists are shared static data loaded once; setupAreaFilter() hands them
		// straight to its adapters.
		if (ArtDataLoader.provinceNames.size() == 0) {
			ArtDataLoader.loadAddresses(getContext());
		}
		collectCityViews();
		initUniversityFilters();
		setupAreaFilter();
		initViews();
		setupFilterViews();
		// This first load calls requestArtists() directly rather than refresh(), so the spinner is
		// switched on here; the paging fields still hold their start values.
		refreshARtist.setRefreshing(true);
		requestArtists();
		return contentView;
	}

	/**
	 * Builds the two-level area picker: a province list, and beside it either the hot-area scroll
	 * view (province index 0) or a city grid for the chosen province. Picking any area sets
	 * province and city, writes a label on the area tab, closes the panel and refreshes.
	 */
	private void setupAreaFilter() {
		rootAdapter = new RootListViewAdapter(getActivity());
		rootAdapter.setItems(ArtDataLoader.provinceNames);
		rootListView.setAdapter(rootAdapter);
		rootAdapter.setSelectedPosition(0);
		rootAdapter.notifyDataSetInvalidated();
		// The initial city grid holds the entries for province index 0, matching the selected root
		// row.
		subAdapter = new SubListViewAdapter(getActivity(), ArtDataLoader.cityNames, 0);
		subGridView.setAdapter(subAdapter);
		subAdapter.setSelectedPosition(0);
		subAdapter.notifyDataSetChanged();
		// A new SubListViewAdapter is built for each province click because the adapter takes the
		// province index at construction.
		rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
				rootAdapter.setSelectedPosition(position);
				rootAdapter.notifyDataSetInvalidated();
				selectedRootIndex = position;
				subAdapter = new SubListViewAdapter(getActivity(),
					ArtDataLoader.cityNames, position);
				subGridView.setAdapter(subAdapter);
				// Index 0 of the province list shows the hot buttons instead of a city grid.
				if(position==0){
					mItemAll.setVisibility(View.VISIBLE);
					subGridView.setVisibility(View.GONE);
				}else {
					mItemAll.setVisibility(View.GONE);
					subGridView.setVisibility(View.VISIBLE);
				}
				// The grid's click listener is attached here, on each province click, and reads
				// selectedRootIndex when a city is tapped.
				subGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						subAdapter.setSelectedPosition(position);
						subAdapter.notifyDataSetChanged();
						selectedSubIndex = position;
						// The codes come from parallel lists in ArtDataLoader: provinceCodes
						// indexed by province, and cityCodes indexed by province and then city.
						province = ArtDataLoader.provinceCodes.get(selectedRootIndex);
						city = ArtDataLoader.cityCodes.get(selectedRootIndex).get(selectedSubIndex);
						String areaName;
						// The first city entry of a non-zero province stands for the whole
						// province, so the province name is shown instead.
						if (position == 0 && selectedRootIndex != 0) {
							areaName = ArtDataLoader.provinceNames.get(selectedRootIndex);
						} else {
							areaName = ArtDataLoader.cityNames.get(selectedRootIndex).get(position);
						}
						// Labels longer than four characters are cut to four to fit the tab; a
						// six-character name keeps its first four.
						if (areaName.length() > 4) {
							areaName = areaName.substring(0, 4);
						}
						tv_area.setText(areaName);
						setAreaPopupVisible(false);
						refresh();

					}
				});
			}
		});
		// Each hot button highlights itself by its cityViews index, sets fixed province and city
		// code strings, labels the tab, closes the panel and refreshes. An empty city means the
		// whole province is requested, and both empty means no area filter.
		mCityAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(0);
				province = "";
				city = "";
				tv_area.setText("全部");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mCityHotOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(1);
				province = "110000";
				city = "";
				tv_area.setText("北京");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mCityHotTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(2);
				province = "310000";
				city = "";
				tv_area.setText("上海");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mCityHotThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(3);
				province = "440000";
				city = "440100";
				tv_area.setText("广州");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mCityHotFour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(4);
				province = "500000";
				city = "";
				tv_area.setText("重庆");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mCityHotFive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(5);
				province = "120000";
				city = "";
				tv_area.setText("天津");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mCityHotSix.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(6);
				province = "510000";
				city = "510100";
				tv_area.setText("成都");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mCityHotSeven.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(7);
				province = "330000";
				city = "330100";
				tv_area.setText("杭州");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mCityHotEight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(8);
				province = "340000";
				city = "340100";
				tv_area.setText("合肥");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(9);
				province = "510000";
				city = "";
				tv_area.setText("四川");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(10);
				province = "440000";
				city = "";
				tv_area.setText("广东");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(11);
				province = "320000";
				city = "";
				tv_area.setText("江苏");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(12);
				province = "530000";
				city = "";
				tv_area.setText("云南");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(13);
				province = "340000";
				city = "";
				tv_area.setText("安徽");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(14);
				province = "330000";
				city = "";
				tv_area.setText("浙江");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(15);
				province = "140000";
				city = "";
				tv_area.setText("山西");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(16);
				province = "370000";
				city = "";
				tv_area.setText("山东");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(17);
				province = "130000";
				city = "";
				tv_area.setText("河北");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(18);
				province = "210000";
				city = "";
				tv_area.setText("辽宁");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(19);
				province = "520000";
				city = "";
				tv_area.setText("贵州");
				setAreaPopupVisible(false);
				refresh();
			}
		});
		mProvinceHot12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCityTab(20);
				province = "610000";
				city = "";
				tv_area.setText("陕西");
				setAreaPopupVisible(false);
				refresh();
			}
		});
	}

	/**
	 * The add order defines the indexes that selectCityTab() callers pass, so a new button must be
	 * inserted at the position matching its index.
	 */
	private void collectCityViews() {
		cityViews.add(mCityAll);
		cityViews.add(mCityHotOne);
		cityViews.add(mCityHotTwo);
		cityViews.add(mCityHotThree);
		cityViews.add(mCityHotFour);
		cityViews.add(mCityHotFive);
		cityViews.add(mCityHotSix);
		cityViews.add(mCityHotSeven);
		cityViews.add(mCityHotEight);
		cityViews.add(mProvinceHot1);
		cityViews.add(mProvinceHot2);
		cityViews.add(mProvinceHot3);
		cityViews.add(mProvinceHot4);
		cityViews.add(mProvinceHot5);
		cityViews.add(mProvinceHot6);
		cityViews.add(mProvinceHot7);
		cityViews.add(mProvinceHot8);
		cityViews.add(mProvinceHot9);
		cityViews.add(mProvinceHot10);
		cityViews.add(mProvinceHot11);
		cityViews.add(mProvinceHot12);
	}
	/**
	 * Highlights only the view at index member and resets every other one; an index outside 0 to
	 * 20 leaves all buttons plain.
	 */
	private void selectCityTab(int member) {
		for (int i = 0; i < cityViews.size(); i++) {
			if (i == member) {
				cityViews.get(i).setBackground(getActivity().getResources().getDrawable(R.drawable.red_stroke_white_inside));
				cityViews.get(i).setTextColor(0xffe73a37);
			} else {
				cityViews.get(i).setBackground(getActivity().getResources().getDrawable(R.drawable.attr_he12));
				cityViews.get(i).setTextColor(0xff666666);
			}

		}
	}

	/**
	 * Fills universityFilters with twelve names, index 0 being the unrestricted entry. The chosen
	 * name itself is later sent as the school parameter.
	 */
	private void initUniversityFilters() {
		universityFilters = new ArrayList<>();
		String temp = "";
		for (int i = 0; i < 12; i++) {
			switch (i) {
				case 0:
					temp = "不限";
					break;
				case 1:
					temp = "中央美院";
					break;
				case 2:
					temp = "中国美院";
					break;
				case 3:
					temp = "鲁迅美院";
					break;
				case 4:
					temp = "西安美院";
					break;
				case 5:
					temp = "广州美院";
					break;
				case 6:
					temp = "天津美院";
					break;
				case 7:
					temp = "四川美院";
					break;
				case 8:
					temp = "湖北美院";
					break;
				case 9:
					temp = "清华美院";
					break;
				case 10:
					temp = "上海大学美院";
					break;
				case 11:
					temp = "其他";
					break;
			}
			ArtistFilter para = new ArtistFilter();
			para.setName(temp);
			// Inserting at index i keeps each list position equal to its switch case, since the
			// list starts empty and i grows by one each pass.
			universityFilters.add(i, para);
		}

		universityAdapter = new ArtistUniversityGridViewAdapter(getActivity(), universityFilters);
		ll_university_recyclerView.setAdapter(universityAdapter);
	}

	/**
	 * Loads the arrow drawables and attaches the tab and panel click handlers. The three panel
	 * tabs share one rule: while another panel is open, a tap only closes that panel, so opening
	 * needs a second tap.
	 */
	private void setupFilterViews() {
		// 获取向下箭头的Drawable
		arrowDown = getResources().getDrawable(R.drawable.icon_arrow_down);
		arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
		// 获取向上箭头的Drawable
		arrowUp = getResources().getDrawable(R.drawable.icon_arrow_red_up);
		arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());

		rl_recommend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A recommend tap first closes any open panel and does nothing else; it toggles
				// the filter and refreshes only when all panels are closed.
				if (sortPopupShown) {
					setSortPopupVisible(false);
				} else if (universityPopupShown) {
					setUniversityPopupVisible(false);
				} else if (areaPopupShown) {
					setAreaPopupVisible(false);
				} else {

					// Turning recommend on sets artistType "1", sets synthesisSort false and
					// resets the sort tab to its unselected look. Turning it off sets artistType
					// "0" but leaves synthesisSort false.
					if (recommendSelected) {
						tv_recommend.setTextColor(0xff000000);
						artistType = "0";
						recommendSelected = false;
					} else {
						tv_recommend.setTextColor(0xfff33838);
						artistType = "1";
						recommendSelected = true;
						mTvSortNew.setTextColor(0xff000000);
						lineSortNew.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
						tv_sort_synthesis.setTextColor(0xff000000);
						lineSortSynthesis.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
						Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						tv_sort.setCompoundDrawables(null, null, drawable, null);
						tv_sort.setTextColor(0xff000000);
						tv_sort.setText("综合");
						synthesisSort = false;

					}
					refresh();
				}
			}
		});

		rl_sort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!sortPopupShown) {
					if (universityPopupShown) {
						setUniversityPopupVisible(false);
					} else if (areaPopupShown) {
						setAreaPopupVisible(false);
					} else {
						setSortPopupVisible(true);
					}
				} else {
					setSortPopupVisible(false);
				}

			}
		});

		rl_university.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!universityPopupShown) {
					if (sortPopupShown) {
						setSortPopupVisible(false);
					} else if (areaPopupShown) {
						setAreaPopupVisible(false);
					} else {
						setUniversityPopupVisible(true);
					}
				} else {
					setUniversityPopupVisible(false);
				}
			}
		});

		rl_area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!areaPopupShown) {
					if (sortPopupShown) {
						setSortPopupVisible(false);
					} else if (universityPopupShown) {
						setUniversityPopupVisible(false);
					} else {
						setAreaPopupVisible(true);
					}
				} else {
					setAreaPopupVisible(false);
				}
			}
		});

		// 点击美院
		ll_university_recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Re-tapping the current entry skips the request and only closes the panel.
				if (selectedUniversity != position) {
					// Position 0 clears the school filter and restores the tab's default label.
					if (position == 0) {
						school = "";
						tv_university.setText("美院");
					} else {
						school = universityFilters.get(position).getName();
						tv_university.setText(school);

					}
					page = 0;
					refresh();
					universityFilters.get(position).setChoose(true);
					// The value 100 means there is no previous entry to unmark.
					if (selectedUniversity != 100) {
						universityFilters.get(selectedUniversity).setChoose(false);
					}
					universityAdapter.notifyDataSetChanged();
					selectedUniversity = position;
				}
				setUniversityPopupVisible(false);
			}
		});
		// 关闭无结果页面
		iv_no_result.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_no_result.setVisibility(View.GONE);
			}
		});

		// These three views are handled by this fragment's onClick(View), which covers both sort
		// options and the overlay.
		mTvSortNew.setOnClickListener(this);
		tv_sort_synthesis.setOnClickListener(this);
		floatSort.setOnClickListener(this);
	}

	/**
	 * Shows or hides the sort panel and swaps the tab arrow: arrowUp while open, a freshly loaded
	 * down arrow while closed.
	 */
	public void setSortPopupVisible(boolean visible) {

		Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_red_down);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		if (visible) {
			drawable = arrowUp;
		}
		tv_sort.setCompoundDrawables(null, null, drawable, null);
		ll_sort.setVisibility(visible ? View.VISIBLE : View.GONE);
		sortPopupShown = visible;
	}

	/**
	 * Same toggle for the university panel; unlike the sort toggle, it also colours the tab text
	 * while the panel is open.
	 */
	public void setUniversityPopupVisible(boolean visible) {
		Drawable drawableDown = arrowDown;
		if (visible) {
			drawableDown = arrowUp;
		}
		tv_university.setCompoundDrawables(null, null, drawableDown, null);
		tv_university.setTextColor(visible ? 0xfff33838
			: 0xff000000);
		ll_university.setVisibility(visible ? View.VISIBLE : View.GONE);
		universityPopupShown = visible;
	}

	public void setAreaPopupVisible(boolean visible) {
		Drawable drawableDown = arrowDown;
		if (visible) {
			drawableDown = arrowUp;
		}
		tv_area.setCompoundDrawables(null, null, drawableDown, null);
		tv_area.setTextColor(visible ? 0xfff33838
			: 0xff000000);
		ll_area.setVisibility(visible ? View.VISIBLE : View.GONE);
		areaPopupShown = visible;
	}

	/**
	 * The adapter must exist before the load-more listener is attached and before any response
	 * arrives.
	 */
	private void initViews() {
		initRecyclerView();
		setupScrollListeners();
	}

	@Subscribe
	public void onEventMainThread(final Attention2 para) {
	}

	/**
	 * Wires pull-to-refresh to refresh(), sets up the back-to-top button, and adds the scroll
	 * tracker that fades that button in.
	 */
	private void setupScrollListeners() {
		refreshARtist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});

		// Jumping to position 0 also hides the button and zeroes scrollY, so the fade starts again
		// from the top.
		iv_back2top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRecyclerView.scrollToPosition(0);
				iv_back2top.setAlpha(0.0f);
				scrollY = 0;
			}
		});

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// scrollY is the total scroll since the last reset. It is put back to 0 when
				// back-to-top is used.
				scrollY += dy;
				if (scrollY >= 100) {
					// The button starts to appear past 100 pixels and is fully opaque from 1100: a
					// scrollY of 600 gives (600 - 100) / 1000 = 0.5. Below 100 the alpha is left
					// as it was.
					float alpha = (float) ((scrollY - 100) * 1.0 / 1000);
					if (alpha >= 1) {
						alpha = 1.0f;
					}
					iv_back2top.setAlpha(alpha);
				}
			}

			// Only the idle state is acted on, and only while scrollToTopPending is set.
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				switch (newState) {
					case RecyclerView.SCROLL_STATE_IDLE:
						// While the flag is set, once scrolling stops, the list is
						// forced to position 0 again and the fade state is reset.
						if (scrollToTopPending) {
							mRecyclerView.scrollToPosition(0);
							iv_back2top.setAlpha(0.0f);
							scrollToTopPending = false;
							scrollY = 0;
						}
						break;
				}
				super.onScrollStateChanged(recyclerView, newState);
			}
		});
	}

	/**
	 * Starts a fresh first-page load: it clears the paging state so the response replaces the
	 * list, and resets firstLoad so that this response may set sPage.
	 */
	private void refresh() {
		refreshARtist.setRefreshing(true);
		loadingMore = false;
		endReached = false;
		page = 0;
		sPage=-1;
		firstLoad = true;
		requestArtists();
	}

	/**
	 * Called by the adapter's load-more listener. It advances sPage only when endReached and
	 * synthesisSort both hold, matching the test in requestArtists(), and otherwise advances page.
	 */
	public void loadMore() {
		loadingMore = true;
		if(endReached&&synthesisSort){
			sPage++;
		}else {
			page++;
		}
		requestArtists();
	}

	/**
	 * Builds the query from the current filter and paging fields and sends it. The callback reads
	 * loadingMore and firstLoad when the response arrives, so both must be set before this call.
	 */
	private void requestArtists() {
		BaseParams params = new BaseParams();
		params.put("artisttype", artistType);
		// Exactly one of "spage" and "page" is sent, chosen by the same test as in loadMore().
		if (endReached && synthesisSort) {
			params.put("spage", "" + sPage);
		} else {
			params.put("page", "" + page);
		}
		params.put("school", school);
		params.put("province", province);
		params.put("city", city);
		ApiClient.get(this, "Page/ScrArtistList", params, false, ArtistRecommendResponse.class, new ResultCallback() {

			@Override
			public void onSuccess(Object data) {
				handleResponse((ArtistRecommendResponse) data);
			}

			public void handleResponse(ArtistRecommendResponse response) {
				hideLoading();
				List<ArtistListMultiItem> artistListMultiItems = new ArrayList<>();
				// Updating endReached here makes a response that reports the end switch the
				// following request to spage.
				endReached = response.isEnd();
				// Only the first response after a refresh can set sPage; later responses leave it
				// alone.
				if (firstLoad) {
					firstLoad = false;
					if(endReached){
						sPage = 0;
					}
				}
				pageEnd=response.isPEnd();
				List<ArtistRecommend> artistList = response.getArtists();
				// Appended pages become plain type 1 rows. A null artist list appends nothing but
				// still updates the load-more state.
				if (loadingMore) {
					if (artistList != null) {
						for (ArtistRecommend artist : artistList) {
							artistListMultiItems.add(new ArtistListMultiItem(1, artist));
						}
					}
					artistAdapter.addData(artistListMultiItems);
					// Synthesis sort ends on pageEnd and the other sorts end on endReached;
					// otherwise the adapter is told this page finished and may request another.
					if(synthesisSort&&pageEnd){
						artistAdapter.loadMoreEnd();
					}else if(!synthesisSort&&endReached){
						artistAdapter.loadMoreEnd();
					}else {
						artistAdapter.loadMoreComplete();
					}
				} else {
					refreshARtist.setRefreshing(false);
					if (artistList != null && artistList.size() > 0) {
						if (synthesisSort) {
							// the first ten artists go into the hot list header
							List<ArtistRecommend> artistList_Hot = new ArrayList<>();
							int listSize = artistList.size();
							ArtistRecommend artistRecommend;
							for (int i = 0; i < listSize; i++) {
								artistRecommend = artistList.get(i);
								// With ten or more artists, the first ten fill the header and the
								// rest become rows: 15 artists give a ten-artist header and 5
								// rows. With fewer than ten, all go into the header: 7 artists
								// give a seven-artist header and no rows.
								if (listSize >= 10) {
									if (i < 10) {
										artistList_Hot.add(artistRecommend);
									} else {
										artistListMultiItems.add(new ArtistListMultiItem(1, artistRecommend));
									}
								} else {
									artistList_Hot.add(artistRecommend);
								}
							}
							// The header item is placed at index 0, ahead of any rows already
							// added.
							artistListMultiItems.add(0, new ArtistListMultiItem(0,artistList_Hot));
						} else {
							for (ArtistRecommend artist : artistList) {
								artistListMultiItems.add(new ArtistListMultiItem(1, artist));
							}
						}
						artistAdapter.setNewData(artistListMultiItems);
						// Lets the adapter switch load-more off when the first page does not fill
						// the screen.
						artistAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
						// A cityempty value of "1" shows the no-result banner while the returned
						// artists are still displayed; tapping the banner's image hides it.
						if(response.getCityempty().equals("1")){
							rl_no_result.setVisibility(View.VISIBLE);
						}else {
							rl_no_result.setVisibility(View.GONE);
						}
						rl_empty_layout.setVisibility(View.GONE);
						mRecyclerView.setVisibility(View.VISIBLE);
					} else {
						// An empty or null first page shows the empty layout instead of the list.
						rl_empty_layout.setVisibility(View.VISIBLE);
						mRecyclerView.setVisibility(View.GONE);
						rl_no_result.setVisibility(View.GONE);
					}
				}
				// Every successful response hides the no-network view, whether it appended or
				// replaced.
				setNoNetworkVisible(false);
			}

			// A failed append only finishes the adapter's load-more state and keeps the rows
			// already shown; a failed refresh stops the spinner. Both show the no-network view,
			// whose retry calls requestArtists() again with the counters as they are.
			@Override
			public void onError(Response response) {
				hideLoading();
				if (loadingMore) {
					artistAdapter.loadMoreComplete();
				} else {
					refreshARtist.setRefreshing(false);
				}
				setNoNetworkVisible(true);
			}
		});
	}

	//关注画家
	private void followArtist(String artistid) {
		// Sends the artist id to Artist/ArtistFocused; a successful response is ignored, and a
		// failure shows a network-error toast.
		BaseParams params = new BaseParams();
		params.put("artistid", artistid);
		ApiClient.get(this, "Artist/ArtistFocused", params, false, ArtistFocusResponse.class, new ResultCallback() {
			@Override
			public void onSuccess(Object data) {
				handleResponse((ArtistFocusResponse) data);
			}

			public void handleResponse(ArtistFocusResponse response) {
			}

			@Override
			public void onError(Response response) {
				ResourceUtils.showToast("网络连接异常!");
			}
		});
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		List<ArtistListMultiItem> list_ArtistApproved = new ArrayList<>();
		artistAdapter = new ArtistAdapter(list_ArtistApproved);
		mRecyclerView.setAdapter(artistAdapter);
		// The adapter calls loadMore() as the user reaches the end of the list, until
		// loadMoreEnd() or disableLoadMoreIfNotFullPage() stops it.
		artistAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadMore();
			}
		}, mRecyclerView);

	}

	/**
	 * Handles the views registered in setupFilterViews(). Each branch closes the sort panel with
	 * the down arrow. The two sort options also set artistType, synthesisSort and the tab label,
	 * clear recommend, and refresh.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_red_down);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		switch (view.getId()) {
			// Tapping the overlay behind the sort panel only closes the panel, without refreshing.
			case R.id.float_sort:
				ll_sort.setVisibility(View.GONE);
				tv_sort.setCompoundDrawables(null, null, drawable, null);
				sortPopupShown = false;
				break;
			// Newest sort: artistType "2" and synthesisSort false, so paging uses page only and no
			// header block is built.
			case R.id.tv_sort_new:
				synthesisSort = false;
				artistType = "2";
				mTvSortNew.setTextColor(0xfff33838);
				lineSortNew.setBackgroundColor(ResourceUtils.getColor(R.color.F33838));
				tv_sort_synthesis.setTextColor(0xff000000);
				lineSortSynthesis.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
				tv_sort.setCompoundDrawables(null, null, drawable, null);
				ll_sort.setVisibility(View.GONE);
				sortPopupShown = false;
				tv_sort.setTextColor(0xfff33838);
				tv_sort.setText("最新");
				recommendSelected = false;
				tv_recommend.setTextColor(0xff000000);
				refresh();
				break;
			// Synthesis sort: artistType "0" and synthesisSort true, which enables the header
			// block and the page-then-spage paging.
			case R.id.tv_sort_synthesis:
				synthesisSort = true;
				artistType = "0";
				mTvSortNew.setTextColor(0xff000000);
				lineSortNew.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
				tv_sort_synthesis.setTextColor(ResourceUtils.getColor(R.color.F33838));
				lineSortSynthesis.setBackgroundColor(ResourceUtils.getColor(R.color.F33838));
				tv_sort.setCompoundDrawables(null, null, drawable, null);
				ll_sort.setVisibility(View.GONE);
				sortPopupShown = false;
				tv_sort.setTextColor(0xfff33838);
				tv_sort.setText("综合");
				recommendSelected = false;
				tv_recommend.setTextColor(0xff000000);
				refresh();
				break;

		}
	}

	@Override
	protected void loadData() {
	}

	/**
	 * Retries with the current filters and counters rather than through refresh(), so a failed
	 * append is retried as an append.
	 */
	@Override
	protected void onRetryNetwork() {
		showLoading();
		requestArtists();
	}

	/**
	 * Analytics page tracking is paired: onPause() closes what onResume() opens, under the same
	 * page name.
	 */
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
		MobclickAgent.onPageStart("ArtistFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
		MobclickAgent.onPageEnd("ArtistFragment");
	}

	/**
	 * Undoes the EventBus registration made in createView().
	 */
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();

	}

	/**
	 * Keeps the Unbinder from this binding so onDestroyView() can release the bound views.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, contentView);
		return contentView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
}
