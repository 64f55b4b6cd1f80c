/*
 * Looks up the order-detail screen's views by id, assigns them to its annotated fields and clears
 * them again on unbind. ButterKnife.bind(activity) uses the decor-view constructor, so every
 * lookup runs after setContentView has inflated the layout. No click listeners are attached here,
 * because the activity sets its own in onCreate and after the detail loads. unbind() nulls the
 * target reference and all 23 fields, and calling it twice throws.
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

import com.syrovio.view.widget.CircleImageView;

public class WaitreceNormalActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null afterwards marks the bindings as cleared.
   */
  private WaitreceNormalActivity target;

  @UiThread
  public WaitreceNormalActivity_ViewBinding(WaitreceNormalActivity target) {
    // Uses the whole window as the search root, so views anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitreceNormalActivity_ViewBinding(WaitreceNormalActivity target, View source) {
    // Each lookup is required and typed, so a missing id or a view of another class makes binding
    // fail with the field named in the message.
    this.target = target;

    target.order_rece_name = Utils.findRequiredViewAsType(source, R.id.order_rece_name, "field 'order_rece_name'", TextView.class);
    target.order_rece_tel = Utils.findRequiredViewAsType(source, R.id.order_rece_tel, "field 'order_rece_tel'", TextView.class);
    target.order_rece_address = Utils.findRequiredViewAsType(source, R.id.order_rece_address, "field 'order_rece_address'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.send_time = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'send_time'", TextView.class);
    // titleBar and order_art_detail are RelativeLayouts and ivAvatar is the custom
    // CircleImageView, while the rest are TextView, ImageView or Button.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", TextView.class);
    target.order_art_detail = Utils.findRequiredViewAsType(source, R.id.order_art_detail, "field 'order_art_detail'", RelativeLayout.class);
    target.order_pic = Utils.findRequiredViewAsType(source, R.id.order_pic, "field 'order_pic'", ImageView.class);
    target.order_artName = Utils.findRequiredViewAsType(source, R.id.order_artName, "field 'order_artName'", TextView.class);
    target.order_artInfo = Utils.findRequiredViewAsType(source, R.id.order_artInfo, "field 'order_artInfo'", TextView.class);
    target.order_artPrice = Utils.findRequiredViewAsType(source, R.id.order_artPrice, "field 'order_artPrice'", TextView.class);
    target.order_artPrice_real = Utils.findRequiredViewAsType(source, R.id.order_artPrice_real, "field 'order_artPrice_real'", TextView.class);
    target.good_price = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'good_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
    // btnOne and btnTwo are bound as Buttons, and the activity sets their listeners when detail
    // data arrives.
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.logistics_company = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'logistics_company'", TextView.class);
    target.logistics_num = Utils.findRequiredViewAsType(source, R.id.logistics_num, "field 'logistics_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitreceNormalActivity target = this.target;
    // Throws on a second call instead of clearing an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected along with the layout, so the activity must
    // not touch them after this.
    target.order_rece_name = null;
    target.order_rece_tel = null;
    target.order_rece_address = null;
    target.order_num = null;
    target.order_date = null;
    target.pay_time = null;
    target.send_time = null;
    target.titleBar = null;
    target.ivAvatar = null;
    target.tvArtistName = null;
    target.order_art_detail = null;
    target.order_pic = null;
    target.order_artName = null;
    target.order_artInfo = null;
    target.order_artPrice = null;
    target.order_artPrice_real = null;
    target.good_price = null;
    target.tv_count = null;
    target.order_remark = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.logistics_company = null;
    target.logistics_num = null;
  }
}
