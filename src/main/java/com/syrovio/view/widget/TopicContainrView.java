/*
 * Lays out one community topic by inflating a fixed layout into this vertical LinearLayout. An
 * adapter fills it per item through bindCommonData and the chained bind calls, each of which sets
 * both the shown and hidden states so a recycled view never keeps the previous item's state.
 * bindImageOrVideo chooses between an image grid and a video thumbnail by the type code. A tap on
 * the like icon calls the server through ApiClient, then updates the icon, count and listener from
 * the reply; this cast requires the view's context to be a RequestTag.
 */
package com.syrovio.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.LableListActivity;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.activity.VideoPlayActivity;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.FabulousResponse;
import com.syrovio.bean.ImageInfo;
import com.syrovio.commentweight.CustomerCenterCropTransform;
import com.syrovio.network.ApiClient;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.HtmlParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic of the community lists: author, title, text, images or video, place, label, counts
 * and the like button. The lists' adapters fill it through the chained bind calls; the context
 * must implement RequestTag for the like request.
 */
public class TopicContainrView extends LinearLayout {

    /** Told the new like state after a like tap, so the adapter can write it back to its bean. */
    public interface OnContainerClickListener {
        void onLikeClick(String fab, String fabnumber);
    }

    /**
     * None of these is assigned in this class's own code; the constructor hands this view to
     * TopicContainrView_ViewBinding right after inflating, and every bind call uses them.
     */
    RelativeLayout mRlHead;
    ImageView mIvIsRecommend;
    TextView mTvIsArticle;
    CircleImageView mIvAvatar;
    ImageView mIvIsMember;
    RelativeLayout mRlAvatar;
    TextView mTvName;
    TextView mTvTopicTime;
    TextView mTvTitle;
    TextView mTvMainBody;
    MultiImageView mNineGrid;
    ImageView mIvVideo;
    RelativeLayout mRlVideo;
    TextView mTvAddressInfo;
    TextView mTvLabel;
    TextView mTvCommentNo;
    ImageView mIvLike;
    TextView mTvLikeNo;
    LinearLayout mLl;
    TextView mTvSeeNo;
    LinearLayout mLlItem;

    private OnContainerClickListener onContainerClickListener;

