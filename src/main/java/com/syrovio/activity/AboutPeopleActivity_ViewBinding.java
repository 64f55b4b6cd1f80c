/*
 * Connects AboutPeopleActivity's annotated fields and click method to views in a given layout,
 * using ButterKnife helpers. The constructors look up three fields and four clickable views,
 * keeping each clickable view so that unbind can later detach its listener. unbind can succeed
 * only once: it clears the activity fields, removes the listeners and drops its own references.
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

public class AboutPeopleActivity_ViewBinding implements Unbinder {
  private AboutPeopleActivity target;

  private View viewBack;

  private View viewHomeOne;

  private View viewHomeTwo;

  private View viewHomeThree;

  @UiThread
  public AboutPeopleActivity_ViewBinding(AboutPeopleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutPeopleActivity_ViewBinding(final AboutPeopleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.vpMyCircle = Utils.findRequiredViewAsType(source, R.id.vp_my_circle, "field 'vpMyCircle'", ViewPager.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // All four views route to the same onViewClicked, which tells them apart by view ID; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_one, "method 'onViewClicked'");
    viewHomeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_two, "method 'onViewClicked'");
    viewHomeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_three, "method 'onViewClicked'");
    viewHomeThree = view;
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
    AboutPeopleActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.vpMyCircle = null;
    target.llTab = null;

    // Listeners are removed so the views no longer hold references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHomeOne.setOnClickListener(null);
    viewHomeOne = null;
    viewHomeTwo.setOnClickListener(null);
    viewHomeTwo = null;
    viewHomeThree.setOnClickListener(null);
    viewHomeThree = null;
  }
}
