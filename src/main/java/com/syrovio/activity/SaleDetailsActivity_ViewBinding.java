/*
 * Connects SaleDetailsActivity's annotated fields to views in its layout and routes taps on
 * tv_send, tv_logistics_copy and show_more to onViewClicked. The constructor finds each view by id
 * under a source view, and the one-argument form uses the window's decor view. unbind reverses
 * this: it clears every field, removes the three listeners, and throws if it is called a second
 * time.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private SaleDetailsActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners; each field is
     * assigned straight after its view is found by id.
     */
    private View view2131298427;
    private View view2131298063;
    private View view2131298550;

    @UiThread
    public SaleDetailsActivity_ViewBinding(SaleDetailsActivity target) {
        // Looks views up under the decor view, so the activity's content view has to be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleDetailsActivity_ViewBinding(final SaleDetailsActivity target, View source) {
        this.target = target;

        // Reused for the three views that need both a field and a click listener.
        View view;
        // A required lookup throws when the id is missing or has the wrong type, instead of
        // leaving the field null.
        target.tvSaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_sale_status, "field 'tvSaleStatus'", TextView.class);
        // Fetched as a plain View first so it can be both cast into the field and kept for the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view2131298550 = view;
        // ButterKnife's debouncing listener drops quick repeated taps before passing the click on
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
        target.tvOrderArtname = Utils.findRequiredViewAsType(source, R.id.tv_order_artname, "field 'tvOrderArtname'", TextView.class);
        target.tvOrderArtinfo = Utils.findRequiredViewAsType(source, R.id.tv_order_artinfo, "field 'tvOrderArtinfo'", TextView.class);
        target.tvOrderArtprice = Utils.findRequiredViewAsType(source, R.id.tv_order_artprice, "field 'tvOrderArtprice'", TextView.class);
        target.tvOrderProdcount = Utils.findRequiredViewAsType(source, R.id.tv_order_prodcount, "field 'tvOrderProdcount'", TextView.class);
        target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logistics_copy, "field 'tvLogisticsCopy' and method 'onViewClicked'");
        target.tvLogisticsCopy = Utils.castView(view, R.id.tv_logistics_copy, "field 'tvLogisticsCopy'", TextView.class);
        view2131298063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemLogistics = Utils.findRequiredViewAsType(source, R.id.item_logistics, "field 'itemLogistics'", LinearLayout.class);
        target.showLogisticsList = Utils.findRequiredViewAsType(source, R.id.show_logistics_list, "field 'showLogisticsList'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.show_more, "field 'showMore' and method 'onViewClicked'");
        target.showMore = Utils.castView(view, R.id.show_more, "field 'showMore'", TextView.class);
        view2131298427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", TextView.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
        target.sendTime = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'sendTime'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.ivSaleStatus = Utils.findRequiredViewAsType(source, R.id.iv_sale_status, "field 'ivSaleStatus'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
        // Only its visibility is changed, so it stays a plain View and is not cast.
        target.v_logistic = Utils.findRequiredView(source, R.id.v_logistic, "field 'v_logistic'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleDetailsActivity target = this.target;
        // Guards against a second unbind, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind fails at the guard above.
        this.target = null;

        target.tvSaleStatus = null;
        target.tvSend = null;
        target.ivOrderPic = null;
        target.tvOrderArtname = null;
        target.tvOrderArtinfo = null;
        target.tvOrderArtprice = null;
        target.tvOrderProdcount = null;
        target.tvLogistics = null;
        target.tvLogisticsNum = null;
        target.tvLogisticsCopy = null;
        target.itemLogistics = null;
        target.showLogisticsList = null;
        target.showMore = null;
        target.contacts = null;
        target.phoneNum = null;
        target.address = null;
        target.orderNumber = null;
        target.orderTime = null;
        target.payTime = null;
        target.sendTime = null;
        target.remark = null;
        target.ivSaleStatus = null;
        target.recycler = null;
        target.empty = null;
        target.v_logistic = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer hold it.
        view2131298550.setOnClickListener(null);
        view2131298550 = null;
        view2131298063.setOnClickListener(null);
        view2131298063 = null;
        view2131298427.setOnClickListener(null);
        view2131298427 = null;
    }
}
