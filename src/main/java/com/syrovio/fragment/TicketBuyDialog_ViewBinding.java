/*
 * Binds a TicketBuyDialog's views into its fields and routes clicks on the buy view to its
 * onViewClicked handler, then undoes both in unbind.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.syrovio.view.widget.AmountView;
import com.syrovio.view.widget.TextViewGridView;

public class TicketBuyDialog_ViewBinding implements Unbinder {
  private TicketBuyDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view instance.
   */
  private View buyView;

  /**
   * Searches the dialog window's decor view, so the dialog's content must already be set when this
   * runs.
   */
  @UiThread
  public TicketBuyDialog_ViewBinding(TicketBuyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketBuyDialog_ViewBinding(final TicketBuyDialog target, View source) {
    this.target = target;

    target.mGridPeriod = Utils.findRequiredViewAsType(source, R.id.grid_period, "field 'mGridPeriod'", TextViewGridView.class);
    target.mGridPrice = Utils.findRequiredViewAsType(source, R.id.grid_price, "field 'mGridPrice'", TextViewGridView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'mAmountView'", AmountView.class);
    target.mTvstock = Utils.findRequiredViewAsType(source, R.id.tvstock, "field 'mTvstock'", TextView.class);
    View view;
    // The buy view is both cast into mBuy and given a debounced click listener, so rapid repeated
    // taps do not fire several order attempts.
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridPeriod = null;
    target.mGridPrice = null;
    target.mAmountView = null;
    target.mTvstock = null;
    target.mBuy = null;

    // Removing the listener stops a later click from calling into a dialog whose bindings have
    // been released.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
