/*
 * Looks up every view the order confirmation screen uses under a root view, stores each one in the
 * matching field of the activity, and clears those fields again on unbind. Build this only after
 * the activity's layout is set, because each lookup fails if its id is absent. unbind may run only
 * once: it drops the held activity reference first, so a second call throws. The fields cover the
 * scroll container, the item list, the address block, the payment choices, the remark input, and
 * the deposit and total labels.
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

public class AuctionOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled in unbind, which
   * uses that null to detect a repeated unbind.
   */
  private AuctionOrderConfirmActivity target;

  /**
   * Searches from the window's decor view, so it sees all content the activity has set. Calling it
   * before setContentView makes every required lookup fail.
   */
  @UiThread
  public AuctionOrderConfirmActivity_ViewBinding(AuctionOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view found is not of the requested class. The
   * quoted text names the field in that error message.
   */
  @UiThread
  public AuctionOrderConfirmActivity_ViewBinding(AuctionOrderConfirmActivity target, View source) {
    this.target = target;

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
    // Field names do not always match ids: mTvType comes from tv_pay_type and mRlPayway from
    // order_confirm_payway. Renaming a layout id means changing the id here, not the field name.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvType'", TextView.class);
    target.mRlPayway = Utils.findRequiredViewAsType(source, R.id.order_confirm_payway, "field 'mRlPayway'", RelativeLayout.class);
    // line1 and line2 are fetched as plain View with no class check, so any view type under these
    // ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line_type, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_type1, "field 'line2'");
    target.mTvDepositBalance = Utils.findRequiredViewAsType(source, R.id.tv_deposit_balance, "field 'mTvDepositBalance'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
  }

  /**
   * Order matters here. target is copied and the field cleared before the views are released, so a
   * repeat call finds null and throws rather than clearing the fields a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuctionOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding the activity holds no view references, and any later use of these fields
    // sees null.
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
    target.mTvType = null;
    target.mRlPayway = null;
    target.line1 = null;
    target.line2 = null;
    target.mTvDepositBalance = null;
    target.mTvTotal = null;
    target.mTvDeposit = null;
  }
}
