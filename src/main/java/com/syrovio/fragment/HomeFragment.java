package com.syrovio.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.SearchActivity;
import com.syrovio.activity.ZBarActivity;
import com.syrovio.activity.MyNewsActivity;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.BuriaPointResponse;
import com.syrovio.entity.ChangeHomeRVStatusColorEvent;
import com.syrovio.entity.HasMessageFromUser;
import com.syrovio.entity.LogOut;
import com.syrovio.entity.ShowMsg;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.baidu.mobstat.StatService;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_main)
    ViewPager mHomeMain;
    Unbinder binder;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(io.rong.imkit.R.id.title)
    RelativeLayout title;
    @BindView(R.id.view)
    View v;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    private int scrollY;
    private int tabIndex = 0;
    private SelectedFragment selectedFragment = new SelectedFragment();

    private String unreadCommentNum;
    private String unreadFabulousNum;
    private String unreadFansNum;
    private String unreadSysNum;
    private boolean hasNewMessage;
    private String unreadFromUserNum;

    private void trackClick(String type) {
        BaseParams params = new BaseParams();
        params.put("clickType", type);
        ApiClient.get(this, "AppClicks/AddAppClick", params, false, BuriaPointResponse.class, new ResultCallback<BuriaPointResponse>() {
            @Override
            public void onSuccess(BuriaPointResponse response) {
                Log.e("tag", "onSuccess: ");

            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {

        contentView = inflater.inflate(R.layout.fragment_home, container, false);
        binder = ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        adapter = new HomeFragmentPagerAdapter(getChildFragmentManager());
        mHomeMain.setAdapter(adapter);
        mHomeMain.setCurrentItem(tabIndex);
        mHomeMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshTabs();
                switch (position) {
                    case 0:
                        updateTitleAlpha();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        return contentView;
    }

    private void refreshTabs() {


    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);

        MobclickAgent.onPageStart("HomeFragment");

    }

    @Override
    protected BaseParams buildRequest(BaseResponse baseResponse, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    @OnClick({R.id.ll_search, R.id.rl_message, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                int channel = 1;
                SearchActivity.start(getActivity(), channel);
                break;
            case R.id.rl_message:

                if (UserPrefs.isLoggedIn()) {
                    MyNewsActivity.start(getActivity());
                } else {
                    ResourceUtils.showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_search:

                ZBarActivity.start(getActivity());
                break;
            default:
                break;
        }

    }


    @Override
    protected void onRetryNetwork() {

    }


    /**
     * 监听滚动值，用于头部渐变
     */
    @Subscribe
    public void onChangeStatusAlpha(ChangeHomeRVStatusColorEvent event) {
        scrollY = event.getScrollY();
        updateTitleAlpha();
    }

    @Subscribe
    public void onShowMsgEvent(ShowMsg msg) {
        unreadCommentNum = msg.getUnread_comment_num();
        unreadFabulousNum = msg.getUnread_fabulous_num();
        unreadFansNum = msg.getUnread_fans_num();
        unreadSysNum = msg.getUnread_sys_data();
        updateUnreadFlag();
        updateTitleAlpha();
    }

    /**
     * 是否显示消息提示？
     */
    private void updateUnreadFlag() {
        if (((!TextUtils.isEmpty(unreadCommentNum) && Integer.parseInt(unreadCommentNum) > 0)
                || (!TextUtils.isEmpty(unreadFabulousNum) && Integer.parseInt(unreadFabulousNum) > 0))
                //消息是赞和评论
                || (!TextUtils.isEmpty(unreadFansNum) && Integer.parseInt(unreadFansNum) > 0)
                || (!TextUtils.isEmpty(unreadSysNum) && Integer.parseInt(unreadSysNum) > 0)

                //消息是私信
                || (!TextUtils.isEmpty(unreadFromUserNum) && Integer.parseInt(unreadFromUserNum) > 0)) {
            hasNewMessage = true;
        } else {
            hasNewMessage = false;
        }

    }

    @Subscribe
    public void onEventMainThread(LogOut out) {
        if (out.isback()) {

            hasNewMessage = false;
        }
        updateTitleAlpha();
    }

    @Subscribe
    public void onHasUserMessage(HasMessageFromUser event) {
        unreadFromUserNum = event.getUnread_fromuser_num();
        Log.e("tag", "onHasUserMessage: " + unreadFromUserNum);
        updateUnreadFlag();
        updateTitleAlpha();
    }

    private void updateTitleAlpha() {
        int currentTab = mHomeMain.getCurrentItem();
        if (currentTab == 0) {
            if (scrollY < 343 && scrollY > 20) {
                title.setBackgroundColor(Color.argb(scrollY / 3, 255, 255, 255));
                v.setBackgroundColor(Color.argb(scrollY / 3, 255, 255, 255));
                updateIcons(false);

            } else if (scrollY < 20) {
                title.setBackgroundColor(Color.argb(0, 255, 255, 255));
                ll_title.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_home_bg));
                v.setBackgroundColor(Color.argb(0, 255, 255, 255));

                updateIcons(true);
            } else if (scrollY >= 343) {
                title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                v.setBackgroundColor(Color.argb(255, 255, 255, 255));
                updateIcons(false);
            }
        } else {
            updateIcons(false);
        }
    }

    public void updateIcons(boolean isWhite) {
        if (isWhite) {
            ivSearch.setImageResource(R.drawable.ic_scan_white);
            if (hasNewMessage) {
                ivMessage.setImageResource(R.drawable.ic_hasmessage_white);
            } else {
                ivMessage.setImageResource(R.drawable.ic_nomessage_white);
            }
        } else {
            ivSearch.setImageResource(R.drawable.ic_scan_black);
            if (hasNewMessage) {
                ivMessage.setImageResource(R.drawable.ic_hasmessage_black);
            } else {
                ivMessage.setImageResource(R.drawable.ic_nomessage_black);
            }
        }
    }


    private class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public HomeFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(selectedFragment);

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);

        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private HomeFragmentPagerAdapter adapter;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }
}
