/*
 * Looks up the views of OrganIdenShowActivity, assigns them to its bound fields and routes clicks
 * on the title-right and back views to onViewClicked. unbind undoes all of this exactly once.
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

public class OrganIdenShowActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then refuses a second call.
     */
    private OrganIdenShowActivity target;

    private View viewTitleRight;
    private View viewBack;

    @UiThread
    public OrganIdenShowActivity_ViewBinding(OrganIdenShowActivity target){
        // Searches the whole window decor view, so it must run after the activity has called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public OrganIdenShowActivity_ViewBinding(final OrganIdenShowActivity target, View source){
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or of another type; the quoted string
        // names the field in that error.
        target.mEtOrganEmail = Utils.findRequiredViewAsType(source, R.id.et_organ_email, "field 'mEtOrganEmail'", EditText.class);
        target.mEtOrganPhone = Utils.findRequiredViewAsType(source, R.id.et_organ_phone, "field 'mEtOrganPhone'", EditText.class);
        target.mTvOrganIntro = Utils.findRequiredViewAsType(source, R.id.tv_organ_intro, "field 'mTvOrganIntro'", TextView.class);
        target.mEdOrganIntro = Utils.findRequiredViewAsType(source, R.id.ed_organ_intro, "field 'mEdOrganIntro'", EditText.class);
        View view;
        // This view is both stored in mTvTitleRight and wired for clicks, so its reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
        target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        viewTitleRight=view;
        // Debounced clicks forward to onViewClicked, which then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        OrganIdenShowActivity target=this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtOrganEmail=null;
        target.mEtOrganPhone=null;
        target.mTvOrganIntro=null;
        target.mEdOrganIntro=null;
        target.mTvTitleRight=null;
        // Clearing the listeners drops the anonymous classes that hold the activity.
        viewTitleRight.setOnClickListener(null);
        viewTitleRight=null;
        viewBack.setOnClickListener(null);
        viewBack=null;
    }
}
