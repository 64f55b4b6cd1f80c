/*
 * ButterKnife binding for TicketOrderActivity. The constructors look up each annotated view by id
 * and assign it to the activity's fields, and unbind clears them again.
 */
package com.syrovio.activity.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TicketOrderActivity_ViewBinding implements Unbinder {
  private TicketOrderActivity target;

  @UiThread
  public TicketOrderActivity_ViewBinding(TicketOrderActivity target) {
    // With no explicit root, views are searched from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketOrderActivity_ViewBinding(TicketOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRadioGroup_content = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_content, "field 'mRadioGroup_content'", LinearLayout.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.iv_empty_img = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'iv_empty_img'", ImageView.class);
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketOrderActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.mRecyclerView = null;
    target.mRadioGroup_content = null;
    target.rl_empty_layout = null;
    target.iv_empty_img = null;
    target.tv_empty_text = null;
    target.btn_empty = null;
  }
}
