/*
 * Generated binding for the custom-order form: it assigns the three input fields and the submit
 * view to the activity, and routes clicks on the submit and back views to the activity's onClick.
 * It keeps the two clicked views so that unbind can detach their listeners and null the activity's
 * fields.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.R;

public class SubDemandActivity_ViewBinding implements Unbinder {
    private SubDemandActivity target;

    /**
     * Kept only so unbind can remove the listeners. The back view has no matching activity field.
     */
    private View tvSubView;
    private View backView;

    @UiThread
    public SubDemandActivity_ViewBinding(SubDemandActivity target) {
        // Searches the window's whole decor view, which is how the back id can be found outside
        // the form's own layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubDemandActivity_ViewBinding(final SubDemandActivity target, View source) {
        this.target = target;

        target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        // The submit view is looked up once and used twice, cast to TextView for the field and
        // given the click listener. A missing id or a non-TextView view throws here.
        View view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
        target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
        tvSubView = view;
        // The debouncing listener drops rapid repeat clicks, which limits duplicate submit
        // requests from quick double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back id is required only for its click handler, so its error text names the method,
        // not a field.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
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
        SubDemandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContacts = null;
        target.etPhone = null;
        target.etMessage = null;
        target.tvSub = null;

        // Listeners are detached before the references are dropped, so a later click cannot reach
        // onClick on an unbound activity.
        tvSubView.setOnClickListener(null);
        tvSubView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
