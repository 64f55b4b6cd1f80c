/*
 * Connects SystemMessageActivity's list and refresh-layout fields to the views with the matching
 * ids under a root view, and clears them again on unbind.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // Uses the window's decor view as root, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    target.mRySystemMessage = Utils.findRequiredViewAsType(source, R.id.ry_system_message, "field 'mRySystemMessage'", RecyclerView.class);
    target.mRefreshSystemMessage = Utils.findRequiredViewAsType(source, R.id.refresh_system_message, "field 'mRefreshSystemMessage'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRySystemMessage = null;
    target.mRefreshSystemMessage = null;
  }
}
