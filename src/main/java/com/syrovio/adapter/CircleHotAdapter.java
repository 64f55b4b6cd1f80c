/*
 * Binds a mixed feed list in which each row's view type picks one of four layouts: a banner
 * carousel, a paged grid of topic labels, a post card, and a footer that gets no data. convert
 * casts each item to CircleHotMultiItem, and convertByType sends it to a binder that casts getT()
 * to the payload that binder expects. Post cards wire their clicks to other screens. For follow
 * and like, a post card sends a GET request through ApiClient, and the callback updates the same
 * row's views. The label pager refills two list fields that are shared by every bind of the label
 * row.
 */
package com.syrovio.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.AuctionActivity;
import com.syrovio.activity.LableListActivity;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.SessionDetailActivity;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.activity.VideoPlayActivity;
import com.syrovio.bean.CircleHotBean;
import com.syrovio.bean.CircleHotResponse;
import com.syrovio.bean.FabulousResponse;
import com.syrovio.bean.ImageInfo;
import com.syrovio.bean.TopicLableItem;
import com.syrovio.bean.UserFocusResponse;
import com.syrovio.commentweight.CustomerCenterCropTransform;
import com.syrovio.entity.CircleHotMultiItem;
import com.syrovio.api.model.BaseParams;
import com.syrovio.mentions.edit.util.MentionEncoder;
import com.syrovio.mentions.html.HtmlConverter;
import com.syrovio.mentions.text.MentionTextView;
import com.syrovio.network.ApiClient;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.CenteredImageSpan;
import com.syrovio.utils.HtmlParser;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.MultiImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every object in data must be a CircleHotMultiItem whose type is one of the keys 0 to 3
 * registered in the constructor, because convert casts it without a check.
 */
public class CircleHotAdapter extends BaseMultiItemQuickAdapter {

    private ImageView[] imageViews;

    private OnBannerClickListener listener;

    public interface OnBannerClickListener {
        void onBannerClick(String url, String title, String info_type, String page);
    }

    /**
     * Registers key 0 for the banner, 1 for the labels, 2 for a post and 3 for the footer; items
     * must use these same numbers for convertByType to pick the matching binder. It also creates
     * the two lists that convertLables clears and refills on each bind.
     */
    public CircleHotAdapter(List data) {
        super(data);
        addItemType(0, R.layout.circle_hot_banner);
        addItemType(1, R.layout.circle_hot_lable);
        addItemType(2, R.layout.circle_hot_item);
        //添加的尾部布局
        addItemType(3, R.layout.home_item_end);

        lableItems = new ArrayList<>();
        pageViews = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // A non-CircleHotMultiItem in the list throws ClassCastException here.
        CircleHotMultiItem multiItem = (CircleHotMultiItem) item;
        convertByType(holder, multiItem);
    }

