/*
 * Copies the fourteen views of one order row into the fields of a MyOrderBaseAdapter.ViewHolder,
 * and clears those fields again on unbind. The constructor runs once per holder and looks up each
 * view by resource id with its expected type. unbind reverses that work and can only run once,
 * because the first call drops the held target.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class MyOrderBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MyOrderBaseAdapter.ViewHolder target;

  @UiThread
  public MyOrderBaseAdapter$ViewHolder_ViewBinding(MyOrderBaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted field name goes into that error message. The ids match the @BindView annotations
    // on the holder's fields.
    target.tvOrderAuction = Utils.findRequiredViewAsType(source, R.id.tvOrderAuction, "field 'tvOrderAuction'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.iv_artwork_pic = Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", ImageView.class);
    target.tv_artwork_name = Utils.findRequiredViewAsType(source, R.id.tv_artwork_name, "field 'tv_artwork_name'", TextView.class);
    target.tv_artwork_info = Utils.findRequiredViewAsType(source, R.id.tv_artwork_info, "field 'tv_artwork_info'", TextView.class);
    target.orderContent = Utils.findRequiredViewAsType(source, R.id.orderContent, "field 'orderContent'", RelativeLayout.class);
    target.tv_artwork_price = Utils.findRequiredViewAsType(source, R.id.tv_artwork_price, "field 'tv_artwork_price'", TextView.class);
    target.tv_artwork_price_real = Utils.findRequiredViewAsType(source, R.id.tv_artwork_price_real, "field 'tv_artwork_price_real'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btnGroup, "field 'btnGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so this.target can be nulled before the fields are
    // cleared through the local.
    MyOrderBaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer refers to the row's views after unbinding.
    target.tvOrderAuction = null;
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.iv_artwork_pic = null;
    target.tv_artwork_name = null;
    target.tv_artwork_info = null;
    target.orderContent = null;
    target.tv_artwork_price = null;
    target.tv_artwork_price_real = null;
    target.tv_count = null;
    target.tvMoney = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnGroup = null;
  }
}
