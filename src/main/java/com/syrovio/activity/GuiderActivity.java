/*
 * Shows a three-page intro in a ViewPager, with a row of dot images whose enabled state marks the
 * current page. Swiping updates the dots through PageChangeListener. Tapping a dot moves the pager
 * and the dots. The last page's enter image opens MainActivity and closes this screen. currentPage
 * is shared by selectDot and initDots, and onClick tells the enter image from the dots by the type
 * of their tag.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.syrovio.adapter.GuideViewPagerAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页Activity
 *
 */
public class GuiderActivity extends BaseActivity implements View.OnClickListener {
    // 引导页资源
    private static final int[] GUIDE_LAYOUTS = new int[] {
            R.layout.guide_view1, R.layout.guide_view2, R.layout.guide_view3};

    private ViewPager viewPager;
    /**
     * Holds one inflated view per layout in GUIDE_LAYOUTS, in the same order.
     */
    private List<View> pageViews;
    private GuideViewPagerAdapter pagerAdapter;
    private ImageView enterButton;
    private ImageView[] dots;
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider);
        pageViews = new ArrayList<View>();
        // inflate the guide layouts into pageViews
        for (int i = 0; i < GUIDE_LAYOUTS.length; i++) {
            // Each page is inflated with no parent, and the pager adapter handles attaching it.
            View view = LayoutInflater.from(this).inflate(GUIDE_LAYOUTS[i], null);
            // Only the last page is searched for the enter image.
            if (i == GUIDE_LAYOUTS.length - 1) {
                enterButton = (ImageView) view.findViewById(R.id.btn_enter);
                // The String tag "enter" is how onClick tells this image apart from the dots,
                // whose tags are Integers.
                enterButton.setTag("enter");
                enterButton.setOnClickListener(this);
            }
            pageViews.add(view);
        }
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        // set the adapter to viewPager
        pagerAdapter = new GuideViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // set the listener of the page changed.
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // init the dots.
        initDots();
    }

    /**
     * Starts the guide from any Context the caller supplies.
     */
    public static void startGuider(Context context) {
        Intent intent = new Intent(context, GuiderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        // This screen sends no requests, so there is nothing to build.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    protected void onRetryNetwork() {

    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A swipe only updates the dots. If the page already matches currentPage, selectDot
            // returns without doing anything.
            selectDot(position);
        }
    }

    /**
     * 初始化点图标icon
     */
    private void initDots() {
        // The dots are the first GUIDE_LAYOUTS.length children of the layout with id ll, so it
        // needs at least three ImageView children.
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        dots = new ImageView[GUIDE_LAYOUTS.length];
        // set the image for index
        for (int i = 0; i < GUIDE_LAYOUTS.length; i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            // All dots start disabled, and page 0's dot is then enabled. Enabled means current.
            dots[i].setEnabled(false);
            dots[i].setOnClickListener(this);
            // The index stored as the tag is what onClick casts back to an Integer.
            dots[i].setTag(i);
        }
        currentPage = 0;
        dots[currentPage].setEnabled(true);
    }

    /**
     * 设置对应的引导页
     */
    private void setPage(int position) {
        // Positions outside 0 to 2 are ignored.
        if (position < 0 || position >= GUIDE_LAYOUTS.length)
            return;
        viewPager.setCurrentItem(position);
    }

    /**
     * 选择图标
     */
    private void selectDot(int position) {
        // Returns early when the position is negative or already current, so repeated calls for
        // the same page do nothing.
        if (position < 0 || position > GUIDE_LAYOUTS.length
                || currentPage == position)
            return;
        // For example, when moving from page 0 to page 2, dot 2 is turned on, dot 0 is turned off,
        // and currentPage becomes 2.
        dots[position].setEnabled(true);
        dots[currentPage].setEnabled(false);
        currentPage = position;
    }

    @Override
    public void onClick(View v) {
        // String.equals on an Integer tag returns false, so dot clicks fall through to the else
        // branch.
        if ((v.getTag()).equals("enter")) { // enterButton pressed
            goToMain();
        } else {
            int position=(Integer)v.getTag();
            // Both the pager and the dots are moved here. A later onPageSelected for the same page
            // then returns early in selectDot.
            setPage(position);
            selectDot(position);
        }

    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing means the back button from MainActivity does not return to the guide.
        finish();
    }
}
