/*
 * Wires the views of one artwork list row into the fields of ArtworksBaseAdapter.ViewHolder for
 * ButterKnife, and clears them again. The constructor looks up each view by resource ID under the
 * given root view and casts it to the field's type. unbind sets the same ten fields to null. A
 * binding must exist before unbind is called, and unbind may run only once per binding.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ArtworksBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ArtworksBaseAdapter.ViewHolder target;

  @UiThread
  public ArtworksBaseAdapter$ViewHolder_ViewBinding(ArtworksBaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing from the row layout or
    // the view has another type. The layout and the holder fields must therefore change together.
    target.worksImage = Utils.findRequiredViewAsType(source, R.id.worksImage, "field 'worksImage'", ImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.artworkName = Utils.findRequiredViewAsType(source, R.id.artworkName, "field 'artworkName'", TextView.class);
    target.artworkNotsale = Utils.findRequiredViewAsType(source, R.id.artwork_notsale, "field 'artworkNotsale'", TextView.class);
    target.artPrice = Utils.findRequiredViewAsType(source, R.id.artPrice, "field 'artPrice'", TextView.class);
    target.ivAddgoods = Utils.findRequiredViewAsType(source, R.id.iv_addgoods, "field 'ivAddgoods'", ImageView.class);
    target.rlSaleStatus = Utils.findRequiredViewAsType(source, R.id.rl_sale_status, "field 'rlSaleStatus'", RelativeLayout.class);
    target.worksInfo = Utils.findRequiredViewAsType(source, R.id.worksInfo, "field 'worksInfo'", LinearLayout.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvOrioginPrice = Utils.findRequiredViewAsType(source, R.id.art_orogin_price, "field 'tvOrioginPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtworksBaseAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.worksImage = null;
    target.artistName = null;
    target.artworkName = null;
    target.artworkNotsale = null;
    target.artPrice = null;
    target.ivAddgoods = null;
    target.rlSaleStatus = null;
    target.worksInfo = null;
    target.tvLable = null;
    target.tvOrioginPrice = null;
  }
}
