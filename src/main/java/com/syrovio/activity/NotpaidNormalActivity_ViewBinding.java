/*
 * Fills seventeen view fields of a NotpaidNormalActivity by looking each up by id under a root
 * view, and unbind later nulls the same fields. The fields cover receiver details, the artwork
 * row, prices, count, remark, two buttons and two deposit texts. The binding holds the activity in
 * one field, and that field being null marks the bindings as already released, so unbind works
 * once and a second call throws.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotpaidNormalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null means the activity's fields
   * have been released.
   */
  private NotpaidNormalActivity target;

  @UiThread
  public NotpaidNormalActivity_ViewBinding(NotpaidNormalActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotpaidNormalActivity_ViewBinding(NotpaidNormalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view there is not of the stated
    // class, and the quoted field name appears in that error; the first missing view stops the
    // rest.
    target.order_left_time = Utils.findRequiredViewAsType(source, R.id.order_left_time, "field 'order_left_time'", TextView.class);
    target.order_rece_name = Utils.findRequiredViewAsType(source, R.id.order_rece_name, "field 'order_rece_name'", TextView.class);
    target.order_rece_tel = Utils.findRequiredViewAsType(source, R.id.order_rece_tel, "field 'order_rece_tel'", TextView.class);
    target.order_rece_address = Utils.findRequiredViewAsType(source, R.id.order_rece_address, "field 'order_rece_address'", TextView.class);
    target.order_art_detail = Utils.findRequiredViewAsType(source, R.id.order_art_detail, "field 'order_art_detail'", RelativeLayout.class);
    target.order_pic = Utils.findRequiredViewAsType(source, R.id.order_pic, "field 'order_pic'", ImageView.class);
    target.order_artName = Utils.findRequiredViewAsType(source, R.id.order_artName, "field 'order_artName'", TextView.class);
    target.order_artInfo = Utils.findRequiredViewAsType(source, R.id.order_artInfo, "field 'order_artInfo'", TextView.class);
    target.order_artPrice = Utils.findRequiredViewAsType(source, R.id.order_artPrice, "field 'order_artPrice'", TextView.class);
    target.order_artPrice_real = Utils.findRequiredViewAsType(source, R.id.order_artPrice_real, "field 'order_artPrice_real'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.good_price = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'good_price'", TextView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.mTvAuctionDeposit = Utils.findRequiredViewAsType(source, R.id.tv_auction_deposit, "field 'mTvAuctionDeposit'", TextView.class);
    target.mTvDepositBalance = Utils.findRequiredViewAsType(source, R.id.tv_deposit_balance, "field 'mTvDepositBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotpaidNormalActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity stops referring to its views.
    target.order_left_time = null;
    target.order_rece_name = null;
    target.order_rece_tel = null;
    target.order_rece_address = null;
    target.order_art_detail = null;
    target.order_pic = null;
    target.order_artName = null;
    target.order_artInfo = null;
    target.order_artPrice = null;
    target.order_artPrice_real = null;
    target.tv_count = null;
    target.good_price = null;
    target.order_remark = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.mTvAuctionDeposit = null;
    target.mTvDepositBalance = null;
  }
}
