/*
 * Shows the user's auctions as three titled pages in a ViewPager driven by a custom indicator,
 * with a right-hand title action that opens the deposit flow. The indicator is attached to the
 * pager after the adapter is set. A page listener shows a tip bar only on the third page.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrovio.R;
import com.syrovio.adapter.ViewpageFragmentAdapter;
import com.syrovio.fragment.MyAuctionFragment;
import com.syrovio.view.widget.MyIndictor;

import java.util.ArrayList;
import java.util.List;

public class MyAuctionActivity extends BaseActivity {
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.indictor_my_auction)
    MyIndictor mIndictorMyAuction;
    @BindView(R.id.viewpager_my_auction)
    ViewPager mViewpagerMyAuction;
    @BindView(R.id.rl_tip)
    RelativeLayout mRlTip;
    private Unbinder unbinder;
    /**
     * Page titles paired with their fragments, passed whole to the adapter.
     */
    private List<Pair<String, Fragment>> tabs;


    public static void start(Context context) {
        Intent starter = new Intent(context, MyAuctionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_auction);
        unbinder = ButterKnife.bind(this);
        setTitleText("我拍卖的");

        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setTextColor(getResources().getColor(R.color.blue_4285F4));
        mTvTitleRight.setText("保证金");

        tabs = new ArrayList<>();
        // Each page gets its own fragment built with a different argument: 0, 2 and 3 in page
        // order.
        tabs.add(new Pair("参拍的", MyAuctionFragment.newInstance(0)));
        tabs.add(new Pair("未得标", MyAuctionFragment.newInstance(2)));
        tabs.add(new Pair("已得标", MyAuctionFragment.newInstance(3)));
        // With three pages, a limit of 3 keeps every fragment alive.
        mViewpagerMyAuction.setOffscreenPageLimit(3);
        mViewpagerMyAuction.setAdapter(new ViewpageFragmentAdapter(getSupportFragmentManager(), tabs));

        mIndictorMyAuction.setUpWithViewPager(mViewpagerMyAuction);
        mViewpagerMyAuction.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so the tip keeps its layout visibility
        // until the user changes page.
        mViewpagerMyAuction.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only index 2, the third page, shows the tip; GONE on the other pages also frees
                // its space.
                if (position == 2) {
                    mRlTip.setVisibility(View.VISIBLE);

                } else {
                    mRlTip.setVisibility(View.GONE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onRetryNetwork() {

    }

    @OnClick(R.id.tv_title_right)
    public void clickOnView(View view) {
        DepositFlowActivity.start(MyAuctionActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate did not reach the bind call, so the check avoids a
        // NullPointerException here.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
