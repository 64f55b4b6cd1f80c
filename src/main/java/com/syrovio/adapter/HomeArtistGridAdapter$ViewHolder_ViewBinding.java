/*
 * Binds the four view fields of HomeArtistGridAdapter.ViewHolder to views found by id under a
 * source view, and clears them in unbind. unbind throws if it is called a second time, because
 * target is already null by then.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.view.widget.CircleImageView;

public class HomeArtistGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeArtistGridAdapter.ViewHolder target;

  @UiThread
  public HomeArtistGridAdapter$ViewHolder_ViewBinding(HomeArtistGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.artistImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artistImage, "field 'artistImage'", CircleImageView.class);
    target.artistName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    // The id here is artist_desc while the field is artistDesc. The quoted string names the field,
    // for the error message raised if the lookup fails.
    target.artistDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artist_desc, "field 'artistDesc'", TextView.class);
    target.artistItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artistItem, "field 'artistItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArtistGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the holder's hold on the card view and its children.
    target.artistImage = null;
    target.artistName = null;
    target.artistDesc = null;
    target.artistItem = null;
  }
}
