/*
 * Connects ArtInfoActivity to its layout. The constructor looks up each required view in a source
 * view, casts it and stores it in a field of the activity. It then puts one click listener on
 * eleven views, and that listener forwards every tap to the activity's onViewClick. The binding
 * holds the activity and the clicked views until unbind, which drops its own reference to the
 * activity and removes the listeners. Because every lookup is required, the constructor must run
 * after the layout has been set, and one missing view stops the whole binding.
 */
package com.syrovio.activity;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.CountTimeView;
import com.syrovio.view.widget.CoverScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArtInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ArtInfoActivity target;

  /**
   * The views that got the shared click listener, in the order of the ids array, kept so unbind
   * can reach them again and clear them.
   */
  private View[] clickViews;

  /**
   * Binds against the window's decor view, so it sees the whole tree set by setContentView; called
   * before that, the lookups below find nothing and throw.
   */
  public ArtInfoActivity_ViewBinding(ArtInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that holds the art detail layout. The assignments write straight
   * into the activity's fields, so those fields must be visible from this class, not private.
   */
  public ArtInfoActivity_ViewBinding(final ArtInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.tvArtinfoSize = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_size, "field 'tvArtinfoSize'", TextView.class);
    target.tvArtinfoName = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_name, "field 'tvArtinfoName'", TextView.class);
    target.tvAuthorInscribed = Utils.findRequiredViewAsType(source, R.id.tv_author_inscribed, "field 'tvAuthorInscribed'", TextView.class);
    target.tvArttype = Utils.findRequiredViewAsType(source, R.id.tv_arttype, "field 'tvArttype'", TextView.class);
    target.tvArttheme = Utils.findRequiredViewAsType(source, R.id.tv_arttheme, "field 'tvArttheme'", TextView.class);
    target.ivArtInfoConcern = Utils.findRequiredViewAsType(source, R.id.iv_art_info_concern, "field 'ivArtInfoConcern'", ImageView.class);
    target.ivArtInfoSceneSelect = Utils.findRequiredViewAsType(source, R.id.iv_art_info_scene_select, "field 'ivArtInfoSceneSelect'", ImageView.class);
    target.ivArtinfoPoster = Utils.findRequiredViewAsType(source, R.id.iv_artinfo_poster, "field 'ivArtinfoPoster'", ImageView.class);
    target.rlArtinfoMoreInfo = Utils.findRequiredViewAsType(source, R.id.rl_artinfo_more_info, "field 'rlArtinfoMoreInfo'", RelativeLayout.class);
    target.tvArtinfoArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_artist_name, "field 'tvArtinfoArtistName'", TextView.class);
    target.rvArtinfoGuesslike = Utils.findRequiredViewAsType(source, R.id.rv_artinfo_guesslike, "field 'rvArtinfoGuesslike'", RecyclerView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    // llArtInfo is typed RelativeLayout here, so the ll_art_info view in the layout must be a
    // RelativeLayout or the type check throws.
    target.llArtInfo = Utils.findRequiredViewAsType(source, R.id.ll_art_info, "field 'llArtInfo'", RelativeLayout.class);
    target.mArtinfoBanner = Utils.findRequiredViewAsType(source, R.id.artinfo_pro_banner, "field 'mArtinfoBanner'", BGABanner.class);
    target.tvArtinfoArtistHits = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_artist_hits, "field 'tvArtinfoArtistHits'", TextView.class);
    target.civArtinfoAvatar = Utils.findRequiredViewAsType(source, R.id.civ_artinfo_avatar, "field 'civArtinfoAvatar'", CircleImageView.class);
    target.tvArtinfoBuy = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_buy, "field 'tvArtinfoBuy'", TextView.class);
    target.tvArtinfoCartno = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_cartno, "field 'tvArtinfoCartno'", TextView.class);
    target.tvArtinfoAddCart = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_add_cart, "field 'tvArtinfoAddCart'", TextView.class);
    // sv_result must be the app's CoverScrollView or a subclass of it for the cast check to pass.
    target.sv_result = Utils.findRequiredViewAsType(source, R.id.sv_result, "field 'sv_result'", CoverScrollView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
    target.tvMounting = Utils.findRequiredViewAsType(source, R.id.tv_mounting, "field 'tvMounting'", TextView.class);
    target.tvArtinfoUnableSale = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_unable_sale, "field 'tvArtinfoUnableSale'", TextView.class);
    // tvArtinfoSign receives the WebView with id wv_artinfo, so code in the activity that uses
    // this field is working with a WebView, not a TextView.
    target.tvArtinfoSign = Utils.findRequiredViewAsType(source, R.id.wv_artinfo, "field 'tvArtinfoSign'", WebView.class);
    target.tvMountingName = Utils.findRequiredViewAsType(source, R.id.tv_mounting_name, "field 'tvMountingName'", TextView.class);
    target.tvMountingResult = Utils.findRequiredViewAsType(source, R.id.tv_mounting_result, "field 'tvMountingResult'", TextView.class);
    target.rlChooseMountingService = Utils.findRequiredViewAsType(source, R.id.rl_choose_mounting_service, "field 'rlChooseMountingService'", RelativeLayout.class);
    target.tvArtinfoPromiteSale = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_promite_sale, "field 'tvArtinfoPromiteSale'", TextView.class);
    target.mTvZeroPresent = Utils.findRequiredViewAsType(source, R.id.tv_zero_present, "field 'mTvZeroPresent'", TextView.class);
    target.mRLPromotHead = Utils.findRequiredViewAsType(source, R.id.rl_promot_head, "field 'mRLPromotHead'", RelativeLayout.class);
    target.mtvHeadPromot = Utils.findRequiredViewAsType(source, R.id.tv_head_promot, "field 'mtvHeadPromot'", TextView.class);
    target.mTvHeadOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_head_origin_price, "field 'mTvHeadOriginPrice'", TextView.class);
    target.mTvHeadSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_head_sale_price, "field 'mTvHeadSalePrice'", TextView.class);
    // mCountTimeView (countdown_view) and mCountStart (countdown_start_panic) are both bound as
    // the app's CountTimeView.
    target.mCountTimeView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'mCountTimeView'", CountTimeView.class);
    target.mTvZeroOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_zero_orogin_price, "field 'mTvZeroOriginPrice'", TextView.class);
    target.mRLStartHead = Utils.findRequiredViewAsType(source, R.id.rl_start_panic_head, "field 'mRLStartHead'", RelativeLayout.class);
    target.mtvStartPromot = Utils.findRequiredViewAsType(source, R.id.tv_head_start_panic, "field 'mtvStartPromot'", TextView.class);
    target.mTvStartOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_panic_origin_price, "field 'mTvStartOriginPrice'", TextView.class);
    target.mTvStartSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_start_panic_sale_price, "field 'mTvStartSalePrice'", TextView.class);
    target.mCountStart = Utils.findRequiredViewAsType(source, R.id.countdown_start_panic, "field 'mCountStart'", CountTimeView.class);
    target.ll_artinfo_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_artinfo_shopcart, "field 'll_artinfo_shopcart'", LinearLayout.class);
    target.rl_artinfo_notescontact = Utils.findRequiredViewAsType(source, R.id.rl_artinfo_notescontact, "field 'rl_artinfo_notescontact'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ivArtinfoIsauth = Utils.findRequiredViewAsType(source, R.id.iv_artinfo_isauth, "field 'ivArtinfoIsauth'", ImageView.class);
    target.tvArtinfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_price, "field 'tvArtinfoPrice'", TextView.class);
    target.ivArtLease = Utils.findRequiredViewAsType(source, R.id.iv_art_lease, "field 'ivArtLease'", ImageView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // One listener instance is shared by all clicked views. It is ButterKnife's
    // DebouncingOnClickListener, which ignores a tap that arrives before an earlier tap's handling
    // has been posted through, across every view using it.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is passed on unchanged, so the activity tells the eleven sources apart
        // by that view.
        target.onViewClick(p0);
      }
    };
    // iv_share, iv_back and rl_artinfo_artist_layout appear only here: they get the click listener
    // but have no field in the activity. The other eight ids are also bound to fields above. A new
    // click target needs its id added to this array.
    int[] ids = {R.id.iv_share, R.id.iv_back, R.id.rl_artinfo_artist_layout, R.id.iv_art_info_concern, R.id.ll_artinfo_shopcart, R.id.iv_art_info_scene_select, R.id.tv_artinfo_add_cart, R.id.tv_artinfo_buy, R.id.rl_artinfo_notescontact, R.id.tv_artinfo_promite_sale, R.id.iv_art_lease};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws when an id is missing, and the text names onViewClick in that
      // error.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClick'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if this binding object lives on.
    // The view fields already set on the activity keep their values.
    target = null;
    // Clearing the listeners also cuts the link from the views back to the activity, because the
    // anonymous listener captured the constructor's final target parameter, not this field.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
