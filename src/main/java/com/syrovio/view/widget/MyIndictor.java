/*
 * Builds a row of equal-width tabs, one per page of a ViewPager, where each tab is a vertical pair
 * of title text above a thin colored bar, and keeps the highlighted tab in step with the pager.
 * setUpWithViewPager reads the adapter, creates one tab per page through createLinearlayout,
 * records each tab in mViewGroups and selects tab 0. Highlighting works through the View selected
 * state, which both the text color list and the bar's StateListDrawable react to. lastSelectedIcon
 * and lastSelectedText remember what to clear on the next selection. Tapping a tab only moves the
 * pager, and the pager's page-change callback then moves the highlight.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIndictor extends LinearLayout {
    protected ViewPager mViewPager;
    protected PagerAdapter mPagerAdapter;
    /**
     * Tabs in page order, so index i holds the tab for page i; setSelect looks tabs up by position
     * here, so this list must stay aligned with the adapter's pages.
     */
    protected List<ViewGroup> mViewGroups = new ArrayList<>();
    protected ColorStateList mTextColor;
    protected ColorStateList mIndictorColor;
    /**
     * Text size in scaled pixels, the default unit of TextView.setTextSize, read only while tabs
     * are created, so the setter must be called before setUpWithViewPager to take effect.
     */
    protected int indictorTextSize=14;

    public void setIndictorTextSize(int indictorTextSize) {
        this.indictorTextSize = indictorTextSize;
    }

    public MyIndictor(Context context) {
        this(context, null);
    }

    public MyIndictor(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndictor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyIndictor, defStyleAttr, 0);
        // 索引 1: 文字颜色, 索引 0: 指示条颜色
        mTextColor = typedArray.getColorStateList(1);
        mIndictorColor = typedArray.getColorStateList(0);
        typedArray.recycle();
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Children of the currently highlighted tab, kept so the next selection can clear them; both
     * are null until setSelect first runs.
     */
    private View lastSelectedIcon;
    private View lastSelectedText;

    /**
     * The pager must already have its adapter, and the adapter at least one page, because
     * setSelect(0) runs at the end and reads mViewGroups.get(0).
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        mPagerAdapter = mViewPager.getAdapter();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clear the old highlight before setting the new one; without this every tab
                // visited would stay selected.
                if (lastSelectedIcon != null) {
                    lastSelectedIcon.setSelected(false);
                }
                if (lastSelectedText != null) {
                    lastSelectedText.setSelected(false);
                }
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        int count = mPagerAdapter.getCount();
        // Tabs are added in page order, so the child index, the mViewGroups index and the page
        // position all match.
        for (int i = 0; i < count; i++) {
            ViewGroup view = createLinearlayout(i, mPagerAdapter.getPageTitle(i));
            this.addView(view);
        }
        setSelect(0);
    }


    /**
     * 设置选中
     *
     * @param position
     */
    private void setSelect(int position) {
        // Child 0 is the title TextView and child 1 the bar, in the order createLinearlayout adds
        // them; selecting both switches the text color and the bar drawable together.
        ViewGroup mTab = mViewGroups.get(position);
        View icon = mTab.getChildAt(0);
        View text = mTab.getChildAt(1);
        icon.setSelected(true);
        text.setSelected(true);
        lastSelectedIcon = icon;
        lastSelectedText = text;
    }

    /**
     * 创建线性布局添加文字和指示条
     *
     * @param position
     * @param tile
     * @return
     */
    public ViewGroup createLinearlayout(final int position, CharSequence tile) {
        LinearLayout mTab = new LinearLayout(getContext());
        mTab.setOrientation(LinearLayout.VERTICAL); // 设置垂直
        mTab.setGravity(Gravity.CENTER); // 设置布局组件居中显示

        // 添加文字到布局中
        TextView mText = new TextView(getContext());
        mText.setTextColor(mTextColor); // 设置文字颜色
        mText.setTextSize(indictorTextSize);
        mText.setText(tile); // 设置显示的文字
        LinearLayout.LayoutParams params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mText.setLayoutParams(params);
        // measure(0, 0) passes UNSPECIFIED specs and so yields the text's natural width, which the
        // bar's params copy so the bar is exactly as wide as the title.
        mText.measure(0, 0);
        mTab.addView(mText);

        // 添加指示条到布局中, 宽度与文字相同
        TextView mIcon = new TextView(getContext());
        Drawable drawable1 = getDrawable(mIndictorColor.getDefaultColor());
        // The selected color is the list's entry for state_selected, with Color.RED used if no
        // entry matches; mIndictorColor must not be null, so the indicator color attribute has to
        // be set.
        Drawable drawable2 = getDrawable(mIndictorColor.getColorForState(new int[]{android.R.attr.state_selected}, Color.RED));
        mIcon.setBackground(getSelector(drawable1, drawable2));
        LinearLayout.LayoutParams params1 = new LayoutParams(mText.getMeasuredWidth(), ResourceUtils.dp2px(2f));
        params1.topMargin = ResourceUtils.dp2px(6f);
        mIcon.setLayoutParams(params1);
        mTab.addView(mIcon);

        // Zero width with weight 1 makes all tabs share the row's width equally; for example, four
        // tabs each take a quarter.
        LinearLayout.LayoutParams weightParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        weightParam.weight = 1;
        mTab.setLayoutParams(weightParam);

        // 为每个布局添加点击事件
        mTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only moves the pager; the highlight changes later in onPageSelected.
                mViewPager.setCurrentItem(position);
            }
        });

        mViewGroups.add(mTab);
        return mTab;
    }

    /**
     * Rounded rectangle used as the bar fill; its 2dp corner radius matches the bar's 2dp height.
     */
    public static GradientDrawable getDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(ResourceUtils.dp2px(2f));
        return gradientDrawable;
    }

    public static StateListDrawable getSelector(Drawable drawable1, Drawable drawable2) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry, and the empty set matches every state,
        // so the selected entry must be added first or it would never show.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable2);
        stateListDrawable.addState(new int[]{}, drawable1);
        return stateListDrawable;
    }
}
