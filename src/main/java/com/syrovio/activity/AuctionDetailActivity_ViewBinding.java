/*
 * Connects AuctionDetailActivity to its layout by looking up every view it needs by resource id
 * and storing each in a field on the activity. Nine of those views also get click listeners, and
 * every listener forwards to the activity's single onViewClicked(View). The constructor must run
 * once the layout is in place, because each lookup is required and fails on a missing id. unbind()
 * reverses the work: it clears the activity's fields, detaches the nine listeners and refuses a
 * second call.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.syrovio.view.widget.CircleImageView;

public class AuctionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set to null by unbind(), and that null is how a
   * repeated unbind() is detected.
   */
  private AuctionDetailActivity target;

  /**
   * This and the following eight fields keep each view that got a click listener, so unbind() can
   * detach the listener even after the activity's own field is cleared.
   */
  private View viewArtistLayout;

  private View viewMoreInfo;

  private View viewNotesContact;

  private View viewReduce;

  private View viewAdd;

  private View viewBid;

  private View viewSeeMore;

  /**
   * The back and share views have no field on the activity, so this class holds the only reference
   * needed to detach their listeners.
   */
  private View viewBack;

  private View viewShare;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup passes a description string that names the field (and method, for
   * clickable views), which Butter Knife puts in the exception message when the id is missing or
   * the view has the wrong type.
   */
  @UiThread
  public AuctionDetailActivity_ViewBinding(final AuctionDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed twice: once cast into the
    // activity's field and once to attach the listener.
    View view;
    // Finds the view by id and casts it to the given class in one step; no click handling is wired
    // for views bound this way.
    target.mRelContentAuction = Utils.findRequiredViewAsType(source, R.id.content_auction, "field 'mRelContentAuction'", RelativeLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.mAuctionBanner = Utils.findRequiredViewAsType(source, R.id.auction_pro_banner, "field 'mAuctionBanner'", BGABanner.class);
    target.mTvArtinfoName = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_name, "field 'mTvArtinfoName'", TextView.class);
    target.mTvAuctionStateLabel = Utils.findRequiredViewAsType(source, R.id.tv_auction_state_label, "field 'mTvAuctionStateLabel'", TextView.class);
    target.mTvAuctionPriceState = Utils.findRequiredViewAsType(source, R.id.tv_auction_price_state, "field 'mTvAuctionPriceState'", TextView.class);
    target.mTvAuctionPrice = Utils.findRequiredViewAsType(source, R.id.tv_auction_price, "field 'mTvAuctionPrice'", TextView.class);
    target.mTvAuctionPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_auction_price_count, "field 'mTvAuctionPriceCount'", TextView.class);
    target.mTvAuctionAddPriceRange = Utils.findRequiredViewAsType(source, R.id.tv_auction_add_price_range, "field 'mTvAuctionAddPriceRange'", TextView.class);
    target.mRyAuctionHistory = Utils.findRequiredViewAsType(source, R.id.ry_auction_history, "field 'mRyAuctionHistory'", RecyclerView.class);
    target.mCivArtinfoAvatar = Utils.findRequiredViewAsType(source, R.id.civ_artinfo_avatar, "field 'mCivArtinfoAvatar'", CircleImageView.class);
    target.mIvArtinfoIsauth = Utils.findRequiredViewAsType(source, R.id.iv_artinfo_isauth, "field 'mIvArtinfoIsauth'", ImageView.class);
    target.mRlArtinfoHead = Utils.findRequiredViewAsType(source, R.id.rl_artinfo_head, "field 'mRlArtinfoHead'", RelativeLayout.class);
    target.mTvAuctionArtistName = Utils.findRequiredViewAsType(source, R.id.tv_auction_artist_name, "field 'mTvAuctionArtistName'", TextView.class);
    target.mTvAuctionArtistHits = Utils.findRequiredViewAsType(source, R.id.tv_auction_artist_hits, "field 'mTvAuctionArtistHits'", TextView.class);
    // Clickable views are found untyped first and cast separately, so the same untyped reference
    // can be both stored and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_auction_artist_layout, "field 'mRlAuctionArtistLayout' and method 'onViewClicked'");
    target.mRlAuctionArtistLayout = Utils.castView(view, R.id.rl_auction_artist_layout, "field 'mRlAuctionArtistLayout'", RelativeLayout.class);
    viewArtistLayout = view;
    // The debouncing listener drops a click that arrives while an earlier click from any bound
    // view is still within its debounce window, so rapid taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes here with itself as the argument, so onViewClicked has to
        // tell the nine sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.mTvAuctionDesc = Utils.findRequiredViewAsType(source, R.id.tv_auction_desc, "field 'mTvAuctionDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_more_info, "field 'mRlAuctionMoreInfo' and method 'onViewClicked'");
    target.mRlAuctionMoreInfo = Utils.castView(view, R.id.rl_auction_more_info, "field 'mRlAuctionMoreInfo'", RelativeLayout.class);
    viewMoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auction_notescontact, "field 'mRlAuctionNotescontact' and method 'onViewClicked'");
    target.mRlAuctionNotescontact = Utils.castView(view, R.id.rl_auction_notescontact, "field 'mRlAuctionNotescontact'", RelativeLayout.class);
    viewNotesContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reduce and add images are bound the same way as the layouts above; only the class passed
    // to castView differs.
    view = Utils.findRequiredView(source, R.id.iv_auction_reduce, "field 'mIvAuctionReduce' and method 'onViewClicked'");
    target.mIvAuctionReduce = Utils.castView(view, R.id.iv_auction_reduce, "field 'mIvAuctionReduce'", ImageView.class);
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auction_add, "field 'mIvAuctionAdd' and method 'onViewClicked'");
    target.mIvAuctionAdd = Utils.castView(view, R.id.iv_auction_add, "field 'mIvAuctionAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price entry field is looked up without a listener; any reading of its text happens in
    // the activity, not here.
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_auctio_detail_price, "field 'mEdtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auction_bid, "field 'mTvAuctionBid' and method 'onViewClicked'");
    target.mTvAuctionBid = Utils.castView(view, R.id.tv_auction_bid, "field 'mTvAuctionBid'", TextView.class);
    viewBid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvAuctionState = Utils.findRequiredViewAsType(source, R.id.tv_auction_state, "field 'mTvAuctionState'", TextView.class);
    target.mTvAuctionHeadPrice = Utils.findRequiredViewAsType(source, R.id.tv_auction_head_price, "field 'mTvAuctionHeadPrice'", TextView.class);
    target.mTvAuctionHeadTime = Utils.findRequiredViewAsType(source, R.id.tv_auction_head_time, "field 'mTvAuctionHeadTime'", TextView.class);
    target.mIvNotNetwork = Utils.findRequiredViewAsType(source, R.id.iv_not_network, "field 'mIvNotNetwork'", ImageView.class);
    target.mRlNotNetwork = Utils.findRequiredViewAsType(source, R.id.rl_not_network, "field 'mRlNotNetwork'", RelativeLayout.class);
    target.mRlStateHead = Utils.findRequiredViewAsType(source, R.id.rl_state_head, "field 'mRlStateHead'", RelativeLayout.class);
    target.mTvPriceStart = Utils.findRequiredViewAsType(source, R.id.tv_price_start, "field 'mTvPriceStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_see_more, "field 'mFlSeeMore' and method 'onViewClicked'");
    target.mFlSeeMore = Utils.castView(view, R.id.fl_see_more, "field 'mFlSeeMore'", FrameLayout.class);
    viewSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'mTvNoHistory'", TextView.class);
    // Bound for its click only: the description names just the method, and no field on the
    // activity receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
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
    // The target is copied into a local before the field is cleared, so the remaining steps can
    // still reach the activity's fields.
    AuctionDetailActivity target = this.target;
    // A second unbind() finds target already null and throws here instead of clearing views that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means that even if a later step fails, this binding counts as
    // unbound.
    this.target = null;

    // Nulling the activity's fields drops its references to views from the discarded layout; code
    // in the activity that runs after unbind() will see null in these fields.
    target.mRelContentAuction = null;
    target.iv_loading = null;
    target.mAuctionBanner = null;
    target.mTvArtinfoName = null;
    target.mTvAuctionStateLabel = null;
    target.mTvAuctionPriceState = null;
    target.mTvAuctionPrice = null;
    target.mTvAuctionPriceCount = null;
    target.mTvAuctionAddPriceRange = null;
    target.mRyAuctionHistory = null;
    target.mCivArtinfoAvatar = null;
    target.mIvArtinfoIsauth = null;
    target.mRlArtinfoHead = null;
    target.mTvAuctionArtistName = null;
    target.mTvAuctionArtistHits = null;
    target.mRlAuctionArtistLayout = null;
    target.mTvAuctionDesc = null;
    target.mRlAuctionMoreInfo = null;
    target.mRlAuctionNotescontact = null;
    target.mIvAuctionReduce = null;
    target.mIvAuctionAdd = null;
    target.mEdtPrice = null;
    target.mTvAuctionBid = null;
    target.mLlBottom = null;
    target.mTvAuctionState = null;
    target.mTvAuctionHeadPrice = null;
    target.mTvAuctionHeadTime = null;
    target.mIvNotNetwork = null;
    target.mRlNotNetwork = null;
    target.mRlStateHead = null;
    target.mTvPriceStart = null;
    target.mFlSeeMore = null;
    target.mTvNoHistory = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captured the activity; each stored view is then released.
    viewArtistLayout.setOnClickListener(null);
    viewArtistLayout = null;
    viewMoreInfo.setOnClickListener(null);
    viewMoreInfo = null;
    viewNotesContact.setOnClickListener(null);
    viewNotesContact = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBid.setOnClickListener(null);
    viewBid = null;
    viewSeeMore.setOnClickListener(null);
    viewSeeMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
