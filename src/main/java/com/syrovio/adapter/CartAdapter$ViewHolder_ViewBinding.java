/*
 * Looks up the twelve views of a cart row and stores them in the fields of the cart adapter's row
 * holder, then clears them again on unbind.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private CartAdapter.ViewHolder target;

  @UiThread
  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by ID in the row and casts it to the field's type. A missing view
    // throws, and the quoted field name goes into that error message.
    target.cb_checked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cb_checked'", CheckBox.class);
    target.iv_artwork_pic = Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", ImageView.class);
    target.tv_shopcart_artinfo = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artinfo, "field 'tv_shopcart_artinfo'", TextView.class);
    target.tv_shopcart_artname = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artname, "field 'tv_shopcart_artname'", TextView.class);
    target.tv_shopcart_artprice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artprice, "field 'tv_shopcart_artprice'", TextView.class);
    target.tv_shopcart_oriprice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_oriprice, "field 'tv_shopcart_oriprice'", TextView.class);
    target.tv_shopcart_sold = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_sold, "field 'tv_shopcart_sold'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", TextView.class);
    target.buynum = Utils.findRequiredViewAsType(source, R.id.buynum, "field 'buynum'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", TextView.class);
    target.leave = Utils.findRequiredViewAsType(source, R.id.leave, "field 'leave'", TextView.class);
    target.rl_shopcart = Utils.findRequiredViewAsType(source, R.id.rl_shopcart, "field 'rl_shopcart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the method clear the field first and then null each view
    // reference through the copy.
    CartAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views reachable.
    target.cb_checked = null;
    target.iv_artwork_pic = null;
    target.tv_shopcart_artinfo = null;
    target.tv_shopcart_artname = null;
    target.tv_shopcart_artprice = null;
    target.tv_shopcart_oriprice = null;
    target.tv_shopcart_sold = null;
    target.reduce = null;
    target.buynum = null;
    target.plus = null;
    target.leave = null;
    target.rl_shopcart = null;
  }
}
