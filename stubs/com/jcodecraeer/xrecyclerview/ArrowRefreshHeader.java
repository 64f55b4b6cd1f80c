// Stand-in for XRecyclerView's ArrowRefreshHeader: the list's first row, pulled open by the finger; past its full height a release refreshes.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class ArrowRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;
    private final ImageView mArrowImageView;
    private final SimpleViewSwitcher mProgressBar;
    private final TextView mStatusTextView;
    private final int mMeasuredHeight;
    private int mState = STATE_NORMAL;

    public ArrowRefreshHeader(Context context) {
        super(context);
        // The full height is fixed at 60 dp here; XRecyclerView's header measures it from its
        // inflated layout.
        mMeasuredHeight = (int) (60 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The arrow has no image here until setArrowImageView is called; XRecyclerView's header
        // shows its own arrow drawable by default.
        mArrowImageView = new ImageView(context);
        addView(mArrowImageView);
        mProgressBar = new SimpleViewSwitcher(context);
        setProgressStyle(ProgressStyle.BallPulse);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar);
        mStatusTextView = new TextView(context);
        mStatusTextView.setText("下拉刷新");
        mStatusTextView.setPadding(mMeasuredHeight / 6, 0, 0, 0);
        addView(mStatusTextView);
    }

    public void setArrowImageView(int resid) {
        mArrowImageView.setImageResource(resid);
    }

    public void setProgressStyle(int style) {
        if (style == ProgressStyle.SysProgress) {
            mProgressBar.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
        } else {
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
            progressView.setIndicatorColor(0xffB5B5B5);
            progressView.setIndicatorId(style);
            mProgressBar.setView(progressView);
        }
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        mArrowImageView.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? View.VISIBLE : View.GONE);
        // The arrow turns at once here; XRecyclerView's header animates the turn.
        mArrowImageView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        mProgressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        mStatusTextView.setText(state == STATE_NORMAL ? "下拉刷新" : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新"
                : state == STATE_REFRESHING ? "正在刷新..." : "刷新完成");
        if (state == STATE_REFRESHING) {
            smoothScrollTo(mMeasuredHeight);
        }
    }

    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** Follows the finger; the state says whether a release now would refresh. */
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** Returns true when this release starts a refresh. */
    public boolean releaseAction() {
        boolean start = mState == STATE_RELEASE_TO_REFRESH && getVisibleHeight() > mMeasuredHeight;
        if (start) {
            setState(STATE_REFRESHING);
        } else if (mState != STATE_REFRESHING) {
            smoothScrollTo(0);
        } else {
            smoothScrollTo(mMeasuredHeight);
        }
        return start;
    }

    public void refreshComplete() {
        setState(STATE_DONE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0);
                setState(STATE_NORMAL);
            }
        }, 200);
    }

    private void smoothScrollTo(int destHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
