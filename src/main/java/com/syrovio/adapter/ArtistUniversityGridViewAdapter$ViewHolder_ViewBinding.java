/*
 * Looks up the university item's name view from a row, assigns it to the holder, and clears it on
 * unbind.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ArtistUniversityGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArtistUniversityGridViewAdapter.ViewHolder target;

    @UiThread
    public ArtistUniversityGridViewAdapter$ViewHolder_ViewBinding(ArtistUniversityGridViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks tv_name or if that view is not a TextView.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtistUniversityGridViewAdapter.ViewHolder target = this.target;
        // The target is cleared first, so unbind works once and any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
    }
}
