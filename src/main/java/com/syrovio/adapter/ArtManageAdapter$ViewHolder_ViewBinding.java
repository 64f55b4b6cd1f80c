/*
 * Connects the ten view fields of the art-management row holder to their views in an inflated row,
 * and later clears them. The constructor looks up each view by its resource id in the given source
 * view and stores it in the holder. ButterKnife.bind in the holder's constructor finds this class
 * by its name, which is the holder's class name plus _ViewBinding. unbind may run once per
 * instance, because it nulls the target before clearing the fields.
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

import com.syrovio.activity.R;

public class ArtManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtManageAdapter.ViewHolder target;

  @UiThread
  public ArtManageAdapter$ViewHolder_ViewBinding(ArtManageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view has another type. A layout change therefore fails when the holder is
    // created, not later when a row is bound.
    target.ivOrderPic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvOrderArtname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_artname, "field 'tvOrderArtname'", TextView.class);
    target.tvOrderArtinfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_artinfo, "field 'tvOrderArtinfo'", TextView.class);
    target.tvOrderStockinfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_stock_info, "field 'tvOrderStockinfo'", TextView.class);
    target.tvOrderPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.vBtn = butterknife.internal.Utils.findRequiredView(source, R.id.v_btn, "field 'vBtn'");
    target.btnOne = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.btnTwo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.rlBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtManageAdapter.ViewHolder target = this.target;
    // Since target is nulled before the fields are cleared, a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderPic = null;
    target.tvOrderArtname = null;
    target.tvOrderArtinfo = null;
    target.tvOrderStockinfo = null;
    target.tvOrderPrice = null;
    target.tvOrderStatus = null;
    target.vBtn = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.rlBtn = null;
  }
}