    /**
     * Type 3 (the footer) and any unknown type fall through, so that row shows its layout exactly
     * as inflated.
     */
    protected void convertByType(BaseViewHolder holder, CircleHotMultiItem multiItem) {
        switch (holder.getItemViewType()) {
            case 0:
                convertBanner(holder, multiItem);
                break;
            case 1:
                convertLables(holder, multiItem);

                break;
            case 2:
                convertHotItem(holder, multiItem);
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    /**
     * 绑定首页轮播
     */
    private void convertBanner(BaseViewHolder holder, CircleHotMultiItem multiItem) {
        BGABanner circleBanner = holder.getView(R.id.circleBanner);
        // The type 0 payload must be a List of BannerBean. The click delegate below captures this
        // same list, so its position argument indexes into it.
        List<CircleHotResponse.DataBean.BannerBean> bannerList = (List<CircleHotResponse.DataBean.BannerBean>) multiItem.getT();
        // A banner click opens a screen chosen by the bean's effect value: "2" opens
        // SessionDetailActivity with the url, title and image, "3" opens ArtInfoActivity by
        // artwork id, and "5" opens AuctionActivity. Any other value, including null, does
        // nothing.
        circleBanner.setDelegate(new BGABanner.Delegate<CardView, CircleHotResponse.DataBean.BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, CardView itemView, CircleHotResponse.DataBean.BannerBean model, int position) {
                String url = bannerList.get(position).getUrl();
                String title = bannerList.get(position).getTitle();
                String info_type = bannerList.get(position).getTitle();
                String page = bannerList.get(position).getTitle();
                String img_url = bannerList.get(position).getImg_url();
                //effect：2文章，3作品，5拍卖
                String effect = bannerList.get(position).getEffect();
                // Calling equals on the literal means a null effect falls through instead of
                // throwing.
                if("2".equals(effect)){
                    SessionDetailActivity.start(mContext,
                            bannerList.get(position).getUrl(),
                            bannerList.get(position).getTitle(),
                            bannerList.get(position).getTitle(),
                            bannerList.get(position).getImg_url());
                }else if("3".equals(effect)){
                    ArtInfoActivity.start(mContext,bannerList.get(position).getArtworkid());
                }else if("5".equals(effect)){
                    AuctionActivity.start(mContext);
                }
            }
        });
        circleBanner.setAdapter(new BGABanner.Adapter<CardView, CircleHotResponse.DataBean.BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, CardView itemView, CircleHotResponse.DataBean.BannerBean model, int position) {
                // Each page loads its own bean's img_url into iv_banner, center-cropped through
                // Glide.
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_banner);
                com.bumptech.glide.Glide.with(mContext).load(model.getImg_url())
                        .centerCrop()
                        .into(imageView);
            }
        });
        // setData inflates item_circle_hot_banner once for each bean, and the adapter set above
        // fills each page.
        circleBanner.setData(R.layout.item_circle_hot_banner, bannerList, null);
    }

    //GridView的页数
    private int pageCount;
    /**
     * Shared by every bind of the label row. Each convertLables call clears and refills it, and
     * every grid adapter built in that call is handed this same list object, not a separate copy.
     */
    private List<TopicLableItem> lableItems;
    /**
     * Holds the grid pages built by the latest bind; it is passed to the ViewPager adapter and
     * cleared at the start of the next bind.
     */
    private List<View> pageViews;
    //每页显示的个数
    private int pageSize = 6;

    //绑定专题分类
    private void convertLables(BaseViewHolder holder, CircleHotMultiItem multiItem) {
        ViewPager viewPager = holder.getView(R.id.viewpager);
        // The type 1 payload must be a List of TopicLableItem.
        List<TopicLableItem> listLables = (List<TopicLableItem>) multiItem.getT();

        lableItems.clear();
        pageViews.clear();
        lableItems.addAll(listLables);
        // Rounds up so that a partial last page still gets a grid. For example, 13 labels with
        // pageSize 6 gives ceil(2.17) = 3 pages, and an empty list gives 0 pages and an empty
        // pager.
        pageCount = (int) Math.ceil(lableItems.size() * 1.0 / pageSize);

        for (int i = 0; i < pageCount; i++) {
            // Inflated with the pager as its parent for layout params, but not attached (false),
            // so the pager adapter decides when to add it.
            GridView gView = (GridView) LayoutInflater.from(mContext).inflate(R.layout.item_gridview, viewPager, false);
            // Every grid receives the whole label list together with its page index i and
            // pageSize, not a pre-cut sublist.
            gView.setAdapter(new LableGridViewAdpter(mContext,lableItems, i, pageSize));
            pageViews.add(gView);
        }

        // A new pager adapter is set on every bind, so a recycled label row always shows the
        // latest payload.
        viewPager.setAdapter(new LableViewPagerAdapter(pageViews));


    }


    /**
     * 绑定首页热忙数据
     */
    private void convertHotItem(BaseViewHolder holder, CircleHotMultiItem multiItem) {
        // The type 2 payload is a CircleHotBean. It is final so that the click listeners below can
        // capture it.
        final CircleHotBean dataBean = (CircleHotBean) multiItem.getT();
        RelativeLayout rlHead = holder.getView(R.id.rl_head);
        ImageView ivRecommend = holder.getView(R.id.iv_is_recommend);
        ImageView tv_is_article = holder.getView(R.id.tv_is_article);
        CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ImageView ivIsMember = holder.getView(R.id.iv_isMember);
        RelativeLayout rl_avatar = holder.getView(R.id.rl_avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tv_topic_time = holder.getView(R.id.tv_topic_time);
        TextView tv_title = holder.getView(io.rong.imkit.R.id.tv_title);
        TextView tvMainBody = holder.getView(R.id.tv_main_body);
        TextView tvAll = holder.getView(R.id.tv_all);
        TextView tvFocus = holder.getView(R.id.tv_topic_focus);
        MultiImageView nineGird = holder.getView(R.id.nineGrid);
        ImageView ivVideo = holder.getView(R.id.iv_video);
        RelativeLayout rlVideo = holder.getView(R.id.rl_video);
        TextView tvAddress = holder.getView(R.id.tv_address_info);
        TextView tvLabel = holder.getView(R.id.tv_label);
        TextView tvCommentNo = holder.getView(R.id.tv_comment_no);
        //点赞
        ImageView ivLike = holder.getView(R.id.iv_like);
        TextView tvLikeNo = holder.getView(R.id.tv_like_no);
        LinearLayout llLikePart = holder.getView(R.id.ll);

        TextView tvSeeNo = holder.getView(R.id.tv_see_no);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        //评论
        LinearLayout commentPartOne = holder.getView(R.id.comment1);
        TextView tvCommentUsernameOne = holder.getView(R.id.tv_comment_username1);
        MentionTextView tvCommentOne = holder.getView(R.id.tv_comment1);

        LinearLayout commentPartTwo = holder.getView(R.id.comment2);
        TextView tvCommentUsernameTow = holder.getView(R.id.tv_comment_username2);
        MentionTextView tvCommentTwo = holder.getView(R.id.tv_comment2);

        TextView tvSeeDetail = holder.getView(R.id.tv_see_detail);


        tvName.setText(dataBean.getUsername());
        //头像
        com.bumptech.glide.Glide.with(mContext).load(dataBean.getUserimgs()).asBitmap().into(ivAvatar);
        //是否是会人
        if ("0".equals(dataBean.getIsreal())) {
            ivIsMember.setVisibility(View.GONE);
        } else if ("1".equals(dataBean.getIsreal())) {
            ivIsMember.setVisibility(View.VISIBLE);
        }
        //是否加注
        //is_myself：是否是自己的话题
        if ("1".endsWith(dataBean.getIs_myself())) {
            tvFocus.setVisibility(View.GONE);
        } else {//不是自己的话题
            //follow：0没有关注，1关注
            if ("0".equals(dataBean.getFollow())) {
                tvFocus.setVisibility(View.VISIBLE);
            } else {
                tvFocus.setVisibility(View.GONE);
            }
        }


        //活动时间
        tv_topic_time.setText(dataBean.getTime());
        //标签
        tvLabel.setText("#" + dataBean.getClassname() + "#");
        //浏览量
        tvSeeNo.setText(dataBean.getHits());
        //评论
        tvCommentNo.setText(dataBean.getComnumber());


        // The image count is parsed only when it is non-empty; a non-numeric string throws
        // NumberFormatException here.
        if (!TextUtils.isEmpty(dataBean.getImg_num()))
            nineGird.setImgNum(Integer.parseInt(dataBean.getImg_num()));


        // Only posts that carry a uid get an avatar click that opens the user's home page.
        if (!TextUtils.isEmpty(dataBean.getUid())) {
            rl_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHomePageActivity.start(mContext, dataBean.getUid(), 1);
                }
            });

        }


        // A tap anywhere on the card opens the topic detail screen for this tid.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入评论详情页面
                TopicDellsActivity.start(mContext, dataBean.getTid());
            }
        });

        //标签
        if (!TextUtils.isEmpty(dataBean.getLabelid())) {

            // With a label id, tapping the tag opens that label's list screen.
            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LableListActivity.start(mContext, dataBean.getLabelid());

                }
            });
        } else {
            // Both the listener and the clickable flag are cleared, because a previous bind of
            // this recycled view may have set them.
            tvLabel.setOnClickListener(null);
            tvLabel.setClickable(false);
        }


        //加关注
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following requires a login. When the user is logged out, a toast shows and the
                // login screen opens, and no request is sent.
                if (UserPrefs.isLoggedIn()) {
                    // The button itself is passed so that the response can hide it or relabel it.
                    followUser(dataBean.getUid(), tvFocus);
                } else {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    //跳转登录页面
                    LoginActivity.start(mContext);

                }
            }
        });
        //标题
        if (TextUtils.isEmpty(dataBean.getTitle())) {
            // With no title, the article mark and the recommend badge are hidden as well, even
            // when is_label is "1".
            tv_title.setVisibility(View.GONE);
            tv_is_article.setVisibility(View.GONE);
            //推荐
            ivRecommend.setVisibility(View.GONE);
        } else {
            // The recommend badge (is_label "1") and the article mark (info_type "1") can only
            // appear next to a title.
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dataBean.getTitle());

            //推荐
            if ("1".equals(dataBean.getIs_label())) {
                ivRecommend.setVisibility(View.VISIBLE);
            } else {
                ivRecommend.setVisibility(View.GONE);
            }

            //是否是文章
            if ("1".equals(dataBean.getInfo_type())) {
                tv_is_article.setVisibility(View.VISIBLE);
            } else {
                tv_is_article.setVisibility(View.GONE);
            }
        }

        //动态内容
        String contentStr = dataBean.getContent();
        // HTML line breaks become newlines and each &nbsp; becomes two spaces before the length
        // check. For example, "a<br/>b&nbsp;c" becomes "a\nb  c".
        String temp;
        //判断是否有"<br/>"
        if (contentStr.contains("<br/>")) {
            temp = contentStr.replace("<br/>", "\n");
        } else {
            temp = contentStr;
        }
        if (temp.contains("&nbsp;")) {
            contentStr = temp.replace("&nbsp;", "  ");
        } else {
            contentStr = temp;
        }


        if (TextUtils.isEmpty(contentStr)) {
            // An empty body hides the text view entirely.
            tvMainBody.setVisibility(View.GONE);
        } else {
            tvMainBody.setVisibility(View.VISIBLE);
            //加图标
            if ("1".equals(dataBean.getIs_label()) && "0".equals(dataBean.getInfo_type())) {

                // A body of 75 or more characters is cut to its first 55 characters plus "...",
                // and the "all" view is shown. An 80-character body therefore shows 58 characters,
                // while a 74-character body is shown whole.
                if (contentStr.length() >= 75) {
                    contentStr = contentStr.substring(0, 55) + "...";
                    tvAll.setVisibility(View.VISIBLE);
                } else {
                    tvAll.setVisibility(View.GONE);
                }

                // The first two characters are a placeholder that the image span over indexes 0 to
                // 2 draws over. This puts the recommend icon before the text, followed by two
                // spaces.
                SpannableStringBuilder ssb = new SpannableStringBuilder("占位  " + contentStr);
                CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, R.drawable.ic_circlehot_recommand, DynamicDrawableSpan.ALIGN_BASELINE);
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at index 0 would join the span, but
                // text inserted at index 2 would not.
                ssb.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMainBody.setText(ssb);

            } else {
                // Uses the same 75/55 cut as the recommended branch, but adds no icon.
                if (contentStr.length() >= 75) {
                    contentStr = contentStr.substring(0, 55) + "...";
                    tvAll.setVisibility(View.VISIBLE);
                } else {
                    tvAll.setVisibility(View.GONE);
                }

                tvMainBody.setText(contentStr);

            }

        }

        //动态地点
        String address = dataBean.getPlace();
        // A missing place hides the address line; otherwise the place name is shown.
        if (TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            String juli = "";
            if (juli.isEmpty()) {
                tvAddress.setText(address);
            } else {
                tvAddress.setText(address + " | Km");
            }
        }


        //动态图片
        //"type": "1",//评论类型1图片２视频３文章
        if ("1".equals(dataBean.getType())) {
            // Type "1" passes the image URL list straight to bindImages, which keeps at most three
            // entries.
            bindImages(nineGird, rlVideo, dataBean.getTid(), dataBean.getType(), dataBean.getImgs());
        } else if ("2".equals(dataBean.getType())) { //视频
            // Type 2 shows a video from two entries; with fewer both media views are hidden.
            if (dataBean.getVideo() != null && dataBean.getVideo().size() >= 2) {
                // Entry 0 is loaded as the cover image, and entry 1 is what a tap on the cover
                // plays.
                String imgUrl = dataBean.getVideo().get(0);
                String videoUrl = dataBean.getVideo().get(1);
                bindVideo(nineGird, rlVideo, ivVideo, imgUrl, videoUrl);

            } else {
                nineGird.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
            }
        } else if ("3".equals(dataBean.getType())) {
            //获取动态内部图片或视频
            if (dataBean.getImgs() != null && dataBean.getImgs().size() > 0) {
                // Type "3" prefers images over video. Its entries are markup, which bindImages
                // parses for this type.
                bindImages(nineGird, rlVideo, dataBean.getTid(), dataBean.getType(), dataBean.getImgs());

            } else if (dataBean.getVideo() != null && dataBean.getVideo().size() > 0) {

                // A type "3" video entry is markup, so the poster and source are extracted from
                // it. An empty poster falls back to a fixed thumbnail URL.
                String imgUrl = HtmlParser.getVideoPoster(dataBean.getVideo().get(0));
                imgUrl = TextUtils.isEmpty(imgUrl) ? "http://statics.media-host.example/images/video_thumb.jpg" : imgUrl;
                String videoUrl = HtmlParser.getVideoSrc(dataBean.getVideo().get(0));
                bindVideo(nineGird, rlVideo, ivVideo, imgUrl, videoUrl);

            } else {//没有图片和视频
                // Hides both media views, so a recycled row never keeps media from an earlier
                // post.
                nineGird.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
            }


        } else {//没有图片和视频
            // Any type other than "1", "2" or "3", including null, shows no media.
            nineGird.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
        }


        //点赞
        String fab = dataBean.getFab();
        String fabulousno = dataBean.getFabnumber();
        String topicId = dataBean.getTid();//话题id
        tvLikeNo.setText(fabulousno);
        // The bean is stored as the count view's tag. toggleFabulous compares it at reply time to
        // tell whether the row still shows this post.
        tvLikeNo.setTag(dataBean);
        // Only "1" and "0" set the icon; any other value leaves the previous image.
        if ("1".equals(fab)) {
            ivLike.setImageResource(R.drawable.ic_circlehot_like);
        } else if ("0".equals(fab)) {
            ivLike.setImageResource(R.drawable.ic_circlehot_unlike);
        }
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserPrefs.isLoggedIn()) {
                    // topicId, the icon and the count view are captured so that the reply updates
                    // this row.
                    toggleFabulous(topicId, ivLike, tvLikeNo);
                } else {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    //跳转登录页面
                    LoginActivity.start(mContext);

                }
            }
        });

        //动态评论
        List<CircleHotBean.CommentBean> comment = dataBean.getComment();
        // At most two comments are previewed. With three comments, only the first two show, and
        // the "see detail" link appears only when there are two or more.
        if (comment.size() == 0) {
            commentPartOne.setVisibility(View.GONE);
            commentPartTwo.setVisibility(View.GONE);
            tvSeeDetail.setVisibility(View.GONE);
        } else if (comment.size() == 1) {
            commentPartOne.setVisibility(View.VISIBLE);
            commentPartTwo.setVisibility(View.GONE);
            tvSeeDetail.setVisibility(View.GONE);
            tvCommentUsernameOne.setText(comment.get(0).getUsername() + ": ");

            //MentionTextView
            tvCommentOne.setMovementMethod(new LinkMovementMethod());
            tvCommentOne.setParserConverter(new HtmlConverter());
            tvCommentOne.setText(new MentionEncoder().encode(comment.get(0).getContent()));

        } else if (comment.size() >= 2) {
            commentPartOne.setVisibility(View.VISIBLE);
            commentPartTwo.setVisibility(View.VISIBLE);
            tvSeeDetail.setVisibility(View.VISIBLE);
            tvCommentUsernameOne.setText(comment.get(0).getUsername() + ": ");

            //MentionTextView
            tvCommentOne.setMovementMethod(new LinkMovementMethod());
            tvCommentOne.setParserConverter(new HtmlConverter());
            tvCommentOne.setText(new MentionEncoder().encode(comment.get(0).getContent()));


            tvCommentUsernameTow.setText(comment.get(1).getUsername() + ": ");

            //MentionTextView
            tvCommentTwo.setMovementMethod(new LinkMovementMethod());
            tvCommentTwo.setParserConverter(new HtmlConverter());
            tvCommentTwo.setText(new MentionEncoder().encode(comment.get(1).getContent()));


            // This link is only wired in the two-or-more branch, and it opens the same detail
            // screen as the card click.
            tvSeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入评论详情页面
                    TopicDellsActivity.start(mContext, dataBean.getTid());
                }
            });
        }


    }

    /**
     * 加关注
     */
    private void followUser(String focus_uid, TextView focusView) {
        // Sends focus_uid to Member/MemberFocused. In the reply, isfocused "0" shows the button as
        // "+关注", "1" hides it and shows a success toast, and any other value changes nothing.
        BaseParams params = new BaseParams();
        params.put("focus_uid", focus_uid);
        // mContext is cast to RequestTag, so the adapter must be built with a context that
        // implements it; otherwise this throws ClassCastException.
        ApiClient.get(((RequestTag) mContext), "Member/MemberFocused", params, false, UserFocusResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                UserFocusResponse response = (UserFocusResponse) object;
                handleFocusResponse(response);
            }

            public void handleFocusResponse(UserFocusResponse response) {
                //0没有关注
                if ("0".equals(response.getIsfocused())) {
                    focusView.setVisibility(View.VISIBLE);
                    focusView.setText("+关注");

                } else if ("1".equals(response.getIsfocused())) {//关注成功
                    focusView.setVisibility(View.GONE);
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response response) {
                // A failure only shows the response message, and the button keeps its state.
                Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点赞
     */
    private void toggleFabulous(String topicId, ImageView likeView, TextView likeNo) {
        // Sends tid to Community/Fabulous. The new like state and count come from the server
        // reply; the client never flips them locally.
        BaseParams params = new BaseParams();
        params.put("tid", topicId);
        // The tag is read before the request is sent, so the callback can compare it with the tag
        // the view carries when the reply arrives.
        final Object bean = likeNo.getTag();
        ApiClient.get(((RequestTag) mContext), "Community/Fabulous", params, false, FabulousResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                FabulousResponse response = (FabulousResponse) object;
                handleFabulousResponse(response);
            }

            public void handleFabulousResponse(FabulousResponse response) {
                // The bean is updated only when the state is "0" or "1". A later rebind of this
                // post then shows the server's values, even if the view has moved on to another
                // post.
                if (bean instanceof CircleHotBean && ("0".equals(response.getIsfabulous()) || "1".equals(response.getIsfabulous()))) {
                    ((CircleHotBean) bean).setFab(response.getIsfabulous());
                    ((CircleHotBean) bean).setFabnumber(response.getFabulousno());
                }
                // The views are touched only while the count view still carries the same bean. If
                // the row was recycled for another post while the request was pending, its icon
                // and count stay as they are.
                if (likeView != null && likeNo.getTag() == bean) {
                    //0没有点赞１点赞
                    if ("1".equals(response.getIsfabulous())) {
                        likeView.setImageResource(R.drawable.ic_circlehot_like);
                        likeNo.setText(response.getFabulousno());
                    } else if ("0".equals(response.getIsfabulous())) {
                        likeView.setImageResource(R.drawable.ic_circlehot_unlike);
                        likeNo.setText(response.getFabulousno());
                    }
                    // Only a new like ("1") plays the pulse.
                    if ("1".equals(response.getIsfabulous()))
                        pulseView(likeView);
                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void pulseView(View view) {
        // Both axes grow to 1.5 times and return to 1.0 over 800 ms each. They play together with
        // linear timing, so the icon pulses evenly.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.5f, 1.0f);
        scaleX.setDuration(800);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.5f, 1.0f);
        scaleY.setDuration(800);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    /**
     * Shows the grid and hides the video area, then builds at most three ImageInfo entries, each
     * with topicUrl (the caller passes the tid) as its big-image value. For type "3", comma-joined
     * entries are split and each part is parsed for its image src, while other entries are parsed
     * once. For all other types, the string is used as the thumbnail URL as it is.
     */
    private void bindImages(MultiImageView nineGrid, RelativeLayout rlVideo, final String topicUrl, String type, List<String> images) {
        nineGrid.setVisibility(View.VISIBLE);
        rlVideo.setVisibility(View.GONE);

        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (images != null) {
            Iterator<String> iterator = images.iterator();
            while (iterator.hasNext()) {
                String url = iterator.next();

                if ("3".equals(type)) {
                    if (url.contains(",")) {
                        String[] srcs = url.split(",");
                        for (int i = 0; i < srcs.length; i++) {
                            ImageInfo info = new ImageInfo();
                            info.setBigImageUrl(topicUrl);
                            System.out.println("~~~~~srcs~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + srcs[i]);
                            System.out.println("~~~~~img~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + HtmlParser.getImgSrc(srcs[i]));
                            String img = HtmlParser.getImgSrc(srcs[i]);
                            // Swaps the literal segment "2000_1600_1" for "800_400_1" in the
                            // parsed URL before it is used as the thumbnail.
                            if (img.contains("2000_1600_1")) {
                                img = img.replace("2000_1600_1", "800_400_1");
                            }
                            info.setThumbnailUrl(img);
                            imageInfo.add(info);
                            // This break only leaves the inner split loop; the check after the
                            // branch stops the outer loop. For example, a first entry that splits
                            // into five parts yields three infos, and no further entries are read.
                            if (imageInfo.size() >= 3) break;
                        }
                    } else {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(topicUrl);
                        info.setThumbnailUrl(HtmlParser.getImgSrc(url));
                        imageInfo.add(info);

                    }
                } else {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(topicUrl);
                    info.setThumbnailUrl(url);
                    imageInfo.add(info);
                }
                // Caps the grid at three items across all entries. With type "1" images [a, b, c,
                // d], d is never added.
                if (imageInfo.size() >= 3) break;
            }
        }

        // A null or empty image list still reaches setList, as an empty list.
        nineGrid.setList(imageInfo);
    }

    /**
     * Hides the grid, shows the video area and loads the cover through Glide with
     * CustomerCenterCropTransform. Tapping the cover opens VideoPlayActivity, but only when
     * videoUrl is non-empty.
     */
    private void bindVideo(MultiImageView nineGrid, RelativeLayout rlVideo, ImageView ivVideo, final String imgUrl, final String videoUrl) {
        nineGrid.setVisibility(View.GONE);
        rlVideo.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(mContext).load(imgUrl).transform(new CustomerCenterCropTransform(mContext)).into(ivVideo);
        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(videoUrl))
                    VideoPlayActivity.start(mContext, imgUrl, videoUrl);
            }
        });
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
