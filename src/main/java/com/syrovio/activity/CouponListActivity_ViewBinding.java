/*
 * Fills CouponListActivity's list, empty-state layout, image and text fields from views found
 * under a root view, and each of these views must exist. unbind clears all four fields and may run
 * only once. No click listeners are attached.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Coupon list
 */

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or the view has
        // another type.
        target.mRecyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'mRecyclerCoupon'", RecyclerView.class);
        target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
        target.iv_empty_img = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'iv_empty_img'", ImageView.class);
        target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CouponListActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerCoupon = null;
        target.rl_empty_layout = null;
        target.iv_empty_img = null;
        target.tv_empty_text = null;
    }
}
