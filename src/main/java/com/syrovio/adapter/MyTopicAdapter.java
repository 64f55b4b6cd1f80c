/*
 * Binds each row of the user's own topics: the author header, an optional title, counters, a
 * label, a place, a shortened body and a media area. The media area shows either a grid of up to
 * three thumbnails or a single video thumbnail. convert fills the text fields and hands media to
 * bindImages, which picks bindImageGrid or bindVideo from the type string; each of those shows its
 * own view and hides the other. A tap on the row opens the topic, a tap on the label opens the
 * label list when a label id exists, a tap on the video starts playback, and a tap on delete goes
 * to a listener registered by the host.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.LableListActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.activity.VideoPlayActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.ImageInfo;
import com.syrovio.bean.MyTopicResponse;
import com.syrovio.commentweight.CustomerCenterCropTransform;
import com.syrovio.utils.SpanTextBuilder;
import com.syrovio.utils.HtmlParser;
import com.syrovio.view.widget.MultiImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyTopicAdapter extends BaseListAdapter<MyTopicResponse.DataBean.TopicBean> {
    /**
     * Set by setOnDeleteListener. Delete taps are ignored while it is null.
     */
    private OnDeleteClickListener onDeleteListener;

    public MyTopicAdapter(Context context, List<MyTopicResponse.DataBean.TopicBean> list) {
        super(context, R.layout.my_circle_topic_item, list);
    }

    public void setOnDeleteListener(OnDeleteClickListener onModifyListener) {
        this.onDeleteListener = onModifyListener;
    }

    @Override
    protected void convert(final ItemViewHolder holder, final MyTopicResponse.DataBean.TopicBean item, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getUserimg()).into(imageView);
        // Here is_authentication is a string, and only "0" hides the badge. Null or any other
        // value shows it.
        if ("0".equals(item.getIs_authentication())) {
            holder.setVisible(R.id.iv_isMember,false);
        } else {
            holder.setVisible(R.id.iv_isMember,true);
        }
        // The title view id comes from io.rong.imkit's R rather than the app's R. The view is
        // hidden when the title is null or empty.
        holder.setVisible(io.rong.imkit.R.id.tv_title, !TextUtils.isEmpty(item.getTitle()));
        holder.setText(R.id.tv_name, item.getRealname())
                .setText(io.rong.imkit.R.id.tv_title, item.getTitle())
                .setText(R.id.tv_topic_time, item.getTime())
                .setText(R.id.tv_see_no, item.getHits())
                .setText(R.id.tv_topic_lable,"#"+ item.getClassname() + "#")
                .setText(R.id.tv_like_no, item.getFabnumber())
                .setText(R.id.tv_comment_no, item.getComnumber());

        TextView address = (TextView) holder.getView(R.id.tv_address_info);
        String placeStr = item.getPlace();
        if (TextUtils.isEmpty(placeStr)){
            // Both branches set visibility, so a recycled row never keeps a previous place.
            address.setVisibility(View.GONE);
        }else{
            address.setVisibility(View.VISIBLE);
            address.setText(placeStr);
        }

        TextView contentTextView = (TextView) holder.getView(R.id.tv_topic_content);
        String content = item.getContent();
        // Precondition: content is non-null. Line breaks become newlines and each &nbsp; becomes
        // two spaces before the length check.
        if (content.contains("<br/>")){
            content = content.replace("<br/>", "\n");
        }
        if (content.contains("&nbsp;")){
            content = content.replace("&nbsp;", "  ");
        }
        // A body under 55 characters is shown whole. From 55 characters up, the first 55 are kept
        // and "..." plus the "全文" label are appended, coloured blue_4285F4 through
        // SpanTextBuilder. For example, a 60-character body shows 55 characters followed by that
        // suffix.
        if (content.length() < 55) {
            contentTextView.setText(content);
        }else {
            SpanTextBuilder.create(content.substring(0, 55)).append("...").append("全文").setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_4285F4)).into(contentTextView);
        }

        bindImages(holder, item.getTopicid(), item.getType(), item.getImgs(), item.getVideo());
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               TopicDellsActivity.start(mContext,item.getTopicid());
            }
        });

        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteListener != null) {
                    onDeleteListener.onDeleteClick(item.getTopicid(),position);
                }
            }
        });
        // With no label id, the click listener is cleared and the view is made non-clickable, so a
        // recycled row never keeps the previous row's label target.
        if (!TextUtils.isEmpty(item.getLabelid())){
            holder.getView(R.id.tv_topic_lable).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LableListActivity.start(mContext, item.getLabelid());
                }
            });
        } else {
            holder.getView(R.id.tv_topic_lable).setOnClickListener(null);
            holder.getView(R.id.tv_topic_lable).setClickable(false);
        }
    }

    /**
     * Every branch leaves either exactly one of nineGrid and rl_video visible, or neither. This
     * matters because holders are recycled. Type "1" always uses the grid. Any type other than
     * "1", "2" or "3", including null, hides both views.
     */
    public void bindImages(ItemViewHolder holder, String topicId, String type, List<String> imgs, List<String> videos) {
        // 有图片
        if ("1".equals(type)) {
            bindImageGrid(holder, topicId, type, imgs);
        }
        // 有视频
        else if ("2".equals(type)){
            // Type "2" uses the first video entry as the thumbnail and the second as the video URL;
            // with fewer entries both media views are hidden.
            if (videos != null && videos.size() > 1) {
                bindVideo(holder, videos, videos.get(0), videos.get(1));
            } else {
                holder.setVisible(R.id.nineGrid, false);
                holder.setVisible(R.id.rl_video, false);
            }
        }
        // 有视频或图片
        else if ("3".equals(type)) {
            // Type "3" prefers images. Otherwise it passes the first video entry through
            // HtmlParser for both the poster and the source, unlike type "2", which uses entries 0
            // and 1 as they are. An empty parsed poster falls back to a fixed default image URL.
            if (imgs != null && imgs.size() > 0) {   
                bindImageGrid(holder, topicId, type, imgs);
            }else if (videos != null && videos.size() > 0){
                String imgUrl = HtmlParser.getVideoPoster(videos.get(0));
                bindVideo(holder, videos,TextUtils.isEmpty(imgUrl)?"http://statics.artbloger.com/images/video_thumb.jpg":imgUrl, HtmlParser.getVideoSrc(videos.get(0)));
            }else {
                holder.setVisible(R.id.nineGrid, false);
                holder.setVisible(R.id.rl_video,false);
            }
        }
        // 纯文字
        else {
            holder.setVisible(R.id.nineGrid, false);
            holder.setVisible(R.id.rl_video,false);
        }
    }
    /**
     * 绑定图片，最多显示3张
     */
    private void bindImageGrid(ItemViewHolder holder, String topicId, String type, List<String> imgs) {
        // The grid is shown and the video area hidden before the list is built. A null or empty
        // imgs therefore still leaves the grid visible, holding an empty list.
        MultiImageView nineImageNew = (MultiImageView) holder.getView(R.id.nineGrid);
        nineImageNew.setVisibility(View.VISIBLE);
        holder.setVisible(R.id.rl_video,false);
        ArrayList<ImageInfo> imgList = new ArrayList<>();
        if (imgs != null){
            // For type "3", each entry may hold several comma-separated image tags, and each tag
            // goes through HtmlParser.getImgSrc. For other types the entry is used as the URL
            // directly. Every ImageInfo stores the topic id in its big-image slot.
            for (int i = 0; i < imgs.size(); i++) {
                String images = imgs.get(i);
                if ("3".equals(type)){
                    if (images.contains(",")) {
                        String[] srcs = images.split(",");
                        for (int j = 0; j < srcs.length; j++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setBigImageUrl(topicId);
                            System.out.println("~~~~~srcs~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+srcs[j]);
                            System.out.println("~~~~~img~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+ HtmlParser.getImgSrc(srcs[j]));
                            String imgUrl= HtmlParser.getImgSrc(srcs[j]);
                            // The token 2000_1600_1 in a parsed URL is replaced by 800_400_1
                            // before the URL becomes the thumbnail. For example,
                            // ".../2000_1600_1/x.jpg" becomes ".../800_400_1/x.jpg".
                            if (imgUrl.contains("2000_1600_1")){
                                imgUrl=imgUrl.replace("2000_1600_1","800_400_1");
                            }
                            imageInfo.setThumbnailUrl(imgUrl);
                            imgList.add(imageInfo);
                            // The inner break stops splitting one entry once three images are
                            // collected, and the outer check stops reading further entries. For
                            // example, entries "a,b" and "c,d" yield a, b and c.
                            if (imgList.size() >= 3) {
                                break;
                            }
                        }
                    } else {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(topicId);
                        imageInfo.setThumbnailUrl(HtmlParser.getImgSrc(images));
                        imgList.add(imageInfo);
                    }
                }else{
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(topicId);
                    imageInfo.setThumbnailUrl(images);
                    imgList.add(imageInfo);
                }
                if (imgList.size() >= 3) {
                    break;
                }
            }
        }
        nineImageNew.setList(imgList);
    }
    /**
     * 绑定视频
     * @param item
     * @param videos
     * @param thumbnail
     */
    private void bindVideo(ItemViewHolder item, final List<String> videos, final String thumbnail, final String videoUrl) {
        // Visibility is switched before the guard, so the video area is shown even when videos is
        // empty. Both callers pass a list with at least one entry.
        item.setVisible(R.id.nineGrid, false);
        item.setVisible(R.id.rl_video,true);
        if (videos == null || videos.size() < 1) {
            return;
        }
        ImageView iv_video = (ImageView) item.getView(R.id.iv_video);
        // The thumbnail is loaded through CustomerCenterCropTransform. The click handler captures
        // thumbnail and videoUrl, and it does nothing when videoUrl is empty.
        Glide.with(mContext).load(thumbnail).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CustomerCenterCropTransform(mContext)}).into(iv_video);
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(videoUrl)){
                    VideoPlayActivity.start(mContext, thumbnail, videoUrl);
                }
            }
        });
    }

    public interface OnDeleteClickListener{
        void onDeleteClick(String cid, int position);
    }
}
