/*
 * Hosts a three-page ViewPager under a row of three tabs and keeps the tab styling and the current
 * page in step. onCreate builds the pages, attaches a page listener and opens the page given by
 * EXTRA_INIT_INDEX. Swipes reach selectTab through onPageSelected, and tab taps reach it through
 * onViewClicked. selectTab colours the labels, shows one indicator and moves the pager, while
 * selectedTabIndex records the last chosen page. ButterKnife binds the views in onCreate, so the
 * bound fields are usable only after that call.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.adapter.FragmentAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.fragment.AboutPeopleFragment;
import com.syrovio.fragment.LableFocusFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 与人相关
 */
public class AboutPeopleActivity extends BaseActivity {
    /**
     * Intent extra holding the page to open first; it is an index into the fragments list, from 0
     * to 2.
     */
    public static final String EXTRA_INIT_INDEX = "init_index";

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.vp_my_circle)
    ViewPager vpMyCircle;
    int selectedTabIndex = 0;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;


    private int selectedTabColor;
    private int unselectedTabColor;

    private List<Fragment> fragments;

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * Opens the screen at a chosen page; for example, start(context, 2) opens the third page.
     */
    public static void start(Context context, int initIndex) {
        Intent intent = new Intent(context, AboutPeopleActivity.class);
        intent.putExtra(EXTRA_INIT_INDEX, initIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_people);
        ButterKnife.bind(this);

        selectedTabColor = ContextCompat.getColor(getApplicationContext(), R.color.ff323334);
        unselectedTabColor = ContextCompat.getColor(getApplicationContext(), R.color.ff888888);

        // Defaults to 0 when the caller sets no extra.
        int initIndex = getIntent().getIntExtra(EXTRA_INIT_INDEX, 0);
        titleName.setVisibility(View.VISIBLE);
        titleName.setText("与人相关");
        //设置fragment到vp
        fragments = new ArrayList<>();
        // List order fixes the page indices: 0 and 1 are AboutPeopleFragment instances given their
        // index, and 2 is LableFocusFragment. The tabs in llTab must follow the same order.
        fragments.add(AboutPeopleFragment.newInstance(0));
        fragments.add(AboutPeopleFragment.newInstance(1));
        fragments.add(new LableFocusFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 on each side keeps all three pages alive, so switching tabs does not
        // recreate the fragments.
        vpMyCircle.setOffscreenPageLimit(2);
        vpMyCircle.setAdapter(fragmentAdapter);
        vpMyCircle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectedTabIndex = 0;
                        selectTab(selectedTabIndex);
                        break;
                    case 1:
                        selectedTabIndex = 1;
                        selectTab(selectedTabIndex);
                        break;
                    case 2:
                        selectedTabIndex = 2;
                        selectTab(selectedTabIndex);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the listener is attached, so moving to a non-zero start page runs
        // onPageSelected and styles the matching tab.
        vpMyCircle.setCurrentItem(initIndex);
    }
    /**
     * Expects each llTab child to be a RelativeLayout whose child 0 is the label and child 1 the
     * indicator; any other layout makes the casts throw ClassCastException. Hidden indicators use
     * INVISIBLE, so they keep their space and the tabs do not shift.
     */
    private void selectTab(int index) {
        for (int i = 0; i < llTab.getChildCount(); i++) {
            RelativeLayout tabLayout = (RelativeLayout) llTab.getChildAt(i);
            TextView textView = (TextView) tabLayout.getChildAt(0);
            TextView v = (TextView) tabLayout.getChildAt(1);
            if (i == index) {
                textView.setTextColor(selectedTabColor);
                v.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(unselectedTabColor);
                v.setVisibility(View.INVISIBLE);
            }
        }
        // When reached from a tap, this changes the page, which fires onPageSelected and calls
        // selectTab again with the same index. The pager is already on that page by then, so the
        // second call does not select again.
        vpMyCircle.setCurrentItem(index);
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @OnClick({R.id.back,R.id.home_one, R.id.home_two, R.id.home_three})
    public void onViewClicked(View view) {
        // back closes the screen, and the three tab views map to pages 0, 1 and 2.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.home_one:
                selectedTabIndex = 0;
                selectTab(selectedTabIndex);
                break;
                case R.id.home_two:
                selectedTabIndex = 1;
                selectTab(selectedTabIndex);
                break;
                case R.id.home_three:
                selectedTabIndex = 2;
                selectTab(selectedTabIndex);
                break;
        }
    }
}
