/*
 * Binds the six views of an order-confirmation row to the fields of
 * OrderConfirmAdapter.ViewHolder, then clears them. The constructor runs when the holder calls
 * ButterKnife.bind. unbind nulls the same fields and then the target, and only the first call
 * succeeds.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class OrderConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderConfirmAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmAdapter$ViewHolder_ViewBinding(OrderConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws straight away with the quoted field
    // description in the message.
    target.iv_order_pic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'iv_order_pic'", ImageView.class);
    target.tv_order_artname = Utils.findRequiredViewAsType(source, R.id.tv_order_artname, "field 'tv_order_artname'", TextView.class);
    target.tv_order_artinfo = Utils.findRequiredViewAsType(source, R.id.tv_order_artinfo, "field 'tv_order_artinfo'", TextView.class);
    target.tv_order_artprice = Utils.findRequiredViewAsType(source, R.id.tv_order_artprice, "field 'tv_order_artprice'", TextView.class);
    target.tv_artwork_price_real = Utils.findRequiredViewAsType(source, R.id.tv_artwork_price_real, "field 'tv_artwork_price_real'", TextView.class);
    target.tv_order_prodcount = Utils.findRequiredViewAsType(source, R.id.tv_order_prodcount, "field 'tv_order_prodcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.iv_order_pic = null;
    target.tv_order_artname = null;
    target.tv_order_artinfo = null;
    target.tv_order_artprice = null;
    target.tv_artwork_price_real = null;
    target.tv_order_prodcount = null;
  }
}
