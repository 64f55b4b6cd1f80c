/*
 * Routes clicks on three rows of a SellPicActivity to its onClick method and removes those
 * listeners in unbind. Each view is kept in its own field so that its listener can be cleared. No
 * activity fields are bound.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SellPicActivity_ViewBinding implements Unbinder {
  private SellPicActivity target;

  /**
   * This field and the two below are held only so that unbind can take their listeners off.
   */
  private View infoAuthView;

  private View worksManageView;

  private View uploadWorkView;

  @UiThread
  public SellPicActivity_ViewBinding(SellPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellPicActivity_ViewBinding(final SellPicActivity target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for each lookup; the view's own field is what keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_infoauth, "method 'onClick'");
    infoAuthView = view;
    // The debouncing listener drops taps that come in quick succession before passing the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_works_manage, "method 'onClick'");
    worksManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_work, "method 'onClick'");
    uploadWorkView = view;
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
    // Only the target field is checked and cleared, since no activity fields were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed so that later taps cannot reach the activity after unbind.
    infoAuthView.setOnClickListener(null);
    infoAuthView = null;
    worksManageView.setOnClickListener(null);
    worksManageView = null;
    uploadWorkView.setOnClickListener(null);
    uploadWorkView = null;
  }
}
