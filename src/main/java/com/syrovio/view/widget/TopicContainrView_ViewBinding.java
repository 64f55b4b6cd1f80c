/*
 * Connects each view field of a TopicContainrView to its child view by id, and detaches them
 * again. The constructor looks up every listed id under the source view, checks its type and
 * stores it straight into the target's fields, so the target can use them as soon as construction
 * ends. unbind() later sets each of those fields to null and forgets the target, after which this
 * binding object cannot be used again.
 */
package com.syrovio.view.widget;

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

public class TopicContainrView_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(), and that null is how a second unbind() call is detected.
     */
    private TopicContainrView target;

    /**
     * Uses the target itself as the root to search, which fits when the target view directly holds
     * the bound children.
     */
    @UiThread
    public TopicContainrView_ViewBinding(TopicContainrView target) {
        this(target, target);
    }

    /**
     * Each lookup throws with a message naming the field if the id is not found under source or
     * the view has another type, so the layout must contain every one of these ids before this
     * runs.
     */
    @UiThread
    public TopicContainrView_ViewBinding(TopicContainrView target, View source) {
        this.target = target;

        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mIvIsRecommend = Utils.findRequiredViewAsType(source, R.id.iv_is_recommend, "field 'mIvIsRecommend'", ImageView.class);
        target.mTvIsArticle = Utils.findRequiredViewAsType(source, R.id.tv_is_article, "field 'mTvIsArticle'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mIvIsMember = Utils.findRequiredViewAsType(source, R.id.iv_isMember, "field 'mIvIsMember'", ImageView.class);
        target.mRlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTopicTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'mTvTopicTime'", TextView.class);
        // This id comes from another package's R class rather than the app's, so the layout's
        // title view must use that id.
        target.mTvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMainBody = Utils.findRequiredViewAsType(source, R.id.tv_main_body, "field 'mTvMainBody'", TextView.class);
        target.mNineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'mNineGrid'", MultiImageView.class);
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
        target.mTvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'mTvAddressInfo'", TextView.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.mTvCommentNo = Utils.findRequiredViewAsType(source, R.id.tv_comment_no, "field 'mTvCommentNo'", TextView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        target.mTvLikeNo = Utils.findRequiredViewAsType(source, R.id.tv_like_no, "field 'mTvLikeNo'", TextView.class);
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
        target.mTvSeeNo = Utils.findRequiredViewAsType(source, R.id.tv_see_no, "field 'mTvSeeNo'", TextView.class);
        target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    }

    /**
     * A subclass that overrides this must call it, or these fields stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        TopicContainrView target = this.target;
        // A second call finds the target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so from here on this binding holds no reference to the view.
        this.target = null;

        // Nulling the fields drops the target's references to its children; code in the target
        // that reads them after unbind gets null.
        target.mRlHead = null;
        target.mIvIsRecommend = null;
        target.mTvIsArticle = null;
        target.mIvAvatar = null;
        target.mIvIsMember = null;
        target.mRlAvatar = null;
        target.mTvName = null;
        target.mTvTopicTime = null;
        target.mTvTitle = null;
        target.mTvMainBody = null;
        target.mNineGrid = null;
        target.mIvVideo = null;
        target.mRlVideo = null;
        target.mTvAddressInfo = null;
        target.mTvLabel = null;
        target.mTvCommentNo = null;
        target.mIvLike = null;
        target.mTvLikeNo = null;
        target.mLl = null;
        target.mTvSeeNo = null;
        target.mLlItem = null;
    }
}
