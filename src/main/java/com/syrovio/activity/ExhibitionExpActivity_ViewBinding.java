/*
 * Connects ExhibitionExpActivity's views for ButterKnife. It assigns the required XRecyclerView to
 * the activity's field and puts debouncing click listeners on back and tv_title_right, both
 * forwarding to the activity's onClick. unbind clears the field and removes both listeners.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ExhibitionExpActivity_ViewBinding implements Unbinder {
  private ExhibitionExpActivity target;

  private View backView;

  private View titleRightView;

  @UiThread
  public ExhibitionExpActivity_ViewBinding(ExhibitionExpActivity target) {
    // The root is the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionExpActivity_ViewBinding(final ExhibitionExpActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if lv_exhibition_exp is missing from the layout or is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_exhibition_exp, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionExpActivity target = this.target;
    // Calling unbind again throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
