/*
 * Looks up the image and name views of one topic artwork row and stores them in a
 * TopicDellArtAdapter.ViewHolder. unbind clears both fields and may run only once; a second call
 * fails.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class TopicDellArtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicDellArtAdapter.ViewHolder target;

  @UiThread
  public TopicDellArtAdapter$ViewHolder_ViewBinding(TopicDellArtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong type fails here, with the quoted field
    // label in the message.
    target.iv_artwork_pic = Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", ImageView.class);
    target.tv_art_name = Utils.findRequiredViewAsType(source, R.id.tv_art_name, "field 'tv_art_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDellArtAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_artwork_pic = null;
    target.tv_art_name = null;
  }
}
