/*
 * Binds AddLableActivity's search box and label list fields and sends clicks on the search box to
 * clickOnView through a debouncing listener; unbind clears them and may run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddLableActivity_ViewBinding implements Unbinder {
  private AddLableActivity target;

  private View searchLableView;

  @UiThread
  public AddLableActivity_ViewBinding(AddLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLableActivity_ViewBinding(final AddLableActivity target, View source) {
    this.target = target;

    View view;
    // The search box is both a field and a click source, so one lookup serves both the typed cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_search_lable, "field 'mTvSearchLable' and method 'clickOnView'");
    target.mTvSearchLable = Utils.castView(view, R.id.tv_search_lable, "field 'mTvSearchLable'", TextView.class);
    searchLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnView(v);
      }
    });
    target.mRyListLable = Utils.findRequiredViewAsType(source, R.id.ry_list_lable, "field 'mRyListLable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLableActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchLable = null;
    target.mRyListLable = null;

    searchLableView.setOnClickListener(null);
    searchLableView = null;
  }
}
