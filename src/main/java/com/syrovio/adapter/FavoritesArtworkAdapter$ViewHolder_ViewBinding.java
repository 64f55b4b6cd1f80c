/*
 * Binds the six fields of the favorite-artwork row holder to views found by id in one item view,
 * and clears them in unbind. Fields are set once, in the constructor, and stay valid until unbind.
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

public class FavoritesArtworkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoritesArtworkAdapter.ViewHolder target;

  @UiThread
  public FavoritesArtworkAdapter$ViewHolder_ViewBinding(FavoritesArtworkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field through the quoted description, when the id is absent
    // from source or the found view is not of the given class.
    target.iv_artwork_pic = Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", ImageView.class);
    target.tv_artwork_name = Utils.findRequiredViewAsType(source, R.id.tv_artwork_name, "field 'tv_artwork_name'", TextView.class);
    target.tv_artwork_info = Utils.findRequiredViewAsType(source, R.id.tv_artwork_info, "field 'tv_artwork_info'", TextView.class);
    target.tv_artwork_price = Utils.findRequiredViewAsType(source, R.id.tv_artwork_price, "field 'tv_artwork_price'", TextView.class);
    target.tv_artwork_liked = Utils.findRequiredViewAsType(source, R.id.tv_artwork_liked, "field 'tv_artwork_liked'", TextView.class);
    // The row container is bound as a RelativeLayout, so the view with id favorites_content must
    // be one.
    target.favorites_content = Utils.findRequiredViewAsType(source, R.id.favorites_content, "field 'favorites_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesArtworkAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled below and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_artwork_pic = null;
    target.tv_artwork_name = null;
    target.tv_artwork_info = null;
    target.tv_artwork_price = null;
    target.tv_artwork_liked = null;
    target.favorites_content = null;
  }
}
