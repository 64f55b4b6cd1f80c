/*
 * Connects HonorInfoActivity's layout to its fields and click handler. It looks up the two count
 * TextViews and four clickable views in a source view, routes every click to target.onClick, and
 * keeps the clickable views so unbind can detach them. Construction must follow setContentView,
 * because each lookup is required and fails when its view is absent. unbind may be called only
 * once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HonorInfoActivity_ViewBinding implements Unbinder {
  private HonorInfoActivity target;

  private View view2131296463;

  private View view2131298605;

  private View view2131297951;

  private View view2131297899;

  @UiThread
  public HonorInfoActivity_ViewBinding(HonorInfoActivity target) {
    // With only the activity given, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorInfoActivity_ViewBinding(final HonorInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the view is missing or is
    // not a TextView.
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvExhibitors = Utils.findRequiredViewAsType(source, R.id.tv_exhibitors, "field 'tvExhibitors'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296463 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, which keeps a quick double tap from, for example, submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prize, "method 'onClick'");
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exhibitors, "method 'onClick'");
    view2131297899 = view;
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
    HonorInfoActivity target = this.target;
    // A second unbind is rejected instead of running on already cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPrize = null;
    target.tvExhibitors = null;

    // Removing each listener drops the reference these views hold, through the anonymous listener,
    // to the activity.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297899.setOnClickListener(null);
    view2131297899 = null;
  }
}
