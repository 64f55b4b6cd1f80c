/*
 * Connects a ShopcartFragment to the views of its inflated layout and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id in the given
 * source view and writes it into a field of the target, and unbind clears those same fields. Most
 * views come in pairs, one with a plain id and one with a lease-prefixed id, alongside the
 * empty-state views and the artshop and leaseshop groups. A binding is made once per inflated
 * view, and unbind may run only once for it.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.syrovio.utils.MyListView;

public class ShopcartFragment_ViewBinding implements Unbinder {
  /**
   * The object whose fields receive the views. It stays set until unbind runs, and its null value
   * is how a repeated unbind is detected.
   */
  private ShopcartFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * is not of the expected class, so a layout lacking any one of these ids cannot be bound at all.
   * The quoted field description is used only in that error message.
   */
  @UiThread
  public ShopcartFragment_ViewBinding(ShopcartFragment target, View source) {
    this.target = target;

    target.rl_shopcart_layout = Utils.findRequiredViewAsType(source, R.id.rl_shopcart_layout, "field 'rl_shopcart_layout'", RelativeLayout.class);
    target.rl_lease_shopcart_layout = Utils.findRequiredViewAsType(source, R.id.rl_lease_shopcart_layout, "field 'rl_lease_shopcart_layout'", RelativeLayout.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.lv_shopcart_listview = Utils.findRequiredViewAsType(source, R.id.lv_shopcart_listview, "field 'lv_shopcart_listview'", MyListView.class);
    target.lv_lease_shopcart_listview = Utils.findRequiredViewAsType(source, R.id.lv_lease_shopcart_listview, "field 'lv_lease_shopcart_listview'", MyListView.class);
    target.lv_invalidshopcart_listview = Utils.findRequiredViewAsType(source, R.id.lv_invalidshopcart_listview, "field 'lv_invalidshopcart_listview'", MyListView.class);
    target.lv_lease_invalidshopcart_listview = Utils.findRequiredViewAsType(source, R.id.lv_lease_invalidshopcart_listview, "field 'lv_lease_invalidshopcart_listview'", MyListView.class);
    target.tv_clear_invalidshopcart = Utils.findRequiredViewAsType(source, R.id.tv_clear_invalidshopcart, "field 'tv_clear_invalidshopcart'", TextView.class);
    target.tv_clear_lease_invalidshopcart = Utils.findRequiredViewAsType(source, R.id.tv_clear_lease_invalidshopcart, "field 'tv_clear_lease_invalidshopcart'", TextView.class);
    target.cb_checked_all = Utils.findRequiredViewAsType(source, R.id.cb_checked_all, "field 'cb_checked_all'", CheckBox.class);
    target.cb_lease_checked_all = Utils.findRequiredViewAsType(source, R.id.cb_lease_checked_all, "field 'cb_lease_checked_all'", CheckBox.class);
    target.tv_checked_artwork_num = Utils.findRequiredViewAsType(source, R.id.tv_checked_artwork_num, "field 'tv_checked_artwork_num'", TextView.class);
    target.tv_lease_checked_artwork_num = Utils.findRequiredViewAsType(source, R.id.tv_lease_checked_artwork_num, "field 'tv_lease_checked_artwork_num'", TextView.class);
    target.tv_checked_money = Utils.findRequiredViewAsType(source, R.id.tv_checked_money, "field 'tv_checked_money'", TextView.class);
    target.tv_lease_checked_money = Utils.findRequiredViewAsType(source, R.id.tv_lease_checked_money, "field 'tv_lease_checked_money'", TextView.class);
    target.btn_payment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btn_payment'", Button.class);
    target.btn_lease_payment = Utils.findRequiredViewAsType(source, R.id.btn_lease_payment, "field 'btn_lease_payment'", Button.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.iv_empty_img = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'iv_empty_img'", ImageView.class);
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", Button.class);
    target.ll_artshop = Utils.findRequiredViewAsType(source, R.id.ll_artshop, "field 'll_artshop'", LinearLayout.class);
    target.tv_artshop = Utils.findRequiredViewAsType(source, R.id.tv_artshop, "field 'tv_artshop'", TextView.class);
    // v_artshop and v_leaseshop use findRequiredView instead, so only their presence is checked
    // and they are stored as plain View without any cast.
    target.v_artshop = Utils.findRequiredView(source, R.id.v_artshop, "field 'v_artshop'");
    target.ll_leaseshop = Utils.findRequiredViewAsType(source, R.id.ll_leaseshop, "field 'll_leaseshop'", LinearLayout.class);
    target.tv_leaseshop = Utils.findRequiredViewAsType(source, R.id.tv_leaseshop, "field 'tv_leaseshop'", TextView.class);
    target.v_leaseshop = Utils.findRequiredView(source, R.id.v_leaseshop, "field 'v_leaseshop'");
  }

  /**
   * Reads the stored target and clears it before touching any field, so the binding is marked as
   * released even though the fields are cleared afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopcartFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree; fragment
    // code that reads these fields after unbind sees null until a new binding is made.
    target.rl_shopcart_layout = null;
    target.rl_lease_shopcart_layout = null;
    target.tv_title_right = null;
    target.lv_shopcart_listview = null;
    target.lv_lease_shopcart_listview = null;
    target.lv_invalidshopcart_listview = null;
    target.lv_lease_invalidshopcart_listview = null;
    target.tv_clear_invalidshopcart = null;
    target.tv_clear_lease_invalidshopcart = null;
    target.cb_checked_all = null;
    target.cb_lease_checked_all = null;
    target.tv_checked_artwork_num = null;
    target.tv_lease_checked_artwork_num = null;
    target.tv_checked_money = null;
    target.tv_lease_checked_money = null;
    target.btn_payment = null;
    target.btn_lease_payment = null;
    target.rl_empty_layout = null;
    target.iv_empty_img = null;
    target.btn_empty = null;
    target.ll_artshop = null;
    target.tv_artshop = null;
    target.v_artshop = null;
    target.ll_leaseshop = null;
    target.tv_leaseshop = null;
    target.v_leaseshop = null;
  }
}
