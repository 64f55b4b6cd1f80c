/*
 * Connects a LeaseAdapter.ViewHolder to its row views and later releases them. When the holder
 * calls ButterKnife.bind, ButterKnife finds this class from the holder's class name plus
 * "_ViewBinding" and constructs it with the row view. The Unbinder it returns clears the same five
 * fields.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;

public class LeaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaseAdapter.ViewHolder target;

  @UiThread
  public LeaseAdapter$ViewHolder_ViewBinding(LeaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // message names the field, so the layout and the holder must stay in step.
    target.worksImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.worksImage, "field 'worksImage'", ImageView.class);
    target.artistName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.artworkName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artworkName, "field 'artworkName'", TextView.class);
    target.artPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artPrice, "field 'artPrice'", TextView.class);
    target.worksInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.worksInfo, "field 'worksInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseAdapter.ViewHolder target = this.target;
    // A second unbind finds no target left and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.worksImage = null;
    target.artistName = null;
    target.artworkName = null;
    target.artPrice = null;
    target.worksInfo = null;
  }
}
