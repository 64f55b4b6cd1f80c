/*
 * Shows a user's liked topics in a RecyclerView, one circle_topic_item row per TopicBean.
 * onCreateViewHolder inflates the row and lets ButterKnife fill the ViewHolder. onBindViewHolder
 * fills the avatar, badge, counters and text, then bindMedia picks either a grid of up to three
 * images (bindImages) or a video thumbnail (bindVideo) from the topic's type. Taps open the topic
 * detail, label list or video player screens, while like taps go to an OnLikeClickListener set by
 * the owner. Rows are recycled, so every optional view has its visibility and click handler set
 * again on each bind.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.LableListActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.activity.VideoPlayActivity;
import com.syrovio.bean.ImageInfo;
import com.syrovio.bean.MyLikeResponse;
import com.syrovio.commentweight.CustomerCenterCropTransform;
import com.syrovio.utils.HtmlParser;
import com.syrovio.utils.SpanTextBuilder;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.MultiImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyLikeAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * The caller's list is held by reference. Changes to it show only after the adapter is
     * notified.
     */
    private List<MyLikeResponse.DataBean.TopicBean> topics;
    /**
     * Optional; like taps do nothing while it is null.
     */
    private OnLikeClickListener likeListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createItemHolder always returns this adapter's ViewHolder, so this cast holds for every
        // row.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setLikeListener(OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    public MyLikeAdapter(Context context, List<MyLikeResponse.DataBean.TopicBean> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return topics == null ? 0 : topics.size();
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_topic_item,parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void bindItem(final ViewHolder viewHolder, final int position){
        final MyLikeResponse.DataBean.TopicBean topic = topics.get(position);
        Glide.with(context).load(topic.getUserimg()).into(viewHolder.ivAvatar);
        // The member badge is hidden only for the exact string "0"; null or any other value shows
        // it.
        if("0".equals(topic.getIs_authentication())){
            viewHolder.ivIsMember.setVisibility(View.GONE);
        }else{
            viewHolder.ivIsMember.setVisibility(View.VISIBLE);
        }

        // The like icon is set on every bind so a recycled row never keeps the icon of the topic
        // it showed before.
        if(topic.isLike()){
            viewHolder.ivLike.setImageResource(R.drawable.icon_topic_like);
        }else{
            viewHolder.ivLike.setImageResource(R.drawable.icon_topic_unlike);
        }

        viewHolder.tvName.setText(topic.getRealname());
        viewHolder.tvTopicTime.setText(topic.getTime());
        // A null or empty title hides the view instead of leaving an empty gap.
        if(!TextUtils.isEmpty(topic.getTitle())){
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(topic.getTitle());
        }else{
            viewHolder.tvTitle.setVisibility(View.GONE);
        }
        // getContent must not return null here, since contains is called on it directly. The two
        // replacements turn the HTML line break into a newline and each non-breaking-space entity
        // into two spaces.
        String content = topic.getContent();
        if(content.contains("<br/>")){
            content =content.replace("<br/>", "\n");
        }

        if(content.contains("&nbsp;")){
            content =content.replace("&nbsp;", "  ");
        }

        // Example: 60 characters left after the replacements are cut to the first 55 and shown
        // with "..." and the 全文 marker through SpanTextBuilder, using the blue_4285F4 colour. A
        // 54-character text is shown whole as plain text.
        if(content.length() < 55){
            viewHolder.tvTopicContent.setText(content);
        }else{
            String strLess = content.substring(0, 55);
            SpanTextBuilder.create(strLess).append("...").append("全文")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.blue_4285F4))
                    .into(viewHolder.tvTopicContent);
        }

        viewHolder.tvSeeNo.setText(topic.getHits());
        viewHolder.tvLikeNo.setText(topic.getFabnumber());
        viewHolder.tvCommentNo.setText(topic.getComnumber());
        viewHolder.tvLabel.setText(topic.getClassname());

        String type = topic.getType();
        bindMedia(viewHolder,topic.getTopicid(),type,topic.getImgs(),topic.getVideo());

        // The click handlers capture this bind's topic and position. A recycled row gets new
        // handlers on its next bind.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDellsActivity.start(context, topic.getTopicid() );
            }
        });

        viewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(likeListener != null){
                    // The listener receives the topic id, the position at bind time and the like
                    // ImageView itself. The adapter does not change the like state here.
                    likeListener.onLikeClick(topic.getTopicid(), position, viewHolder.ivLike);
                }
            }
        });

        //标签清单
        if(!TextUtils.isEmpty(topic.getLabelid())){
            viewHolder.tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LableListActivity.start(context, topic.getLabelid());
                }
            });
        }else{
            // Passing null to setOnClickListener leaves the view clickable, so clickability is
            // turned off explicitly. This also drops a listener left from the topic this recycled
            // row showed before.
            viewHolder.tvLabel.setOnClickListener(null);
            viewHolder.tvLabel.setClickable(false);
        }

        String place = topic.getPlace();
        // The address line is hidden for a null or empty place and shown with the text otherwise.
        if(TextUtils.isEmpty(place)){
            viewHolder.tvAddressInfo.setVisibility(View.GONE);
        }else{
            viewHolder.tvAddressInfo.setVisibility(View.VISIBLE);
            viewHolder.tvAddressInfo.setText(place);
        }
    }

    /**
     * 图片或视频视图
     */
    public void bindMedia(final ViewHolder viewHolder, final String topicId, String type, List<String> imgs, final List<String> videos) {
        // Type "1" means images only, "2" video only and "3" mixed. Any other value, including
        // null, hides both the grid and the video area.
        if("1".equals(type)){ //图片
            bindImages(viewHolder, topicId, type, imgs);
        }else if("2".equals(type)){ //视频
            // A video-only topic needs at least two entries: index 0 is used as the thumbnail URL
            // and index 1 as the playable URL. With fewer entries the media area stays hidden.
            if(videos != null && videos.size() > 1){
                bindVideo(viewHolder, videos, videos.get(0), videos.get(1));
            }else {
                viewHolder.nineGrid.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
            }

        }else if("3".equals(type)){ //混合
            // Mixed topics prefer images. Only when there are none is the first video entry parsed
            // as HTML for its poster and source.
            if(imgs != null && imgs.size() > 0){ //图片不为空
                bindImages(viewHolder, topicId, type, imgs);
            }else if(videos != null && videos.size() > 0){ //视频不为空
                String imgSrc = HtmlParser.getVideoPoster(videos.get(0));
                // An empty poster falls back to a fixed placeholder thumbnail address.
                bindVideo(viewHolder, videos, TextUtils.isEmpty(imgSrc)?
                        "http://statics.media.example/images/video_thumb.jpg":imgSrc, HtmlParser.getVideoSrc(videos.get(0)));
            }else {
                viewHolder.nineGrid.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
            }
        }else {
            viewHolder.nineGrid.setVisibility(View.GONE);
            viewHolder.rlVideo.setVisibility(View.GONE);
        }
    }

    private void bindVideo(final ViewHolder viewHolder, final List<String> videos, final String thumbUrl, final String videoUrl){
        // The grid is hidden first so a recycled row that showed images does not show them beside
        // the video.
        viewHolder.nineGrid.setVisibility(View.GONE);
        viewHolder.rlVideo.setVisibility(View.VISIBLE);
        if(videos != null && videos.size() >= 1){
            Glide.with(context).load(thumbUrl)
                    .transform(new CustomerCenterCropTransform(context))
                    .into(viewHolder.ivVideo);
            viewHolder.ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with no video address does nothing, though the thumbnail is still
                    // shown.
                    if(!TextUtils.isEmpty(videoUrl)){
                        VideoPlayActivity.start(context, thumbUrl, videoUrl);
                    }
                }
            });
        }
    }

    private void bindImages(final ViewHolder viewHolder,final String topicId,String type,List<String> imgs){
        viewHolder.nineGrid.setVisibility(View.VISIBLE);
        viewHolder.rlVideo.setVisibility(View.GONE);
        // A row shows at most three images.
        int maxSize = 3;

        ArrayList<ImageInfo> infos = new ArrayList<>();
        if(imgs != null){
            for (String img : imgs) {
                // In mixed topics an entry holds HTML, possibly several fragments joined by
                // commas, so each piece is parsed for its image source. Other types hold plain
                // URLs that are used as they are.
                if("3".equals(type)){
                    if(img.contains(",")){
                        String[] srcs = img.split(",");
                        for (int i=0; i < srcs.length; i++) {
                            ImageInfo info = new ImageInfo();
                            // The big-image slot carries the topic id, not an image URL, so
                            // whatever reads these ImageInfo objects from the grid receives that
                            // id.
                            info.setBigImageUrl(topicId);
                            System.out.println("~~~~~srcs~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+srcs[i]);
                            System.out.println("~~~~~img~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+HtmlParser.getImgSrc(srcs[i]));
                            String thumbUrl = HtmlParser.getImgSrc(srcs[i]);
                            //换成较小尺寸的缩略图
                            if(thumbUrl.contains("2000_1600_1")){
                                thumbUrl = thumbUrl.replace("2000_1600_1","800_400_1");
                            }
                            info.setThumbnailUrl(thumbUrl);
                            infos.add(info);
                            // This break leaves only the inner loop over the comma pieces. The
                            // check after the branch also stops the outer loop.
                            if(infos.size() >=  maxSize){ //三张
                                break;
                            }
                        }
                    }else{
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(topicId);
                        info.setThumbnailUrl(HtmlParser.getImgSrc(img));
                        infos.add(info);
                    }
                }else{
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(topicId);
                    info.setThumbnailUrl(img);
                    infos.add(info);
                }
                // Example: with type "3" and imgs ["a,b", "c", "d"], the first entry gives a and
                // b, the second gives c, and the loop stops here at three, so d is never read.
                if(infos.size() >=  maxSize){ //三张
                    break;
                }
            }
        }
        // The grid's list is replaced even when empty, for example for a type "1" topic whose
        // images are null.
        viewHolder.nineGrid.setList(infos);
    }

    /**
     * Sets the icon's background, not its image, and the count only when boolZan is "1" or "0".
     * Null or any other value leaves both views unchanged.
     */
    private void setLikeState(final ImageView ivFabulous, TextView tvFab, String boolZan, String sumfabulous) {
        if (boolZan != null) {
            if ("1".equals(boolZan)) {
                ivFabulous.setBackgroundResource(R.drawable.icon_topic_like);
                tvFab.setText(sumfabulous);
            } else if ("0".equals(boolZan)) {
                ivFabulous.setBackgroundResource(R.drawable.icon_topic_unlike);

                tvFab.setText(sumfabulous);
            }
        }
    }

    public interface OnLikeClickListener{
        void onLikeClick(String topicId, int position, ImageView ivLike);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * MyLikeAdapter$ViewHolder_ViewBinding, so they must not be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rl_avatar)
        RelativeLayout rlAvatar;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.iv_isMember)
        ImageView ivIsMember;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_topic_time)
        TextView tvTopicTime;
        @BindView(R.id.tv_see_no)
        TextView tvSeeNo;
        @BindView(io.rong.imkit.R.id.tv_title)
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
        @BindView(R.id.tv_address_info)
        TextView tvAddressInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is also stored as the row's tag, so code holding only the item view can
            // get back to it.
            itemView.setTag(this);
        }
    }
}
