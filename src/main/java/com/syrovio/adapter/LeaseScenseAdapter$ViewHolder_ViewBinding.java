/*
 * Binds the single filter-item TextView of a LeaseScenseAdapter.ViewHolder and nulls it again on
 * unbind, throwing if unbind runs twice.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;

public class LeaseScenseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaseScenseAdapter.ViewHolder target;

  @UiThread
  public LeaseScenseAdapter$ViewHolder_ViewBinding(LeaseScenseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row layout lacks this id or the view is not
    // a TextView.
    target.tv_sift_item = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_sift_item, "field 'tv_sift_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseScenseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sift_item = null;
  }
}
