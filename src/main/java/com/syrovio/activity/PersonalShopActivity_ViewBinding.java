/*
 * Connects PersonalShopActivity's three view fields and sends the back view's click to the
 * activity's onClick. unbind clears those fields and detaches the click listener, and it may run
 * only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PersonalShopActivity_ViewBinding implements Unbinder {
  private PersonalShopActivity target;

  /**
   * Kept only so that unbind can remove the back listener.
   */
  private View backView;

  @UiThread
  public PersonalShopActivity_ViewBinding(PersonalShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalShopActivity_ViewBinding(final PersonalShopActivity target, View source) {
    this.target = target;

    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvArtnum = Utils.findRequiredViewAsType(source, R.id.tv_artnum, "field 'tvArtnum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous click has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalShopActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopname = null;
    target.tvArtnum = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
