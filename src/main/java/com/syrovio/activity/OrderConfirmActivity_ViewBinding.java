/*
 * Looks up each view of the order confirmation screen in a root view and stores it in the matching
 * field of an OrderConfirmActivity, then clears those same fields on unbind. Either constructor
 * does every lookup at once, so the activity's layout must already be set. The instance keeps the
 * target so that unbind can reach it, and unbind may run only once per instance.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.utils.MyListView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found,
    // but only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the given
    // class. The quoted text is used in that error message and names the field, not the id.
    target.order_scrollView = Utils.findRequiredViewAsType(source, R.id.order_scrollView, "field 'order_scrollView'", ScrollView.class);
    target.lv_order_listview = Utils.findRequiredViewAsType(source, R.id.lv_order_listview, "field 'lv_order_listview'", MyListView.class);
    target.rl_address_info = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
    target.tv_order_rece_name = Utils.findRequiredViewAsType(source, R.id.tv_order_rece_name, "field 'tv_order_rece_name'", TextView.class);
    target.tv_order_rece_tel = Utils.findRequiredViewAsType(source, R.id.tv_order_rece_tel, "field 'tv_order_rece_tel'", TextView.class);
    target.tv_order_rece_location_def = Utils.findRequiredViewAsType(source, R.id.tv_order_rece_location_def, "field 'tv_order_rece_location_def'", TextView.class);
    target.tv_order_rece_location = Utils.findRequiredViewAsType(source, R.id.tv_order_rece_location, "field 'tv_order_rece_location'", TextView.class);
    target.rl_add_address = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rl_add_address'", RelativeLayout.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.btn_payment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btn_payment'", Button.class);
    target.rl_payway_alipay = Utils.findRequiredViewAsType(source, R.id.rl_payway_alipay, "field 'rl_payway_alipay'", RelativeLayout.class);
    target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.tv_artlist_size = Utils.findRequiredViewAsType(source, R.id.tv_artlist_size, "field 'tv_artlist_size'", TextView.class);
    target.rl_payway_wechat = Utils.findRequiredViewAsType(source, R.id.rl_payway_wechat, "field 'rl_payway_wechat'", RelativeLayout.class);
    target.cb_weipay = Utils.findRequiredViewAsType(source, R.id.cb_weipay, "field 'cb_weipay'", CheckBox.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remarkEdit, "field 'remarkEdit'", EditText.class);
    target.wordCount = Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
    // From here on, field names and ids differ: for example, id tv_freight fills mTvFreight, and
    // the description string follows the field name.
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mRelCoupon = Utils.findRequiredViewAsType(source, R.id.rel_coupon, "field 'mRelCoupon'", RelativeLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing the views, so a second
    // call finds null and throws instead of clearing twice.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops holding its views after
    // unbinding.
    target.order_scrollView = null;
    target.lv_order_listview = null;
    target.rl_address_info = null;
    target.tv_order_rece_name = null;
    target.tv_order_rece_tel = null;
    target.tv_order_rece_location_def = null;
    target.tv_order_rece_location = null;
    target.rl_add_address = null;
    target.tv_order_money = null;
    target.btn_payment = null;
    target.rl_payway_alipay = null;
    target.cb_alipay = null;
    target.tv_artlist_size = null;
    target.rl_payway_wechat = null;
    target.cb_weipay = null;
    target.remarkEdit = null;
    target.wordCount = null;
    target.mTvFreight = null;
    target.mRelCoupon = null;
    target.mTvTotal = null;
    target.mTvCoupon = null;
    target.mTvDiscountPrice = null;
  }
}
