/*
 * Finds each view that a TopicFocusAdapter.ViewHolder needs in the given root view and assigns it
 * to the matching holder field. unbind later sets the same seven fields back to null. The
 * constructor must run before any of the holder's fields are read, and unbind may be called only
 * once.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.view.widget.CircleImageView;

public class TopicFocusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicFocusAdapter.ViewHolder target;

  @UiThread
  public TopicFocusAdapter$ViewHolder_ViewBinding(TopicFocusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, using the quoted field description, when the id is absent or
    // the view is not of the given class, so a layout missing any of these ids breaks at bind
    // time.
    target.artistImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artistImage, "field 'artistImage'", CircleImageView.class);
    target.ivIsMember = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_isMember, "field 'ivIsMember'", ImageView.class);
    target.artistName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.artistDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.artist_desc, "field 'artistDesc'", TextView.class);
    target.tvFocus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.ll_have_msg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_have_msg, "field 'll_have_msg'", LinearLayout.class);
    target.rl_no_msg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_no_msg, "field 'rl_no_msg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFocusAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call trips the guard above. The holder
    // then stops referencing its views.
    this.target = null;

    target.artistImage = null;
    target.ivIsMember = null;
    target.artistName = null;
    target.artistDesc = null;
    target.tvFocus = null;
    target.ll_have_msg = null;
    target.rl_no_msg = null;
  }
}
