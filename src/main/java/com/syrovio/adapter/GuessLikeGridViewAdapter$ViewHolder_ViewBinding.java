/*
 * Binds the six view fields of GuessLikeGridViewAdapter.ViewHolder, including the rl_img image
 * container, to views found by id under a source view, and clears them in unbind. Binding runs on
 * the UI thread. unbind works once, then throws because the target is already null.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.view.widget.PLAImageView;

public class GuessLikeGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessLikeGridViewAdapter.ViewHolder target;

  @UiThread
  public GuessLikeGridViewAdapter$ViewHolder_ViewBinding(GuessLikeGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups are required, so an id missing from guess_like_item, or one with a different
    // view class, throws at bind time.
    target.guess_like_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.guess_like_pic, "field 'guess_like_pic'", PLAImageView.class);
    target.worksInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.worksInfo, "field 'worksInfo'", LinearLayout.class);
    target.rl_img = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.guess_like_art_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.guess_like_art_name, "field 'guess_like_art_name'", TextView.class);
    target.guess_like_art_type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.guess_like_art_type, "field 'guess_like_art_type'", TextView.class);
    target.guess_like_art_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.guess_like_art_price, "field 'guess_like_art_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessLikeGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before touching the fields is what makes a repeated unbind fail instead
    // of silently running again.
    this.target = null;

    // Only the view-bound fields are nulled here. The holder's imgTarget is left as it is.
    target.guess_like_pic = null;
    target.worksInfo = null;
    target.rl_img = null;
    target.guess_like_art_name = null;
    target.guess_like_art_type = null;
    target.guess_like_art_price = null;
  }
}
