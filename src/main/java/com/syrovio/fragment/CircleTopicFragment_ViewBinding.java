/*
 * Binds the radio group, first radio button and XRecyclerView of CircleTopicFragment from its
 * layout and releases them on unbind. Each lookup throws if its id is absent or the view has
 * another type.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CircleTopicFragment_ViewBinding implements Unbinder {
  private CircleTopicFragment target;

  @UiThread
  public CircleTopicFragment_ViewBinding(CircleTopicFragment target, View source) {
    this.target = target;

    target.rgTopic = Utils.findRequiredViewAsType(source, R.id.rg_topic, "field 'rgTopic'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.xrvTopic = Utils.findRequiredViewAsType(source, R.id.xrv_topic, "field 'xrvTopic'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTopicFragment target = this.target;
    // Guards against double unbind, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTopic = null;
    target.rbOne = null;
    target.xrvTopic = null;
  }
}
