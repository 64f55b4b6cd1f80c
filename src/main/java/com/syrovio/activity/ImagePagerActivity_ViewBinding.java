/*
 * Binds ImagePagerActivity's annotated view fields and routes clicks on the back, save and cancel
 * views to its onViewClick, for use by ButterKnife.bind. The constructor looks up each view by id
 * under the given root, failing if one is missing. It keeps the clickable views so unbind can
 * detach their listeners. unbind clears every bound field and listener and may be called only
 * once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagePagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private ImagePagerActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View backView;
    private View saveView;
    private View cancelView;

    @UiThread
    public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
        // For an activity, the window's decor view is the root searched for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePagerActivity_ViewBinding(final ImagePagerActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPreview = Utils.findRequiredViewAsType(source, R.id.view_preview, "field 'mViewPreview'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        backView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RelativeLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'mProgressBar'", ProgressBar.class);
        // Save and cancel have no fields; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePagerActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPreview = null;
        target.mBtnBack = null;
        target.mTvTitle = null;
        target.mContent = null;
        target.mLlBottom = null;
        target.mProgressBar = null;

        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
