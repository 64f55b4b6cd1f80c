/*
 * Connects PaySuccesssActivity's six view fields to their layout ids, and clears them when the
 * screen goes away. The one-argument constructor searches the activity's whole decor view. Each
 * lookup throws if the id is missing or the view has another type. unbind is allowed only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.R;

public class PaySuccesssActivity_ViewBinding implements Unbinder {
  private PaySuccesssActivity target;

  @UiThread
  public PaySuccesssActivity_ViewBinding(PaySuccesssActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccesssActivity_ViewBinding(PaySuccesssActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is absent or has the
    // wrong type.
    target.address = Utils.findRequiredViewAsType(source, R.id.pay_success_address, "field 'address'", TextView.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.pay_success_receiver, "field 'receiver'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.pay_success_phone, "field 'phone'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.pay_success_price, "field 'price'", TextView.class);
    target.return_order = Utils.findRequiredViewAsType(source, R.id.return_order, "field 'return_order'", Button.class);
    target.return_home = Utils.findRequiredViewAsType(source, R.id.return_home, "field 'return_home'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccesssActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.receiver = null;
    target.phone = null;
    target.price = null;
    target.return_order = null;
    target.return_home = null;
  }
}
