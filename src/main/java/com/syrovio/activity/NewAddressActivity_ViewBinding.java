/*
 * Connects NewAddressActivity's annotated view fields to views found under a source view and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * source. Each lookup is required, so a missing id or wrong view type fails at bind time, with the
 * quoted field name in the error message.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewAddressActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the fields; it is null after unbinding.
     */
    private NewAddressActivity target;

    @UiThread
    public NewAddressActivity_ViewBinding(NewAddressActivity target) {
        // The decor view contains the whole content view, so every id from activity_new_address
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
        this.target = target;

        target.relativeLayoutAlpha = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAlpha, "field 'relativeLayoutAlpha'", RelativeLayout.class);
        target.rl_address_layout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'rl_address_layout'", RelativeLayout.class);
        target.et_consignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'et_consignee'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.et_detailed_address = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'et_detailed_address'", EditText.class);
        target.et_postalcode = Utils.findRequiredViewAsType(source, R.id.et_postalcode, "field 'et_postalcode'", EditText.class);
        target.cb_is_default = Utils.findRequiredViewAsType(source, R.id.cb_is_default, "field 'cb_is_default'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAddressActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are cleared, so the check above fires on any
        // later call.
        this.target = null;

        target.relativeLayoutAlpha = null;
        target.rl_address_layout = null;
        target.et_consignee = null;
        target.et_phone = null;
        target.tv_address = null;
        target.et_detailed_address = null;
        target.et_postalcode = null;
        target.cb_is_default = null;
    }
}
