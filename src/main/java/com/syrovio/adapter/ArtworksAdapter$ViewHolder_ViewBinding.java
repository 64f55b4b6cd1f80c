/*
 * Binds the five views of an artwork list row onto an ArtworksAdapter.ViewHolder, and later clears
 * them. The constructor fills each field by id with a typed lookup that throws if the view is
 * missing or of the wrong class. unbind nulls those fields and the holder reference.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ArtworksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtworksAdapter.ViewHolder target;

  @UiThread
  public ArtworksAdapter$ViewHolder_ViewBinding(ArtworksAdapter.ViewHolder target, View source) {
    this.target = target;

    // iv_artwork_pic is looked up as a plain ImageView, so the layout may use any ImageView
    // subclass for it.
    target.iv_artwork_pic = Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", ImageView.class);
    target.tv_artwork_name = Utils.findRequiredViewAsType(source, R.id.tv_artwork_name, "field 'tv_artwork_name'", TextView.class);
    target.tv_artwork_info = Utils.findRequiredViewAsType(source, R.id.tv_artwork_info, "field 'tv_artwork_info'", TextView.class);
    target.tv_artwork_price = Utils.findRequiredViewAsType(source, R.id.tv_artwork_price, "field 'tv_artwork_price'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtworksAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_artwork_pic = null;
    target.tv_artwork_name = null;
    target.tv_artwork_info = null;
    target.tv_artwork_price = null;
    target.rl_content = null;
  }
}
