/*
 * Lists the artists the current user follows, filtered by time, school and area, and lets the user
 * unfollow or open an artist. The filter panels write their choice into the timeSort, schoolName,
 * areaName and subAreaName fields and then call lv_funs_focus.refresh(), which runs
 * loadingListener.onRefresh → requestArtistList → sendRequest with those fields. buildRequest
 * handles the replies by request type: a list reply replaces the contents of artists, which is the
 * same list FocusAdapter was given, and an unfollow reply removes the entry at clickedPosition.
 * The schoolExpanded and areaExpanded flags track which panel is open, and onClick keeps at most
 * one panel's arrow pointing up.
 */
package com.syrovio.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ArtistUniversityGridViewAdapter;
import com.syrovio.adapter.FocusAdapter;
import com.syrovio.adapter.RootListViewAdapter;
import com.syrovio.adapter.SubListViewAdapter;
import com.syrovio.entity.ArtistFilter;
import com.syrovio.entity.ArtistsEntityV1_1;
import com.syrovio.listener.AttentionClickListener;
import com.syrovio.listener.DetailClickListener;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.ArtistListResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.FocusedResponse;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.TextViewGridView;
import com.baidu.mobstat.StatService;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FocusActivity extends BaseActivity{

	// 请求成功返回码
	private static final String REQUEST_SUCCESS_CODE = "200";
	/**
	 * Pull-to-refresh list of followed artists; refresh() on it is the single path that triggers a
	 * filtered reload.
	 */
	@BindView(R.id.lv_funs_focus)
	XRecyclerView lv_funs_focus;
	@BindView(R.id.rl_empty_layout)
	RelativeLayout rl_empty_layout;
	@BindView(R.id.iv_empty_img)
	ImageView iv_empty_img;
	@BindView(R.id.btn_empty)
	Button btn_empty;
	@BindView(R.id.tv_empty_text)
	TextView tv_empty_text;

	@BindView(R.id.rl_time)
	RelativeLayout rlTime;
	@BindView(R.id.rl_school)
	RelativeLayout rlSchool;
	@BindView(R.id.rl_area)
	RelativeLayout rlArea;

	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_school)
	TextView tvSchool;
	@BindView(R.id.tv_area)
	TextView tvArea;

	@BindView(R.id.iv_time)
	ImageView ivTime;
	@BindView(R.id.iv_school)
	ImageView ivSchool;
	@BindView(R.id.iv_area)
	ImageView ivArea;

	@BindView(R.id.ll_university)
	LinearLayout ll_university;
	@BindView(R.id.ll_university_recyclerView)
	TextViewGridView ll_university_recyclerView;

	@BindView(R.id.ll_area)
	LinearLayout ll_area;
	@BindView(R.id.root_listview)
	ListView rootListView;
	@BindView(R.id.sub_gridview)
	GridView subGridView;

	@BindView(R.id.sub_popupwindow)
	FrameLayout subLayout;

	@BindView(R.id.ll_university_view)
	View ll_university_view;			//学校item以外部分的View,有时需点击改View关闭学校列表
	@BindView(R.id.ll_area_view)
	View ll_area_view;							//地区item以外部分的View，有时需点击改View关闭地区列表

	// 关注艺术家适配器
	private FocusAdapter focusAdapter;
	private RootListViewAdapter rootAdapter;
	private SubListViewAdapter subAdapter;
	private ArtistUniversityGridViewAdapter universityAdapter;

	private boolean schoolExpanded = false; // 学校item是否被展开
	private boolean areaExpanded = false; 	// 地区item是否被展开
	/**
	 * Set when an unfollow popup opens and read when the unfollow reply arrives, so the reply
	 * removes the row that was clicked last.
	 */
	private int clickedPosition;	//记录被点击的单个item的position,以便在取消关注后方便刷新列表UI

	/**
	 * Index of the chosen province; the city grid listener reads it to find the codes for the
	 * selected city.
	 */
	private int rootPosition;						//筛选一级列表点击条目的position
	private int subPosition;						//筛选二级列表点击条目的position

        // 我们关注的艺术家列表
	private List<ArtistsEntityV1_1> artists = new ArrayList<>();
	private String timeSort = "";
	private String schoolName = "";
        private String areaName = "";
        private String subAreaName = "";
	/**
	 * 100 marks "no school chosen yet"; filters holds 12 entries, so 100 never matches a real
	 * position.
	 */
	private int selectedSchoolIndex = 100;

	private List<ArtistFilter> filters = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_focus);
		ButterKnife.bind(this);
		// initView must run first: initListeners registers listeners on focusAdapter, which is
		// created in initView.
		initView();
		initListeners();
	}

	private void initView() {
		setupRecyclerView(lv_funs_focus);
		initEmptyView();
        setTitleRes(R.string.title_fans_attention_focus);
        // The area filter below reads provinceNames and cityNames, so the addresses are loaded
        // first if they have not been loaded yet.
        if (ArtDataLoader.provinceNames.size() == 0) {
            ArtDataLoader.loadAddresses(FocusActivity.this);
        }
        initUniversityFilter();
        initAreaFilter();
	  // The adapter is set before refresh() so the reply has an adapter to notify.
	  focusAdapter = new FocusAdapter(FocusActivity.this, artists);
        lv_funs_focus.setAdapter(focusAdapter);
        // 调用refresh触发XRecyclerView的刷新动作，在onRefresh中请求数据
        lv_funs_focus.refresh();
	}

	private void initListeners() {
		lv_funs_focus.setLoadingListener(loadingListener);
		// onClick casts this tag to Boolean, so it needs a value before the first tap; unboxing a
		// null tag would throw.
		rlTime.setTag(false);
		/** 筛选项点击事件 */
		rlTime.setOnClickListener(this);
		rlSchool.setOnClickListener(this);
		rlArea.setOnClickListener(this);

		/** 单个item以外view的点击事件，有时需要关闭筛选列表 */
		ll_area_view.setOnClickListener(this);
		ll_university_view.setOnClickListener(this);

		/** 关注点击事件 */
		focusAdapter.setAttentionClickListener(new AttentionClickListener() {
			@Override
			public void OnAttentionClickLitener(final String artistId, int position, View view) {
				clickedPosition = position;
				View popupView = getLayoutInflater().inflate(R.layout.pop_focus_dialog, null);
				TextView cancelView = (TextView) popupView.findViewById(R.id.tv_cancle_focus);
				// A new popup is built for each tap; artistId is captured as final for the cancel
				// button's listener.
				final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setAnimationStyle(R.style.popup_anim_style);
				// The background drawable together with setOutsideTouchable lets a touch outside
				// the popup close it.
				popupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 设置边、外层为可触碰
				popupWindow.setFocusable(true); // 设置可以获取焦点
				popupWindow.setOutsideTouchable(true); // 设置可以被触碰到
				popupWindow.update();
				// Shifted 70 dp to the left of the tapped view and shown just below it.
				popupWindow.showAsDropDown(view, -ScreenUtils.dp2px(getApplicationContext(), 70.0F), 0);

				//取消当前艺术家关注
				cancelView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only sends the request; the row stays until the reply confirms success
						// in buildRequest.
						cancelAttention(artistId);
						popupWindow.dismiss();
					}
				});
			}
		});

		/** item点击事件,进入详情界面 */
		focusAdapter.setDetailClickListener(new DetailClickListener() {
			@Override
			public void OnToDetClickLitener(String artistId, int position) {
				UserHomePageActivity.start(FocusActivity.this, artistId, 1);
			}
		});
	}
	private void setupRecyclerView(XRecyclerView xRecyclerView) {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		xRecyclerView.setLayoutManager(linearLayoutManager);
		xRecyclerView.setRefreshProgressStyle(0);
		xRecyclerView.setLoadingMoreProgressStyle(0);
		// Loading more is turned off, so onLoadMore in loadingListener is never needed and stays
		// empty.
		xRecyclerView.setLoadingMoreEnabled(false);               //静止“上拉刷新”
		xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//设置上拉刷新箭头
	}

	private void initEmptyView() {
		//空布局
		iv_empty_img.setImageResource(R.drawable.icon_empty_focus);
		tv_empty_text.setText("");
		btn_empty.setText("去关注艺术家");
		// Routes the empty-state button to this activity's onClick, case btn_empty.
		btn_empty.setOnClickListener(this);
	}

	private void initUniversityFilter() {
		// Twelve entries; position 0 stands for "all schools" and only index 10 has a name here.
		filters = new ArrayList<>();
		ArtistFilter  artistFilter = new ArtistFilter();
		artistFilter.setName("");
		filters.add(0, artistFilter);
		ArtistFilter  artistFilter1 = new ArtistFilter();
		artistFilter1.setName("");
		filters.add(1, artistFilter1);
		ArtistFilter  artistFilter2 = new ArtistFilter();
		artistFilter2.setName("");
		filters.add(2, artistFilter2);
		ArtistFilter  artistFilter3 = new ArtistFilter();
		artistFilter3.setName("");
		filters.add(3, artistFilter3);
		ArtistFilter  artistFilter4 = new ArtistFilter();
		artistFilter4.setName("");
		filters.add(4, artistFilter4);
		ArtistFilter  artistFilter5 = new ArtistFilter();
		artistFilter5.setName("");
		filters.add(5, artistFilter5);
		ArtistFilter  artistFilter6 = new ArtistFilter();
		artistFilter6.setName("");
		filters.add(6, artistFilter6);
		ArtistFilter  artistFilter7 = new ArtistFilter();
		artistFilter7.setName("");
		filters.add(7, artistFilter7);
		ArtistFilter  artistFilter8 = new ArtistFilter();
		artistFilter8.setName("");
		filters.add(8, artistFilter8);
		ArtistFilter  artistFilter9 = new ArtistFilter();
		artistFilter9.setName("");
		filters.add(9, artistFilter9);
		ArtistFilter  artistFilter10 = new ArtistFilter();
		artistFilter10.setName("上海大学美院");
		filters.add(10, artistFilter10);
		ArtistFilter  artistFilter11 = new ArtistFilter();
		artistFilter11.setName("");
		filters.add(11, artistFilter11);

		universityAdapter = new ArtistUniversityGridViewAdapter(this, filters);
		ll_university_recyclerView.setAdapter(universityAdapter);
		ll_university_recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//当点击的item不是之前被点击的item才执行
				if (selectedSchoolIndex != position)
				{
					// Position 0 clears the school filter. Example: choosing 10 sets schoolName to
					// "上海大学美院", marks entry 10 and sets selectedSchoolIndex to 10 (from 100, so
					// nothing is unmarked). Choosing 0 afterwards clears schoolName and unmarks
					// entry 10.
					if (position == 0) {
						schoolName = "";
						tvSchool.setText("");
					} else {
						schoolName = filters.get(position).getName();
						tvSchool.setText(schoolName);
					}
					// schoolName is already updated at this point, so the reload it starts uses
					// the new filter.
					lv_funs_focus.refresh();
					filters.get(position).setChoose(true);
					if (selectedSchoolIndex != 100) {
						filters.get(selectedSchoolIndex).setChoose(false);
					}
					universityAdapter.notifyDataSetChanged();
					selectedSchoolIndex = position;
				}
				ll_university.setVisibility(View.GONE);
				ivSchool.setImageResource(R.drawable.icon_arrow_down);
				schoolExpanded = false;
			}
		});
	}

       private void initAreaFilter() {
              rootAdapter = new RootListViewAdapter(FocusActivity.this);
              rootAdapter.setItems(ArtDataLoader.provinceNames);
              rootListView.setAdapter(rootAdapter);
              // Starts with the first province selected and its cities in the grid.
              rootAdapter.setSelectedPosition(0);
              rootAdapter.notifyDataSetInvalidated();
		          subAdapter = new SubListViewAdapter(FocusActivity.this, ArtDataLoader.cityNames, 0);
		          subGridView.setAdapter(subAdapter);
		          subAdapter.setSelectedPosition(0);
		          subAdapter.notifyDataSetChanged();

              rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                     @Override
                     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //先改变一级item的选中状态
                            rootAdapter.setSelectedPosition(position);
                            rootAdapter.notifyDataSetInvalidated();
                            rootPosition = position;

                            //获取点击的postion调用相应的二级列表适配器
                            subAdapter = new SubListViewAdapter(FocusActivity.this, ArtDataLoader.cityNames, position);
                            subGridView.setAdapter(subAdapter);

                            subLayout.setVisibility(View.VISIBLE);
                            // Registered again on each province tap. Its position parameter hides
                            // the outer one, so position here is the city index.
                            subGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                   @Override
                                   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                          //改变二级列表的选中状态
                                          subAdapter.setSelectedPosition(position);
                                          subAdapter.notifyDataSetChanged();
                                          subPosition = position;

	                                         //获取相应的省，市逻辑编码
                                          areaName = ArtDataLoader.provinceCodes.get(rootPosition);
                                          subAreaName = ArtDataLoader.cityCodes.get(rootPosition).get(subPosition);

                                          //筛选底层请求
                                          lv_funs_focus.refresh();
                                          //隐藏城市筛选列表
                                          ll_area.setVisibility(View.GONE);
                                          ivArea.setImageResource(R.drawable.icon_arrow_down);
                                          tvArea.setText(ArtDataLoader.cityNames.get(rootPosition).get(position));
                                          areaExpanded = false;

                                   }
                            });
                     }
              });
       }

	/** 取消关注 */
	private void cancelAttention(String artistId) {
		// Sends the unfollow request for this artist with the user's token.
		sendRequest(ApiRequests.sendAddressDownload(UserPrefs.getToken(), artistId));
	}

	/** 点击事件 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.rl_time:
				//如果学校或地区筛选列表是展开状态，箭头复位，时间筛选不展开列表
				if (areaExpanded || schoolExpanded) {
					ivArea.setImageResource(R.drawable.icon_arrow_down);
					ivSchool.setImageResource(R.drawable.icon_arrow_down);
				}

				// The tag flips on each tap: false shows the down icon and stores true, true shows
				// the up icon and stores false.
				if (!((Boolean) rlTime.getTag())) {
					timeSort = "";
					ivTime.setImageResource(R.drawable.icon_select_down);
					rlTime.setTag(true);
				} else {
					timeSort = "";
					ivTime.setImageResource(R.drawable.icon_select_up);
					rlTime.setTag(false);
				}

				lv_funs_focus.refresh();
				break;
			case R.id.rl_school:

				// Toggles the school panel, then always closes the area panel, so at most one
				// panel is open.
				if (!schoolExpanded) {
					ll_university.setVisibility(View.VISIBLE);
					ivSchool.setImageResource(R.drawable.icon_arrow_up);
					schoolExpanded = true;
				} else {
					ll_university.setVisibility(View.GONE);
					ivSchool.setImageResource(R.drawable.icon_arrow_down);
					schoolExpanded = false;
				}

				//当点击学校时收起地区筛选列表
				ll_area.setVisibility(View.GONE);
				ivArea.setImageResource(R.drawable.icon_arrow_down);
				areaExpanded = false;
				ivTime.setImageResource(R.drawable.icon_select_def);
				break;

			case R.id.rl_area:

				// Same toggle for the area panel, which always closes the school panel.
				if (!areaExpanded) {
					ll_area.setVisibility(View.VISIBLE);
					ivArea.setImageResource(R.drawable.icon_arrow_up);
					areaExpanded = true;
				}else {
					ll_area.setVisibility(View.GONE);
					ivArea.setImageResource(R.drawable.icon_arrow_down);
					areaExpanded = false;
				}

				// 当点击地区是，阴淡学校筛选列表
				ll_university.setVisibility(View.GONE);
				ivSchool.setImageResource(R.drawable.icon_arrow_down);
				schoolExpanded = false;

				//当点击地区是，阴淡时间筛选箭头
				ivTime.setImageResource(R.drawable.icon_select_def);
			   break;

			case R.id.ll_university_view:
				ll_university.setVisibility(View.GONE);
				ivSchool.setImageResource(R.drawable.icon_arrow_down);
				schoolExpanded = false;
				break;

			case R.id.ll_area_view:
				ll_area.setVisibility(View.GONE);
				ivArea.setImageResource(R.drawable.icon_arrow_down);
				areaExpanded = false;
				break;
			case R.id.btn_empty:
				Bundle bundle = new Bundle();
				bundle.putInt("pageSkip",0);
				// Goes to MainActivity with pageSkip 0 when the list is empty.
				navigateTo(MainActivity.class,bundle,true);
				break;
		}
	}

	@Override
	protected void onRetryNetwork() {
		// Called after a network failure and asks for the list again with the current filters.
		showLoading();
		requestArtistList();
	}


	@Override
	protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
		ArtistListResponse artistResponse;
		FocusedResponse finishAddressDownload;
		switch (type) {
			case ArtistFocusArtistListRequestV1_1:
				try {
					artistResponse = new ArtistListResponse(response.toString());
					// Comparing from the constant avoids an exception when the code is null. Any
					// other code leaves the list as it was.
					if (REQUEST_SUCCESS_CODE.equals(artistResponse.getCode())) {
						// clear then addAll keeps the instance shared with focusAdapter; an empty
						// reply shows the empty layout in place of the list.
						artists.clear();
						artists.addAll(artistResponse.getArtists());
						if (artists.size() > 0) {
							rl_empty_layout.setVisibility(View.GONE);
							lv_funs_focus.setVisibility(View.VISIBLE);
						} else{
							rl_empty_layout.setVisibility(View.VISIBLE);
							lv_funs_focus.setVisibility(View.GONE);
						}

						focusAdapter.notifyDataSetChanged();

					}
					// Runs for every reply that parses, whatever its code, so the pull-to-refresh
					// indicator and the loading dialog both stop.
					lv_funs_focus.refreshComplete();
					setNoNetworkVisible(false);
					hideLoading();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case ArtistArtistFocusedRequestV1_1:
				try {
					finishAddressDownload = new FocusedResponse(response.toString());
					if (REQUEST_SUCCESS_CODE.equals(finishAddressDownload.getCode())) {
						// Removes the row whose popup was opened last, then switches to the empty
						// layout if no artist is left.
						artists.remove(clickedPosition);
						if (artists.size() > 0) {
							rl_empty_layout.setVisibility(View.GONE);
							lv_funs_focus.setVisibility(View.VISIBLE);
						} else{
							rl_empty_layout.setVisibility(View.VISIBLE);
							lv_funs_focus.setVisibility(View.GONE);
						}

						focusAdapter.notifyDataSetChanged();
					}
					hideLoading();
					// The server's message is shown for both success and failure.
					showToast(finishAddressDownload.getMessage());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
		// Each reply is handled in place, so no follow-up request is returned.
		return null;
	}

	@Override
	protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
		switch (type) {
			case ArtistFocusArtistListRequestV1_1:
				// Only a failed list request shows the no-network view; other failures do nothing.
				setNoNetworkVisible(true);
				break;
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("FocusActivity");

	}

	@Override
	public void onResume() {
		super.onResume();
		showLoading(); //显示加载中对话框(转圈)
		// The list is reloaded on every resume, so follows changed on another screen show up when
		// the user returns.
		requestArtistList();
		StatService.onResume(this);
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("FocusActivity");
	}

	private void requestArtistList() {
		// Sends the four filter fields as they stand; an empty string means that filter is not
		// applied.
		sendRequest(ApiRequests.dispatchRequest(UserPrefs.getToken(), timeSort, schoolName, areaName, subAreaName));
	}

	/**
	 * Initialized with the field, before onCreate runs, so it already exists when initListeners
	 * registers it.
	 */
	private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
		@Override
		public void onRefresh() {
			requestArtistList();
		}
		@Override
		public void onLoadMore() {
			//静止“上拉刷新”
		}
	};

}
