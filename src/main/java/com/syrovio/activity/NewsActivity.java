/*
 * News screen with a tab bar over a ViewPager of six fragments. Five are ordinary news fragments,
 * one for each channel id, and one is an art-school fragment whose label id comes from
 * preferences. The fragment list and the tab titles are built separately and line up only by
 * index, so both arrays must change together. The request overrides do nothing, and the lifecycle
 * hooks only report page views to the analytics SDKs.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.adapter.NewsFragmentAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.fragment.ArtSchoolFragment;
import com.syrovio.fragment.BaseFragment;
import com.syrovio.fragment.CommonNewsFragment;
import com.syrovio.utils.PreferenceManager;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.tab_news)
    TabLayout mTabNews;
    @BindView(R.id.viewpager_news)
    ViewPager mViewPagerNews;

    List<BaseFragment> fragments;
    private String[] channelIds = new String[]{"0", "1", "2", "3", "4"};
    /**
     * Six titles for five channel ids: the extra title belongs to the art-school tab inserted at
     * index 3.
     */
    private String[] channelNames = new String[]{"全部", "新闻", "展讯", "艺术学堂", "推介", "收藏"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        setTitleText("资讯");
        initFragments();
        setupViewPager();
    }

    private void setupViewPager() {
        NewsFragmentAdapter adapter = new NewsFragmentAdapter(getSupportFragmentManager(), fragments, channelNames);
        mViewPagerNews.setAdapter(adapter);
        // Tab titles come from the adapter, so the adapter must be set before the tabs are linked.
        mTabNews.setupWithViewPager(mViewPagerNews);
        mViewPagerNews.setCurrentItem(0);
    }

    // The art school tab sits at position 3; later tabs shift back by one channel id.
    private void initFragments() {
        fragments = new ArrayList<>();
        String artSchoolLabelId = PreferenceManager.getInstance(getApplicationContext()).getArtSchool();
        // Runs channelIds.length + 1 times to make room for the art-school tab; for example i = 4
        // uses channelIds[3] and i = 5 uses channelIds[4], so the last title pairs with the last
        // id.
        for (int i = 0; i < channelIds.length + 1; i ++ ) {
            if (i == 3) {
                fragments.add(ArtSchoolFragment.newInstance(artSchoolLabelId));
                continue;
            }
            if (i > 3) {
                fragments.add(CommonNewsFragment.newInstance(channelIds[i - 1]));
            } else {
                fragments.add(CommonNewsFragment.newInstance(channelIds[i]));
            }
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("NewsActivity");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("NewsActivity");
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }
}
