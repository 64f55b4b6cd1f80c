/*
 * Shows the user's collections as two fragment pages under a two-tab bar, opening on the page
 * named by the position extra. Swipes and tab clicks both go through selectTab, which recolors
 * labels, toggles the underlines and moves the pager, so the bar and the pager agree. The page
 * listener is added before the start page is set, and selectTab is then called directly.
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
import com.syrovio.fragment.MyArtCollectFragment;
import com.syrovio.fragment.MyArticleCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.vp_my_collect)
    ViewPager vpMyCircle;
    private List<Fragment> fragments;
    int currentTab = 0;//当前所选个人中心tab
    /**
     * Start page read from the position extra, 0 when the extra is absent.
     */
    int initialPosition = 0;//当前位置
    private Unbinder unbinder;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.titleName)
    TextView titleName;

    /**
     * position chooses the first page shown: 0 for the first fragment, 1 for the second.
     */
    public static void start(Context context, int position) {
        Intent starter = new Intent(context, MyCollectionActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_collection);
        unbinder = ButterKnife.bind(this);
        titleName.setVisibility(View.VISIBLE);
        titleName.setText("我的收藏");
        initialPosition = getIntent().getIntExtra("position", 0);
        fragments = new ArrayList<>();
        fragments.add(new MyArtCollectFragment());
        fragments.add(new MyArticleCollectFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // No offscreen limit is set; with two pages, the default of one already keeps both alive.
        vpMyCircle.setAdapter(fragmentAdapter);

        vpMyCircle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0://的藏品
                        currentTab = 0;
                        selectTab(currentTab);
                        break;
                    case 1://文章
                        currentTab = 1;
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
        // For position 1, setCurrentItem changes the page and fires onPageSelected, which already
        // calls selectTab(1). For 0 the page doesn't change and nothing fires, so the explicit
        // selectTab below is what highlights tab 0.
        vpMyCircle.setCurrentItem(initialPosition);
        selectTab(initialPosition);
    }

    /////切换处理
    private void selectTab(int currentTab) {
        // Child i of llTab must be a RelativeLayout for page i, holding the label at index 0 and
        // the underline TextView at index 1. A position with no matching child, such as 5,
        // highlights no tab, while the pager clamps it to the last page.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            RelativeLayout rlTab = (RelativeLayout) llTab.getChildAt(i);
            TextView tvTabName = (TextView) rlTab.getChildAt(0);
            TextView viewTab = (TextView) rlTab.getChildAt(1);
            if (i == currentTab) {
                tvTabName.setTextColor(ContextCompat.getColor(MyCollectionActivity.this, R.color.ff323334));
                viewTab.setVisibility(View.VISIBLE);
            } else {
                tvTabName.setTextColor(ContextCompat.getColor(MyCollectionActivity.this, R.color.ff888888));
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

    @OnClick({R.id.back, R.id.home_one, R.id.home_two})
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
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate, clearing the view fields and listeners.
        unbinder.unbind();
    }
}
