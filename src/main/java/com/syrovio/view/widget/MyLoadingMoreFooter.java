/*
 * Replaces the library footer's children with a centered row made of a switchable progress
 * indicator followed by a status label, and maps the three load states to label text and
 * visibility. initView builds progressCon and mText, which setProgressStyle and setState later
 * change, so both of those methods rely on initView having run.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.SimpleViewSwitcher;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class MyLoadingMoreFooter extends LoadingMoreFooter {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;
    private SimpleViewSwitcher progressCon;
    private TextView mText;

    public MyLoadingMoreFooter(Context context) {
        super(context);
    }

    public MyLoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        this.setGravity(Gravity.CENTER);
        // The root uses RecyclerView.LayoutParams because the footer is placed as an item of a
        // RecyclerView; its top and bottom margins both come from the viewmargin dimension.
        RecyclerView.LayoutParams rootParams = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootParams.topMargin = (int) getResources().getDimension(R.dimen.viewmargin);
        rootParams.bottomMargin = (int) getResources().getDimension(R.dimen.viewmargin);
        this.setLayoutParams(rootParams);

        progressCon = new SimpleViewSwitcher(getContext());
        progressCon.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
        // The default indicator, using the same gray that setProgressStyle applies.
        progressView.setIndicatorColor(0xffB5B5B5);
        progressView.setIndicatorId(22);
        progressCon.setView(progressView);
        addView(progressCon);

        mText = new TextView(getContext());
        mText.setTextColor(getResources().getColor(R.color.app_150_150_150));
        mText.setText("正在加载...");
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Left margin only, which spaces the label from the progress indicator beside it.
        textParam.setMargins((int) getResources().getDimension(R.dimen.textmargin), 0, 0, 0);
        mText.setLayoutParams(textParam);
        addView(mText);
    }

    @Override
    public void setProgressStyle(int style) {
        // -1: 使用系统进度条
        if (style == -1) {
            // Any style other than -1 goes straight to setIndicatorId; either branch swaps the
            // view inside progressCon rather than adding another one.
            progressCon.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyle));
        } else {
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
            progressView.setIndicatorColor(0xffB5B5B5);
            progressView.setIndicatorId(style);
            progressCon.setView(progressView);
        }
    }

    @Override
    public void setState(int state) {
        // LOADING makes the spinner visible again in case NOMORE hid it; COMPLETE hides the whole
        // footer but leaves the spinner's own visibility untouched; NOMORE keeps the footer
        // visible with only the end text. Any other value changes nothing.
        switch (state) {
            case STATE_LOADING:
                progressCon.setVisibility(View.VISIBLE);
                mText.setText("正在加载...");
                this.setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE:
                mText.setText("加载完成");
                this.setVisibility(View.GONE);
                break;
            case STATE_NOMORE:
                mText.setText("- 已是底线 -");
                progressCon.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);
                break;
        }
    }

}
