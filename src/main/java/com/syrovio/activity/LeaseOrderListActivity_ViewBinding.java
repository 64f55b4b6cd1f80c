/*
 * Binds LeaseOrderListActivity's title icon, WebView and layout root, and wires the icon's clicks
 * to onViewClicked through a debouncing listener. unbind clears those three fields and the
 * listener, and throws if called a second time.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaseOrderListActivity_ViewBinding implements Unbinder {
    private LeaseOrderListActivity target;

    @UiThread
    public LeaseOrderListActivity_ViewBinding(LeaseOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaseOrderListActivity_ViewBinding(final LeaseOrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
        target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        // Held separately so unbind can still remove the listener after mIvTitleRight has been
        // nulled.
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If either ID is missing from the layout, binding throws here with the field name in the
        // message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.rlLease = Utils.findRequiredViewAsType(source, R.id.rl_lease, "field 'rlLease'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaseOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleRight = null;
        target.webView = null;
        target.rlLease = null;

        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }

    private View titleRightView;
}
