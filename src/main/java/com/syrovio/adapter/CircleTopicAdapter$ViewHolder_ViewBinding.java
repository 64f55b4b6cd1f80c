/*
 * Binds each child view of a circle topic list row to its field on CircleTopicAdapter.ViewHolder,
 * and clears those fields again. The constructor looks up every view by id in the row's root view
 * and assigns it. unbind() nulls the same fields in the same order. The holder's constructor
 * creates this binder through ButterKnife.bind, so the fields are filled before any bind call
 * reads them.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.MultiImageView;

/**
 * Holds the holder between binding and unbinding; target set to null marks an unbinder that has
 * already been used.
 */
public class CircleTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleTopicAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy of the inflated row. Each
   * lookup throws if the id is missing from the layout or the view has another type. The quoted
   * field text only names the field in that error.
   */
  @UiThread
  public CircleTopicAdapter$ViewHolder_ViewBinding(CircleTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is a CircleImageView, not a plain ImageView, so the lookup checks for that
    // subclass.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivIsMember = Utils.findRequiredViewAsType(source, R.id.iv_isMember, "field 'ivIsMember'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTopicTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'tvTopicTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    // The nine-image grid is the custom MultiImageView that bindItem fills with ImageInfo lists.
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", MultiImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvCommentNo = Utils.findRequiredViewAsType(source, R.id.tv_comment_no, "field 'tvCommentNo'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNo = Utils.findRequiredViewAsType(source, R.id.tv_like_no, "field 'tvLikeNo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvSeeNo = Utils.findRequiredViewAsType(source, R.id.tv_see_no, "field 'tvSeeNo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call has already set target to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleTopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the null check instead of
    // touching the holder again.
    this.target = null;

    target.ivAvatar = null;
    target.ivIsMember = null;
    target.rlAvatar = null;
    target.tvName = null;
    target.tvTopicTime = null;
    target.tvTitle = null;
    target.tvTopicContent = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.nineGrid = null;
    target.tvLabel = null;
    target.tvCommentNo = null;
    target.ivLike = null;
    target.tvLikeNo = null;
    target.ll = null;
    target.tvSeeNo = null;
    target.llItem = null;
  }
}
