/*
 * Shows an eight-page vertical pager over a background image, with a column of eight dots that
 * follows the current page and a blinking hint that moves to the next page when tapped. onCreate
 * binds the views, builds the dots and the pages, starts the blink, then wires the listeners. The
 * page-change listener recolours the dots by index, so the number of dots must equal the number of
 * pages. The enter buttons on the first and last pages both store the artist-registration flag and
 * open the registration screen.
 */
package com.syrovio.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.adapter.RecruitPagerAdapter;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.view.widget.VerticalViewPager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ArtistRecruitActivity extends BaseActivity {

    @BindView(R.id.iv_background)
    ImageView mIvBackground;
    @BindView(R.id.vp_artist_recruit)
    VerticalViewPager mVpArtistRecruit;
    @BindView(R.id.tv_recruit)
    TextView mTvRecruit;
    @BindView(R.id.iv_recruit)
    ImageView mIvRecruit;
    @BindView(R.id.ll_indictor)
    LinearLayout mLlIndictor;
    /**
     * Created in startBlinkAnimation and ended in onDestroy, so the endless repeat stops with the
     * activity.
     */
    private AnimatorSet blinkAnimator;
    PreferenceManager preferenceManager;
    /**
     * Pages in display order: index i here is page i in the pager and dot i in the indicator.
     */
    private ArrayList<View> pageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_recruit);
        ButterKnife.bind(this);
        // Loads the drawable by resource ID with no fade and without keeping it in Glide's memory
        // cache; every page image below uses the same chain.
        Glide.with(this).load(Integer.valueOf(R.drawable.recruit_bg)).dontAnimate().centerCrop().skipMemoryCache(true).into(mIvBackground);
        setTitleText("艺术家招募令");
        preferenceManager = PreferenceManager.getInstance(getApplicationContext());
        // The first dot is marked selected here, because onPageSelected runs only on later page
        // changes.
        initIndicator();
        initPages();
        startBlinkAnimation();
        setupListeners();
    }

    @Override
    protected void onRetryNetwork() {

    }


    //入驻按钮点击监听
    private View.OnClickListener enterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stores the flag before the registration screen opens; the same listener serves the
            // first and eighth pages.
            preferenceManager.setArtistRegist(true);
            RegistActivity.start(ArtistRecruitActivity.this);
        }
    };

    /**
     * Builds the pages in order. Pages one and eight reuse the button layout with their enter
     * buttons wired, pages two and three are bare full-size images, and pages four to seven use
     * the centred-image layout.
     */
    private void initPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<>();
        //第一页
        View firstView = inflater.inflate(R.layout.layout_recruit_button, mVpArtistRecruit, false);
        ImageView firstImg = firstView.findViewById(R.id.iv_bg);
        Glide.with(this).load(Integer.valueOf(R.drawable.recruit_first_screen)).dontAnimate().centerCrop().skipMemoryCache(true).into(firstImg);
        TextView tv = firstView.findViewById(R.id.btn_enter);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
        // Lifts the first page's enter button 85 dp above the bottom by editing its existing
        // params, which the cast requires to be FrameLayout params.
        params.bottomMargin = ScreenUtils.dp2px(this, 85.0F);
        tv.setOnClickListener(enterClickListener);
        pageViews.add(firstView);
        //第二页
        addFullImagePage(R.drawable.recruit_second_screen);
        //第三页
        addFullImagePage(R.drawable.recruit_third_screen);
        //第四页
        addCenterImagePage(R.drawable.recruit_fourth);
        //第五页
        addCenterImagePage(R.drawable.recruit_fifth);
        //第六页
        addCenterImagePage(R.drawable.recruit_sixth);
        //第七页
        addCenterImagePage(R.drawable.recruit_seventh);
        //第八页
        View eightView = inflater.inflate(R.layout.layout_recruit_button, mVpArtistRecruit, false);
        ImageView ivBg = eightView.findViewById(R.id.iv_bg);
        Glide.with(this).load(Integer.valueOf(R.drawable.recruit_eighth)).dontAnimate().centerCrop().skipMemoryCache(true).into(ivBg);
        TextView tvEnter = eightView.findViewById(R.id.btn_enter);
        // Only the last page's button is made visible here; the first page's button keeps whatever
        // visibility its layout declares.
        tvEnter.setVisibility(View.VISIBLE);
        tvEnter.setOnClickListener(enterClickListener);
        pageViews.add(eightView);
        RecruitPagerAdapter adapter = new RecruitPagerAdapter(this, pageViews);
        mVpArtistRecruit.setAdapter(adapter);
    }

    /**
     * Inflates with the pager as parent so layout params resolve, but without attaching; the
     * adapter places the view later.
     */
    private void addCenterImagePage(int imgID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View fourthView = inflater.inflate(R.layout.layout_recruit_image, mVpArtistRecruit, false);
        ImageView ivCenter = fourthView.findViewById(R.id.iv_center);
        Glide.with(this).load(Integer.valueOf(imgID)).dontAnimate().centerCrop().skipMemoryCache(true).into(ivCenter);
        pageViews.add(fourthView);
    }

    /**
     * Built in code rather than inflated: a white-backed ImageView that fills the pager and shows
     * white until Glide delivers the cropped image.
     */
    private void addFullImagePage(int imgID) {
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setBackgroundColor(Color.WHITE);
        Glide.with(this).load(Integer.valueOf(imgID)).dontAnimate().centerCrop().skipMemoryCache(true).into(imageView);
        pageViews.add(imageView);
    }

    private void setupListeners() {
        View.OnClickListener myClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves down one page; on the last page onPageSelected hides both hints, so they
                // cannot be tapped there.
                mVpArtistRecruit.setCurrentItem(mVpArtistRecruit.getCurrentItem() + 1);
            }
        };
        mTvRecruit.setOnClickListener(myClick);
        mIvRecruit.setOnClickListener(myClick);
        mVpArtistRecruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every dot: the dot whose index equals the new page gets the selected
                // image and all others get the plain one, so arriving on page 3 selects the fourth
                // dot.
                for (int i = 0; i < mLlIndictor.getChildCount(); i++) {
                    ImageView iv = (ImageView) mLlIndictor.getChildAt(i);
                    if (i == position) {
                        iv.setImageResource(R.drawable.recruit_dot_selected);
                    } else {
                        iv.setImageResource(R.drawable.guide_dot_select);
                    }
                }
                // The text hint shows only on the first page, and the arrow shows on every page
                // except index 7, the eighth and last page.
                mTvRecruit.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mIvRecruit.setVisibility(7 == position ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initIndicator() {
        // Dots are 5 dp squares, and every dot after the first gets an 11 dp top margin, so they
        // stack as a column. The count of 8 matches the pages built in initPages.
        int size = ScreenUtils.dp2px(this, 5.0F);
        int margin = ScreenUtils.dp2px(this, 11.0F);
        for (int i = 0; i < 8; i++) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (0 == i) {
                iv.setImageResource(R.drawable.recruit_dot_selected);
            } else {
                iv.setImageResource(R.drawable.guide_dot_select);
                params.topMargin = margin;
            }
            iv.setLayoutParams(params);
            mLlIndictor.addView(iv);
        }
    }

    private void startBlinkAnimation() {
        // Each hint fades from opaque to clear in 1000 ms and back again, forever, so one full
        // blink takes 2 s; one set runs both so they stay in step.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(mIvRecruit, "alpha", 1.0f, 0.0f);
        oa1.setDuration(1000);
        oa1.setRepeatCount(ValueAnimator.INFINITE);
        oa1.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(mTvRecruit, "alpha", 1.0f, 0.0f);
        oa2.setDuration(1000);
        oa2.setRepeatCount(ValueAnimator.INFINITE);
        oa2.setRepeatMode(ValueAnimator.REVERSE);
        blinkAnimator = new AnimatorSet();
        blinkAnimator.playTogether(oa1, oa2);
        blinkAnimator.start();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the endless blink before teardown so its animators stop updating these views.
        blinkAnimator.end();
        super.onDestroy();
    }
}
