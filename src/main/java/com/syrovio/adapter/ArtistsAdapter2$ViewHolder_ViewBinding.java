/*
 * Binds the views of one artist list row onto the fields of an ArtistsAdapter2.ViewHolder, and
 * later clears them. The constructor looks up each of the sixteen views by id in the inflated row
 * and assigns it to the matching holder field. unbind nulls the same fields and drops the holder
 * reference, so a second unbind fails. The holder's constructor triggers this binding through
 * ButterKnife.bind, so every field is filled before bindItem reads it.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.SquareIamgeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ArtistsAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ArtistsAdapter2.ViewHolder target;

  @UiThread
  public ArtistsAdapter2$ViewHolder_ViewBinding(ArtistsAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the stated class, and the field string given here names the field in that error. A layout
    // missing any of these ids therefore fails when the row is created rather than later during
    // bind.
    target.iv_artist_avatar = Utils.findRequiredViewAsType(source, R.id.iv_artist_avatar, "field 'iv_artist_avatar'", CircleImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artist_listview_item_tv_artist_name, "field 'artistName'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.artist_listview_item_tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.foucs = Utils.findRequiredViewAsType(source, R.id.artist_listview_item_artist_foucs, "field 'foucs'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", SquareIamgeView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", SquareIamgeView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", SquareIamgeView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // The tag cloud is bound as a TagFlowLayout, so bindItem can call setAdapter on it directly.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.artistInfo = Utils.findRequiredViewAsType(source, R.id.artistInfo, "field 'artistInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistsAdapter2.ViewHolder target = this.target;
    // A second call fails fast instead of quietly nulling a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views the holder points to; any bindItem on this holder
    // afterwards would hit a NullPointerException.
    target.iv_artist_avatar = null;
    target.artistName = null;
    target.tv_fans_num = null;
    target.foucs = null;
    target.rl1 = null;
    target.img1 = null;
    target.tv1 = null;
    target.rl2 = null;
    target.img2 = null;
    target.tv2 = null;
    target.rl3 = null;
    target.img3 = null;
    target.tv3 = null;
    target.ll_container = null;
    target.flowlayout = null;
    target.artistInfo = null;
  }
}
