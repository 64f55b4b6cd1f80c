/*
 * ButterKnife view binding for CircleHotFragment: the constructor finds the swipe container and
 * the recycler view in the inflated view and assigns them to the fragment's fields, and unbind
 * sets them back to null.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class CircleHotFragment_ViewBinding implements Unbinder {
  private CircleHotFragment target;

  @UiThread
  public CircleHotFragment_ViewBinding(CircleHotFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing ID or a wrong view type fails here instead of
    // leaving a field null.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mRecyclerCircle = Utils.findRequiredViewAsType(source, R.id.recycler_circle, "field 'mRecyclerCircle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleHotFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.mRecyclerCircle = null;
  }
}
