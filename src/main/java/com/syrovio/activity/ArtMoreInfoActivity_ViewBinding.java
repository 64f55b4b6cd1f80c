/*
 * Attaches ArtMoreInfoActivity's fourteen view fields to views in its inflated window and later
 * releases them. Each field is looked up by id and checked against its declared type. A missing id
 * or a wrong type makes Utils.findRequiredViewAsType throw, using the field-name string in its
 * message. unbind clears the stored activity reference and then nulls every field, and a second
 * call throws IllegalStateException.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ArtMoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what marks the binding as already
   * released.
   */
  private ArtMoreInfoActivity target;

  @UiThread
  public ArtMoreInfoActivity_ViewBinding(ArtMoreInfoActivity target) {
    // Searches from the decor view, the root of the whole window, so the content layout must
    // already have been set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtMoreInfoActivity_ViewBinding(ArtMoreInfoActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error text. The assignment itself must match a
    // field that really exists on the activity.
    target.tvArtname = Utils.findRequiredViewAsType(source, R.id.tv_artname, "field 'tvArtname'", TextView.class);
    target.rlArtname = Utils.findRequiredViewAsType(source, R.id.rl_artname, "field 'rlArtname'", RelativeLayout.class);
    target.tvArtistname = Utils.findRequiredViewAsType(source, R.id.tv_artistname, "field 'tvArtistname'", TextView.class);
    target.rlArtistname = Utils.findRequiredViewAsType(source, R.id.rl_artistname, "field 'rlArtistname'", RelativeLayout.class);
    target.tvArttype = Utils.findRequiredViewAsType(source, R.id.tv_arttype, "field 'tvArttype'", TextView.class);
    target.rlArttype = Utils.findRequiredViewAsType(source, R.id.rl_arttype, "field 'rlArttype'", RelativeLayout.class);
    target.tvArttheme = Utils.findRequiredViewAsType(source, R.id.tv_arttheme, "field 'tvArttheme'", TextView.class);
    target.rlArttheme = Utils.findRequiredViewAsType(source, R.id.rl_arttheme, "field 'rlArttheme'", RelativeLayout.class);
    target.tvArtsize = Utils.findRequiredViewAsType(source, R.id.tv_artsize, "field 'tvArtsize'", TextView.class);
    target.rlArtsize = Utils.findRequiredViewAsType(source, R.id.rl_artsize, "field 'rlArtsize'", RelativeLayout.class);
    target.tvCompletionTime = Utils.findRequiredViewAsType(source, R.id.tv_completion_time, "field 'tvCompletionTime'", TextView.class);
    target.rlCompletionTime = Utils.findRequiredViewAsType(source, R.id.rl_completion_time, "field 'rlCompletionTime'", RelativeLayout.class);
    target.tvAuthorInscribed = Utils.findRequiredViewAsType(source, R.id.tv_author_inscribed, "field 'tvAuthorInscribed'", TextView.class);
    target.rlAuthorInscribed = Utils.findRequiredViewAsType(source, R.id.rl_author_inscribed, "field 'rlAuthorInscribed'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtMoreInfoActivity target = this.target;
    // A repeated unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity even after unbind returns.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A new bound field needs a line in
    // both places, or the activity keeps a reference to that view.
    target.tvArtname = null;
    target.rlArtname = null;
    target.tvArtistname = null;
    target.rlArtistname = null;
    target.tvArttype = null;
    target.rlArttype = null;
    target.tvArttheme = null;
    target.rlArttheme = null;
    target.tvArtsize = null;
    target.rlArtsize = null;
    target.tvCompletionTime = null;
    target.rlCompletionTime = null;
    target.tvAuthorInscribed = null;
    target.rlAuthorInscribed = null;
  }
}
