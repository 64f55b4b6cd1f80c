/*
 * Generated view binding for the shopping cart screen: it looks up each layout widget the activity
 * uses by id and stores it in the activity's own fields, then clears those fields again on unbind.
 * The widgets come in pairs, one for the purchase cart and one for the lease cart. Each pair has a
 * list, an invalid-item list with a clear label, a select-all box, a count, a total and a pay
 * button, plus tab headers and an empty-state panel. The two-argument constructor does all the
 * lookups, and unbind must come after it, at most once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.R;
import com.syrovio.utils.MyListView;

/**
 * Holds the bound activity until unbind, and its non-null value marks the bindings as live.
 */
public class ShopcartActivity_ViewBinding implements Unbinder {
    private ShopcartActivity target;

    /**
     * Searching from the window's decor view means any id in the activity's whole window can be
     * found, not only ids in the content layout.
     */
    @UiThread
    public ShopcartActivity_ViewBinding(ShopcartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws an IllegalStateException if the id is missing from
     * the source hierarchy or the view has a different type. The quoted field description goes
     * into that error message, so a layout edit that renames or retypes a widget fails here, at
     * bind time, rather than later with a null field.
     */
    @UiThread
    public ShopcartActivity_ViewBinding(ShopcartActivity target, View source) {
        this.target = target;

        target.rl_shopcart_layout = Utils.findRequiredViewAsType(source, R.id.rl_shopcart_layout, "field 'rl_shopcart_layout'", RelativeLayout.class);
        target.rl_lease_shopcart_layout = Utils.findRequiredViewAsType(source, R.id.rl_lease_shopcart_layout, "field 'rl_lease_shopcart_layout'", RelativeLayout.class);
        // The lists are the project's own MyListView type, so a layout that declares a plain
        // ListView at these ids fails the type check.
        target.lv_shopcart_listview = Utils.findRequiredViewAsType(source, R.id.lv_shopcart_listview, "field 'lv_shopcart_listview'", MyListView.class);
        target.lv_lease_shopcart_listview = Utils.findRequiredViewAsType(source, R.id.lv_lease_shopcart_listview, "field 'lv_lease_shopcart_listview'", MyListView.class);
        target.lv_invalidshopcart_listview = Utils.findRequiredViewAsType(source, R.id.lv_invalidshopcart_listview, "field 'lv_invalidshopcart_listview'", MyListView.class);
        target.lv_lease_invalidshopcart_listview = Utils.findRequiredViewAsType(source, R.id.lv_lease_invalidshopcart_listview, "field 'lv_lease_invalidshopcart_listview'", MyListView.class);
        target.tv_clear_invalidshopcart = Utils.findRequiredViewAsType(source, R.id.tv_clear_invalidshopcart, "field 'tv_clear_invalidshopcart'", TextView.class);
        target.tv_clear_lease_invalidshopcart = Utils.findRequiredViewAsType(source, R.id.tv_clear_lease_invalidshopcart, "field 'tv_clear_lease_invalidshopcart'", TextView.class);
        target.cb_checked_all = Utils.findRequiredViewAsType(source, R.id.cb_checked_all, "field 'cb_checked_all'", CheckBox.class);
        target.cb_lease_checked_all = Utils.findRequiredViewAsType(source, R.id.cb_lease_checked_all, "field 'cb_lease_checked_all'", CheckBox.class);
        target.tv_checked_artwork_num = Utils.findRequiredViewAsType(source, R.id.tv_checked_artwork_num, "field 'tv_checked_artwork_num'", TextView.class);
        target.tv_lease_checked_artwork_num = Utils.findRequiredViewAsType(source, R.id.tv_lease_checked_artwork_num, "field 'tv_lease_checked_artwork_num'", TextView.class);
        target.tv_checked_money = Utils.findRequiredViewAsType(source, R.id.tv_checked_money, "field 'tv_checked_money'", TextView.class);
        target.tv_lease_checked_money = Utils.findRequiredViewAsType(source, R.id.tv_lease_checked_money, "field 'tv_lease_checked_money'", TextView.class);
        target.btn_payment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btn_payment'", Button.class);
        target.btn_lease_payment = Utils.findRequiredViewAsType(source, R.id.btn_lease_payment, "field 'btn_lease_payment'", Button.class);
        target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
        target.iv_empty_img = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'iv_empty_img'", ImageView.class);
        target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
        // The empty-state action is bound as a TextView even though its name suggests a button, so
        // the layout may use any TextView subclass at this id.
        target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", TextView.class);
        target.ll_artshop = Utils.findRequiredViewAsType(source, R.id.ll_artshop, "field 'll_artshop'", LinearLayout.class);
        target.tv_artshop = Utils.findRequiredViewAsType(source, R.id.tv_artshop, "field 'tv_artshop'", TextView.class);
        // The two tab underline views are fetched with findRequiredView and no type cast, so they
        // can be any View subclass.
        target.v_artshop = Utils.findRequiredView(source, R.id.v_artshop, "field 'v_artshop'");
        target.ll_leaseshop = Utils.findRequiredViewAsType(source, R.id.ll_leaseshop, "field 'll_leaseshop'", LinearLayout.class);
        target.tv_leaseshop = Utils.findRequiredViewAsType(source, R.id.tv_leaseshop, "field 'tv_leaseshop'", TextView.class);
        target.v_leaseshop = Utils.findRequiredView(source, R.id.v_leaseshop, "field 'v_leaseshop'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the null check and the
        // field resets below still reach the activity.
        ShopcartActivity target = this.target;
        // A second unbind call finds the field already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree. After this, any
        // code in the activity that touches these fields gets a NullPointerException.
        target.rl_shopcart_layout = null;
        target.rl_lease_shopcart_layout = null;
        target.lv_shopcart_listview = null;
        target.lv_lease_shopcart_listview = null;
        target.lv_invalidshopcart_listview = null;
        target.lv_lease_invalidshopcart_listview = null;
        target.tv_clear_invalidshopcart = null;
        target.tv_clear_lease_invalidshopcart = null;
        target.cb_checked_all = null;
        target.cb_lease_checked_all = null;
        target.tv_checked_artwork_num = null;
        target.tv_lease_checked_artwork_num = null;
        target.tv_checked_money = null;
        target.tv_lease_checked_money = null;
        target.btn_payment = null;
        target.btn_lease_payment = null;
        target.rl_empty_layout = null;
        target.iv_empty_img = null;
        target.tv_empty_text = null;
        target.btn_empty = null;
        target.ll_artshop = null;
        target.tv_artshop = null;
        target.v_artshop = null;
        target.ll_leaseshop = null;
        target.tv_leaseshop = null;
        target.v_leaseshop = null;
    }
}
