/*
 * Attaches a SelectedFragment to its layout. It finds the swipe container and the home
 * RecyclerView by id, checks each one's type, and stores them in the fragment's fields. unbind()
 * nulls both fields and the target, and a second call throws IllegalStateException because the
 * target is already gone.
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

public class SelectedFragment_ViewBinding implements Unbinder {
  private SelectedFragment target;

  @UiThread
  public SelectedFragment_ViewBinding(SelectedFragment target, View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mRecyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'mRecyclerHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.mRecyclerHome = null;
  }
}
