/*
 * Attaches the camera dialog's three option views to its onClick through debounced listeners. Each
 * view is kept so unbind can remove its listener; no fields of the target are set.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

/**
 * camera dialog view binding.
 */
public class CameraDialogFragment_ViewBinding implements Unbinder {
  private CameraDialogFragment target;

  private View viewCancel;

  private View viewPhoto;

  private View viewAlbum;

  @UiThread
  public CameraDialogFragment_ViewBinding(final CameraDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming onClick if the layout lacks the id. All three ids
    // share the one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.pop_camera_tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_camera_tv_photo, "method 'onClick'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_camera_tv_album, "method 'onClick'");
    viewAlbum = view;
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
    // A second unbind throws because target is already cleared. After that, each listener is
    // removed so the views no longer call into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
  }
}
