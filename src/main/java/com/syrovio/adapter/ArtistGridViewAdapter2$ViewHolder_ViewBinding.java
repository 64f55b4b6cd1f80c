/*
 * Fills the grid holder's image and price fields from a row view and clears them again on unbind.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.syrovio.view.widget.PLAImageView;

public class ArtistGridViewAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private ArtistGridViewAdapter2.ViewHolder target;

    @UiThread
    public ArtistGridViewAdapter2$ViewHolder_ViewBinding(ArtistGridViewAdapter2.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type, so a
        // layout change fails at bind time rather than on first use.
        target.iv_artwork_pic = Utils.findRequiredViewAsType(source, R.id.iv_artwork_pic, "field 'iv_artwork_pic'", PLAImageView.class);
        target.tv_art_size = Utils.findRequiredViewAsType(source, R.id.tv_art_size, "field 'tv_art_size'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtistGridViewAdapter2.ViewHolder target = this.target;
        // Because target is nulled before the fields, a second unbind call throws here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_artwork_pic = null;
        target.tv_art_size = null;
    }
}
