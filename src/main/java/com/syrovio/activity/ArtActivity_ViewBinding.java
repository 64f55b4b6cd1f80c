/*
 * Connects the back and title-right views of ArtActivity to its onViewClicked handler through
 * debouncing click listeners. It keeps both views so unbind can detach them later. Both ids are
 * required, so a missing view makes the constructor fail.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArtActivity_ViewBinding implements Unbinder {
  private ArtActivity target;

  private View backView;

  private View rightView;

  @UiThread
  public ArtActivity_ViewBinding(ArtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtActivity_ViewBinding(final ArtActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onViewClicked'");
    rightView = view;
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
    ArtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their reference to the activity before the views are released.
    // A second unbind throws before reaching this point.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
