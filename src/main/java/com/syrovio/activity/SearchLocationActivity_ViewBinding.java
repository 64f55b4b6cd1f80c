/*
 * Binds a SearchLocationActivity's three annotated views to its fields and sends clicks on the
 * cancel view to clickOnView. unbind may run only once; it nulls those fields and removes that
 * listener.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  /**
   * Kept only so that unbind can remove the cancel listener.
   */
  private View clickView;

  @UiThread
  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    target.mEditSearchLocation = Utils.findRequiredViewAsType(source, R.id.edit_search_location, "field 'mEditSearchLocation'", EditText.class);
    target.mIvSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    target.mRyListLocation = Utils.findRequiredViewAsType(source, R.id.ry_list_location, "field 'mRyListLocation'", RecyclerView.class);
    View view;
    // The cancel view has no field in the activity, so it is found only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_location_cancle, "method 'clickOnView'");
    clickView = view;
    // The debouncing listener drops rapid repeat taps before calling clickOnView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationActivity target = this.target;
    // The target is copied, checked and cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchLocation = null;
    target.mIvSearchClear = null;
    target.mRyListLocation = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
