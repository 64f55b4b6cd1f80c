/*
 * Connects MyAlbumActivity's rvContentList field to the RecyclerView with id rv_content_list in
 * the window's view tree, and clears the field again on unbind.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.R;

public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    // Uses the decor view as the root, so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target, View source) {
    this.target = target;

    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvContentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlbumActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentList = null;
  }
}
