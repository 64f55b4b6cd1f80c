/*
 * Wires FeedbackActivity's views and clicks, in the form ButterKnife.bind uses. The constructor
 * finds each required view under a root view and assigns it to the activity's fields. It routes
 * clicks on commit, the three picture slots and back to onViewClicked through debouncing
 * listeners. unbind nulls those fields and detaches the listeners, and it can run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.richtext.DataImageView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The click-bound views are kept here so their listeners can still be removed after the
   * activity's fields are cleared.
   */
  private View commitView;

  private View picView1;

  private View picView2;

  private View picView3;

  private View backView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root given, the window's decor view is used, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the description text, if the id is missing or the view is not of the
    // requested type.
    target.suggestionFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.suggestionFeedbackEdit, "field 'suggestionFeedbackEdit'", EditText.class);
    target.wordCount = Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so one tap cannot fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPicImg1, "field 'ivAddPicImg1' and method 'onViewClicked'");
    target.ivAddPicImg1 = Utils.castView(view, R.id.ivAddPicImg1, "field 'ivAddPicImg1'", DataImageView.class);
    picView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPicImg2, "field 'ivAddPicImg2' and method 'onViewClicked'");
    target.ivAddPicImg2 = Utils.castView(view, R.id.ivAddPicImg2, "field 'ivAddPicImg2'", DataImageView.class);
    picView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPicImg3, "field 'ivAddPicImg3' and method 'onViewClicked'");
    target.ivAddPicImg3 = Utils.castView(view, R.id.ivAddPicImg3, "field 'ivAddPicImg3'", DataImageView.class);
    picView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivplay1 = Utils.findRequiredViewAsType(source, R.id.ivplay1, "field 'ivplay1'", ImageView.class);
    target.ivplay2 = Utils.findRequiredViewAsType(source, R.id.ivplay2, "field 'ivplay2'", ImageView.class);
    target.ivplay3 = Utils.findRequiredViewAsType(source, R.id.ivplay3, "field 'ivplay3'", ImageView.class);
    // back is bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first is what makes a second unbind throw here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionFeedbackEdit = null;
    target.wordCount = null;
    target.commit = null;
    target.ivAddPicImg1 = null;
    target.ivAddPicImg2 = null;
    target.ivAddPicImg3 = null;
    target.ivplay1 = null;
    target.ivplay2 = null;
    target.ivplay3 = null;

    // Detaching the listeners drops their references to the activity held by these views.
    commitView.setOnClickListener(null);
    commitView = null;
    picView1.setOnClickListener(null);
    picView1 = null;
    picView2.setOnClickListener(null);
    picView2 = null;
    picView3.setOnClickListener(null);
    picView3 = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
