/*
 * Shows a list of community circle topics in a RecyclerView and lets the user open, play and like
 * them. onCreateViewHolder inflates circle_topic_item, and the ViewHolder binds its child views
 * through ButterKnife. bindItem fills those views from the DataBean at the given position and
 * attaches click handlers that start other activities. A like click calls requestFabulous. Its
 * callback writes the new like flag and count back into the shared beans list, refreshes every
 * row, and plays a scale animation when the topic became liked.
 */
package com.syrovio.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.activity.VideoPlayActivity;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.CircleTopicResponse;
import com.syrovio.bean.FabulousResponse;
import com.syrovio.bean.ImageInfo;
import com.syrovio.commentweight.CustomerCenterCropTransform;
import com.syrovio.network.ApiClient;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.HtmlParser;
import com.syrovio.utils.SpanTextBuilder;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.MultiImageView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CircleTopicAdapter extends RecyclerView.Adapter<CircleTopicAdapter.ViewHolder> {

    /**
     * Used for Glide, toasts and starting activities. It is also cast to RequestTag for requests
     * and to BaseActivity for the login redirect, so it must be both.
     */
    private Context context;
    /**
     * Kept by reference; like responses change these entries in place, and the next rebind shows
     * the new values.
     */
    private List<CircleTopicResponse.DataBeanX.DataBean> beans;

    public CircleTopicAdapter(Context context, List<CircleTopicResponse.DataBeanX.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of a NullPointerException.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public CircleTopicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent,viewType);
    }

    public CircleTopicAdapter.ViewHolder createItem(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so that layout parameters are resolved.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_topic_item, parent, false);
        ViewHolder holder = new ViewHolder(item);
        return holder;
    }

    @Override
    public void onBindViewHolder(CircleTopicAdapter.ViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(final ViewHolder holder ,final int position){
        CircleTopicResponse.DataBeanX.DataBean bean = beans.get(position);
        com.bumptech.glide.Glide.with(context).load(bean.getUserimgs()).into(holder.ivAvatar);
        // Only isreal "0" hides the badge; any other value, null included, shows it.
        if("0".equals(bean.getIsreal())){  //实名  加v
            holder.ivIsMember.setVisibility(View.GONE);
        } else {
            holder.ivIsMember.setVisibility(View.VISIBLE);
        }
        // Only "1" and "0" change the like icon; any other fab value leaves the icon as this
        // holder last showed it.
        if("1".equals(bean.getFab())){  //用户点赞
            holder.ivLike.setImageResource(R.drawable.icon_topic_like);
        } else if ("0".equals(bean.getFab())) {   //用户未点赞
            holder.ivLike.setImageResource(R.drawable.icon_topic_unlike);
        }

        holder.tvName.setText(bean.getUsername());
        holder.tvTopicTime.setText(bean.getTime());
        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.tvTopicContent.setVisibility(View.GONE);
        } else {
            holder.tvTopicContent.setVisibility(View.VISIBLE);
            // Content shorter than 55 characters is shown as it is. For a 70-character text, only
            // the first 55 are kept, then "..." and "全文" are appended, and the builder chain sets
            // the blue colour resource before writing into the view.
            if (bean.getContent().length() < 55) {
                holder.tvTopicContent.setText(bean.getContent());
            } else {
                SpanTextBuilder.create(bean.getContent().substring(0, 55)).append("...").append("全文")
                        .setForegroundColor(ContextCompat.getColor(context, R.color.blue_4285F4)).into(holder.tvTopicContent);
            }
        }
        holder.tvLabel.setText("#" + bean.getClassname() + "#");
        holder.tvSeeNo.setText(bean.getHits());
        holder.tvLikeNo.setText(bean.getFabnumber());
        holder.tvCommentNo.setText(bean.getComnumber());

        // Type "1" is an image post: every image URL becomes an ImageInfo whose thumbnail is that
        // URL and whose big-image field holds the topic id.
        if ("1".equals(bean.getType())) {          //图文
            holder.nineGrid.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.GONE);
            List<String> imgs = bean.getImgs();
            ArrayList<ImageInfo> imageList = new ArrayList<>();
            if (imgs != null) {
                for (String url : imgs) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    info.setBigImageUrl(bean.getTid());
                    imageList.add(info);
                }
            }
            holder.nineGrid.setList(imageList);
        } else if("2".equals(bean.getType())){     //用户发布的是视频
            holder.nineGrid.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.VISIBLE);
            List<String> video = bean.getVideo();
            if (video != null && video.size() >= 1) {
                com.bumptech.glide.Glide.with(context).load(bean.getVideo().get(0)).transform(new CustomerCenterCropTransform(context)).into(holder.ivVideo);
            }
        } else if("3".equals(bean.getType())){  //图文带视频混合，优先显示图文
            List<String> imgs = bean.getImgs();
            List<String> video1 = bean.getVideo();
            if(imgs!=null&&imgs.size()>0){        //如果有图片，直接显示图片，否则显示视频
                holder.nineGrid.setVisibility(View.VISIBLE);
                holder.rlVideo.setVisibility(View.GONE);
                ArrayList<ImageInfo> list = new ArrayList<>();
                if (imgs != null) {
                    for (String url : imgs) {
                        ImageInfo imageInfo = new ImageInfo();
                        // Mixed entries pass through HtmlParser.getImgSrc to pull the image source
                        // out of each entry before use.
                        imageInfo.setThumbnailUrl(HtmlParser.getImgSrc(url));
                        imageInfo.setBigImageUrl(bean.getTid());
                        list.add(imageInfo);
                        // Caps the grid at three images: with five entries, the loop breaks after
                        // adding the third.
                        if (list.size() >= 3) {
                            break;
                        }
                    }
                }
                holder.nineGrid.setList(list);

            } else if(video1!=null&&video1.size()>0){
                holder.nineGrid.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context).load(HtmlParser.getVideoPoster(bean.getVideo().get(0))).transform(new CustomerCenterCropTransform(context)).into(holder.ivVideo);
            }
        } else {
            // Any other type, null included, hides both the grid and the video area.
            holder.nineGrid.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
        }

        /**
         * 用户点击视频的监听事件
         */
        holder.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback needs at least two entries: element 0 and element 1 are both passed to
                // VideoPlayActivity. A list with a single entry does nothing on click.
                List<String> video=beans.get(position).getVideo();
                if (video != null && video.size() > 1) {
                    VideoPlayActivity.start(context,video.get(0),video.get(1));
                }
            }
        });

        /**
         * 用户点击item
         */
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the topic detail screen for the topic id of the clicked row.
                TopicDellsActivity.start(context,beans.get(position).getTid());
            }
        });

        /**
         * 用户点击头像
         */
        holder.rlAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Opens the author's home page by uid; the third argument is passed through
                    // unchanged.
                    UserHomePageActivity.start(context, beans.get(position).getUid(), 1);
            }
        });

        /**
         * 点赞，需先登录
         */
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking needs a session. Without one, a toast appears and navigateTo opens
                // LoginActivity through the BaseActivity cast.
                if(UserPrefs.isLoggedIn()){
                    requestFabulous(beans.get(position).getTid(), position, holder.ivLike, holder.tvLikeNo);
                }else {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    ((BaseActivity)context).navigateTo(LoginActivity.class,null,false);
                }
            }
        });
    }

    /**
     * Row view holder; its fields are filled by the generated ViewHolder_ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.iv_isMember)
        ImageView ivIsMember;
        @BindView(R.id.rl_avatar)
        RelativeLayout rlAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_topic_time)
        TextView tvTopicTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_topic_content)
        TextView tvTopicContent;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.nineGrid)
        MultiImageView nineGrid;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_comment_no)
        TextView tvCommentNo;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_no)
        TextView tvLikeNo;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_see_no)
        TextView tvSeeNo;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View convertView) {
            super(convertView);
            // ButterKnife.bind runs the generated binding, so every annotated field is set before
            // the constructor returns.
            ButterKnife.bind(this, convertView);
            // Stores the holder on the row's root view, so code holding only that view can get the
            // holder back.
            convertView.setTag(this);
        }
    }
    /**
     * 用户点赞
     */
    private void requestFabulous(String tid, final int pos, final ImageView imageView, final TextView tvLikeNo) {
        BaseParams params = new BaseParams();
        params.put("tid", tid);
        ApiClient.get((RequestTag) context, "Community/Fabulous", params, false, FabulousResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to FabulousResponse, the class given to ApiClient.get as
                // the expected type.
                handleFabulousResponse((FabulousResponse) response);
            }

            @Override
            public void onError(Response response) {
                // On failure, only a toast with the response message is shown; the icon and the
                // bean stay as they were.
                Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            // Sets the icon straight away, then stores the server's count and flag in the bean.
            // notifyDataSetChanged rebinds every row, so the count text comes from the bean
            // through bindItem.
            public void handleFabulousResponse(FabulousResponse response) {
                if ("1".equals(response.getIsfabulous())) {  //用户点赞
                    imageView.setImageResource(R.drawable.icon_topic_like);
                } else if ("0".equals(response.getIsfabulous())) {  //用户未点赞
                    imageView.setImageResource(R.drawable.icon_topic_unlike);
                }
                beans.get(pos).setFabnumber(response.getFabulousno());
                beans.get(pos).setFab(response.getIsfabulous());
                notifyDataSetChanged();
                // Plays the animation only for "1", the newly liked state; an unlike gets no
                // animation.
                if ("1".equals(response.getIsfabulous())) {
                    playLikeAnimation(imageView);
                }
            }
        });
    }

    /**
     * 播放点赞动画
     */
    private void playLikeAnimation(View target) {
        ObjectAnimator oaX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.5f, 1.0f);
        oaX.setDuration(800);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 1.5f, 1.0f);
        oaY.setDuration(800);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(oaX, oaY);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }


    /**
     * Sets the like icon as the background, not the image source, and shows the given count. A
     * null result or any value other than "1" or "0" changes nothing.
     */
    private void setLikeState(ImageView likeIcon, TextView likeNum, String result, String LikeNum) {
        if (result != null) {
            if ("1".equals(result)) {
                likeIcon.setBackgroundResource(R.drawable.icon_topic_like);
                likeNum.setText(LikeNum);
            } else if ("0".equals(result)) {
                likeIcon.setBackgroundResource(R.drawable.icon_topic_unlike);
                likeNum.setText(LikeNum);
            }
        }
    }

}