    public TopicContainrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout must be inflated into this view before the binding is built, so the views it
        // looks up exist.
        inflate(context, R.layout.view_topic_container, this);
        new TopicContainrView_ViewBinding(this);
    }

    public void setOnContainerClickListener(OnContainerClickListener listener) {
        this.onContainerClickListener = listener;
    }

    public void bindCommonData(String username, String userimg, String isreal, String time, String classname,
                               String hits, String comnumber, String imgNum) {
        mTvName.setText(username);
        // The avatar loads as a bitmap into a CircleImageView, which clips it to a circle.
        Glide.with(getContext()).load(userimg).asBitmap().into(mIvAvatar);
        // Only "1" shows the member badge; null or any other value hides it.
        mIvIsMember.setVisibility("1".equals(isreal) ? View.VISIBLE : View.GONE);
        mTvTopicTime.setText(time);
        // The label is shown wrapped in # marks, so "Food" becomes "#Food#".
        mTvLabel.setText("#" + classname + "#");
        mTvSeeNo.setText(hits);
        mTvCommentNo.setText(comnumber);
        // A non-numeric imgNum makes Integer.parseInt throw NumberFormatException; an empty one
        // leaves the grid's count as it was.
        if (!TextUtils.isEmpty(imgNum)) {
            mNineGrid.setImgNum(Integer.parseInt(imgNum));
        }
    }

    /** The avatar opens the author's page, the item the topic, the label its list (each if known). */
    public TopicContainrView bindClick(final String tid, final String uid, final String labelid) {
        // An empty uid sets a null listener, which also clears one left from the previous item of
        // a recycled view.
        mRlAvatar.setOnClickListener(TextUtils.isEmpty(uid) ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomePageActivity.start(getContext(), uid, 1);
            }
        });
        // Always set, even for an empty tid, and passed straight to TopicDellsActivity.
        mLlItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDellsActivity.start(getContext(), tid);
            }
        });
        mTvLabel.setOnClickListener(TextUtils.isEmpty(labelid) ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                LableListActivity.start(getContext(), labelid);
            }
        });
        return this;
    }

    public TopicContainrView bindIsRecommend(String isRecommend) {
        mIvIsRecommend.setVisibility("1".equals(isRecommend) ? View.VISIBLE : View.GONE);
        return this;
    }

    public TopicContainrView bindTitle(String title) {
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // Text is set even when hidden, so the view holds the current item's title either way.
        mTvTitle.setText(title);
        return this;
    }

    /** info_type "1" is an article. */
    public TopicContainrView bindIsArticle(String infoType) {
        mTvIsArticle.setVisibility("1".equals(infoType) ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Line breaks and spaces of the markup become text; 75 characters or more show the first 55 and "...". */
    public TopicContainrView bindContent(String content) {
        // A null content becomes "", which hides the body below.
        String text = content == null ? "" : content.replace("<br/>", "\n").replace("&nbsp;", "  ");
        // With an 80-character text the result is its first 55 characters plus "...", 58 in all; a
        // 74-character text is shown whole.
        if (text.length() >= 75) {
            text = text.substring(0, 55) + "...";
        }
        mTvMainBody.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mTvMainBody.setText(text);
        return this;
    }

    /** On the author's own page: no avatar or name, only the time. */
    public TopicContainrView setHeadGone(String time) {
        mRlAvatar.setVisibility(View.GONE);
        mTvName.setVisibility(View.GONE);
        // The time is still set here, as the header itself stays visible.
        mTvTopicTime.setText(time);
        return this;
    }

    /** The place, with " | <range>Km" when a distance is given. */
    public TopicContainrView bindLocation(String place, String range) {
        mTvAddressInfo.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);
        // For place "Park" and range "3.2" this shows "Park | 3.2Km"; with an empty place the view
        // is hidden but its text is still set.
        mTvAddressInfo.setText(TextUtils.isEmpty(range) ? place : place + " | " + range + "Km");
        return this;
    }

    /**
     * type "1" images, "2" a video given as [thumbnail, video], "3" an article whose images or
     * video are markup fragments. At most three images are shown.
     */
    public TopicContainrView bindImageOrVideo(String tid, String type, List<String> imgs, List<String> video) {
        // Both are hidden first, so an unmatched type or missing data shows neither.
        mNineGrid.setVisibility(View.GONE);
        mRlVideo.setVisibility(View.GONE);
        if ("1".equals(type) && imgs != null) {
            bindImages(tid, imgs, false);
        } else if ("2".equals(type) && video != null && video.size() >= 2) {
            bindVideo(video.get(0), video.get(1));
        } else if ("3".equals(type)) {
            // For type "3" images win over video when both are given.
            if (imgs != null && imgs.size() > 0) {
                bindImages(tid, imgs, true);
            } else if (video != null && video.size() > 0) {
                // The first video fragment supplies both poster and source through HtmlParser; an
                // empty poster falls back to a fixed thumbnail address.
                String imgUrl = HtmlParser.getVideoPoster(video.get(0));
                bindVideo(TextUtils.isEmpty(imgUrl) ? "http://statics.media-host.example/images/video_thumb.jpg" : imgUrl,
                        HtmlParser.getVideoSrc(video.get(0)));
            }
        }
        return this;
    }

    /**
     * Fills the grid with up to three ImageInfo entries; with markup each entry may hold several
     * comma-joined fragments.
     */
    private void bindImages(String tid, List<String> imgs, boolean markup) {
        mNineGrid.setVisibility(View.VISIBLE);
        List<ImageInfo> list = new ArrayList<>();
        for (String url : imgs) {
            // With markup, ["a,b", "c,d"] yields a, b and c; plain entries are used whole.
            for (String part : markup ? url.split(",") : new String[]{url}) {
                // The break leaves only the inner loop, but each later pass breaks at once, so the
                // cap of three holds.
                if (list.size() >= 3) {
                    break;
                }
                ImageInfo info = new ImageInfo();
                // Each entry carries the topic id as its big-image value.
                info.setBigImageUrl(tid);
                // For markup the image address comes from HtmlParser.getImgSrc, with one fixed
                // path segment swapped for another.
                info.setThumbnailUrl(markup ? HtmlParser.getImgSrc(part).replace("2000_1600_1", "800_400_1") : part);
                list.add(info);
            }
        }
        mNineGrid.setList(list);
    }

    private void bindVideo(final String imgUrl, final String videoUrl) {
        mRlVideo.setVisibility(View.VISIBLE);
        // The thumbnail is loaded through the CustomerCenterCropTransform transformation.
        Glide.with(getContext()).load(imgUrl).transform(new CustomerCenterCropTransform(getContext())).into(mIvVideo);
        mIvVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no video address the thumbnail tap does nothing.
                if (!TextUtils.isEmpty(videoUrl)) {
                    VideoPlayActivity.start(getContext(), imgUrl, videoUrl);
                }
            }
        });
    }

    /** fab "1" liked, "0" not; a tap (signed in) toggles the like on the server. */
    public TopicContainrView bindLike(final String tid, String fab, String fabnumber) {
        // Shows the values as passed; a tap does not change them until the server replies.
        mTvLikeNo.setText(fabnumber);
        mIvLike.setImageResource("1".equals(fab) ? R.drawable.ic_circlehot_like : R.drawable.ic_circlehot_unlike);
        mIvLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users get a toast and the login screen, and no request is sent.
                if (UserPrefs.isLoggedIn()) {
                    requestLike(tid);
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.start(getContext());
                }
            }
        });
        return this;
    }

    private void requestLike(String tid) {
        BaseParams params = new BaseParams();
        params.put("tid", tid);
        // A context that is not a RequestTag makes this cast throw ClassCastException.
        ApiClient.get((RequestTag) getContext(), "Community/Fabulous", params, false, FabulousResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                FabulousResponse response = (FabulousResponse) object;
                // The server's reply, not the old state, decides the icon and count, so the toggle
                // follows whatever the server recorded.
                mIvLike.setImageResource("1".equals(response.getIsfabulous()) ? R.drawable.ic_circlehot_like : R.drawable.ic_circlehot_unlike);
                mTvLikeNo.setText(response.getFabulousno());
                if ("1".equals(response.getIsfabulous())) {
                    // The pulse plays only when the topic is now liked, not when a like is
                    // removed.
                    pulse(mIvLike);
                }
                // The listener hears the state after the icon and count are updated, so the
                // adapter can write it back to its bean.
                if (onContainerClickListener != null) {
                    onContainerClickListener.onLikeClick(response.getIsfabulous(), response.getFabulousno());
                }
            }

            @Override
            public void onError(Response response) {
                // On failure the icon and count stay as they were and only the response's message
                // is shown.
                Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void pulse(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes scale 1 to 1.5 and back together; at 800ms linear the peak comes at 400ms.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.5f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.5f, 1.0f));
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }
}
