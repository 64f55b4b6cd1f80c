/*
 * Finds the publish-topic screen's views under a root view, stores them in the activity's fields,
 * and routes clicks on seven views to the activity's onViewClicked. Those views are the
 * title-right button, video frame, back, label, location, capture and album. All the handlers
 * share one method, so onViewClicked has to branch on the clicked view's id. Lookups are required
 * and run once on the UI thread after the layout is inflated. Each clickable view is also kept in
 * a private field so unbind can remove its listener. unbind must be called exactly once; it nulls
 * every activity field it filled and throws on a repeat call.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.emotionkeyboard.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.syrovio.mentions.edit.MentionEditText;

public class PublishTopicActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind nulls it, and that null marks the binding as already
     * released.
     */
    private PublishTopicActivity target;

    /**
     * This and the following View fields are used only by unbind to detach the click listeners set
     * in the constructor.
     */
    private View viewTitleRight;

    private View viewVideo;

    private View viewBack;

    private View viewLable;

    private View viewLocation;

    /**
     * Capture and album have no activity fields, so these two references are the only way to reach
     * them again.
     */
    private View viewCapture;

    private View viewChooseAlbum;

    /**
     * Uses the window's decor view as the search root, which requires the activity's content view
     * to be set first.
     */
    @UiThread
    public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view is not an instance of the given
        // class; the quoted text goes into that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
        // Clickable views are looked up untyped so the same instance can be cast into the field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        viewTitleRight = view;
        // Every handler forwards the clicked view to onViewClicked. The debouncing listener type
        // shares one enabled flag, so rapid clicks on any of these views are collapsed until the
        // main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The content editor is bound as a MentionEditText, so the layout must declare that class
        // at this id.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", MentionEditText.class);
        target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'ivVideoThumb'", ImageView.class);
        // The video frame is both stored and clickable, while the thumbnail inside it is bound
        // without a listener.
        view = Utils.findRequiredView(source, R.id.fr_video, "field 'frVideo' and method 'onViewClicked'");
        target.frVideo = Utils.castView(view, R.id.fr_video, "field 'frVideo'", FrameLayout.class);
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleNav = Utils.findRequiredViewAsType(source, R.id.title_nav, "field 'titleNav'", RelativeLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // Bound as plain View with no cast, because the activity only needs the base type here.
        target.viewFraction = Utils.findRequiredView(source, R.id.view_fraction, "field 'viewFraction'");
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        view = Utils.findRequiredView(source, R.id.tv_lable, "field 'mTvLable' and method 'onViewClicked'");
        target.mTvLable = Utils.castView(view, R.id.tv_lable, "field 'mTvLable'", TextView.class);
        viewLable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
        target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The emotion pager is bound without click handling.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'viewPager'", NoHorizontalScrollerViewPager.class);
        // Capture and album are only wired for clicks; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
        viewCapture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_album, "method 'onViewClicked'");
        viewChooseAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishTopicActivity target = this.target;
        // A null target means unbind already ran; the exception makes a double unbind fail fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the rest so the binding counts as released even if a later step
            // throws.
            this.target = null;

            // Nulling the activity's fields lets it drop its references to the views.
            target.titleName = null;
            target.tvTitleRight = null;
            target.edtContent = null;
            target.ivVideoThumb = null;
            target.frVideo = null;
            target.recyclerView = null;
            target.titleNav = null;
            target.llBottom = null;
            target.llContent = null;
            target.llRoot = null;
            target.viewFraction = null;
            target.back = null;
            target.vLine = null;
            target.mTvLable = null;
            target.mTvLocation = null;
            target.viewPager = null;

            // Each listener holds the activity, so removing it keeps a longer-lived view from
            // retaining the activity.
            this.viewTitleRight.setOnClickListener(null);
            this.viewTitleRight = null;

            this.viewVideo.setOnClickListener(null);
            this.viewVideo = null;

            this.viewBack.setOnClickListener(null);
            this.viewBack = null;

            this.viewLable.setOnClickListener(null);
            this.viewLable = null;

            this.viewLocation.setOnClickListener(null);
            this.viewLocation = null;

            this.viewCapture.setOnClickListener(null);
            this.viewCapture = null;

            this.viewChooseAlbum.setOnClickListener(null);
            this.viewChooseAlbum = null;
        }
    }
}
