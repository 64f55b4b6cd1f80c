/*
 * Binds the shopping-cart lease row holder to its views. The constructor looks up eight views
 * inside the inflated row by resource id. It casts each one to its widget type and stores it in
 * the matching ShopcartLeaseAdapter.ViewHolder field, and unbind releases them. ButterKnife.bind
 * in that holder reaches this class through the holder's binary class name plus the _ViewBinding
 * suffix, so renaming either side breaks the lookup. unbind may run only once per instance.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ShopcartLeaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopcartLeaseAdapter.ViewHolder target;

    @UiThread
    public ShopcartLeaseAdapter$ViewHolder_ViewBinding(ShopcartLeaseAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches source for the id and casts the view to the requested class. The
        // quoted field text only appears in the error raised when a required view is absent, so
        // keep it in step with the field name.
        target.cb_checked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cb_checked'", CheckBox.class);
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
        // The target is cleared before the fields, so a second call finds null and throws; this is
        // how the one-time rule is enforced.
        ShopcartLeaseAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field drops the holder's references to the row's views, and this list must
        // match the constructor's field for field.
        target.cb_checked = null;
        target.iv_artwork_pic = null;
        target.tv_shopcart_artinfo = null;
        target.tv_shopcart_artname = null;
        target.tv_shopcart_artprice = null;
        target.tv_shopcart_lease_time = null;
        target.tv_shopcart_sold = null;
        target.rl_shopcart = null;
    }
}
