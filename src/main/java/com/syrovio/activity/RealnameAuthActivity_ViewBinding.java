/*
 * Binds the real-name screen's views from a root view into the activity and routes clicks on the
 * title-right and back views to the activity's onClick. That handler tells the two apart by id.
 * The title-right view and back view are also kept here so unbind can remove their listeners.
 * unbind may run only once and nulls every activity field it filled.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealnameAuthActivity_ViewBinding implements Unbinder {
    private RealnameAuthActivity target;

    /**
     * These two fields exist only so unbind can detach the listeners installed in the constructor;
     * back has no activity field of its own.
     */
    private View viewTitleRight;

    private View viewBack;

    @UiThread
    public RealnameAuthActivity_ViewBinding(RealnameAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealnameAuthActivity_ViewBinding(final RealnameAuthActivity target, View source) {
        this.target = target;

        View view;
        // Fetched untyped so the same view can be cast into the field and also get a listener.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        viewTitleRight = view;
        // The debouncing listener shares one enabled flag across bound views, collapsing rapid
        // clicks until the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
        target.llWriteInfo = Utils.findRequiredViewAsType(source, R.id.ll_write_info, "field 'llWriteInfo'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.llRealnameResult = Utils.findRequiredViewAsType(source, R.id.ll_realname_result, "field 'llRealnameResult'", LinearLayout.class);
        // Back is wired only for clicks; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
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
        RealnameAuthActivity target = this.target;
        // A null target means unbind already ran; throwing makes a repeat call fail fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvTitleRight = null;
            target.etName = null;
            target.etIdcard = null;
            target.llWriteInfo = null;
            target.tvName = null;
            target.tvIdcard = null;
            target.llRealnameResult = null;

            // The removed listeners hold the activity, so detaching them keeps these views from
            // retaining it.
            this.viewTitleRight.setOnClickListener(null);
            this.viewTitleRight = null;

            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
