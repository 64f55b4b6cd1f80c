/*
 * Binds the views of the lease details screen onto LeaseDetailsActivity's fields and routes nine
 * clickable views to the activity's single onClick(View) method. The constructor looks up each
 * view by ID under a root view and casts it to the field's declared type. It also keeps the
 * clickable views in private fields so unbind can detach their listeners later. unbind runs once
 * after binding, nulls every target field and listener, and throws if it is called again.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.PLAImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity holds this object and calls unbind when its
 * views are torn down.
 */
public class LeaseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is what lets unbind detect a second call.
     */
    private LeaseDetailsActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * before this runs, or the required lookups below throw.
     */
    @UiThread
    public LeaseDetailsActivity_ViewBinding(LeaseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the ID is absent or the view has the wrong type, and the
     * message names the field. A layout that drops one of these IDs therefore fails at bind time
     * instead of at first use.
     */
    @UiThread
    public LeaseDetailsActivity_ViewBinding(final LeaseDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw View long enough to cast it into the
        // target field, store it for unbind, and attach the listener.
        View view;
        target.ivArtLeaseImg = Utils.findRequiredViewAsType(source, R.id.iv_art_lease_img, "field 'ivArtLeaseImg'", PLAImageView.class);
        target.ivArtLeaseConcern = Utils.findRequiredViewAsType(source, R.id.iv_art_lease_concern, "field 'ivArtLeaseConcern'", ImageView.class);
        target.tvArtleaseName = Utils.findRequiredViewAsType(source, R.id.tv_artlease_name, "field 'tvArtleaseName'", TextView.class);
        // The description names both the field and onClick and appears only in the exception
        // thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_art_buy, "field 'ivArtBuy' and method 'onClick'");
        target.ivArtBuy = Utils.castView(view, R.id.iv_art_buy, "field 'ivArtBuy'", ImageView.class);
        // Kept in this binding as well as in the activity field, because unbind nulls
        // target.ivArtBuy first and still needs this reference to remove the listener.
        payButton = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
        // finished handling the previous one, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onClick, so the activity must tell
                // them apart by v.getId().
                target.onClick(v);
            }
        });
        target.tvArtleaseSize = Utils.findRequiredViewAsType(source, R.id.tv_artlease_size, "field 'tvArtleaseSize'", TextView.class);
        target.tvSellingPriceLease = Utils.findRequiredViewAsType(source, R.id.tv_selling_price_lease, "field 'tvSellingPriceLease'", TextView.class);
        target.tvLeaseDeposit = Utils.findRequiredViewAsType(source, R.id.tv_lease_deposit, "field 'tvLeaseDeposit'", TextView.class);
        target.tvMonthlyRent = Utils.findRequiredViewAsType(source, R.id.tv_monthly_rent, "field 'tvMonthlyRent'", TextView.class);
        target.tvMountingNameLease = Utils.findRequiredViewAsType(source, R.id.tv_mounting_name_lease, "field 'tvMountingNameLease'", TextView.class);
        target.tvMountingResultLease = Utils.findRequiredViewAsType(source, R.id.tv_mounting_result_lease, "field 'tvMountingResultLease'", TextView.class);
        target.ivMountingRightLease = Utils.findRequiredViewAsType(source, R.id.iv_mounting_right_lease, "field 'ivMountingRightLease'", ImageView.class);
        // Bound as a plain View with no cast, so a view of any type with this ID is accepted.
        target.vMountingLease = Utils.findRequiredView(source, R.id.v_mounting_lease, "field 'vMountingLease'");
        target.civArtleaseAvatar = Utils.findRequiredViewAsType(source, R.id.civ_artlease_avatar, "field 'civArtleaseAvatar'", CircleImageView.class);
        target.ivArtleaseIsauth = Utils.findRequiredViewAsType(source, R.id.iv_artlease_isauth, "field 'ivArtleaseIsauth'", ImageView.class);
        target.tvArtleaseArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artlease_artist_name, "field 'tvArtleaseArtistName'", TextView.class);
        target.tvArtleaseArtistHits = Utils.findRequiredViewAsType(source, R.id.tv_artlease_artist_hits, "field 'tvArtleaseArtistHits'", TextView.class);
        target.tvArtleaseSign = Utils.findRequiredViewAsType(source, R.id.tv_artlease_sign, "field 'tvArtleaseSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_artlease_more_info, "field 'rlArtleaseMoreInfo' and method 'onClick'");
        target.rlArtleaseMoreInfo = Utils.castView(view, R.id.rl_artlease_more_info, "field 'rlArtleaseMoreInfo'", RelativeLayout.class);
        moreInfoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain lookups like this one only set fields; no listener is attached, so unbind has
        // nothing to detach for them.
        target.ivArtleasePoster = Utils.findRequiredViewAsType(source, R.id.iv_artlease_poster, "field 'ivArtleasePoster'", ImageView.class);
        target.rvArtleaseGuesslike = Utils.findRequiredViewAsType(source, R.id.rv_artlease_guesslike, "field 'rvArtleaseGuesslike'", RecyclerView.class);
        target.tvArtleaseCartno = Utils.findRequiredViewAsType(source, R.id.tv_artlease_cartno, "field 'tvArtleaseCartno'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_artlease_add_cart, "field 'tvArtleaseAddCart' and method 'onClick'");
        target.tvArtleaseAddCart = Utils.castView(view, R.id.tv_artlease_add_cart, "field 'tvArtleaseAddCart'", TextView.class);
        addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_artlease_buy, "field 'tvArtleaseBuy' and method 'onClick'");
        target.tvArtleaseBuy = Utils.castView(view, R.id.tv_artlease_buy, "field 'tvArtleaseBuy'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvArtleaseUnableSale = Utils.findRequiredViewAsType(source, R.id.tv_artlease_unable_sale, "field 'tvArtleaseUnableSale'", TextView.class);
        target.llLeaseDetails = Utils.findRequiredViewAsType(source, R.id.ll_lease_details, "field 'llLeaseDetails'", LinearLayout.class);
        target.ll_lease_bottom = Utils.findRequiredViewAsType(source, R.id.ll_lease_bottom, "field 'll_lease_bottom'", LinearLayout.class);
        // Views bound only for their click handler have no activity field, so the private binding
        // field is the only reference kept to them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_artlease_artist_layout, "method 'onClick'");
        artistLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_artlease_shopcart, "method 'onClick'");
        shopCartLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_artlease_notescontact, "method 'onClick'");
        notesContactLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_mounting_service_lease, "method 'onClick'");
        chooseMountingLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields below can still be nulled
        // through it.
        LeaseDetailsActivity target = this.target;
        // Guards against a double unbind: after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops the references it holds into a view hierarchy
        // that is going away.
        target.ivArtLeaseImg = null;
        target.ivArtLeaseConcern = null;
        target.tvArtleaseName = null;
        target.ivArtBuy = null;
        target.tvArtleaseSize = null;
        target.tvSellingPriceLease = null;
        target.tvLeaseDeposit = null;
        target.tvMonthlyRent = null;
        target.tvMountingNameLease = null;
        target.tvMountingResultLease = null;
        target.ivMountingRightLease = null;
        target.vMountingLease = null;
        target.civArtleaseAvatar = null;
        target.ivArtleaseIsauth = null;
        target.tvArtleaseArtistName = null;
        target.tvArtleaseArtistHits = null;
        target.tvArtleaseSign = null;
        target.rlArtleaseMoreInfo = null;
        target.ivArtleasePoster = null;
        target.rvArtleaseGuesslike = null;
        target.tvArtleaseCartno = null;
        target.tvArtleaseAddCart = null;
        target.tvArtleaseBuy = null;
        target.tvArtleaseUnableSale = null;
        target.llLeaseDetails = null;
        target.ll_lease_bottom = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable.
        payButton.setOnClickListener(null);
        payButton = null;
        moreInfoLayout.setOnClickListener(null);
        moreInfoLayout = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        backView.setOnClickListener(null);
        backView = null;
        artistLayout.setOnClickListener(null);
        artistLayout = null;
        shopCartLayout.setOnClickListener(null);
        shopCartLayout = null;
        notesContactLayout.setOnClickListener(null);
        notesContactLayout = null;
        chooseMountingLayout.setOnClickListener(null);
        chooseMountingLayout = null;
    }

    /**
     * Set in the constructor for each view with a click binding and cleared in unbind. unbind
     * calls setOnClickListener on them without a null check, so it relies on the constructor
     * having completed.
     */
    private View payButton;
    private View moreInfoLayout;
    private View addCartView;
    private View buyView;
    private View backView;
    private View artistLayout;
    private View shopCartLayout;
    private View notesContactLayout;
    private View chooseMountingLayout;
}
