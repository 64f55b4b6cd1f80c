/*
 * Binds DeliverActivity's seven view fields and routes clicks on sure, item and scan_num to its
 * onClick, then undoes both on unbind. The constructor looks up each id in source, and any missing
 * id makes it throw. The one-argument constructor binds against the window decor view. unbind
 * nulls the activity fields, detaches the three listeners, and throws if it has already run.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliverActivity_ViewBinding implements Unbinder {
  private DeliverActivity target;

  private View viewSure;

  private View viewItem;

  private View viewScanNum;

  @UiThread
  public DeliverActivity_ViewBinding(DeliverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverActivity_ViewBinding(final DeliverActivity target, View source) {
    this.target = target;

    View view;
    target.orderReceName = Utils.findRequiredViewAsType(source, R.id.order_rece_name, "field 'orderReceName'", TextView.class);
    target.orderReceTel = Utils.findRequiredViewAsType(source, R.id.order_rece_tel, "field 'orderReceTel'", TextView.class);
    target.orderReceAddress = Utils.findRequiredViewAsType(source, R.id.order_rece_address, "field 'orderReceAddress'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // sure is both a field and a click target, so it is found once as a View and then cast. The
    // same instance serves as the field and as the listener holder kept in viewSure.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityDeliverActivity = Utils.findRequiredViewAsType(source, R.id.activityDeliverActivity, "field 'activityDeliverActivity'", LinearLayout.class);
    target.expressCompany = Utils.findRequiredViewAsType(source, R.id.express_company, "field 'expressCompany'", TextView.class);
    // item and scan_num are only click targets, so they are kept in binding fields for unbind and
    // never written to the activity.
    view = Utils.findRequiredView(source, R.id.item, "method 'onClick'");
    viewItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_num, "method 'onClick'");
    viewScanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled below.
    DeliverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderReceName = null;
    target.orderReceTel = null;
    target.orderReceAddress = null;
    target.etNum = null;
    target.sure = null;
    target.activityDeliverActivity = null;
    target.expressCompany = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewItem.setOnClickListener(null);
    viewItem = null;
    viewScanNum.setOnClickListener(null);
    viewScanNum = null;
  }
}
