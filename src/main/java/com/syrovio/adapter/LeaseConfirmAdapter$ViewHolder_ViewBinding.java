/*
 * Binds a LeaseConfirmAdapter.ViewHolder to the four views of an order row and clears them again
 * on unbind. ButterKnife locates this class from the holder's class name when the holder calls
 * ButterKnife.bind.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;

/**
 * description：租赁确认订单
 */

public class LeaseConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaseConfirmAdapter.ViewHolder target;

  @UiThread
  public LeaseConfirmAdapter$ViewHolder_ViewBinding(LeaseConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type, and the message names the field.
    target.iv_order_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'iv_order_pic'", ImageView.class);
    target.tv_order_artname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_artname, "field 'tv_order_artname'", TextView.class);
    target.tv_order_artinfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_artinfo, "field 'tv_order_artinfo'", TextView.class);
    target.tv_order_artprice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_artprice, "field 'tv_order_artprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseConfirmAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call clears the target, so a second call finds
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_order_pic = null;
    target.tv_order_artname = null;
    target.tv_order_artinfo = null;
    target.tv_order_artprice = null;
  }
}
