/*
 * Binds a topic detail list in a RecyclerView: a WebView page for the topic, a row of liker
 * avatars with the comment total, and comment cards with nested replies. It also holds helpers
 * that render article HTML piece by piece and toggle following a user. bindItem dispatches on each
 * holder's view type to one binder, and each binder casts the item's payload to the type it
 * expects. Reply taps build a CommentConfig and go to the CommentCallback given at construction,
 * while expand and collapse taps flip flags on the comment bean and rebind the list. Login state
 * from UserPrefs gates replies, the liker list and cookie syncing, and the follow helpers need
 * mContext to be an Activity that is also a RequestTag.
 */
package com.syrovio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.TopicFunsActivity;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.ReplyBean;
import com.syrovio.bean.TopicDelResponse;
import com.syrovio.bean.UserFocusResponse;
import com.syrovio.web.JsBridge;
import com.syrovio.commentweight.CommentCallback;
import com.syrovio.commentweight.CommentConfig;
import com.syrovio.commentweight.CommentListView;
import com.syrovio.commentweight.ReplyUser;
import com.syrovio.entity.TopicDetailMultiItem;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.mentions.edit.util.MentionEncoder;
import com.syrovio.mentions.html.HtmlConverter;
import com.syrovio.mentions.text.MentionTextView;
import com.syrovio.network.ApiClient;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.HtmlParser;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.CommentDialog;
import com.syrovio.view.widget.richtext.RichTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import rx.Observable;
import rx.Observer;

/**
 * 话题详情adapter
 */

public class TopicDetailAdapter extends BaseMultiItemQuickAdapter<TopicDetailMultiItem, BaseViewHolder> {
    private static final String TAG = "TopicDetailAdapter";
    private boolean maskVisible = false;// 默认隐藏
    private boolean webVisible;// 默认隐藏
    private boolean initialized = false;
    /**
     * Arrow icons for the reply expand toggle, loaded on the first comment bind and shared by
     * every row after that.
     */
    private Drawable closeDrawable;
    private Drawable openDrawable;
    /**
     * One converter shared by all comment views; it is handed to each MentionTextView before that
     * view's text is set.
     */
    private HtmlConverter parserConverter = new HtmlConverter();
    /**
     * Receives reply requests and further-reply loads from comment rows; it is called without a
     * null check, so it must be set before any reply or load tap.
     */
    private com.syrovio.commentweight.CommentCallback commentHandler;
    private OnStateChangeListener stateListener;
    /**
     * Last follow state the server reported, "0" or "1", written only on requestFollow's success
     * path.
     */
    private String focusState;

    public interface OnStateChangeListener {
        void onStateChanged(boolean isFullScreen);
    }

    /**
     * Registers a layout for view types 1 to 4; the item list goes to the base adapter, and the
     * callback is kept for comment rows.
     */
    public TopicDetailAdapter(List<TopicDetailMultiItem> data, CommentCallback commentCallback) {
        super(data);
        this.commentHandler = commentCallback;
        addItemType(1, R.layout.topic_detail_mask);
        addItemType(2, R.layout.topic_comment_item);
        addItemType(3, R.layout.topic_detail_end);
        addItemType(4, R.layout.topic_detail_no_comment);
    }

    /**
     * Stores the flag and asks only position 1 to rebind, so the rest of the list is not redrawn.
     */
    public void setMaskVisible(boolean maskVisible) {
        this.maskVisible = maskVisible;
        notifyItemChanged(1);
    }

