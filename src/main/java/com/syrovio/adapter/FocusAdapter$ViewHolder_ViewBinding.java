/*
 * Binds the artist row holder's six fields, including a CircleImageView avatar, to views found by
 * id in one item view, and clears them in unbind. The constructor sets every field before the
 * holder is used. unbind may be called only once.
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
import com.syrovio.view.widget.CircleImageView;

public class FocusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FocusAdapter.ViewHolder target;

  @UiThread
  public FocusAdapter$ViewHolder_ViewBinding(FocusAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws here with the quoted field description in
    // the message.
    target.rl_focus_layout = Utils.findRequiredViewAsType(source, R.id.rl_focus_layout, "field 'rl_focus_layout'", RelativeLayout.class);
    target.iv_focus_avatar = Utils.findRequiredViewAsType(source, R.id.iv_focus_avatar, "field 'iv_focus_avatar'", CircleImageView.class);
    target.tv_focus_name = Utils.findRequiredViewAsType(source, R.id.tv_focus_name, "field 'tv_focus_name'", TextView.class);
    target.tv_focus_num = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tv_focus_num'", TextView.class);
    target.tv_focus_intro = Utils.findRequiredViewAsType(source, R.id.tv_focus_intro, "field 'tv_focus_intro'", TextView.class);
    target.iv_focus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'iv_focus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.rl_focus_layout = null;
    target.iv_focus_avatar = null;
    target.tv_focus_name = null;
    target.tv_focus_num = null;
    target.tv_focus_intro = null;
    target.iv_focus = null;
  }
}
