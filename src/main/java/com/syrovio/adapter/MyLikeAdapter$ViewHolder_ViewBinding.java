/*
 * Wires each view field of a MyLikeAdapter.ViewHolder to its view in an inflated topic row, and
 * later releases those references. The constructor runs when the holder calls ButterKnife.bind and
 * keeps the holder as its target. unbind clears the same eighteen fields and then the target, so
 * it can succeed only once per binding.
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

public class MyLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private MyLikeAdapter.ViewHolder target;

  @UiThread
  public MyLikeAdapter$ViewHolder_ViewBinding(MyLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing or
    // wrongly typed view fails at once with an exception whose message quotes the field
    // description.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivIsMember = Utils.findRequiredViewAsType(source, R.id.iv_isMember, "field 'ivIsMember'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTopicTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'tvTopicTime'", TextView.class);
    // This id comes from the io.rong.imkit resource class, not the app's own R, so the row layout
    // must give the title view that same id.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", MultiImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvCommentNo = Utils.findRequiredViewAsType(source, R.id.tv_comment_no, "field 'tvCommentNo'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNo = Utils.findRequiredViewAsType(source, R.id.tv_like_no, "field 'tvLikeNo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvSeeNo = Utils.findRequiredViewAsType(source, R.id.tv_see_no, "field 'tvSeeNo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, marking this binding as spent before any field is touched.
    this.target = null;

    // Nulling every field lets the row's views be released even while the holder object itself is
    // still referenced.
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
    target.tvAddressInfo = null;
  }
}
