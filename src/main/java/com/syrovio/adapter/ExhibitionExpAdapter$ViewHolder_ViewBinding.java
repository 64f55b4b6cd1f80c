/*
 * Binds a view holder's four fields to the views with matching ids inside one item view, and later
 * clears them. The constructor must run before the holder's fields are used. unbind may run only
 * once, because it nulls the stored target and a second call then finds null and throws.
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

public class ExhibitionExpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitionExpAdapter.ViewHolder target;

  @UiThread
  public ExhibitionExpAdapter$ViewHolder_ViewBinding(ExhibitionExpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception whose message carries the quoted field description if the id
    // is missing from source or the found view is not of the given class.
    target.item = Utils.findRequiredViewAsType(source, R.id.exhibition_item, "field 'item'", LinearLayout.class);
    target.tvExhibTime = Utils.findRequiredViewAsType(source, R.id.tv_exhib_time, "field 'tvExhibTime'", TextView.class);
    target.tvExhibType = Utils.findRequiredViewAsType(source, R.id.tv_exhib_type, "field 'tvExhibType'", TextView.class);
    target.tvExhibName = Utils.findRequiredViewAsType(source, R.id.tv_exhib_name, "field 'tvExhibName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionExpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvExhibTime = null;
    target.tvExhibType = null;
    target.tvExhibName = null;
  }
}
