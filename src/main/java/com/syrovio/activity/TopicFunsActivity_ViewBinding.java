/*
 * Connects TopicFunsActivity's list, empty-layout, empty-image and empty-text fields to the views
 * with the matching ids under a root view, and sets them back to null on unbind.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TopicFunsActivity_ViewBinding implements Unbinder {
  private TopicFunsActivity target;

  @UiThread
  public TopicFunsActivity_ViewBinding(TopicFunsActivity target) {
    // Uses the activity's decor view as root, so binding must follow setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicFunsActivity_ViewBinding(TopicFunsActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing under source or the view has another type, so a
    // layout without these views fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmpty'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFunsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rlEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
