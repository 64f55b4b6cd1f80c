/*
 * Attaches the four views of a prize row to the fields of PrizeExpAdapter.ViewHolder when its
 * ButterKnife.bind call runs. unbind nulls them and the target, and fails if it is called a second
 * time.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class PrizeExpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrizeExpAdapter.ViewHolder target;

  @UiThread
  public PrizeExpAdapter$ViewHolder_ViewBinding(PrizeExpAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field named item is matched to the prize_item id. The id and the field name differ, so
    // renaming one does not rename the other.
    target.item = Utils.findRequiredViewAsType(source, R.id.prize_item, "field 'item'", LinearLayout.class);
    target.tvPrizeTime = Utils.findRequiredViewAsType(source, R.id.tv_prize_time, "field 'tvPrizeTime'", TextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvWinInformation = Utils.findRequiredViewAsType(source, R.id.tv_win_information, "field 'tvWinInformation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeExpAdapter.ViewHolder target = this.target;
    // A second unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvPrizeTime = null;
    target.tvEventName = null;
    target.tvWinInformation = null;
  }
}
