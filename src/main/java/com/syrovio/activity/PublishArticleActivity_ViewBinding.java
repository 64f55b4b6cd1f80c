/*
 * Finds the publish-article screen's views under a root view and stores them in the activity's
 * fields. Clicks on the title-right button, label, capture, album, location and back views all go
 * to the activity's single onViewClicked handler, which must tell them apart by view id. The
 * constructors run on the UI thread once the layout is inflated, because every lookup is required
 * and fails if its id is absent or has the wrong type. Each clickable view is also kept here so
 * unbind can detach its listener; unbind may run only once, and afterwards the activity's bound
 * fields are null.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.emotionkeyboard.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.syrovio.view.widget.richtext.RichTextEditor;

public class PublishArticleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, and a later unbind call uses that
     * to detect that it already ran.
     */
    private PublishArticleActivity target;

    /**
     * This and the following View fields exist only so unbind can remove the click listeners it
     * installed.
     */
    private View viewTitleRight;

    private View viewLable;

    private View viewCapture;

    private View viewChooseAlbum;

    private View viewLocation;

    /**
     * The back view has no matching activity field, so this is the only reference to it, needed to
     * detach its listener.
     */
    private View viewBack;

    /**
     * Searches the window's decor view, so setContentView must already have run or every required
     * lookup below fails.
     */
    @UiThread
    public PublishArticleActivity_ViewBinding(PublishArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishArticleActivity_ViewBinding(final PublishArticleActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.editer_content = Utils.findRequiredViewAsType(source, R.id.editer_content, "field 'editer_content'", RichTextEditor.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'mTitleName'", TextView.class);
        // Clickable views are fetched untyped first so the same instance can be cast into the
        // activity field and also receive a listener.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
        target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        viewTitleRight = view;
        // These debouncing listeners share one enabled flag, so a click on any bound view blocks
        // further clicks until the main thread re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_lable, "field 'mTvLable' and method 'onViewClicked'");
        target.mTvLable = Utils.castView(view, R.id.tv_lable, "field 'mTvLable'", TextView.class);
        viewLable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture, "field 'mIvCapture' and method 'onViewClicked'");
        target.mIvCapture = Utils.castView(view, R.id.iv_capture, "field 'mIvCapture'", ImageView.class);
        viewCapture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_album, "field 'mIvChooseAlbum' and method 'onViewClicked'");
        target.mIvChooseAlbum = Utils.castView(view, R.id.iv_choose_album, "field 'mIvChooseAlbum'", ImageView.class);
        viewChooseAlbum = view;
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
        // The emotion pager, its container and the emotion toggle image are bound without click
        // handling.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'viewPager'", NoHorizontalScrollerViewPager.class);
        target.mLlEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'mLlEmotionLayout'", LinearLayout.class);
        target.mIvEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mIvEmotionButton'", ImageView.class);
        // Back is wired only for clicks; the description omits a field because none is assigned.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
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
        PublishArticleActivity target = this.target;
        // A null target means unbind already ran; throwing makes a second call fail instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so the binding counts as released even if a later step throws.
            this.target = null;

            target.llRoot = null;
            target.editer_content = null;
            target.mTitleName = null;
            target.mTvTitleRight = null;
            target.mEdtTitle = null;
            target.mTvLable = null;
            target.mIvCapture = null;
            target.mIvChooseAlbum = null;
            target.mTvLocation = null;
            target.viewPager = null;
            target.mLlEmotionLayout = null;
            target.mIvEmotionButton = null;

            // Removing each listener drops the anonymous listener, which holds the activity, from
            // a view that may outlive the activity.
            this.viewTitleRight.setOnClickListener(null);
            this.viewTitleRight = null;

            this.viewLable.setOnClickListener(null);
            this.viewLable = null;

            this.viewCapture.setOnClickListener(null);
            this.viewCapture = null;

            this.viewChooseAlbum.setOnClickListener(null);
            this.viewChooseAlbum = null;

            this.viewLocation.setOnClickListener(null);
            this.viewLocation = null;

            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
