/*
 * Connects TopicDellsActivity's view fields to the views with matching ids. Clicks on five views
 * go to the activity's single onClick(View), which must tell them apart by the view passed in: the
 * article like icon, the like and comment texts, and the back and modify icons. Each of the five
 * clickable views is also kept in a field here so unbind can detach its listener. The back and
 * modify icons get only a listener and no activity field. unbind nulls every activity field and
 * listener and leaves the binding unusable.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.emotionkeyboard.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.syrovio.mentions.edit.MentionEditText;

public class TopicDellsActivity_ViewBinding implements Unbinder {
  private TopicDellsActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the four View
   * fields below.
   */
  private View viewArticleLike;

  private View viewLike;

  private View viewComment;

  private View viewBack;

  private View viewModify;

  @UiThread
  public TopicDellsActivity_ViewBinding(TopicDellsActivity target) {
    // Binds against the window's decor view, which contains the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDellsActivity_ViewBinding(final TopicDellsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // findRequiredView throws when the id is absent under source, and castView checks the view's
    // type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_article_like, "field 'ivArticleLike' and method 'onClick'");
    target.ivArticleLike = Utils.castView(view, R.id.iv_article_like, "field 'ivArticleLike'", ImageView.class);
    viewArticleLike = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread has processed the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.container_topic = Utils.findRequiredViewAsType(source, R.id.container_topic, "field 'container_topic'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", MentionEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'viewPager'", NoHorizontalScrollerViewPager.class);
    target.mllBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mllBottom'", LinearLayout.class);
    target.mLLEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'mLLEmotionLayout'", LinearLayout.class);
    // The back and modify ids bind only a click handler; the description string names just the
    // method, for error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify, "method 'onClick'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDellsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException.
    this.target = null;

    target.title = null;
    target.ivArticleLike = null;
    target.container_topic = null;
    target.recyclerview = null;
    target.iv_loading = null;
    target.inputText = null;
    target.tvLike = null;
    target.tvComment = null;
    target.viewPager = null;
    target.mllBottom = null;
    target.mLLEmotionLayout = null;

    // Listeners are removed through the saved views rather than the activity's fields, because the
    // back and modify views have no field in the activity.
    viewArticleLike.setOnClickListener(null);
    viewArticleLike = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
  }
}
