/*
 * Builds the home feed as a two-column RecyclerView whose data all comes from the "Page/Home"
 * endpoint. The first page holds a carousel, category data, one row per banner and the first
 * curated section; each later page appends the next curated section. The page counter indexes the
 * curated list returned by each response, so load-more, pull-to-refresh, back-to-top and error
 * recovery all coordinate through page, jinxuanCount and the adapter's load-more state. Scroll
 * distance is summed and posted on EventBus, header taps open other screens, and collect taps set
 * a follow icon from the server's answer.
 */
package com.syrovio.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtistActivity;
import com.syrovio.activity.AuctionActivity;
import com.syrovio.activity.FillCustomReqActivity;
import com.syrovio.activity.MainActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.RentActivity;
import com.syrovio.activity.SearchActivity;
import com.syrovio.activity.ticket.TicketActivity;
import com.syrovio.adapter.HomeRecyclerAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.account.UserPrefs;
import com.syrovio.bean.ArtCollectionEditResponse;
import com.syrovio.bean.BannerBean;
import com.syrovio.bean.ClassicTitleBean;
import com.syrovio.bean.SelectedResponse;
import com.syrovio.entity.ChangeHomeRVStatusColorEvent;
import com.syrovio.entity.HomeMultiItem;
import com.syrovio.entity.ShowMsg;
import com.syrovio.event.StringPair;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectedFragment extends BaseFragment {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recycler_home)
    RecyclerView mRecyclerHome;

    private String activityImg;
    private String activityTitle;
    private String activityUrl;
    private String isAlert = "";
    private String artSchool;
    private String userToken;

    private HomeRecyclerAdapter adapter;
    private PreferenceManager preferences;
    private List<HomeMultiItem> items = new ArrayList<>();
    // 精选模块、焦点图模块
    private List<SelectedResponse.JinxuanBean> jinxuanList = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();

    /**
     * page is sent as the request parameter and also used as the index into jinxuanList for the
     * section to render. focusPage is sent as "foucspage" and is only ever set to 0 in this class.
     */
    private int page = 0;
    private int focusPage = 0;
    /**
     * isLastPage turns true once page reaches the last index of jinxuanList, and it controls both
     * the end item and load-more.
     */
    private boolean isLastPage = false, isFocusEnd = false;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout
            .OnRefreshListener() {

        @Override
        public void onRefresh() {
            // A refresh resets both counters and clears jinxuanList, then disables load-more so
            // that an end-of-list callback cannot advance page while the first page reloads.
            isRefreshing = true;
            focusPage = 0;
            page = 0;
            jinxuanList.clear();
            userToken = preferences.getFirstIn();
            adapter.setEnableLoadMore(false);
            loadHomeData();
        }
    };

    private boolean isRefreshing = true;
    private int jinxuanCount = 0;
    private ChangeHomeRVStatusColorEvent scrollEvent;
    private StringPair statusHelper;
    /**
     * totalScrollY is the running sum of every vertical delta reported to onScrolled, i.e. the
     * distance from the top as the listener has seen it.
     */
    private int totalScrollY;
    private ImageView clickedImage;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_selected, container, false);
        // On KitKat and later, the translucent-status flag is ORed into the activity window's
        // current attributes before the views are bound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        ButterKnife.bind(this, contentView);
        initView();
        initListeners();
        // The first request runs right away with page 0, and the spinner started in initView stays
        // up until handleResponse or onError clears it.
        loadHomeData();
        return contentView;
    }

    private void initView() {
        preferences = PreferenceManager.getInstance(getActivity());
        userToken = preferences.getFirstIn();
        statusHelper = new StringPair();

        swipeContainer.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeContainer.setColorSchemeResources(R.color.red, R.color.blue, R.color.bg_purple);
        swipeContainer.setOnRefreshListener(refreshListener);
        swipeContainer.setRefreshing(true);

        // The two spans per row are what the span lookup below splits between half-width and
        // full-width items.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        mRecyclerHome.setLayoutManager(manager);
        adapter = new HomeRecyclerAdapter(items);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // 类型 9 的图集占半行，其余占满一行
                return adapter.getItemViewType(position) == 9 ? 1 : gridLayoutManager.getSpanCount();
            }
        });
        mRecyclerHome.setAdapter(adapter);

        scrollEvent = new ChangeHomeRVStatusColorEvent();
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                onClick(view);
            }
        });
        adapter.setListener(new HomeRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(String id, View view) {
                updateCollectStatus(id);
                // The tapped view is cast to ImageView and kept in clickedImage, where the collect
                // response handler later changes its background.
                clickedImage = (ImageView) view;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              // page is incremented before the check. With
                                              // jinxuanCount 3, requests go out for pages 1 and 2,
                                              // and a further callback that makes page 3 sends
                                              // nothing. A failed request decrements page again in
                                              // onError.
                                              page++;
                                              if (page < jinxuanCount) {
                                                  loadHomeData();
                                              }
                                          }
                                      }
                , mRecyclerHome);

        mRecyclerHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The same event object is reused and posted on every scroll callback, carrying
                // the updated total.
                totalScrollY += dy;
                scrollEvent.setScrollY(totalScrollY);
                EventBus.getDefault().post(scrollEvent);
            }
        });
    }

    private void loadHomeData() {
        BaseParams params = new BaseParams();
        // Both counters are sent as strings. Each response replaces jinxuanList, and page then
        // picks which section of it is rendered.
        params.put("page", page + "");
        params.put("foucspage", focusPage + "");
        ApiClient.get(this
                , "Page/Home"
                , params
                , false
                , SelectedResponse.class
                , new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleResponse((SelectedResponse) data);
                    }

                    public void handleResponse(SelectedResponse data) {
                        hideLoading();
                        activityUrl = data.getActivityurl();
                        activityImg = data.getActivityimg();
                        activityTitle = data.getActivitytitle();
                        isAlert = data.getIsalert();
                        artSchool = data.getArtschool();
                        // The art school value and the app token are written to preferences on
                        // every successful load.
                        preferences.setArtSchool(artSchool);
                        preferences.setCodeToken(data.getAppToken());

                        // Unread counts are posted on EventBus only for a logged-in user.
                        if (UserPrefs.isLoggedIn()) {
                            ShowMsg msg = new ShowMsg();
                            msg.setUnread_comment_num(data.getUnread_comment_num());
                            msg.setUnread_fabulous_num(data.getUnread_fabulous_num());
                            msg.setUnread_fans_num(data.getUnread_fans_num());
                            msg.setUnread_sys_data(data.getUnread_sys_data());
                            EventBus.getDefault().post(msg);
                        }
                        jinxuanList = data.getJinxuan();
                        bannerList = data.getFocusimgs();
                        isFocusEnd = data.isFocusend();

                        jinxuanCount = jinxuanList.size();
                        // isLastPage compares page with the last index. With 3 sections, pages 0
                        // and 1 give false and page 2 gives true. With an empty list the last
                        // index is -1, so page 0 already counts as the last page.
                        isLastPage = page >= (jinxuanCount - 1);
                        List<HomeMultiItem> homeItems = new ArrayList<>();
                        //第一页需要加入首页导航图等
                        if (focusPage == 0 && page == 0) {
                            //轮播图
                            homeItems.add(new HomeMultiItem(0, data.getSlideimages()));
                            //分类数据
                            homeItems.add(new HomeMultiItem(11, data.getClassdata()));

                            // On the first page, a type-1 item with no data is always added. A
                            // type-2 item follows only when bannerList is non-empty, and then one
                            // type-6 item is added per banner entry.
                            homeItems.add(new HomeMultiItem(1, null));
                            if (bannerList != null && bannerList.size() > 0) {
                                homeItems.add(new HomeMultiItem(2, null));
                                for (int i = 0; i < bannerList.size(); i++) {
                                    homeItems.add(new HomeMultiItem(6, bannerList.get(i)));
                                }
                            }
                            //精选分类图集
                            if (jinxuanCount > 0) {
                                addClassifyItems(homeItems);
                            }
                        } else if (jinxuanCount > 0) {
                            // Later pages skip the header rows and contribute only the curated
                            // section at index page.
                            addClassifyItems(homeItems);
                        }
                        // With an empty curated list the end item still appears, because
                        // isLastPage is true for page 0.
                        if (isLastPage) {
                            //末尾item
                            homeItems.add(new HomeMultiItem(10, null));
                        }
                        // The first page replaces the adapter data and stops the pull spinner.
                        // Later pages append their items and close the load-more state, so the
                        // next end-of-list callback can fire.
                        if (focusPage == 0 && page == 0) {
                            adapter.setNewData(homeItems);
                            swipeContainer.setRefreshing(false);
                        } else {
                            adapter.addData(homeItems);
                            adapter.loadMoreComplete();
                        }
                        // This re-enables load-more after a refresh disabled it, and keeps it off
                        // once the last section has been shown.
                        adapter.setEnableLoadMore(isLastPage ? false : true);
                        setNoNetworkVisible(false);
                    }

                    @Override
                    public void onError(Response response) {
                        // A failure on the first page stops the spinner and shows the no-network
                        // view. A failure on a later page undoes the increment from
                        // onLoadMoreRequested, so a retry fetches the same section, and marks the
                        // load-more as failed.
                        if (page == 0) {
                            swipeContainer.setRefreshing(false);
                            setNoNetworkVisible(true);
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                        hideLoading();
                        swipeContainer.setRefreshing(false);
                    }
                });
    }

    private void addClassifyItems(List<HomeMultiItem> homeItems) {
        ClassicTitleBean classicTitleBean = new ClassicTitleBean();
        // page must be a valid index into jinxuanList. The section's cid and name become a type-12
        // title item, followed by one type-9 item per entry in its value list; a section with 4
        // entries therefore adds 5 items.
        classicTitleBean.setCid(jinxuanList.get(page).getCid());
        classicTitleBean.setCname(jinxuanList.get(page).getCname());
        //标题
        homeItems.add(new HomeMultiItem(12, classicTitleBean));
        for (int i = 0; i < jinxuanList.get(page).getValue().size(); i++) {
            //分类下图集
            homeItems.add(new HomeMultiItem(9, jinxuanList.get(page).getValue().get(i)));
        }
    }
    // 收藏操作
    private void updateCollectStatus(String artId) {
        BaseParams params = new BaseParams();
        params.put("artid", artId);
        ApiClient.get(SelectedFragment.this, "Collection/Artedit", params, false, ArtCollectionEditResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResponse((ArtCollectionEditResponse) data);
            }

            @Override
            public void onError(Response response) {
            }

            public void handleResponse(ArtCollectionEditResponse response) {
                String result = response.getIscollected();
                // "0" sets the unfollow icon and "1" sets the follow icon. Any other value leaves
                // the icon unchanged, and request errors are ignored.
                if ("0".equals(result)) {
                    clickedImage.setBackgroundResource(R.drawable.icon_unfollow);
                } else if ("1".equals(result)) {
                    clickedImage.setBackgroundResource(R.drawable.icon_follow);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The host must be a MainActivity, because this cast runs before the switch on every
        // click.
        MainActivity activity = (MainActivity) getActivity();
        Bundle bundle = new Bundle();
        // Adapter child views reach this method through onItemChildClick; each id opens its own
        // screen, and TicketActivity is started with argument 0 or 1 depending on the tile.
        switch (view.getId()) {
            case R.id.ll_search:
                // 搜索
                SearchActivity.start(getActivity(), 1);
                break;
            case R.id.rl_auction:
                //拍卖
                AuctionActivity.start(getActivity());
                break;
            case R.id.rl_news:
                //动态
                TicketActivity.start(getActivity(), 1);
                break;
            case R.id.rl_artist:
                //艺术家
                ArtistActivity.start(getActivity());
                break;
            case R.id.rl_rent:
                //租赁
                navigateTo(RentActivity.class, null, false);
                break;
            case R.id.rl_ticket:
                //票务
                TicketActivity.start(getActivity(), 0);
                break;

            case R.id.rl_bind:
                //绑定
                FillCustomReqActivity.start(getActivity());
                break;
            case R.id.iv_back2top:
                // Calling setRefreshing(true) from code does not notify the refresh listener, so
                // the listener is called directly to start the reload.
                mRecyclerHome.scrollToPosition(0);
                // The scroll total is zeroed by hand to match the jump to the top, before the
                // refresh resets the paging state.
                totalScrollY = 0;
                swipeContainer.setRefreshing(true);
                refreshListener.onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {
        // A retry resets page before reloading, while focusPage keeps its current value.
        showLoading();
        page = 0;
        loadHomeData();
    }


}
