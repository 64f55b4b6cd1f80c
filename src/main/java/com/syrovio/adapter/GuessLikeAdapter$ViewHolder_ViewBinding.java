/*
 * Binds the five view fields of GuessLikeAdapter.ViewHolder to views found by id under a source
 * view, and clears them again in unbind. The constructor runs on the UI thread before the holder's
 * fields are used. unbind works only once: a second call finds the target already null and throws.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.view.widget.PLAImageView;

public class GuessLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessLikeAdapter.ViewHolder target;

  @UiThread
  public GuessLikeAdapter$ViewHolder_ViewBinding(GuessLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class raises an exception here
    // instead of leaving a null field to fail later.
    target.guess_like_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.guess_like_pic, "field 'guess_like_pic'", PLAImageView.class);
    target.worksInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.worksInfo, "field 'worksInfo'", LinearLayout.class);
    target.guess_like_art_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.guess_like_art_name, "field 'guess_like_art_name'", TextView.class);
    target.guess_like_art_type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.guess_like_art_type, "field 'guess_like_art_type'", TextView.class);
    target.guess_like_art_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.guess_like_art_price, "field 'guess_like_art_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessLikeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references into the row's view tree, so those views
    // can be released.
    target.guess_like_pic = null;
    target.worksInfo = null;
    target.guess_like_art_name = null;
    target.guess_like_art_type = null;
    target.guess_like_art_price = null;
  }
}
