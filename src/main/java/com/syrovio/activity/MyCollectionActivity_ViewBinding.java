/*
 * Binds MyCollectionActivity's title, tab bar and pager, and sends clicks on back and the two tab
 * views to onViewClicked, which tells them apart by view id. unbind nulls the fields, detaches the
 * three listeners and throws if called again.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View homeOneView;

  private View homeTwoView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here at bind time instead of leaving a null field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // The pager's id is vp_my_collect, though the field it fills is named vpMyCircle.
    target.vpMyCircle = Utils.findRequiredViewAsType(source, R.id.vp_my_collect, "field 'vpMyCircle'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_one, "method 'onViewClicked'");
    homeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_two, "method 'onViewClicked'");
    homeTwoView = view;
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
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.llTab = null;
    target.vpMyCircle = null;

    // Detaching the listeners releases the anonymous classes, which hold target.
    backView.setOnClickListener(null);
    backView = null;
    homeOneView.setOnClickListener(null);
    homeOneView = null;
    homeTwoView.setOnClickListener(null);
    homeTwoView = null;
  }
}
