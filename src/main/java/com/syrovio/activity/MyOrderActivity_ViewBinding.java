/*
 * Binds the activity's annotated view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the window's decor view. Any required id that is missing or of
 * the wrong type fails during construction, with the field name in the error.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.tab_indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tab_indicator'", HorizontalScrollView.class);
    target.mRadioGroup_content = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_content, "field 'mRadioGroup_content'", LinearLayout.class);
    target.ivOnpayOrder = Utils.findRequiredViewAsType(source, R.id.ivOnpayOrder, "field 'ivOnpayOrder'", ImageView.class);
    target.ivOnsendOrder = Utils.findRequiredViewAsType(source, R.id.ivOnsendOrder, "field 'ivOnsendOrder'", ImageView.class);
    target.ivOnreceiveOrder = Utils.findRequiredViewAsType(source, R.id.ivOnreceiveOrder, "field 'ivOnreceiveOrder'", ImageView.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.iv_empty_img = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'iv_empty_img'", ImageView.class);
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released, and any later use of them in the activity
    // throws NullPointerException.
    target.mRecyclerView = null;
    target.tab_indicator = null;
    target.mRadioGroup_content = null;
    target.ivOnpayOrder = null;
    target.ivOnsendOrder = null;
    target.ivOnreceiveOrder = null;
    target.rl_empty_layout = null;
    target.iv_empty_img = null;
    target.tv_empty_text = null;
    target.btn_empty = null;
  }
}
