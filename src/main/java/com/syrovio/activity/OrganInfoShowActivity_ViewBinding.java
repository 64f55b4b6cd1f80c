/*
 * Looks up the views of OrganInfoShowActivity, assigns them to its bound fields and routes clicks
 * on the back and title-right views to onViewClicked. unbind reverses every assignment and
 * listener exactly once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageView;

public class OrganInfoShowActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private OrganInfoShowActivity target;

    /**
     * Kept only so unbind can detach its click listener; the activity has no field for this view.
     */
    private View viewTitleRight;
    /**
     * Kept for the same reason as viewTitleRight.
     */
    private View viewBack;

    @UiThread
    public OrganInfoShowActivity_ViewBinding(OrganInfoShowActivity target){
        // Uses the window decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public OrganInfoShowActivity_ViewBinding(final OrganInfoShowActivity target, View source){
        this.target = target;
        // Each lookup throws when the id is missing or its view has a different class, so a layout
        // change surfaces at bind time rather than later as a null field.
        target.mTvOgranStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_ogran_status_hint, "field 'mTvOgranStatusHint'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvOrganType = Utils.findRequiredViewAsType(source, R.id.tv_organ_type, "field 'mTvOrganType'", TextView.class);
        target.mTvOrganName = Utils.findRequiredViewAsType(source, R.id.tv_organ_name, "field 'mTvOrganName'", TextView.class);
        target.mTvOrganShortName = Utils.findRequiredViewAsType(source, R.id.tv_organ_short_name, "field 'mTvOrganShortName'", TextView.class);
        target.mTvLegalName = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'mTvLegalName'", TextView.class);
        target.mTvLegalIdCard = Utils.findRequiredViewAsType(source, R.id.tv_legal_id_card, "field 'mTvLegalIdCard'", TextView.class);
        target.mIvLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
        target.mTvOrganEmail = Utils.findRequiredViewAsType(source, R.id.tv_organ_email, "field 'mTvOrganEmail'", TextView.class);
        target.mTvOrganPhone = Utils.findRequiredViewAsType(source, R.id.tv_organ_phone, "field 'mTvOrganPhone'", TextView.class);
        target.mTvOrganIntro = Utils.findRequiredViewAsType(source, R.id.tv_organ_intro, "field 'mTvOrganIntro'", TextView.class);
        View view;
        // Back is wired for clicks only; no field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack=view;
        // The debounced listener forwards to onViewClicked, whose switch on the view id decides
        // between finish and edit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Title-right opens the edit flow through onViewClicked; the activity never reads this
        // view directly.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
        viewTitleRight=view;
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
        OrganInfoShowActivity target=this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the views be collected, and any later use of them in the
        // activity fails fast.
        target.mTvOgranStatusHint=null;
        target.mIvAvatar=null;
        target.mTvOrganType=null;
        target.mTvOrganName=null;
        target.mTvOrganShortName=null;
        target.mTvLegalName=null;
        target.mTvLegalIdCard=null;
        target.mIvLicense=null;
        target.mTvOrganEmail=null;
        target.mTvOrganPhone=null;
        target.mTvOrganIntro=null;
        // Removing the listeners releases the anonymous classes that reference the activity.
        viewBack.setOnClickListener(null);
        viewBack=null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight=null;
    }
}
