/*
 * Wires LableListActivity to its layout. The constructor finds each required view by id under the
 * given root and writes it into the activity's matching field. It fails with an error naming the
 * field or method when a view is absent. Five views (item_focus, iv_back, home_one, home_two and
 * join) also get a debouncing click listener that forwards to the activity's onClick, and each is
 * held in its own field. unbind undoes both steps in one pass and can run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LableListActivity_ViewBinding implements Unbinder {
    private LableListActivity target;

    /**
     * The viewX fields keep the clickable views even when the activity has no field for them
     * (home_one, home_two, join), so unbind can remove their listeners.
     */
    private View viewItemFocus;

    private View viewIvBack;

    private View viewHomeOne;

    private View viewHomeTwo;

    private View viewJoin;

    @UiThread
    public LableListActivity_ViewBinding(LableListActivity target) {
        // Binds against the decor view, so setContentView must come before this, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LableListActivity_ViewBinding(final LableListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.activityAgentDetailAppbar = Utils.findRequiredViewAsType(source, R.id.activity_agent_detail_appbar, "field 'activityAgentDetailAppbar'", AppBarLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        // A view used both as a field and for clicks is found once with findRequiredView and then
        // cast with castView, so one lookup serves both uses; the description string names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.item_focus, "field 'itemFocus' and method 'onClick'");
        target.itemFocus = Utils.castView(view, R.id.item_focus, "field 'itemFocus'", LinearLayout.class);
        viewItemFocus = view;
        // The debouncing listener filters repeated clicks that arrive in quick succession before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tabOne'", TextView.class);
        target.dicOne = Utils.findRequiredViewAsType(source, R.id.dic_one, "field 'dicOne'", TextView.class);
        target.tabTwo = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tabTwo'", TextView.class);
        target.dicTwo = Utils.findRequiredViewAsType(source, R.id.dic_two, "field 'dicTwo'", TextView.class);
        target.activityLableVp = Utils.findRequiredViewAsType(source, R.id.activity_lable_vp, "field 'activityLableVp'", ViewPager.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        // home_one and home_two have no activity field; only their click is bound.
        view = Utils.findRequiredView(source, R.id.home_one, "method 'onClick'");
        viewHomeOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_two, "method 'onClick'");
        viewHomeTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.join, "method 'onClick'");
        viewJoin = view;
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
        LableListActivity target = this.target;
        // target is the bound flag: a second unbind finds null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are cleared so the activity holds no views from its old layout after
        // unbind.
        target.toolbar = null;
        target.activityAgentDetailAppbar = null;
        target.ll = null;
        target.tvNum = null;
        target.ivFocus = null;
        target.tvFocus = null;
        target.itemFocus = null;
        target.titleName = null;
        target.ivBack = null;
        target.tabOne = null;
        target.dicOne = null;
        target.tabTwo = null;
        target.dicTwo = null;
        target.activityLableVp = null;
        target.refreshlayout = null;

        // Listeners are removed because each anonymous listener references target; leaving them in
        // place would keep the activity reachable from its views.
        viewItemFocus.setOnClickListener(null);
        viewItemFocus = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewHomeOne.setOnClickListener(null);
        viewHomeOne = null;
        viewHomeTwo.setOnClickListener(null);
        viewHomeTwo = null;
        viewJoin.setOnClickListener(null);
        viewJoin = null;
    }
}
