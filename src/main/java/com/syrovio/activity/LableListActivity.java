/*
 * Label home page: a collapsing header shows the label's background, title, post count and follow
 * state above a two-tab pager of posts for one label id. Pull-to-refresh, started automatically in
 * onCreate, calls loadTopicList. That method requests page 0 for the pager's current tab, hands
 * the reply to that tab's fragment and fills the header. Tab taps and swipes keep currentTab, the
 * tab colors and the indicator views in step with the pager. Joining opens a popup whose two
 * options launch publish screens with the label id and the stored name; following toggles the
 * state on the server and shows the state it returns.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.FragmentAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.LableHomepageResponse;
import com.syrovio.bean.UserFocusResponse;
import com.syrovio.fragment.LableListFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.StatusBarUtils;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LableListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_agent_detail_appbar)
    AppBarLayout activityAgentDetailAppbar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.item_focus)
    LinearLayout itemFocus;
    @BindView(R.id.tab_one)
    TextView tabOne;
    @BindView(R.id.dic_one)
    TextView dicOne;
    @BindView(R.id.tab_two)
    TextView tabTwo;
    @BindView(R.id.dic_two)
    TextView dicTwo;
    @BindView(R.id.activity_lable_vp)
    ViewPager activityLableVp;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;

    /**
     * fragmentOne serves order_type 0 and fragmentTwo order_type 1, so the index in fragments, the
     * pager position and order_type are the same number.
     */
    private LableListFragment fragmentOne;
    private LableListFragment fragmentTwo;

    private String classId;//标签id
    private String labelName;//标签名称

    private List<Fragment> fragments;
    private FragmentAdapter pagerAdapter;
    /**
     * Pager position of the last load or tab tap; onRefresh reads it to pick which fragment loses
     * load-more.
     */
    private int currentTab = 0;
    /**
     * Null until showPublishPopup runs; the tv_options cases in onClick dismiss it.
     */
    private OptionsPopupWindow popupWindow;


    /**
     * 跳转当前activity
     *
     * @param classId 标签id
     */
    public static void start(Context context, String classId) {
        // The label id travels as extra "id", which onCreate reads into classId.
        Intent intent = new Intent(context, LableListActivity.class);
        intent.putExtra("id", classId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lable_list);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, Color.BLACK, 255);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // This is null if the activity was started without the extra; it is passed unchanged to
        // both fragments and sent as classid and label_id.
        classId = getIntent().getStringExtra("id");
        //初始化fragment
        fragments = new ArrayList<>();
        fragmentOne = LableListFragment.newInstance(classId, 0);
        fragmentTwo = LableListFragment.newInstance(classId, 1);
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // With only two pages, a limit of 2 keeps both fragments attached instead of destroying
        // the one not shown.
        activityLableVp.setOffscreenPageLimit(2);
        activityLableVp.setAdapter(pagerAdapter);
        activityLableVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The highlight follows position, which ViewPager reports as the leftmost visible
                // page. Swiping from tab 0 to tab 1 keeps tab 0 lit until page 1 fills the screen,
                // while swiping back lights tab 0 at once. Colors are reset on every scroll frame
                // before one tab is set.
                resetTabColors();
                switch (position) {
                    case 0:
                        tabOne.setTextColor(ContextCompat.getColor(LableListActivity.this, R.color.app_48_48_48));
                        dicOne.setVisibility(View.VISIBLE);
                        dicTwo.setVisibility(View.GONE);
                        break;
                    case 1:
                        tabTwo.setTextColor(ContextCompat.getColor(LableListActivity.this, R.color.app_48_48_48));
                        dicTwo.setVisibility(View.VISIBLE);
                        dicOne.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //设置刷新
        ClassicsHeader header = new ClassicsHeader(this);
        header.setFinishDuration(200);
        refreshlayout.setRefreshHeader(header);
        // This layout handles only pull-down; load-more is toggled on the fragments instead.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // loadTopicList first updates currentTab from the pager, so the check below sees
                // the tab being refreshed and disables load-more on it while page 0 reloads.
                loadTopicList();
                if (currentTab == 0) {
                    fragmentOne.setLoadMoreEnabled(false);
                } else {
                    fragmentTwo.setLoadMoreEnabled(false);
                }
            }
        });
        // Triggers onRefresh, which does the first load; no separate initial request is made.
        refreshlayout.autoRefresh();

        //监听滑动,改变title颜色
        activityAgentDetailAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded, with a white title and back icon over the
                // background image. At or past the total scroll range the bar is collapsed, with a
                // dark title and icon. In between nothing changes: with a range of 300, an offset
                // of -150 keeps the last colors.
                if (verticalOffset == 0) {
                    titleName.setTextColor(ContextCompat.getColor(LableListActivity.this, R.color.white));
                    ivBack.setImageResource(R.drawable.back_white);
                } else if (Math.abs(verticalOffset) >= activityAgentDetailAppbar.getTotalScrollRange()) {
                    titleName.setTextColor(ContextCompat.getColor(LableListActivity.this, R.color.black));
                    ivBack.setImageResource(R.drawable.back_gary);
                }
            }
        });
    }

    /**
     * 重置选项颜色
     */
    private void resetTabColors() {
        tabOne.setTextColor(ContextCompat.getColor(this, R.color.ff888888));
        tabTwo.setTextColor(ContextCompat.getColor(this, R.color.ff888888));
    }

    /**
     * 加载当前标签的话题列表
     */
    private void loadTopicList() {
        // Syncs currentTab with the pager; order_type below is the tab index, so tab 0 requests
        // order 0 and tab 1 requests order 1.
        currentTab = activityLableVp.getCurrentItem();
        // Captured so the reply goes to the fragment of the tab that was current when the request
        // was sent, even if the user switches tabs before it returns.
        final int requestTab = currentTab;
        BaseParams params = new BaseParams();
        params.put("row", "10");
        params.put("order_type", currentTab + "");
        // Always the first page of 10 rows, so a refresh replaces the list and never appends.
        params.put("page", "0");
        params.put("classid", classId);
        ApiClient.get(this, "Community/LabelTopicList", params, false, LableHomepageResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((LableHomepageResponse) response);
            }

            private void handleResponse(LableHomepageResponse response) {
                // Stops the loading indicator and marks the refresh header successful before any
                // reply field is read.
                hideLoading();
                finishRefresh(true);
                LableHomepageResponse.DataBeanX data = response.getData();
                // Kept for the publish screens opened from the popup; it is null until the first
                // reply.
                labelName = data.getLabel_name();
                //glide加载标签背景图
                Glide
                        .with(LableListActivity.this).load(data.getBg_image()).into(
                        new ViewTarget<View, GlideDrawable>(ll) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // The drawable's current frame becomes the background of ll, not
                                // the source of an ImageView.
                                view.setBackground(resource.getCurrent());
                            }
                        }
                );
                // For example, a label named 旅行 shows as "#旅行#", and a count of 12 shows as
                // "12条动态".
                titleName.setText("#" + data.getLabel_name() + "#");
                tvNum.setText(data.getCount_num() + "条动态");
                //更新关注的状态
                updateFocusText(data.getIsfocused());
                //向当前页面加载数据
                if (requestTab == 0) {
                    fragmentOne.showData(data);
                } else {
                    fragmentTwo.showData(data);
                }
            }

            @Override
            public void onError(Response response) {
                // Marks the refresh as failed and shows the no-network view; the fragments receive
                // nothing.
                finishRefresh(false);
                setNoNetworkVisible(true);
            }
        });
    }

    /**
     * 结束刷新
     */
    public void finishRefresh(boolean isSuccess) {
        refreshlayout.finishRefresh(isSuccess);
    }

    /**
     * 更新加关注的状态
     *
     * @param isfocused "0"为未关注,"1"为已关注
     */
    private void updateFocusText(String isfocused) {
        // Null, or any value other than "0" or "1", leaves the current text in place.
        if (isfocused != null) {
            if ("0".equals(isfocused)) {
                tvFocus.setText("加关注");
            } else if ("1".equals(isfocused)) {
                tvFocus.setText("已关注");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.home_one, R.id.home_two, R.id.join, R.id.item_focus})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These two ids are not in the @OnClick list above. Both cases dismiss popupWindow,
            // which is set only in showPublishPopup, and pass the label id and the name stored
            // from the last reply.
            case R.id.tv_options1://发动态
                popupWindow.dismiss();
                PublishTopicActivity.start(this, classId, labelName);
                break;
            case R.id.tv_options2://发文章
                popupWindow.dismiss();
                PublishArticleActivity.start(this, classId, labelName);
                break;
            case R.id.join://参与话题
                // A logged-out user gets a toast and the login screen instead of the popup.
                if (UserPrefs.isLoggedIn()) {
                    showPublishPopup(refreshlayout, Gravity.BOTTOM, 0, 0);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.home_one:
                // currentTab is set before the pager switches, and the page-scroll listener
                // repaints the same colors as the swipe animates. No reload happens here; the new
                // tab keeps whatever data its fragment already has.
                currentTab = 0;
                resetTabColors();
                tabOne.setTextColor(ContextCompat.getColor(this, R.color.app_48_48_48));
                dicTwo.setVisibility(View.GONE);
                dicOne.setVisibility(View.VISIBLE);
                activityLableVp.setCurrentItem(0);
                break;
            case R.id.home_two:
                currentTab = 1;
                resetTabColors();
                tabTwo.setTextColor(ContextCompat.getColor(this, R.color.app_48_48_48));
                dicOne.setVisibility(View.GONE);
                dicTwo.setVisibility(View.VISIBLE);
                activityLableVp.setCurrentItem(1);
                break;
            case R.id.item_focus://关注按钮
                // A logged-out user goes straight to the login screen, without the toast the join
                // case shows.
                if (UserPrefs.isLoggedIn()) {
                    toggleFocus();

                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * 切换关注状态
     */
    private void toggleFocus() {
        // Only the label id is sent; the server decides the new state and returns it, so the text
        // is never flipped locally.
        BaseParams params = new BaseParams();
        params.put("label_id", classId);
        ApiClient.get(this, "Community/LabelFocused", params, false, UserFocusResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleFocusResponse((UserFocusResponse) response);

            }

            private void handleFocusResponse(UserFocusResponse response) {
                //更新状态
                if ("0".equals(response.getIsfocused())) {
                    tvFocus.setText("加关注");
                } else if ("1".equals(response.getIsfocused())) {
                    tvFocus.setText("已关注");
                }
            }

            @Override
            public void onError(Response response) {
                // A failure only shows the message; the follow text stays as it was.
                ResourceUtils.showToast(response.message());
            }
        });
    }

    /**
     * 弹出选择类型
     */
    private void showPublishPopup(View rootView, int gravity, int x, int y) {
        // The instance is stored so the option cases in onClick can dismiss it.
        popupWindow = OptionsPopupWindow.getInstence(this);
        popupWindow.setoptions1Text("发动态", this);
        popupWindow.setoptions2Text("发文章", this);
        popupWindow.showAtLocation(rootView, gravity, x, y);
        popupWindow.setAlpha(0.4f, this);
    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * Public hook for callers outside this activity; it turns pull-to-refresh on or off as a
     * whole.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshlayout.setEnabled(enabled);
    }

    /**
     * Reloads the current tab without starting the refresh header animation; the reply still calls
     * finishRefresh(true).
     */
    public void refresh() {
        loadTopicList();
    }
}
