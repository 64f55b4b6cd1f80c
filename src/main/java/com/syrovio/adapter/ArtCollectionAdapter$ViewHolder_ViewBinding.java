/*
 * Binds the favourite-artwork card's views into an ArtCollectionAdapter.ViewHolder and later
 * releases them. The constructor finds each view by id in source and assigns it to the matching
 * holder field; unbind sets those fields to null. A missing or wrongly typed id makes
 * findRequiredViewAsType throw, with the quoted field name in its message. A second unbind throws
 * IllegalStateException.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;

public class ArtCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null once unbind has run.
   */
  private ArtCollectionAdapter.ViewHolder target;

  @UiThread
  public ArtCollectionAdapter$ViewHolder_ViewBinding(ArtCollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_artwork_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", ImageView.class);
    target.tv_artwork_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_artwork_name, "field 'tv_artwork_name'", TextView.class);
    target.tv_artwork_info = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_artwork_info, "field 'tv_artwork_info'", TextView.class);
    target.tv_artwork_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_artwork_price, "field 'tv_artwork_price'", TextView.class);
    target.iv_focus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'iv_focus'", ImageView.class);
    target.favorites_content = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.favorites_content, "field 'favorites_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtCollectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.iv_artwork_pic = null;
    target.tv_artwork_name = null;
    target.tv_artwork_info = null;
    target.tv_artwork_price = null;
    target.iv_focus = null;
    target.favorites_content = null;
  }
}
