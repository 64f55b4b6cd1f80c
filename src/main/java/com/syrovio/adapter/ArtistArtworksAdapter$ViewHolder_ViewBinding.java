/*
 * Finds the five views of an artwork grid cell by id and stores them in
 * ArtistArtworksAdapter.ViewHolder, then clears those fields on unbind. ButterKnife.bind in the
 * holder finds this class by its name. A missing or wrongly typed view throws when the holder is
 * created, with the quoted field name in the message.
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

public class ArtistArtworksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtistArtworksAdapter.ViewHolder target;

  @UiThread
  public ArtistArtworksAdapter$ViewHolder_ViewBinding(ArtistArtworksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivArtworkPic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivArtworkPic, "field 'ivArtworkPic'", ImageView.class);
    target.worksInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.worksInfo, "field 'worksInfo'", LinearLayout.class);
    target.artName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artName, "field 'artName'", TextView.class);
    target.artType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artType, "field 'artType'", TextView.class);
    target.artPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artPrice, "field 'artPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistArtworksAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArtworkPic = null;
    target.worksInfo = null;
    target.artName = null;
    target.artType = null;
    target.artPrice = null;
  }
}
