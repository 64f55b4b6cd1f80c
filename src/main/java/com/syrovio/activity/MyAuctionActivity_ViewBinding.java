/*
 * Binds MyAuctionActivity's indicator, pager, tip bar and right title view, and sends clicks on
 * that title view to clickOnView. unbind clears all four fields and the listener, once only.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.R;
import com.syrovio.view.widget.MyIndictor;

public class MyAuctionActivity_ViewBinding implements Unbinder {
  private MyAuctionActivity target;

  private View tvTitleRightView;

  @UiThread
  public MyAuctionActivity_ViewBinding(MyAuctionActivity target) {
    // Searches from the window's decor view, which holds the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuctionActivity_ViewBinding(final MyAuctionActivity target, View source) {
    this.target = target;

    View view;
    target.mIndictorMyAuction = Utils.findRequiredViewAsType(source, R.id.indictor_my_auction, "field 'mIndictorMyAuction'", MyIndictor.class);
    target.mViewpagerMyAuction = Utils.findRequiredViewAsType(source, R.id.viewpager_my_auction, "field 'mViewpagerMyAuction'", ViewPager.class);
    target.mRlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'mRlTip'", RelativeLayout.class);
    // One lookup serves both the mTvTitleRight field and the click handler; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'clickOnView'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // Kept so unbind can remove the listener, which holds the activity through target.
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAuctionActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndictorMyAuction = null;
    target.mViewpagerMyAuction = null;
    target.mRlTip = null;
    target.mTvTitleRight = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
