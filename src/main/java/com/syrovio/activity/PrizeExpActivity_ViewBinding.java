/*
 * Connects PrizeExpActivity to its layout. The constructor finds the list view by id and stores it
 * in the activity, then routes clicks on the back and title-right views to onClick through
 * debouncing listeners. It keeps both clickable views so unbind can remove their listeners and
 * clear the field.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PrizeExpActivity_ViewBinding implements Unbinder {
  private PrizeExpActivity target;

  private View viewBack;

  private View viewTitleRight;

  @UiThread
  public PrizeExpActivity_ViewBinding(PrizeExpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeExpActivity_ViewBinding(final PrizeExpActivity target, View source) {
    this.target = target;

    View view;
    // Fails, naming the field in the message, if the view is missing or is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_prize_exp, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeExpActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
