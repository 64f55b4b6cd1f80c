/*
 * ButterKnife view binding for CircleFocusFragment: the constructor finds the swipe container and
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

public class CircleFocusFragment_ViewBinding implements Unbinder {
  private CircleFocusFragment target;

  @UiThread
  public CircleFocusFragment_ViewBinding(CircleFocusFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing ID or a wrong view type fails here instead of
    // leaving a field null.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mRecyclerFocus = Utils.findRequiredViewAsType(source, R.id.recycler_focus, "field 'mRecyclerFocus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFocusFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.mRecyclerFocus = null;
  }
}
