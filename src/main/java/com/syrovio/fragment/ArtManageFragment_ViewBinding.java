/*
 * Binds ArtManageFragment's back-to-top button, list and empty-state view from the inflated
 * layout, throwing if any id is missing, and clears them again in unbind.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ArtManageFragment_ViewBinding implements Unbinder {
  private ArtManageFragment target;

  @UiThread
  public ArtManageFragment_ViewBinding(ArtManageFragment target, View source) {
    this.target = target;

    target.iv_back2top = Utils.findRequiredViewAsType(source, R.id.iv_back2top, "field 'iv_back2top'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
  }

  /**
   * Nulls the stored target first so that a second unbind throws, then clears the three fields so
   * the fragment drops its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArtManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back2top = null;
    target.mRecyclerView = null;
    target.rl_empty_layout = null;
  }
}
