/*
 * Binds the invalid-lease cart row holder to its seven views. The constructor finds each view by
 * id in the inflated row and assigns it, cast to its widget type, to the matching
 * ShopcartLeaseInvalidAdapter.ViewHolder field, and unbind sets them all back to null.
 * ButterKnife.bind in that holder finds this class by the holder's binary name plus _ViewBinding.
 * Unlike the lease row binding, there is no checkbox.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ShopcartLeaseInvalidAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopcartLeaseInvalidAdapter.ViewHolder target;

    @UiThread
    public ShopcartLeaseInvalidAdapter$ViewHolder_ViewBinding(ShopcartLeaseInvalidAdapter.ViewHolder target, View source) {
        this.target = target;
        // A missing id makes the lookup raise an error naming the quoted field, so the row layout
        // must contain every id used here.
        target.iv_artwork_pic = Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", ImageView.class);
        target.tv_shopcart_artinfo = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artinfo, "field 'tv_shopcart_artinfo'", TextView.class);
        target.tv_shopcart_artname = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artname, "field 'tv_shopcart_artname'", TextView.class);
        target.tv_shopcart_artprice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_artprice, "field 'tv_shopcart_artprice'", TextView.class);
        target.tv_shopcart_lease_time = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_lease_time, "field 'tv_shopcart_lease_time'", TextView.class);
        target.tv_shopcart_sold = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_sold, "field 'tv_shopcart_sold'", TextView.class);
        target.rl_shopcart = Utils.findRequiredViewAsType(source, R.id.rl_shopcart, "field 'rl_shopcart'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking the target and clearing it first means a repeated unbind sees null and throws
        // instead of clearing twice.
        ShopcartLeaseInvalidAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // This field list mirrors the constructor one for one, so a new view must be added in both
        // places.
        target.iv_artwork_pic = null;
        target.tv_shopcart_artinfo = null;
        target.tv_shopcart_artname = null;
        target.tv_shopcart_artprice = null;
        target.tv_shopcart_lease_time = null;
        target.tv_shopcart_sold = null;
        target.rl_shopcart = null;
    }
}
