/*
 * Connects ChooseLocationActivity's search text view and location list to views found under a root
 * view, and routes clicks on the search view to clickOnView. unbind reverses this once, clearing
 * the fields and the click listener.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
    private ChooseLocationActivity target;

    private View searchView;

    @UiThread
    public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method in the error raised if the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_search_location, "field 'mTvSearchLocation' and method 'clickOnView'");
        target.mTvSearchLocation = Utils.castView(view, R.id.tv_search_location, "field 'mTvSearchLocation'", TextView.class);
        // Kept so unbind can remove the click listener again.
        searchView = view;
        // Debouncing drops a click that arrives right after another, so a double tap does not open
        // the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnView(p0);
            }
        });
        target.mRyListLocation = Utils.findRequiredViewAsType(source, R.id.ry_list_location, "field 'mRyListLocation'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseLocationActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSearchLocation = null;
        target.mRyListLocation = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
