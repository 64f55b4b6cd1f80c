/*
 * Binds the five display fields of an OrganDescActivity from a root view and wires the back view's
 * click to onViewClicked, undoing both on unbind. The click view is kept in backView so that
 * unbind can detach its listener after dropping the target reference.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageView;

public class OrganDescActivity_ViewBinding implements Unbinder {
  private OrganDescActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View backView;

  @UiThread
  public OrganDescActivity_ViewBinding(OrganDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganDescActivity_ViewBinding(final OrganDescActivity target, View source) {
    this.target = target;

    target.mCivOrganAvatar = Utils.findRequiredViewAsType(source, R.id.civ_organ_avatar, "field 'mCivOrganAvatar'", CircleImageView.class);
    target.mOrganIsAuth = Utils.findRequiredViewAsType(source, R.id.organ_is_auth, "field 'mOrganIsAuth'", ImageView.class);
    target.mTvOrganName = Utils.findRequiredViewAsType(source, R.id.tv_organ_name, "field 'mTvOrganName'", TextView.class);
    target.mTvOrganType = Utils.findRequiredViewAsType(source, R.id.tv_organ_type, "field 'mTvOrganType'", TextView.class);
    target.mTvOrganDesc = Utils.findRequiredViewAsType(source, R.id.tv_organ_desc, "field 'mTvOrganDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivOrganAvatar = null;
    target.mOrganIsAuth = null;
    target.mTvOrganName = null;
    target.mTvOrganType = null;
    target.mTvOrganDesc = null;
    // Detaches the listener so the view stops referencing the target through it, then drops the
    // view itself.
    backView.setOnClickListener(null);
    backView = null;
  }
}
