// Stand-in for SmartRefreshLayout 1.x: holds one content view under a refresh header; pulling the content down past the header's
// height (or autoRefresh) shows the header refreshing and calls the OnRefreshListener until finishRefresh is called.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader mRefreshHeader;
    private View mRefreshContent;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mTouchY;
    private int mSpinner;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new ClassicsHeader(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mRefreshHeader.getView()) {
                mRefreshContent = getChildAt(i);
            }
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** There is no load-more footer here; the switch is kept for the callers that turn it off. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || !isEnabled()) {
            return false;
        }
        // The spinner goes straight to the header's height and onMoving is never called, whereas
        // SmartRefreshLayout's autoRefresh plays the pull through its drag states first.
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mRefreshing) {
            mRefreshing = false;
            int delay = mRefreshHeader.onFinish(this, success);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0);
                }
            }, delay);
        }
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        int height = mRefreshHeader.getView().getMeasuredHeight();
        animateSpinner(height);
        // maxDragHeight here is always twice the header's height, whereas SmartRefreshLayout works
        // it out from its header max drag rate.
        mRefreshHeader.onStartAnimator(this, height, height * 2);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        requestLayout();
    }

    private void animateSpinner(int to) {
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, to).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshHeader.getView()) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = getPaddingTop() + mSpinner - (child == mRefreshHeader.getView() ? child.getMeasuredHeight() : 0);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled() && !mRefreshing
                && ev.getY() - mTouchY > mTouchSlop && (mRefreshContent == null || !mRefreshContent.canScrollVertically(-1))) {
            mTouchY = ev.getY();
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int headerHeight = mRefreshHeader.getView().getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // The content follows half the finger's travel with no ceiling, whereas
                    // SmartRefreshLayout damps the drag and stops it at its max drag height.
                    moveSpinner(Math.max(0, (int) ((ev.getY() - mTouchY) / 2)));
                    mRefreshHeader.onMoving(true, headerHeight == 0 ? 0 : mSpinner / (float) headerHeight, mSpinner, headerHeight, headerHeight * 2);
                }
                return true;
            default:
                if (mDragging) {
                    mDragging = false;
                    if (mSpinner >= headerHeight && headerHeight > 0) {
                        startRefresh();
                    } else {
                        animateSpinner(0);
                    }
                }
                return true;
        }
    }
}
