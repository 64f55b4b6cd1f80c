/*
 * Binds seventeen views of an OrderCloseNormalActivity by id under a root view and nulls them all
 * on unbind. The views are the receiver details, order number and date, title bar, artist avatar
 * and name, artwork row and texts, prices, count and remark. It keeps the activity in one field
 * whose null value marks the bindings as released, so unbind may run once only.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageView;

public class OrderCloseNormalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both as the object to clear and as the
   * already-cleared check.
   */
  private OrderCloseNormalActivity target;

  @UiThread
  public OrderCloseNormalActivity_ViewBinding(OrderCloseNormalActivity target) {
    // Searches the window's decor view, so the activity's layout must be set first, as onCreate
    // does by calling setContentView before ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCloseNormalActivity_ViewBinding(OrderCloseNormalActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class under source makes the lookup throw, naming the
    // quoted field.
    target.order_rece_name = Utils.findRequiredViewAsType(source, R.id.order_rece_name, "field 'order_rece_name'", TextView.class);
    target.order_rece_tel = Utils.findRequiredViewAsType(source, R.id.order_rece_tel, "field 'order_rece_tel'", TextView.class);
    target.order_rece_address = Utils.findRequiredViewAsType(source, R.id.order_rece_address, "field 'order_rece_address'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // The avatar is looked up as the CircleImageView widget class, so the layout must hold that
    // widget at this id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCloseNormalActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view set in the constructor so the activity no longer holds them.
    target.order_rece_name = null;
    target.order_rece_tel = null;
    target.order_rece_address = null;
    target.order_num = null;
    target.order_date = null;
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
  }
}
