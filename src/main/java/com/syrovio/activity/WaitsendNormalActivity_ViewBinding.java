/*
 * Connects each annotated view field of WaitsendNormalActivity to its view in the layout, and
 * clears them again. ButterKnife.bind in the activity builds this class, which looks up every id
 * under the given root and assigns the typed view. unbind nulls the same fields and may be called
 * only once.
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

public class WaitsendNormalActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private WaitsendNormalActivity target;

  @UiThread
  public WaitsendNormalActivity_ViewBinding(WaitsendNormalActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding, as
    // onCreate does by calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitsendNormalActivity_ViewBinding(WaitsendNormalActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception
    // naming the field, so layout ids and field types must stay in step.
    target.order_rece_name = Utils.findRequiredViewAsType(source, R.id.order_rece_name, "field 'order_rece_name'", TextView.class);
    target.order_rece_tel = Utils.findRequiredViewAsType(source, R.id.order_rece_tel, "field 'order_rece_tel'", TextView.class);
    target.order_rece_address = Utils.findRequiredViewAsType(source, R.id.order_rece_address, "field 'order_rece_address'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", TextView.class);
    target.order_art_detail = Utils.findRequiredViewAsType(source, R.id.order_art_detail, "field 'order_art_detail'", RelativeLayout.class);
    target.order_pic = Utils.findRequiredViewAsType(source, R.id.order_pic, "field 'order_pic'", ImageView.class);
    target.order_artName = Utils.findRequiredViewAsType(source, R.id.order_artName, "field 'order_artName'", TextView.class);
    target.order_artInfo = Utils.findRequiredViewAsType(source, R.id.order_artInfo, "field 'order_artInfo'", TextView.class);
    target.order_artPrice = Utils.findRequiredViewAsType(source, R.id.order_artPrice, "field 'order_artPrice'", TextView.class);
    target.order_artPrice_real = Utils.findRequiredViewAsType(source, R.id.order_artPrice_real, "field 'order_artPrice_real'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.good_price = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'good_price'", TextView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
    // Here the field name differs from the id (btnTwo for btn_two), and the description string
    // uses the field name.
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btnGroup, "field 'btnGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitsendNormalActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the activity.
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.order_rece_name = null;
    target.order_rece_tel = null;
    target.order_rece_address = null;
    target.order_num = null;
    target.order_date = null;
    target.pay_time = null;
    target.titleBar = null;
    target.ivAvatar = null;
    target.tvArtistName = null;
    target.order_art_detail = null;
    target.order_pic = null;
    target.order_artName = null;
    target.order_artInfo = null;
    target.order_artPrice = null;
    target.order_artPrice_real = null;
    target.tv_count = null;
    target.good_price = null;
    target.order_remark = null;
    target.btnTwo = null;
    target.btnGroup = null;
  }
}
