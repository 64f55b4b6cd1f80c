/*
 * Shows the user's art-circle screen: a three-page ViewPager of fragments under a custom tab bar.
 * Page swipes and tab clicks both end in selectTab. selectTab recolors the tab labels, shows the
 * underline under the chosen tab and moves the pager to that index, so the bar and the pager stay
 * in step. onCreate must bind views before any of this runs, and onDestroy releases the bindings.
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
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.syrovio.R;
import com.syrovio.adapter.FragmentAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.fragment.MyCommentFragment;
import com.syrovio.fragment.MyLikeFragment;
import com.syrovio.fragment.MyTopicFragment;

import java.util.ArrayList;
import java.util.List;

public class MyArtCircleActivity extends BaseActivity {
    @BindView(R.id.vp_my_circle)
    ViewPager vpMyCircle;
    private List<Fragment> fragments;
    /**
     * Index of the tab last chosen, 0 to 2; both the page listener and the click handler keep it
     * in step.
     */
    int currentTab = 0;//当前所选个人中心tab
    private Unbinder unbinder;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.titleName)
    TextView titleName;

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyArtCircleActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_art_circle);
        unbinder = ButterKnife.bind(this);
        titleName.setVisibility(View.VISIBLE);
        titleName.setText("我的艺术圈");
        fragments = new ArrayList<>();
        fragments.add(new MyTopicFragment());
        fragments.add(new MyCommentFragment());
        fragments.add(new MyLikeFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 keeps all three fragments alive, since at most two pages are ever off
        // screen.
        vpMyCircle.setOffscreenPageLimit(3);
        vpMyCircle.setAdapter(fragmentAdapter);
        vpMyCircle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0://我的话题
                        currentTab = 0;
                        selectTab(currentTab);
                        break;
                    case 1://我评论的

                        currentTab = 1;
                        selectTab(currentTab);
                        break;
                    case 2://我喜欢的
                        currentTab = 2;
                        selectTab(currentTab);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /////切换处理
    private void selectTab(int currentTab) {
        // Child i of llTab must be a RelativeLayout for page i, with the label as its first child
        // and the underline as its second; any other layout order breaks the casts. Example:
        // currentTab 1 makes child 1 dark with its underline visible, and children 0 and 2 grey
        // with their underlines invisible. INVISIBLE keeps their space, so the bar doesn't shift.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            RelativeLayout rlTab = (RelativeLayout) llTab.getChildAt(i);
            TextView tvTabName = (TextView) rlTab.getChildAt(0);
            TextView viewTab = (TextView) rlTab.getChildAt(1);
            if (i == currentTab) {
                tvTabName.setTextColor(ContextCompat.getColor(MyArtCircleActivity.this, R.color.ff323334));
                viewTab.setVisibility(View.VISIBLE);
            } else {
                tvTabName.setTextColor(ContextCompat.getColor(MyArtCircleActivity.this, R.color.ff888888));
                viewTab.setVisibility(View.INVISIBLE);
            }
        }
        vpMyCircle.setCurrentItem(currentTab);
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse baseResponse, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType workRequestType) {

    }

    @OnClick({R.id.back, R.id.home_one, R.id.home_three,R.id.home_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.home_one:
                currentTab = 0;
                selectTab(currentTab);
                break;
            case R.id.home_two:
                currentTab = 1;
                selectTab(currentTab);
                break;
            case R.id.home_three:
                currentTab = 2;
                selectTab(currentTab);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners set up in onCreate.
        unbinder.unbind();
    }
}
