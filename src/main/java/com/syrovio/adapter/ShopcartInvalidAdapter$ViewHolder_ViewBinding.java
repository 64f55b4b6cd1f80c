/*
 * Binds the six views of an invalid-item cart row to ShopcartInvalidAdapter.ViewHolder fields by
 * id, and releases them in unbind. Each required lookup throws if its id is missing or the view
 * has another type, naming the field in the message. Calling unbind a second time throws.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ShopcartInvalidAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private ShopcartInvalidAdapter.ViewHolder target;

  @UiThread
  public ShopcartInvalidAdapter$ViewHolder_ViewBinding(ShopcartInvalidAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All lookups happen in the constructor, so the holder is fully populated before any row data
    // is applied.
    target.iv_artwork_pic = Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", ImageView.class);
    target.tv_shopcart_artinfo = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artinfo, "field 'tv_shopcart_artinfo'", TextView.class);
    target.tv_shopcart_artname = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artname, "field 'tv_shopcart_artname'", TextView.class);
    target.tv_shopcart_artprice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artprice, "field 'tv_shopcart_artprice'", TextView.class);
    target.tv_shopcart_sold = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_sold, "field 'tv_shopcart_sold'", TextView.class);
    target.rl_shopcart = Utils.findRequiredViewAsType(source, R.id.rl_shopcart, "field 'rl_shopcart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcartInvalidAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call is caught by the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.iv_artwork_pic = null;
    target.tv_shopcart_artinfo = null;
    target.tv_shopcart_artname = null;
    target.tv_shopcart_artprice = null;
    target.tv_shopcart_sold = null;
    target.rl_shopcart = null;
  }
}
