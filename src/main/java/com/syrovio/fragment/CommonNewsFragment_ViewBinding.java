/*
 * Finds the news fragment's back-to-top button and list in the inflated layout and writes them
 * into its fields; unbind clears both fields again.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommonNewsFragment_ViewBinding implements Unbinder {
  private CommonNewsFragment target;

  @UiThread
  public CommonNewsFragment_ViewBinding(CommonNewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type.
    target.iv_back2top = Utils.findRequiredViewAsType(source, R.id.iv_back2top, "field 'iv_back2top'", ImageView.class);
    target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'mNewsRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNewsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back2top = null;
    target.mNewsRecyclerView = null;
  }
}
