/*
 * Looks up NewExhibitionExpActivity's three display fields under a source view and routes taps on
 * four views to target.onClick. It keeps each clicked view in a field so unbind can detach its
 * listener. Each lookup is required, so a missing id or wrong type fails at bind time and names
 * the field or method in the error. unbind may run only once: it drops the target first, so a
 * second call throws IllegalStateException.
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

public class NewExhibitionExpActivity_ViewBinding implements Unbinder {
    private NewExhibitionExpActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View viewBack;
    private View viewTitleRight;
    private View viewExhibitionType;
    private View viewExhibitionTime;

    @UiThread
    public NewExhibitionExpActivity_ViewBinding(NewExhibitionExpActivity target) {
        // Uses the window's decor view, which contains the activity's whole layout, as the place
        // to look up ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewExhibitionExpActivity_ViewBinding(final NewExhibitionExpActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view before it is saved in its own field.
        View view;
        target.tvExhibitionTime = Utils.findRequiredViewAsType(source, R.id.tv_exhibition_time, "field 'tvExhibitionTime'", TextView.class);
        target.etExhibitionName = Utils.findRequiredViewAsType(source, R.id.et_exhibition_name, "field 'etExhibitionName'", EditText.class);
        target.tvExhibitionType = Utils.findRequiredViewAsType(source, R.id.tv_exhibition_type, "field 'tvExhibitionType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        // The debouncing listener ignores a rapid repeat tap, then hands the view to the
        // activity's single onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_exhibition_type, "method 'onClick'");
        viewExhibitionType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_exhibition_time, "method 'onClick'");
        viewExhibitionTime = view;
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
        NewExhibitionExpActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvExhibitionTime = null;
        target.etExhibitionName = null;
        target.tvExhibitionType = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // call into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewExhibitionType.setOnClickListener(null);
        viewExhibitionType = null;
        viewExhibitionTime.setOnClickListener(null);
        viewExhibitionTime = null;
    }
}
