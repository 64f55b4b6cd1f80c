/*
 * Connects an ArtistDescActivity to its views. The constructor finds each required view in the
 * source tree and stores it in the matching activity field. It also sends clicks on the back and
 * share views to the activity's single onClick method. unbind undoes all of this and throws if it
 * is called a second time. The one-argument constructor uses the window's decor view as the
 * source.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.utils.MyListView;
import com.syrovio.view.widget.CircleImageView;

public class ArtistDescActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets this to null so that a repeated unbind can be
   * detected.
   */
  private ArtistDescActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View viewBack;

  private View viewShare;

  @UiThread
  public ArtistDescActivity_ViewBinding(ArtistDescActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistDescActivity_ViewBinding(final ArtistDescActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Its value is saved into viewBack or viewShare before the
    // next lookup overwrites it.
    View view;
    // Each lookup throws if the id is absent or the view has another type, and the description
    // string names the field in that error. A broken layout therefore fails at bind time instead
    // of leaving a null field.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.artistIsAuth = Utils.findRequiredViewAsType(source, R.id.artist_is_auth, "field 'artistIsAuth'", ImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artist_name, "field 'artistName'", TextView.class);
    target.artistBirthSex = Utils.findRequiredViewAsType(source, R.id.artist_birth_sex, "field 'artistBirthSex'", TextView.class);
    target.artistGraduate = Utils.findRequiredViewAsType(source, R.id.artist_graduate, "field 'artistGraduate'", TextView.class);
    target.artistGoodat = Utils.findRequiredViewAsType(source, R.id.artist_goodat, "field 'artistGoodat'", TextView.class);
    target.artistIntro = Utils.findRequiredViewAsType(source, R.id.artist_intro, "field 'artistIntro'", TextView.class);
    target.tvNoprize = Utils.findRequiredViewAsType(source, R.id.empty_prize, "field 'tvNoprize'", TextView.class);
    target.lvNoprize = Utils.findRequiredViewAsType(source, R.id.lv_noprize, "field 'lvNoprize'", MyListView.class);
    target.tvNoexhibition = Utils.findRequiredViewAsType(source, R.id.empty_exhibition, "field 'tvNoexhibition'", TextView.class);
    target.lvExhibition = Utils.findRequiredViewAsType(source, R.id.lv_exhibition, "field 'lvExhibition'", MyListView.class);
    target.artistDesc = Utils.findRequiredViewAsType(source, R.id.artist_desc, "field 'artistDesc'", LinearLayout.class);
    // This view is not stored on the activity; the description only names the handler for the
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Both listeners forward to the same onClick, so that method must tell back and share apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare = view;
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
    ArtistDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the guard above.
    this.target = null;

    target.civAvatar = null;
    target.artistIsAuth = null;
    target.artistName = null;
    target.artistBirthSex = null;
    target.artistGraduate = null;
    target.artistGoodat = null;
    target.artistIntro = null;
    target.tvNoprize = null;
    target.lvNoprize = null;
    target.tvNoexhibition = null;
    target.lvExhibition = null;
    target.artistDesc = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
