/*
 * Wires MyArtCircleActivity to its layout: it finds the title, tab bar and pager by id and assigns
 * them to the activity's fields. It also routes clicks on back and the three tab views to
 * onViewClicked. It keeps the clicked views so unbind can remove their listeners; unbind then
 * nulls every field and can run only once.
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

public class MyArtCircleActivity_ViewBinding implements Unbinder {
  private MyArtCircleActivity target;

  /**
   * Held only so unbind can detach listeners; the activity has no field for these views.
   */
  private View backView;

  private View homeOneView;

  private View homeTwoView;

  private View homeThreeView;

  @UiThread
  public MyArtCircleActivity_ViewBinding(MyArtCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyArtCircleActivity_ViewBinding(final MyArtCircleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // rather than later through a null field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.vpMyCircle = Utils.findRequiredViewAsType(source, R.id.vp_my_circle, "field 'vpMyCircle'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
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
    view = Utils.findRequiredView(source, R.id.home_three, "method 'onViewClicked'");
    homeThreeView = view;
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
    MyArtCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.llTab = null;
    target.vpMyCircle = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous classes, which capture target.
    backView.setOnClickListener(null);
    backView = null;
    homeOneView.setOnClickListener(null);
    homeOneView = null;
    homeTwoView.setOnClickListener(null);
    homeTwoView = null;
    homeThreeView.setOnClickListener(null);
    homeThreeView = null;
  }
}
