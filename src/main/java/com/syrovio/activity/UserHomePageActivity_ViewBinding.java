/*
 * Wires UserHomePageActivity's view fields and click handling through Butter Knife. The
 * constructor looks up each layout id under a root view, checks its type and assigns it to the
 * matching field on the activity. For ten clickable views it also installs a debouncing listener
 * that forwards to the single onViewClicked(View) handler. Those clickable views are kept in this
 * object's own fields so unbind can detach their listeners later. unbind must run exactly once;
 * after it, the activity's view fields are null and clicks no longer reach the activity.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageViewWithBorder;

/**
 * Holds the activity and the clickable views between binding and unbinding; a null target marks
 * this binder as already unbound.
 */
public class UserHomePageActivity_ViewBinding implements Unbinder {
  private UserHomePageActivity target;

  /**
   * Kept only so unbind can remove the listener installed on this view; the other nine *View
   * fields below serve the same purpose.
   */
  private View civHeadView;

  private View ivBackView;

  private View tvModifyView;

  private View ivShareView;

  private View homeOneView;

  private View homeTwoView;

  private View tvProductAllView;

  private View tvProductNormalView;

  private View tvProductAuctionView;

  /**
   * The stub view has no field on the activity; it is bound only for its click, so this reference
   * is the only handle on it.
   */
  private View stubView;

  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomePageActivity_ViewBinding(final UserHomePageActivity target, View source) {
    // Stored before any lookup so unbind can later clear the same activity.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent from the layout, so a layout change that drops a bound id fails at bind time instead
    // of causing a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    // castView checks the found view against the declared class and throws, naming the field, when
    // the layout puts a different widget type under this id.
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageViewWithBorder.class);
    civHeadView = view;
    // Every clickable view here shares target.onViewClicked, so that handler must tell them apart
    // by v.getId(); the debouncing listener ignores a repeat click that arrives before the
    // previous one has been let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are only assigned to
    // fields.
    target.ivIsMember = Utils.findRequiredViewAsType(source, R.id.iv_isMember, "field 'ivIsMember'", ImageView.class);
    target.ivHeadDialog = Utils.findRequiredViewAsType(source, R.id.iv_head_dialog, "field 'ivHeadDialog'", ImageView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvNumArtwork = Utils.findRequiredViewAsType(source, R.id.tv_num_artwork, "field 'tvNumArtwork'", TextView.class);
    target.tvNumTopic = Utils.findRequiredViewAsType(source, R.id.tv_num_topic, "field 'tvNumTopic'", TextView.class);
    target.tvNumArticle = Utils.findRequiredViewAsType(source, R.id.tv_num_article, "field 'tvNumArticle'", TextView.class);
    target.tvNumHits = Utils.findRequiredViewAsType(source, R.id.tv_num_hits, "field 'tvNumHits'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivToDetail = Utils.findRequiredViewAsType(source, R.id.iv_to_detail, "field 'ivToDetail'", ImageView.class);
    target.itemChat = Utils.findRequiredViewAsType(source, R.id.item_chat, "field 'itemChat'", LinearLayout.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.itemFocus = Utils.findRequiredViewAsType(source, R.id.item_focus, "field 'itemFocus'", LinearLayout.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", TextView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabArt = Utils.findRequiredViewAsType(source, R.id.tab_art, "field 'tabArt'", TextView.class);
    target.dicArt = Utils.findRequiredViewAsType(source, R.id.dic_art, "field 'dicArt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_one, "field 'homeOne' and method 'onViewClicked'");
    target.homeOne = Utils.castView(view, R.id.home_one, "field 'homeOne'", LinearLayout.class);
    homeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabTopic = Utils.findRequiredViewAsType(source, R.id.tab_topic, "field 'tabTopic'", TextView.class);
    target.dicTopic = Utils.findRequiredViewAsType(source, R.id.dic_topic, "field 'dicTopic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_two, "field 'homeTwo' and method 'onViewClicked'");
    target.homeTwo = Utils.castView(view, R.id.home_two, "field 'homeTwo'", LinearLayout.class);
    homeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityAgentDetailAppbar = Utils.findRequiredViewAsType(source, R.id.activity_agent_detail_appbar, "field 'activityAgentDetailAppbar'", AppBarLayout.class);
    target.activityArtistVp = Utils.findRequiredViewAsType(source, R.id.activity_artist_vp, "field 'activityArtistVp'", ViewPager.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_all, "field 'mTvProductAll' and method 'onViewClicked'");
    target.mTvProductAll = Utils.castView(view, R.id.tv_product_all, "field 'mTvProductAll'", TextView.class);
    tvProductAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_normal, "field 'mTvProductNormal' and method 'onViewClicked'");
    target.mTvProductNormal = Utils.castView(view, R.id.tv_product_normal, "field 'mTvProductNormal'", TextView.class);
    tvProductNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_auction, "field 'mTvProductAuction' and method 'onViewClicked'");
    target.mTvProductAuction = Utils.castView(view, R.id.tv_product_auction, "field 'mTvProductAuction'", TextView.class);
    tvProductAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlProductHeader = Utils.findRequiredViewAsType(source, R.id.ll_product_header, "field 'mLlProductHeader'", LinearLayout.class);
    target.mRlToDetail = Utils.findRequiredViewAsType(source, R.id.rl_to_detail, "field 'mRlToDetail'", RelativeLayout.class);
    // Only the click is requested for this id, so the description names just the method and no
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.stub, "method 'onViewClicked'");
    stubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared first; a second unbind call then finds null
    // and throws instead of running again.
    UserHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released with the layout even if the
    // activity object lives on.
    target.civHead = null;
    target.ivIsMember = null;
    target.ivHeadDialog = null;
    target.tvArtistName = null;
    target.tvNumArtwork = null;
    target.tvNumTopic = null;
    target.tvNumArticle = null;
    target.tvNumHits = null;
    target.tvDesc = null;
    target.ivToDetail = null;
    target.itemChat = null;
    target.tvFocus = null;
    target.itemFocus = null;
    target.ivFocus = null;
    target.ivBack = null;
    target.tvModify = null;
    target.ivShare = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tabArt = null;
    target.dicArt = null;
    target.homeOne = null;
    target.tabTopic = null;
    target.dicTopic = null;
    target.homeTwo = null;
    target.activityAgentDetailAppbar = null;
    target.activityArtistVp = null;
    target.titleName = null;
    target.mTvProductAll = null;
    target.mTvProductNormal = null;
    target.mTvProductAuction = null;
    target.mLlProductHeader = null;
    target.mRlToDetail = null;

    // Each listener reaches the activity through target, so removing it cuts that reference from
    // the view tree; a listener left in place would still call onViewClicked on an unbound
    // activity.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    homeOneView.setOnClickListener(null);
    homeOneView = null;
    homeTwoView.setOnClickListener(null);
    homeTwoView = null;
    tvProductAllView.setOnClickListener(null);
    tvProductAllView = null;
    tvProductNormalView.setOnClickListener(null);
    tvProductNormalView = null;
    tvProductAuctionView.setOnClickListener(null);
    tvProductAuctionView = null;
    stubView.setOnClickListener(null);
    stubView = null;
  }
}
