/*
 * Binds the five views CircleNearByFragment uses from its inflated layout and clears them again on
 * unbind. Each lookup fails at once if the id is missing or the view has another type.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class CircleNearByFragment_ViewBinding implements Unbinder {
  private CircleNearByFragment target;

  @UiThread
  public CircleNearByFragment_ViewBinding(CircleNearByFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view cannot be found or
    // cast.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mRecyclerFocus = Utils.findRequiredViewAsType(source, R.id.recycler_focus, "field 'mRecyclerFocus'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmpty'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNearByFragment target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind call ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.mRecyclerFocus = null;
    target.rlEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