    /**
     * Stores the flag and rebinds only position 0, the web page row.
     */
    public void setWebVisible(boolean maskVisible) {
        this.webVisible = maskVisible;
        notifyItemChanged(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailMultiItem item) {
        bindItem(helper, item);
    }

    /**
     * Type 1 fills both the like row and the comment count from one TopicDelResponse payload, type
     * 2 fills a comment card, type 5 the artwork strip and type 0 the web page; any other type
     * gets nothing bound here.
     */
    protected void bindItem(BaseViewHolder holder, TopicDetailMultiItem item) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 0:
                bindWebContent(holder, item);
                break;
            case 1:
                bindLikeList(holder, item);
                bindCommentCount(holder, item);
                break;
            case 2:
                bindCommentItem(holder, item);
                break;
            case 5:
                bindArtworkGrid(holder, item);
                break;
        }
    }

    /**
     * The payload must be a List; a new horizontal layout manager and TopicDellArtAdapter are
     * created on every bind rather than reused.
     */
    private void bindArtworkGrid(BaseViewHolder holder, TopicDetailMultiItem item) {
        List data = (List) item.getT();
        RecyclerView gridView = holder.getView(R.id.artworkGridView);
        gridView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TopicDellArtAdapter artAdapter = new TopicDellArtAdapter(mContext, data);
        gridView.setAdapter(artAdapter);
    }

    /**
     * The payload is the topic id string. Settings are applied first, then login cookies are
     * copied into the WebView store, and only then is the page loaded, so the first request
     * already carries the session.
     */
    private void bindWebContent(BaseViewHolder holder, TopicDetailMultiItem item) {
        String tid = (String) item.getT();
        WebView webView = holder.getView(R.id.webView);

        configureWebView(webView);
        if(UserPrefs.isLoggedIn()) {
            // 添加cookie
            syncCookies(mContext, "http://mapi.gallery.example/v6.9.3/Api/Community/NewDetail/id/" + tid);
        }

        // Exposes a JsBridge to page scripts under the global name test; it is added before
        // loadUrl so scripts on the loaded page can reach it.
        webView.addJavascriptInterface(new JsBridge(mContext), "test");

        // 加载需要显示的网页
        webView.loadUrl("http://mapi.gallery.example/v6.9.3/Api/Community/NewDetail/id/" + tid);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app; the chrome client lets the page use JavaScript dialogs and progress events.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    private void bindLikeList(BaseViewHolder holder, TopicDetailMultiItem item) {
        TopicDelResponse.DataBean data = ((TopicDelResponse) item.getT()).getData();
        LinearLayout linearLayout = holder.getView(R.id.ll_like_list);
        // Slot size is the screen width minus seven 12dp gaps and two 15dp margins, split eight
        // ways. On a 1080px screen at density 3 that is (1080 - 7*36 - 2*45) / 8 = 92.25,
        // truncated to 92px for both width and height.
        float width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 12.0F) * 7 - ScreenUtils.dp2px(mContext, 15.0F) * 2) / 8.0F;
        TextView tv_like_count = holder.getView(R.id.tv_like_count);
        ViewGroup.LayoutParams layoutParams = tv_like_count.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) width;
        // Login is checked at tap time; logged-out users are sent to login instead of the liker
        // list.
        tv_like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看所有点赞列表
                if(UserPrefs.isLoggedIn()) {
                    TopicFunsActivity.start(mContext, data.getTid());
                }else{
                    LoginActivity.start(mContext);
                }
            }
        });
        // When fab_user is null the whole like row is left as it was: no count text is set, no
        // visibility changes and no avatars are cleared.
        List<TopicDelResponse.DataBean.FabUser> fab_user = data.getFab_user();
        if (fab_user != null) {
            int fabnumber = data.getFabnumber();
            // Counts above 99 are capped for display, so 150 shows 99+ while 42 shows 42.
            if (fabnumber > 99) {
                tv_like_count.setText("99+");
            } else {
                tv_like_count.setText("" + fabnumber);
            }
            // The count tile appears only when more than seven likers are returned, and it takes
            // the eighth slot.
            if (fab_user.size() > 7) {
                tv_like_count.setVisibility(View.VISIBLE);
            } else {
                tv_like_count.setVisibility(View.GONE);
            }
            // Clears avatars from an earlier bind of this recycled row before adding the current
            // ones; without this they would pile up.
            linearLayout.removeAllViews();
            for (int i = 0; i < fab_user.size(); i++) {
                CircleImageView imageView = (CircleImageView) LayoutInflater.from(mContext).inflate(R.layout.item_topic_del_like, linearLayout, false);
                ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
                layoutParams1.width = (int) width;
                layoutParams1.height = (int) width;
                com.bumptech.glide.Glide.with(mContext).load(fab_user.get(i).getUserimgs()).into(imageView);
                // The uid is stored as the view tag so the click listener can read it back; if the
                // cast or the start call throws, the exception is swallowed and the click does
                // nothing.
                imageView.setTag(fab_user.get(i).getUid());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String uid = (String) v.getTag();
                            // 跳转到个人中心
                            UserHomePageActivity.start(mContext,uid,1);
                        } catch (Exception e) {
                        }

                    }
                });
                linearLayout.addView(imageView);
            }
        }
    }

    private void bindCommentCount(BaseViewHolder holder, TopicDetailMultiItem item) {
        holder.setText(R.id.comment_no, "评论 " + ((TopicDelResponse) item.getT()).getData().getComnumber());
    }

    /**
     * Fills one comment card: avatar, member badge, mention-aware text, name and time, the reply
     * button, the nested reply list and the expand/collapse toggle.
     */
    private void bindCommentItem(BaseViewHolder holder, TopicDetailMultiItem item) {
        // Each drawable is loaded once and given explicit bounds, because setCompoundDrawables
        // draws with the bounds already set and would show nothing with empty bounds.
        if (openDrawable == null) {
            openDrawable = mContext.getResources().getDrawable(R.drawable.comment_open);
            openDrawable.setBounds(0, 0, openDrawable.getMinimumWidth(), openDrawable.getMinimumHeight());
        }
        if (closeDrawable == null) {
            closeDrawable = mContext.getResources().getDrawable(R.drawable.comment_close);
            closeDrawable.setBounds(0, 0, closeDrawable.getMinimumWidth(), closeDrawable.getMinimumHeight());
        }
        TopicDelResponse.DataBean.CommentBean comment = (TopicDelResponse.DataBean.CommentBean) item.getT();
        ImageView artistImage = holder.getView(R.id.artistImage);
        com.bumptech.glide.Glide.with(mContext).load(comment.getUserimgs()).centerCrop().into(artistImage);
        // setGone shows the view when its flag is true, so isreal "0" hides the member badge and
        // "1" shows it; any other value leaves its visibility untouched.
        if ("0".equals(comment.getIsreal())) {
            holder.setGone(R.id.iv_isMember, false);
        } else if ("1".equals(comment.getIsreal())) {
            holder.setGone(R.id.iv_isMember, true);
        }
        MentionTextView tv_content = holder.getView(R.id.tv_content);
        // 使点击可以起作用
        tv_content.setMovementMethod(new LinkMovementMethod());
        // 使用HtmlConverter
        tv_content.setParserConverter(parserConverter);
        // Content passes through MentionEncoder first so the converter set above can turn mention
        // markup into clickable spans, which LinkMovementMethod then makes tappable.
        String encode = new MentionEncoder().encode(comment.getContent());
        tv_content.setText(encode);
        holder.setText(R.id.tv_name, comment.getUsername())
                .setText(R.id.tv_time, comment.getTime());
        // 长按文字
        tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 弹出dialog
                new CommentDialog(mContext,tv_content.getText().toString()).show();
                // The dialog gets the displayed text after mention conversion, not the raw
                // content; returning true consumes the long press so no click follows it.
                return true;
            }
        });
        holder.getView(R.id.rl_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到个人中心
                UserHomePageActivity.start(mContext,comment.getUid(),1);
            }
        });
        TextView tv_comment_reply = holder.getView(R.id.tv_comment_reply);
        // The reply button is visible only when is_reply is exactly "1"; null or any other value
        // hides it.
        String is_reply = comment.getIs_reply();
        if ("1".equals(is_reply)) { // 可以评论
            tv_comment_reply.setVisibility(View.VISIBLE);
        } else {
            tv_comment_reply.setVisibility(View.GONE);
        }
        tv_comment_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复评论
                if(UserPrefs.isLoggedIn()) {
                    // Type 10001 replies to the comment itself, targeting its cid and author. The
                    // position is read when tapped, so it stays correct after rows above are
                    // inserted or removed.
                    CommentConfig commentConfig = new CommentConfig();
                    commentConfig.circlePosition = holder.getAdapterPosition();
                    commentConfig.setCommentType(10001);
                    commentConfig.replyUser = new ReplyUser(comment.getCid(), comment.getUsername());
                    commentHandler.onCommentEvent(0, commentConfig);
                } else {
                    LoginActivity.start(mContext);
                }
            }
        });
        CommentListView commentList = holder.getView(R.id.commentList);
        commentList.setOnItemClickListener(new CommentListView.CommentItemClickListener() {
            @Override
            public void onUserClick(String id) {
                // 点击用户进入个人中心
                UserHomePageActivity.start(mContext,id,1);
            }

            @Override
            public void onReplyClick(int position) {
                // 点击回复
                if(UserPrefs.isLoggedIn()) {
                    // Type 10002 replies to one nested reply: position indexes comment.getReply(),
                    // the list being shown, and commentPosition passes it on to the callback.
                    ReplyBean reply = comment.getReply().get(position);
                    CommentConfig commentConfig = new CommentConfig();
                    commentConfig.circlePosition = holder.getAdapterPosition();
                    commentConfig.commentPosition = position;
                    commentConfig.setCommentType(10002);
                    // 点击回复时，显示回复字段
                    commentConfig.replyUser = new ReplyUser(reply.getRid(), reply.getUsername());
                    commentHandler.onCommentEvent(0, commentConfig);
                } else {
                    LoginActivity.start(mContext);
                }
            }
        });
        TextView tv_comment_close_open = holder.getView(R.id.tv_comment_close_open);
        // Reply display has three cases. None hides both the list and the toggle. One or two
        // replies are all shown with no toggle. Three or more show the toggle, and what it does
        // depends on isEnd.
        List<ReplyBean> showeds = comment.getReply();
        if (showeds == null || showeds.size() == 0) {
            commentList.setVisibility(View.GONE);
            tv_comment_close_open.setVisibility(View.GONE);
        } else if (showeds.size() <= 2) {
            commentList.setVisibility(View.VISIBLE);
            tv_comment_close_open.setVisibility(View.GONE);
            commentList.setDatas(showeds);
        } else {
            commentList.setVisibility(View.VISIBLE);
            tv_comment_close_open.setVisibility(View.VISIBLE);
            // isEnd means every reply is already held, so the toggle just flips hasOpen between
            // all replies and the first two, then rebinds the whole list so this card redraws.
            if (comment.isEnd()) {
                if (comment.isHasOpen()) {
                    commentList.setDatas(showeds);
                    tv_comment_close_open.setText("收起所有回复");
                    tv_comment_close_open.setCompoundDrawables(null, null, closeDrawable, null);
                    tv_comment_close_open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            comment.setHasOpen(false);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // subList(0, 2) shows the first two replies; this branch only runs when the
                    // list holds at least three.
                    commentList.setDatas(showeds.subList(0, 2));
                    tv_comment_close_open.setText("查看更多回复");
                    tv_comment_close_open.setCompoundDrawables(null, null, openDrawable, null);
                    tv_comment_close_open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            comment.setHasOpen(true);
                            notifyDataSetChanged();
                        }
                    });
                }
            } else {
                // When more replies remain on the server, the label always reads as expand. The
                // first tap only reveals the held replies locally, and later taps ask the callback
                // for more.
                if (comment.isHasOpen()) {
                    commentList.setDatas(showeds);
                } else {
                    commentList.setDatas(showeds.subList(0, 2));
                }
                tv_comment_close_open.setText("查看更多回复");
                tv_comment_close_open.setCompoundDrawables(null, null, openDrawable, null);
                tv_comment_close_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // firstLoad is cleared on the first tap, so every later tap takes the else
                        // path.
                        if (comment.isFirstLoad()) {
                            comment.setFirstLoad(false);
                            comment.setHasOpen(true);
                            notifyDataSetChanged();
                        } else {
                            // Hands the callback the card's current position, the comment cid and
                            // the rid of the last reply currently held, the point the list has
                            // reached.
                            ReplyBean replyBean = showeds.get(showeds.size() - 1);
                            commentHandler.onReplySent(holder.getAdapterPosition(), comment.getCid(), replyBean.getRid());
                        }
                    }
                });
            }
        }
    }

    /**
     * Splits article HTML into parts and appends each part, in order, to the RichTextView.
     */
    private void showArticle(String articleBody, RichTextView articleTv) {
        // Parsing runs inside create, so it starts only on subscribe and runs on the io scheduler
        // chosen below; views are touched only in onNext, on the main thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(rx.Subscriber<? super String> subscriber) {
                emitArticleParts(subscriber, articleBody);
            }
        }).share().subscribeOn(rx.schedulers.Schedulers.io()) // 以下是子线程
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()) // 转为主线程
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A parse error ends the stream; parts already appended stay on screen.
                        Log.e(TAG, "topic detail  show article onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        showArticlePart((String) o);
                    }

                    // Each part is added at the current end index. The image test runs first, so a
                    // part with both an img tag and a video tag becomes an image; null parts are
                    // skipped.
                    public void showArticlePart(String part) {
                        if (part != null) {
                            if (part.contains("<img") && part.contains("src=")) {
                                String srcUrl = HtmlParser.getImgSrc(part);
                                // 显示图片
                                articleTv.addImageViewAtIndex(articleTv.getLastIndex(), srcUrl);
                            } else if (part.contains("<video") && part.contains("src=")) {
                                String srcUrl = HtmlParser.getVideoSrc(part);
                                String imgSrc = HtmlParser.getVideoPoster(part);
                                // 显示视频
                                articleTv.addVideoViewAtIndex(articleTv.getLastIndex(), srcUrl, imgSrc);
                            } else {
                                // 显示文本
                                articleTv.addTextViewAtIndex(articleTv.getLastIndex(), part);
                            }
                        }
                    }
                });
    }

    /**
     * Asks for confirmation before calling requestFollow, and cancel does nothing. mContext is
     * cast to Activity for its fragment manager, so the adapter must be built with an Activity
     * context.
     */
    private void confirmUnfollow(final String userId, final TextView followView) {
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                    .setContent("确认不再关注此人吗？")
                    .setCancelText("取消")
                    .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                    .setConfirmText("确定")
                    .setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
                    .setShowCancel(true)
                    .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                        @Override
                        public void onConfirm() {
                            requestFollow(userId, followView);
                        }

                        @Override
                        public void onCancel2() {

                        }
                    }).build()
                    .show(((Activity) mContext).getFragmentManager(), "focus");
    }

    /**
     * mContext is also cast to RequestTag, which ApiClient ties the request to. The server reply
     * sets the new state; this code does not itself choose between follow and unfollow.
     */
    private void requestFollow(String userId, final TextView followView) {
        BaseParams params = new BaseParams();
        params.put("focus_uid", userId);
        ApiClient.get((RequestTag) mContext, "Member/MemberFocused", params, false, UserFocusResponse.class, new ResultCallback() {
            @Override
            public void onError(Response response) {
                ResourceUtils.showToast(response.message());
            }

            @Override
            public void onSuccess(Object result) {
                handleFocusResponse((UserFocusResponse) result);
            }

            public void handleFocusResponse(UserFocusResponse result) {
                // "0" shows the red follow prompt and "1" the grey followed label; any other value
                // changes neither focusState nor the button.
                if (("0").equals(result.getIsfocused())) {
                    focusState = "0";
                    followView.setText("加关注");
                    followView.setTextColor(ContextCompat.getColor(mContext, R.color.app_243_56_56));
                    followView.setBackgroundResource(R.drawable.red_border_2dp);
                } else if (("1").equals(result.getIsfocused())) {
                    focusState = "1";
                    // 已关注
                    followView.setText("已关注");
                    followView.setTextColor(ContextCompat.getColor(mContext, R.color.app_150_150_150));
                    followView.setBackgroundResource(R.drawable.grey_border_2dp);
                }
            }
        });
    }

    /**
     * All parts are emitted before onCompleted; if splitContent or an onNext call throws, onError
     * is sent instead and no later parts are emitted.
     */
    private void emitArticleParts(rx.Subscriber<? super String> subscriber, String article) {
        try {
            List<String> parts = HtmlParser.splitContent(article);
            for (int i = 0; i < parts.size(); i++) {
                subscriber.onNext(parts.get(i));
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    public void setStateListener(OnStateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * bindWebContent calls this before loading, so these settings are in force for the first page.
     */
    public void configureWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();

        String ua = webSettings.getUserAgentString();

        // 在ua上加上客户端自定义的标识
        System.out.println("~~~~~~ua~~~~~~~~~~~~~~~~~~~~~~~~~~、~~~~~" + ua);
        // Every occurrence of Android in the stock user agent is replaced with HFWSH_USER_Android,
        // so requests from this WebView carry the altered agent.
        webSettings.setUserAgentString(ua.replace("Android", "HFWSH_USER_Android"));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true); //设置可以支持缩放
        // Single-column layout together with overview mode fits page content to the view width,
        // and pinch zoom stays allowed.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        // With no cache, every bind reloads the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(true); // 原网页基础上缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // 设置混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, so older devices skip this call.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSavePassword(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    // 将cookie同步到WebView
    public static void syncCookies(Context context, String url) {
        //得到HttpUrl 方便创建cookie
        HttpUrl httpUrl = HttpUrl.parse("http://mapi.gallery.example/v6.9.3/Api/");
        //得到cookie
        List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().getCookie(httpUrl);
        // Cookies are read from OkGo's store for the API base path, then the WebView store is
        // wiped and refilled. They are written under the url argument, so it must match the page
        // address for the WebView to send them.
        try{
            // createInstance must run before CookieSyncManager.getInstance below, which throws
            // otherwise.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session and persistent cookies are both removed first, so the store ends up holding
            // only the cookies copied from OkGo.
            cookieManager.removeSessionCookie();//移除
            cookieManager.removeAllCookie();

            for(int i = 0; i < cookies.size(); i++) {
                // Cookie.toString gives the Set-Cookie form with name, value and attributes, which
                // setCookie accepts.
                cookieManager.setCookie(url, cookies.get(i).toString());
            }

            // sync asks the manager to write the cookies out now rather than waiting for its own
            // timer.
            CookieSyncManager.getInstance().sync();
        }catch (Exception e){
            // Any failure here is printed and ignored, so the page still loads, only without the
            // copied cookies.
            e.printStackTrace();
        }

    }
}
