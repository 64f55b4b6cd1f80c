/*
 * Connects IdentityAuthActivity's layout to its fields and click handler. The right title view is
 * both stored in mTvTitleRight and given a click listener. The two radio buttons are only stored,
 * and the back view only forwards clicks to target.onClick. unbind clears these fields and
 * listeners and may run once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdentityAuthActivity_ViewBinding implements Unbinder {
  private IdentityAuthActivity target;

  private View view2131298605;

  private View view2131296463;

  @UiThread
  public IdentityAuthActivity_ViewBinding(IdentityAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so a missing view and a view of the wrong type
    // fail with separate messages naming the field.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Radio buttons get no listener here; the activity reads their checked state only when the
    // title action is clicked.
    target.mRbArtistIdentity = Utils.findRequiredViewAsType(source, R.id.rb_artist_identity, "field 'mRbArtistIdentity'", RadioButton.class);
    target.mRbOrganIdentity = Utils.findRequiredViewAsType(source, R.id.rb_organization_identity, "field 'mRbOrganIdentity'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and the null check
    // rejects a second call.
    IdentityAuthActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitleRight = null;
    target.mRbArtistIdentity = null;
    target.mRbOrganIdentity = null;

    // Detaching both listeners removes the views' references back to the activity.
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
