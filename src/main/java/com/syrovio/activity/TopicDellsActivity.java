/*
 * Shows one community topic as a scrolling screen: a WebView header renders the topic page, and a
 * RecyclerView below it lists paged comments fetched from the TopicDetail endpoint. onCreate
 * configures the WebView, copies HTTP cookies into it when the user is logged in, and loads the
 * page; MyWebViewClient.onPageFinished then resets pageNumber to 0 and calls loadTopicDetail,
 * which fills the adapter, the like counter, the collect icon and the share popup data. The bottom
 * bar holds a mention-aware input, a like button and a send button; tapping a comment row arrives
 * through onCommentEvent, which stores commentConfig so that sendComment posts a reply instead of
 * a comment and the keyboard listener can scroll that row above the input. pageNumber, comments,
 * headerCount and commentConfig are shared by these paths, and the keyboard metrics must be
 * measured before computeScrollOffset uses them.
 */
package com.syrovio.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.TopicDetailAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AddCommentResponse;
import com.syrovio.bean.ArticleCollectResponse;
import com.syrovio.bean.DeleteTopicResponse;
import com.syrovio.bean.FabulousResponse;
import com.syrovio.bean.LoginEvent;
import com.syrovio.bean.ReplyLoadmoreresponse;
import com.syrovio.bean.ReplyResponse;
import com.syrovio.bean.TopicDelResponse;
import com.syrovio.web.JsBridge;
import com.syrovio.commentweight.CommentCallback;
import com.syrovio.commentweight.CommentConfig;
import com.syrovio.commentweight.CommentListView;
import com.syrovio.commentweight.KeyboardUtils;
import com.syrovio.commentweight.ReplyUser;
import com.syrovio.emotionkeyboard.adapter.NoHorizontalScrollerVPAdapter;
import com.syrovio.emotionkeyboard.emotionkeyboardview.EmotionKeyboard;
import com.syrovio.emotionkeyboard.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.syrovio.emotionkeyboard.fragment.EmotiomComplateFragment;
import com.syrovio.emotionkeyboard.fragment.EmotionFragmentFactory;
import com.syrovio.emotionkeyboard.utils.EmotionClickManager;
import com.syrovio.entity.TopicDetailMultiItem;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.mentions.edit.MentionEditText;
import com.syrovio.mentions.model.Mention;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.HtmlParser;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.StatusBarUtils;
import com.syrovio.utils.TextTagUtils;
import com.syrovio.view.widget.CommonPopupWindow;
import com.syrovio.view.widget.SharePopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's CommentCallback for reply taps and reply paging; every request here goes
 * through ApiClient, so the inherited buildRequest and onRequestError hooks do nothing.
 */
public class TopicDellsActivity extends BaseActivity implements CommentCallback {
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.container_topic)
    LinearLayout container_topic;

    @BindView(R.id.input_text)
    MentionEditText inputText;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_emotion_layout)
    LinearLayout mLLEmotionLayout;
    @BindView(R.id.iv_article_like)
    ImageView ivArticleLike;
    @BindView(R.id.ll_bottom)
    LinearLayout mllBottom;
    /**
     * Built in code rather than bound, then added as the adapter's header view, so it occupies
     * adapter position 0 ahead of every data row and is torn down in onDestroy.
     */
    private WebView webView;

    private LinearLayoutManager layoutManager;
    @BindView(R.id.title)
    RelativeLayout title;
    private SharePopupWindow sharePopup;
    /**
     * Bounds are set once in onCreate because setCompoundDrawables draws a drawable only within
     * its bounds; without that step the like icons and the report check mark would not show.
     */
    private Drawable likeDrawable, unlikeDrawable, checkDrawable;
    private TopicDetailAdapter topicAdapter;
    /**
     * All CommentBean objects loaded so far, in adapter order; page 0 replaces the list and later
     * pages append, and onReplySent indexes it with an adapter position minus headerCount, so it
     * must stay in step with the comment rows.
     */
    private List<TopicDelResponse.DataBean.CommentBean> comments = new ArrayList<>();
    /**
     * Handed to the adapter at construction only; later loads pass new lists through setNewData or
     * addData instead of editing this one.
     */
    private List<TopicDetailMultiItem> detailItems = new ArrayList<>();
    /**
     * Besides serving as the placeholder text, this string is the mode flag for sending:
     * sendComment posts a new comment only while the input hint equals it exactly, and any other
     * hint means reply mode.
     */
    public static final String DEFAULT_HINT = "点赞都是套路，评论才是真诚";
    /**
     * Request code for AtUserListActivity, started when '@' is typed; onActivityResult uses it to
     * insert the chosen mention.
     */
    public static final int REQUEST_AT_USER = 4;
    /**
     * keyboardHeight, rootViewHeight and bottomBarHeight are written by the layout listener,
     * commentItemHeight and commentItemOffset by computeCommentOffset, and computeScrollOffset
     * combines all of them in pixels.
     */
    private int screenWidth, keyboardHeight, rootViewHeight, commentItemHeight, bottomBarHeight, commentItemOffset;
    /**
     * isMyself arrives as "0" or "1" and chooses the report or delete action in the share popup;
     * reportType holds the code of the last report row tapped and is still null if none was
     * tapped.
     */
    private String isMyself, shareContent, shareTitle, topicId, reportType, authorUid, shareImage;
    /**
     * isLastPage mirrors the server's end flag and stops load-more; shareReady is the result of
     * setShareContent and gates the share popup; commentsCollapsed is set by the adapter, and
     * while it is true load-more and the reloads after posting are skipped.
     */
    private boolean isLastPage, shareReady, commentsCollapsed = false;
    // 评论在列表中的起始偏移位置
    private int headerCount = 3;
    /**
     * Raised by addComment and consumed by the next successful loadTopicDetail, which then scrolls
     * to the first comment row.
     */
    private boolean scrollToTopPending = false;
    private boolean replyAdded = false;
    /**
     * Non-null only while replying; carries the tapped row position, reply index, target user and
     * comment type used by sendComment, addReply and the scroll math.
     */
    private CommentConfig commentConfig;
    /**
     * Stored before the reply-paging request so the callback knows which row to update; a second
     * request started before the first returns overwrites it.
     */
    private int replyPosition;
    private CommonPopupWindow reportPopup;

    /**
     * In pixels; setupKeyboardListener sets it to a third of the screen width, e.g. 360 on a
     * 1080-wide screen.
     */
    private int keyboardThreshold = 0;// 软键盘状态切换时候的阈值
    private EmotionKeyboard emotionKeyboard;
    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager viewPager;
    /**
     * Pages of the emotion ViewPager; initEmotionPanel adds a single page.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Zero-based page index sent as "page"; 0 means the adapter rows and comments are replaced,
     * any higher value means they are appended.
     */
    private int pageNumber;

    /**
     * 跳转到当前界面
     */
    public static void start(Context context, String id) {
        // The topic id travels as the "id" extra, which onCreate reads into topicId for every
        // request and the page address.
        Intent intent = new Intent(context, TopicDellsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, since the bound views are looked up in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_dells);
        ButterKnife.bind(this);

        //注册eventbus
        EventBus.getDefault().register(this);

        // Registration is paired with unregister in onDestroy; onLoginEvent is the subscriber it
        // enables.
        StatusBarUtils.setColor(this, Color.BLACK, 255);//设置状态栏颜色

        inputText.setHint(DEFAULT_HINT);
        //初始化recycleview
        layoutManager = new LinearLayoutManager(this);

        // Null when the extra is missing, in which case every request and the page address carry a
        // null id.
        topicId = getIntent().getStringExtra("id");
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        sharePopup = new SharePopupWindow(this);

        // Focus swaps the like button for the send button while writing, and swaps back when focus
        // leaves.
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("TAG", "focus changed!!!");
                if (hasFocus) {
                    tvLike.setVisibility(View.GONE);
                    tvComment.setVisibility(View.VISIBLE);
                } else {
                    tvLike.setVisibility(View.VISIBLE);
                    tvComment.setVisibility(View.GONE);
                }
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button turns blue as soon as there is any text and grey when the input
                // is empty again.
                if (s.length() > 0) {
                    tvComment.setTextColor(ContextCompat.getColor(TopicDellsActivity.this, R.color.blue_4285F4));
                } else {
                    tvComment.setTextColor(ContextCompat.getColor(TopicDellsActivity.this, R.color.app_150_150_150));
                }

                // count == 1 means exactly one character was inserted at start, so charAt(start)
                // is the typed character; multi-character pastes never open the picker.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char c = s.toString().charAt(start);
                    int currsorpos = inputText.getSelectionStart();//获取光标所在位置
                    // The typed '@' is removed because the mention is inserted later by
                    // onActivityResult; the cursor sits just after the new character, so typing
                    // "hi@" leaves the cursor at 3 and deletes the range 2 to 3.
                    if (c == '@') {
                        if (UserPrefs.isLoggedIn()) {
                            Intent intent = AtUserListActivity.createIntent(TopicDellsActivity.this);
                            startActivityForResult(intent, REQUEST_AT_USER);
                            //删除掉@
                            inputText.getText().delete(currsorpos - 1, currsorpos);
                        } else {
                            ResourceUtils.showToast("请先登陆");
                            LoginActivity.start(TopicDellsActivity.this);
                        }
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The check mark is reused for whichever report row is selected; all three get bounds
        // right after loading.
        likeDrawable = getResources().getDrawable(R.drawable.icon_topic_like);
        unlikeDrawable = getResources().getDrawable(R.drawable.icon_topic_unlike);
        checkDrawable = getResources().getDrawable(R.drawable.round_check_fill);
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        unlikeDrawable.setBounds(0, 0, unlikeDrawable.getMinimumWidth(), unlikeDrawable.getMinimumHeight());
        checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
        recyclerview.setLayoutManager(layoutManager);
        topicAdapter = new TopicDetailAdapter(detailItems, this);

        //开启Js支持
        webView = new WebView(this);
        configureWebView(webView);
        // Cookies are copied before loadUrl so the very first page request carries the logged-in
        // session.
        if (UserPrefs.isLoggedIn()){
            syncCookies(this, "http://mapi.community.example/v6.9.3/Api/Community/NewDetail/id/" + topicId);
        }

        // Exposes JsBridge to the page's JavaScript under the name "test".
        webView.addJavascriptInterface(new JsBridge(this), "test");
        webView.loadUrl("http://mapi.community.example/v6.9.3/Api/Community/NewDetail/id/" + topicId);
        // onPageFinished of this client is what starts the first comment load, so the list only
        // fills after the page has loaded.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        //添加HeaderView
        topicAdapter.addHeaderView(webView);
        recyclerview.setAdapter(topicAdapter);

        //设置上拉加载更多
        topicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A new page is requested only until the server reports the last page, and only
                // while comments are expanded.
                if (!isLastPage) {
                    pageNumber++;
                    if (!commentsCollapsed) loadTopicDetail();
                }
            }
        }, recyclerview);

        // Expanding comments restarts paging at page 0 and reloads; collapsing only records the
        // state.
        topicAdapter.setStateListener(new TopicDetailAdapter.OnStateChangeListener() {
            @Override
            public void onStateChanged(boolean isChanged) {
                commentsCollapsed = isChanged;
                pageNumber = 0;
                if (!commentsCollapsed) loadTopicDetail();
            }
        });

        // Stays visible until onPageFinished or a loadTopicDetail callback hides it.
        showLoading();

        //注册点评表情布局事件
        emotionKeyboard = EmotionKeyboard.with(this).setEmotionView(findViewById(R.id.ll_emotion_layout)).bindToContent(recyclerview).bindToEditText(inputText).bindToEmotionButton((ImageView) findViewById(R.id.emotion_button)).build();
        initEmotionPanel();
        // Lets taps in the emotion panel write into this input.
        EmotionClickManager.getInstance(this).attachToEditText(inputText);
        setupKeyboardListener();


    }

    /**
     * 配置
     * @param webview
     */
    public void configureWebView(WebView webview) {
        // Applies to the WebView passed in; onCreate calls it before any load so the settings
        // affect the first request.
        WebSettings settings = webview.getSettings();
        String ua = settings.getUserAgentString();
        System.out.println("~~~~~~ua~~~~~~~~~~~~~~~~~~~~~~~~~~、~~~~~" + ua);

        //修改UA标识
        settings.setUserAgentString(ua.replace("Android", "HFWSH_USER_Android"));
        settings.setJavaScriptEnabled(true);                       // 支持js脚本
        settings.setPluginState(WebSettings.PluginState.ON);       // 支持插件的加载
        settings.setUseWideViewPort(false);                        // 不启用自适应屏幕大小
        settings.setSupportZoom(true);                             // 支持缩放功能
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);   // 网页内容的适配
        settings.supportMultipleWindows();                         // 多窗口
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);          // 不使用缓存内容
        settings.setAllowFileAccess(true);                         // 如果需要可以访问本地文件
        settings.setNeedInitialFocus(true);                        // 自动获取焦点
        settings.setBuiltInZoomControls(true);                     // 用户可以放大网页
        settings.setJavaScriptCanOpenWindowsAutomatically(true);   // 支持通过JS打开新窗口
        settings.setLoadWithOverviewMode(true);                    // 将图片调整到合适的大小
        settings.setLoadsImagesAutomatically(true);                // 自动加载图片
        settings.setBlockNetworkImage(false);                      // 不阻止网络图片加载
        // setMixedContentMode exists only from API 21, so older systems skip it; compatibility
        // mode lets a secure page load some insecure subresources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSavePassword(true);                            // 保存密码
        settings.setDomStorageEnabled(true);                       // localStorage
        settings.setDefaultTextEncodingName("utf-8");              // 编码方式
    }

    /**
     * 初始化表情面板内容
     */
    private void initEmotionPanel() {
        //表情面板的初始化（加载表情面板内容）
        //表情分页的结果集合
        EmotiomComplateFragment f1 = (EmotiomComplateFragment) EmotionFragmentFactory.getInstance().getFragment(1);
        // The factory's page 1 is the only emotion page, so the pager holds exactly one fragment.
        fragments.add(f1);
        //将分页表情内容填充到表情面板的内容部分
        NoHorizontalScrollerVPAdapter pagerAdapter = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled; a cancelled picker leaves the input
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                //选择的是@中的user
                case REQUEST_AT_USER:
                    // The picker returns the chosen user as a serializable Mention, which
                    // MentionEditText inserts at the cursor as a tagged span.
                    Mention user = (Mention) data.getSerializableExtra("RESULT_USER");
                    inputText.addMention(user);
                    break;
                default:
            }
        }

        // super and the share SDK get every result, including the mention request, so share
        // callbacks still complete.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //监听软键盘的变化
    @SuppressLint("ClickableViewAccessibility")
    private void setupKeyboardListener() {
        //阈值设置为屏幕的1/3
        keyboardThreshold = ScreenUtils.getScreenWidth(this) / 3;
        // Keyboard show or hide is inferred from the root layout's bottom edge moving by more than
        // keyboardThreshold; zero bottoms are ignored, which skips the first layout pass.
        LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
        ll_root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                // The visible frame excludes the area covered by the keyboard; forcing r.top to
                // the status bar height keeps the visible height measured from the same place
                // every time.
                container_topic.getWindowVisibleDisplayFrame(r);
                int statusBarH = ResourceUtils.getStatusBarHeight();//获取状态栏高度
                int screenH = container_topic.getRootView().getHeight();
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                // Example: root height 1920, status bar 60, visible bottom 1100 gives a visible
                // height of 1040 and keyboardH 880; anything the root covers below the visible
                // area, such as a navigation bar, is counted too.
                int keyboardH = screenH - (r.bottom - r.top);
                keyboardHeight = keyboardH;
                rootViewHeight = screenH;
                bottomBarHeight = mllBottom.getHeight();
                // Example with threshold 360: a bottom going from 1860 to 1000 shrinks by 860,
                // counted as opening; growing by the same amount counts as closing.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {//当前状态为软件盘打开
                    Log.e("TAG", "打开");
                    if (layoutManager != null && commentConfig != null) {
                        Log.e("TAG", "滚动视图");
                        // Places the tapped row so that its bottom, or the tapped reply for reply
                        // comments, lines up with the top of the input bar.
                        layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, computeScrollOffset(commentConfig));
                    }
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {//当前状态为软件盘关闭
                    Log.e("TAG", "关闭");
                    // Treating a close like a cancel lets onCommentEvent leave reply mode when
                    // nothing was typed.
                    onCommentEvent(View.GONE, null);
                }
            }
        });
    }

    @OnClick({R.id.iv_modify, R.id.iv_back, R.id.tv_like, R.id.tv_comment, R.id.iv_article_like})
    @Override
    public void onClick(View view) {
        // ButterKnife routes taps on the five ids listed in @OnClick here.
        switch (view.getId()) {
            case R.id.iv_back:
                hideSoftInput();
                finish();
                break;
            case R.id.iv_modify://重新分享出去
                System.out.println("~~~~~~~~~~~~~~title~~~~~~~~~~~~~~~~~~~~~~~" + shareTitle);
                System.out.println("~~~~~~~~~~~~~~content~~~~~~~~~~~~~~~~~~~~~~~" + shareContent);
                System.out.println("~~~~~~~~~~~~~~~~shareImg~~~~~~~~~~~~~~~~~~~~~" + shareImage);
                //先判断登录，如果没有登录，就跳转去登录，如果登陆，判断是否为自己的文章，自己的能删除，不是自己的能举报
                if (!UserPrefs.isLoggedIn()) {
                    LoginActivity.start(TopicDellsActivity.this);
                } else {
                    // shareReady is false until a detail load has handed share data to the popup,
                    // so tapping before that only shows a toast.
                    if (shareReady) {
                        // The popup's single button is reused: "0" makes it a report action, "1" a
                        // delete action, and any other value keeps whatever text and listener it
                        // had last.
                        if ("0".equals(isMyself)) {
                            sharePopup.button.setText("举报");
                            sharePopup.button.setTextColor(Color.parseColor("#303030"));
                            sharePopup.button.setTextSize(16);
                            sharePopup.button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sharePopup.dismiss();
                                    //点击举报
                                    if (UserPrefs.isLoggedIn()){

                                        //显示popupwindow
                                        if (reportPopup == null || !reportPopup.isShowing()) {
                                            reportPopup = new CommonPopupWindow.Builder(TopicDellsActivity.this)
                                                    .setView(R.layout.topic_detail_report_dialog)
                                                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                    //设置动画
                                                    .setAnimationStyle(R.style.popup_anim_style)
                                                    .setBackGroundLevel(0.5f)
                                                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                                                        @Override
                                                        public void getChildView(View view, int layoutResId) {
                                                            final TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                                                            final TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                                                            final TextView tv3 = (TextView) view.findViewById(R.id.tv3);
                                                            final TextView tv4 = (TextView) view.findViewById(R.id.tv4);
                                                            final TextView tv5 = (TextView) view.findViewById(R.id.tv5);
                                                            final TextView submit = (TextView) view.findViewById(R.id.submit);
                                                            // Each row sets its own code (tv1 "3", tv2 "1", tv3
                                                            // "2", tv4 "4", tv5 "5"), turns its text dark with
                                                            // the check mark and resets the other four, and
                                                            // switches the submit background.
                                                            tv1.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    reportType = "3";
                                                                    tv1.setTextColor(Color.parseColor("#303030"));
                                                                    tv2.setTextColor(Color.parseColor("#646464"));
                                                                    tv3.setTextColor(Color.parseColor("#646464"));
                                                                    tv4.setTextColor(Color.parseColor("#646464"));
                                                                    tv5.setTextColor(Color.parseColor("#646464"));
                                                                    tv1.setCompoundDrawables(null, null, checkDrawable, null);
                                                                    tv2.setCompoundDrawables(null, null, null, null);
                                                                    tv3.setCompoundDrawables(null, null, null, null);
                                                                    tv4.setCompoundDrawables(null, null, null, null);
                                                                    tv5.setCompoundDrawables(null, null, null, null);
                                                                    submit.setBackgroundResource(R.drawable.report_button_bg_selector);
                                                                }
                                                            });
                                                            tv2.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    reportType = "1";
                                                                    tv1.setTextColor(Color.parseColor("#646464"));
                                                                    tv2.setTextColor(Color.parseColor("#303030"));
                                                                    tv3.setTextColor(Color.parseColor("#646464"));
                                                                    tv4.setTextColor(Color.parseColor("#646464"));
                                                                    tv5.setTextColor(Color.parseColor("#646464"));
                                                                    tv1.setCompoundDrawables(null, null, null, null);
                                                                    tv2.setCompoundDrawables(null, null, checkDrawable, null);
                                                                    tv3.setCompoundDrawables(null, null, null, null);
                                                                    tv4.setCompoundDrawables(null, null, null, null);
                                                                    tv5.setCompoundDrawables(null, null, null, null);
                                                                    submit.setBackgroundResource(R.drawable.report_button_bg_selector);
                                                                }
                                                            });
                                                            tv3.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    reportType = "2";
                                                                    tv1.setTextColor(Color.parseColor("#646464"));
                                                                    tv2.setTextColor(Color.parseColor("#646464"));
                                                                    tv3.setTextColor(Color.parseColor("#303030"));
                                                                    tv4.setTextColor(Color.parseColor("#646464"));
                                                                    tv5.setTextColor(Color.parseColor("#646464"));
                                                                    tv1.setCompoundDrawables(null, null, null, null);
                                                                    tv2.setCompoundDrawables(null, null, null, null);
                                                                    tv3.setCompoundDrawables(null, null, checkDrawable, null);
                                                                    tv4.setCompoundDrawables(null, null, null, null);
                                                                    tv5.setCompoundDrawables(null, null, null, null);
                                                                    submit.setBackgroundResource(R.drawable.report_button_bg_selector);
                                                                }
                                                            });
                                                            tv4.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    reportType = "4";
                                                                    tv1.setTextColor(Color.parseColor("#646464"));
                                                                    tv2.setTextColor(Color.parseColor("#646464"));
                                                                    tv3.setTextColor(Color.parseColor("#646464"));
                                                                    tv4.setTextColor(Color.parseColor("#303030"));
                                                                    tv5.setTextColor(Color.parseColor("#646464"));
                                                                    tv1.setCompoundDrawables(null, null, null, null);
                                                                    tv2.setCompoundDrawables(null, null, null, null);
                                                                    tv3.setCompoundDrawables(null, null, null, null);
                                                                    tv4.setCompoundDrawables(null, null, checkDrawable, null);
                                                                    tv5.setCompoundDrawables(null, null, null, null);
                                                                    submit.setBackgroundResource(R.drawable.report_button_bg_selector);
                                                                }
                                                            });
                                                            tv5.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    reportType = "5";
                                                                    tv1.setTextColor(Color.parseColor("#646464"));
                                                                    tv2.setTextColor(Color.parseColor("#646464"));
                                                                    tv3.setTextColor(Color.parseColor("#646464"));
                                                                    tv4.setTextColor(Color.parseColor("#646464"));
                                                                    tv5.setTextColor(Color.parseColor("#303030"));
                                                                    tv1.setCompoundDrawables(null, null, null, null);
                                                                    tv2.setCompoundDrawables(null, null, null, null);
                                                                    tv3.setCompoundDrawables(null, null, null, null);
                                                                    tv4.setCompoundDrawables(null, null, null, null);
                                                                    tv5.setCompoundDrawables(null, null, checkDrawable, null);
                                                                    submit.setBackgroundResource(R.drawable.report_button_bg_selector);
                                                                }
                                                            });
                                                            submit.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    // Submits whatever reportType holds, which is null
                                                                    // if no row has been tapped yet; reportTopic
                                                                    // dismisses the popup when the server answers.
                                                                    if (UserPrefs.isLoggedIn()){
                                                                        //点击提交
                                                                        reportTopic(topicId, reportType);
                                                                    }else{
                                                                        showToast("请先登录");
                                                                        navigateTo(LoginActivity.class, null, false);
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    })
                                                    .setOutsideTouchable(true)
                                                    .create();
                                            reportPopup.showAtLocation(container_topic, Gravity.BOTTOM, 0, 0);
                                        }
                                    }else {
                                        showToast("请先登录");
                                        navigateTo(LoginActivity.class, null, false);
                                    }

                                }
                            });

                        } else if ("1".equals(isMyself)) {
                            sharePopup.button.setText("删除");
                            sharePopup.button.setTextColor(Color.parseColor("#F33838"));
                            sharePopup.button.setTextSize(16);
                            // Deletion always goes through a confirmation dialog; only onConfirm
                            // calls deleteTopic.
                            sharePopup.button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sharePopup.dismiss();
                                    if (UserPrefs.isLoggedIn()){
                                        //点击删除弹出警示框
                                        showDeleteConfirm();
                                    }else {
                                        showToast("请先登录");
                                        navigateTo(LoginActivity.class, null, false);
                                    }
                                }
                            });

                        }
                        sharePopup.showAtLocation(container_topic, Gravity.BOTTOM, 0, 0);
                        // 设置背景颜色变暗
                        sharePopup.setAlpha(0.4f, this);
                    } else {
                        showToast(R.string.share_not_data);
                    }

                }
                break;

            case R.id.iv_article_like:
                // Collecting checks for a stored token, while the other actions use isLoggedIn.
                if (!TextUtils.isEmpty(UserPrefs.getToken())) {
                    collectArticle();
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;

            case R.id.tv_like:
                if (UserPrefs.isLoggedIn()) {
                    toggleLike(topicId);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.tv_comment:
                if (UserPrefs.isLoggedIn()) {
                    // Whitespace-only input is ignored; the formatted sequence is sent so mention
                    // tags survive for extractUids.
                    if (!TextUtils.isEmpty(inputText.getText().toString().trim())) {
                        sendComment(topicId, inputText.getFormatCharSequence().toString());
                    }
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, for example to leave full screen, the
        // activity stays open.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected BaseParams buildRequest(com.syrovio.api.model.BaseResponse data, NetUtils.RequestType requestType)  {
        // Returns null because this screen builds its requests with BaseParams and ApiClient
        // directly.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }


    /***
     * 文章收藏
     */
    private void collectArticle() {
        // Collect is a toggle on the server; the response's iscollect value drives the icon, and
        // its message is shown as a toast.
        BaseParams params = new BaseParams();
        params.put("tid", topicId);
        ApiClient.get(this, "Community/Collect", params, false, ArticleCollectResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((ArticleCollectResponse) response);
            }

            // A plain helper inside the callback that gives onSuccess a typed response; it is not
            // an override.
            public void handleSuccess(ArticleCollectResponse response) {
                updateLikeIcon(ivArticleLike, response.getIscollect());
                showToast(response.getMessage());
            }

            @Override
            public void onError(Response response) {
                showToast(response.message());
            }
        });
    }

    private void updateLikeIcon(ImageView imageView, String action) {
        // "1" shows the collected icon, "0" the plain one; null or any other value leaves the icon
        // as it is.
        if (action != null) {
            if ("1".equals(action)) {
                imageView.setBackgroundResource(R.drawable.icon_article_like);
            } else if ("0".equals(action)) {
                imageView.setBackgroundResource(R.drawable.icon_article_unlikex);
            }
        }
    }

    private void reportTopic(String tid, String type) {
        // Only called from the report popup's submit button, so reportPopup is set when either
        // callback dismisses it.
        BaseParams params = new BaseParams();
        params.put("tid", tid);
        params.put("type", type);
        ApiClient.get(this, "Community/Report", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((BaseResponse) response);
            }

            public void handleSuccess(BaseResponse response) {
                showToast(response.getMessage());
                reportPopup.dismiss();
            }

            @Override
            public void onError(Response response) {
                showToast(response.message());
                reportPopup.dismiss();
            }
        });
    }

    private void showDeleteConfirm() {
        // The confirmation uses the platform fragment manager under the tag "topic"; cancelling
        // does nothing.
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setTitle("提示")
                .setContent("确认删除此话题吗？")
                .setCancelText("取消")
                .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                .setConfirmText("确定")
                .setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
                .setCancelable(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {
                        //点击确认
                        deleteTopic();
                    }

                    @Override
                    public void onCancel2() {

                    }
                })
                .build().show(getFragmentManager(), "topic");
    }

    private void toggleLike(String id) {
        // The server flips the like and returns the new state and count, so the client never
        // computes the count itself.
        BaseParams params = new BaseParams();
        params.put("tid", id);
        ApiClient.get(this, "Community/Fabulous", params, false, FabulousResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((FabulousResponse) response);
            }

            public void handleSuccess(FabulousResponse response) {

                // "1" shows the liked icon and plays the pulse, "0" the plain icon; other values
                // leave the icon unchanged.
                if ("1".equals(response.getIsfabulous())) {
                    tvLike.setCompoundDrawables(null, likeDrawable, null, null);
                } else if ("0".equals(response.getIsfabulous())) {
                    tvLike.setCompoundDrawables(null, unlikeDrawable, null, null);
                }
                tvLike.setText(response.getFabulousno());
                //播放动画
                if ("1".equals(response.getIsfabulous())) {
                    playScaleAnimation(tvLike);
                }
                // Reloading from page 0 refreshes the whole list, so only the first page of
                // comments remains loaded after liking.
                pageNumber = 0;
                loadTopicDetail();
            }

            @Override
            public void onError(Response response) {
                showToast(response.message());
            }
        });
    }

    private void sendComment(String tid, String commentText) {

        // Mention ids are gathered from the formatted text before the request, for both comments
        // and replies.
        String uids = extractUids(commentText);

        // In reply mode commentConfig must be set, and the target's user name is sent as the cid
        // of the reply.
        if (DEFAULT_HINT.equals(inputText.getHint())) {
            addComment(tid, commentText, uids);
        } else {
            addReply(commentConfig.replyUser.getUserName(), commentText, uids);
        }
    }

    private String extractUids(String commentText) {
        // Example: tags carrying ids 12 and 35 build "12,35," and the trailing comma is cut to
        // give "12,35"; text with no tags, or tags without ids, yields an empty string.
        StringBuilder uids = new StringBuilder("");
        for (String tag : TextTagUtils.splitTags(commentText)) {
            // Only tag segments containing "<qaz" are treated as mentions; all other segments are
            // skipped.
            if (tag.contains("<qaz")) {
                String id = TextTagUtils.extractId(tag);
                if (!TextUtils.isEmpty(id)) {
                    uids.append(id).append(",");
                }
            }
        }
        String s = uids.toString();
        if (uids.length() != 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * 话题删除
     */
    public void deleteTopic() {
        // The topic is removed on the server; the screen closes only when the response's data flag
        // is true, and a false flag or a network error just shows a toast.
        BaseParams params = new BaseParams();
        params.put("tid", topicId);
        ApiClient.get(this, "Community/DelTopic", params, true, DeleteTopicResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((DeleteTopicResponse) response);
            }

            public void handleSuccess(DeleteTopicResponse response) {
                if (response.getData().isData()) {
                    ResourceUtils.showToast("话题删除成功");
                    finish();
                } else {
                    ResourceUtils.showToast("话题删除失败");
                }

            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast("网络不给力请重试");

            }
        });
    }

    //放大缩小动画
    private void playScaleAnimation(View v) {
        // Both axes grow from 1 to 1.5 and back to 1 over 800 ms at a constant rate, played
        // together.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.5f, 1f);
        scaleX.setDuration(800);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.5f, 1f);
        scaleY.setDuration(800);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }


    private void addComment(String tid, String cnt, String uids) {
        // Posts a new top-level comment with its mention ids; errors are ignored silently.
        BaseParams params = new BaseParams();
        params.put("tid", tid);
        params.put("content", cnt);
        params.put("uids", uids);
        ApiClient.get(this, "Community/AddComment", params, true, AddCommentResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((AddCommentResponse) response);
            }

            public void handleSuccess(AddCommentResponse addCommentResponse) {
                showToast("回复成功");
                // Clearing the input fires the text watcher, so the send button turns grey again.
                inputText.setText("");
                pageNumber = 0;

                // The flag outlives this callback if comments are collapsed, so the scroll happens
                // on whichever load succeeds next.
                scrollToTopPending = true;
                if (mLLEmotionLayout.getVisibility() == View.VISIBLE) {
                    mLLEmotionLayout.setVisibility(View.GONE);
                }
                // The list reloads from page 0 so the new comment appears in server order.
                hideSoftInput();
                if (!commentsCollapsed) {
                    loadTopicDetail();
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    private void addReply(String cid, String cnt, String uids) {
        // Comment type 10001 is sent as type 0 and every other type as 1.
        int type = commentConfig.getCommentType() == 10001 ? 0 : 1;
        BaseParams params = new BaseParams();
        params.put("cid", cid);
        params.put("content", cnt);
        params.put("type", type + "");
        params.put("uids", uids);
        // Requests the reply endpoint; the first argument is sent as cid, and errors are ignored
        // silently.
        ApiClient.get(this, "/Community/AddReply", params, true, ReplyResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((ReplyResponse) response);
            }

            public void handleSuccess(ReplyResponse response) {
                showToast("评论成功");
                replyAdded = true;
                // Text is cleared and the emotion panel hidden before onCommentEvent(GONE),
                // because that method leaves reply mode only when the input is empty and the panel
                // is gone.
                inputText.setText("");
                if (mLLEmotionLayout.getVisibility() == View.VISIBLE) {
                    mLLEmotionLayout.setVisibility(View.GONE);
                }
                onCommentEvent(View.GONE, null);
                // 从第一页重新加载
                pageNumber = 0;
                if (!commentsCollapsed) {
                    loadTopicDetail();
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    private void registerLayoutListener() {
        // Alternative keyboard detection on every global layout: it acts only when the measured
        // keyboard height changes and treats anything under 300 px as hidden.
        container_topic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                container_topic.getWindowVisibleDisplayFrame(r);
                //获取状态栏高度
                int statusBarH = ResourceUtils.getStatusBarHeight();//获取状态栏高度
                //获取屏幕的高度
                int screenH = container_topic.getRootView().getHeight();
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                //得到键盘高度
                int keyboardH = screenH - (r.bottom - r.top);
                Log.e("TAG", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);
                // Comparing against the stored height keeps repeated layouts with an unchanged
                // keyboard from scrolling again.
                if (keyboardH != keyboardHeight) {

                    keyboardHeight = keyboardH;
                    rootViewHeight = screenH;
                    bottomBarHeight = mllBottom.getHeight();

                    Log.e("TAG", "软键盘发生变化");
                    if (keyboardH < 300) { // 说明是隐藏键盘
                        Log.e("TAG", "隐藏软键盘");
                        onCommentEvent(View.GONE, null);
                    } else if (layoutManager != null && commentConfig != null) {
                        // 说明是显示键盘
                        Log.e("TAG", "滚动视图");
                        layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, computeScrollOffset(commentConfig));
                    }
                }
            }
        });
    }


    /**
     * 话题详情详情加载
     */
    private void loadTopicDetail() {
        // Fetches one page of topic details and comments; the callback fills the list, like state,
        // collect icon and share data, so every reload also refreshes those.
        BaseParams params = new BaseParams();
        params.put("id", topicId);
        params.put("page", pageNumber + "");
        ApiClient.get(this, "Community/TopicDetail", params, false, TopicDelResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((TopicDelResponse) response);

            }

            public void handleSuccess(TopicDelResponse response) {
                // 关闭加载框
                hideLoading();

                //保存作者id和是否是自己的话题
                authorUid = response.getData().getUid();
                // Stored for the share popup, where "0" offers reporting and "1" offers deleting.
                isMyself = response.getData().getIs_myself();
                //判断进来的是否是文章，是就显示收藏按钮
                isLastPage = response.getData().isEnd();

                // Only info_type "1" shows the collect button, with its icon taken from the coll
                // flag.
                if (!response.getData().getInfo_type().equals("1")) {
                    ivArticleLike.setVisibility(View.GONE);
                } else {
                    ivArticleLike.setVisibility(View.VISIBLE);
                    updateLikeIcon(ivArticleLike, response.getData().getColl());
                }

                List<TopicDetailMultiItem> mDetailList = new ArrayList<>();

                // Page 0 starts a fresh comment list so reloads do not duplicate entries.
                if (pageNumber == 0) {
                    comments = new ArrayList<>();
                }
                comments.addAll(response.getData().getComment());

                if (pageNumber == 0) {
                    // Two rows precede the first comment on a full load: the web header at
                    // position 0 and the topic item at 1, so comment index 0 sits at position 2.
                    headerCount = 2;
                    // 第一页先添加话题信息
                    mDetailList.add(new TopicDetailMultiItem(1, response));
                }
                // Rows carry type 1 for the topic item, 2 for each comment, 3 as the footer after
                // the last page, and 4 when a page has no comments.
                if (response.getData().getComment().size() > 0) {
                    for (int i = 0; i < response.getData().getComment().size(); i++) {
                        mDetailList.add(new TopicDetailMultiItem(2, response.getData().getComment().get(i)));
                    }
                    // 最后一页时添加底部项
                    if (isLastPage && mDetailList.size() != 0) {
                        mDetailList.add(new TopicDetailMultiItem(3, null));
                    }
                } else {
                    mDetailList.add(new TopicDetailMultiItem(4, null));
                }

                //分享相关信息保存
                shareTitle = response.getData().getTitle();
                shareContent = response.getData().getContent();
                String type = response.getData().getType();

                //先判断是哪个栏目的，然后按栏目去分享不同的title
                // 栏目(看展，情报站，晒艺术，女神，涨姿势,艺术市场，新锐，片刻生活)
                String classname = response.getData().getClassname();
                //先判断有没有title
                if (!TextUtils.isEmpty(shareTitle)) {
                    shareTitle = response.getData().getTitle();
                } else if ("看展".equals(classname) || "女神".equals(classname)
                        || "晒艺术".equals(classname) || "片刻生活".equals(classname)) {
                    shareTitle = "好美，艺术和你都好看";
                } else if ("情报站".equals(classname) || "涨姿势".equals(classname)
                        || "艺术市场".equals(classname) || "新锐".equals(classname)) {
                    shareTitle = "厉害了，艺术还能这么搞";
                } else {
                    shareTitle = "好美，艺术和你都好看";
                }

                // 类型(1:图片，2：视频，3：文字)
                //先判断有没有内容
                if (TextUtils.isEmpty(shareContent)) {
                    shareContent = "来自" + response.getData().getUsername() + "的动态";

                    // A video topic supplies an image only when its list has more than one entry;
                    // otherwise shareImage keeps its earlier value.
                    if ("1".equals(type) && response.getData().getImgs().size() > 0) {
                        shareImage = response.getData().getImgs().get(0);
                    } else if ("2".equals(type) && response.getData().getVideo().size() > 1) {
                        shareImage = response.getData().getVideo().get(0);
                    }
                } else if ("1".equals(type) && response.getData().getImgs().size() > 0) {
                    shareImage = response.getData().getImgs().get(0);
                    shareContent = response.getData().getContent();
                } else if ("2".equals(type) && response.getData().getVideo().size() > 1) {
                    shareImage = response.getData().getVideo().get(0);
                    shareContent = response.getData().getContent();
                } else if ("3".equals(type)) {
                    //设置shareContent（文本类型样式）并且获取shareImage
                    List<String> list = HtmlParser.splitContent(shareContent);
                    String firstText = null;
                    int i = 0;
                    while (i < list.size()) {
                        // 取第一张图片或视频地址作为分享图，第一段文字作为分享内容
                        String segment = list.get(i);
                        if (segment.contains("<img") && segment.contains("src=")) {
                            if (TextUtils.isEmpty(shareImage)) {
                                String extractImageSrc = HtmlParser.getImgSrc(segment);
                                shareImage = extractImageSrc;
                            }
                        } else if (segment.contains("<video") && segment.contains("src=")) {
                            if (TextUtils.isEmpty(shareImage)) {
                                String extractVideoSrc = HtmlParser.getVideoSrc(segment);
                                shareImage = extractVideoSrc;
                            }
                        } else {
                            if (TextUtils.isEmpty(firstText)) {
                                firstText = segment;
                            }
                        }
                        i++;
                    }
                    // A text topic with no plain segment falls back to the fixed phrase.
                    if (TextUtils.isEmpty(firstText)) {
                        firstText = "好美，艺术和你都好看";
                    }
                    shareContent = firstText;
                } else {
                    shareImage = "";
                    shareContent = response.getData().getContent();
                }


                // Without an image the bundled logo bitmap is shared; either way the popup reports
                // whether sharing is ready.
                if (TextUtils.isEmpty(shareImage)) {
                    shareReady = sharePopup.setShareContent(TopicDellsActivity.this, shareContent, shareTitle,
                            BitmapFactory.decodeResource(TopicDellsActivity.this.getResources(), R.drawable.ic_share_logo), response.getData().getShare_url());
                } else {
                    shareReady = sharePopup.setShareContent(TopicDellsActivity.this, shareContent, shareTitle,
                            shareImage, response.getData().getShare_url());
                }

                // The like count and icon come from the server on every load, so they also reflect
                // likes made elsewhere.
                tvLike.setText(response.getData().getFabnumber() + "");

                if ("0".equals(response.getData().getFab())) {
                    tvLike.setCompoundDrawables(null, unlikeDrawable, null, null);
                } else if ("1".equals(response.getData().getFab())) {
                    tvLike.setCompoundDrawables(null, likeDrawable, null, null);
                }
                // Page 0 replaces all data rows while the web header stays; later pages append and
                // close the load-more spinner.
                if (pageNumber == 0) {
                    topicAdapter.setNewData(mDetailList);
                } else {
                    topicAdapter.addData(mDetailList);
                    topicAdapter.loadMoreComplete();
                }
                // Load-more is switched off once the server reports the last page.
                topicAdapter.setEnableLoadMore(!isLastPage);
                if (scrollToTopPending) {
                    scrollToTopPending = false;
                    // Scrolls to headerCount, the position of the first comment row, after posting
                    // a new comment.
                    recyclerview.scrollToPosition(headerCount);
                }
            }


            @Override
            public void onError(Response response) {
                // The loading view is hidden on failure too, so the screen never waits forever.
                hideLoading();
                showToast(response.message());
            }
        });
    }

    @Override
    public void onCommentEvent(int type, CommentConfig commentConfig) {
        if (type == View.VISIBLE) {
            // && binds tighter than ||: the text is cleared when there was no previous target, or
            // when a new target with a different user name arrives, so a draft to the same user is
            // kept.
            if (this.commentConfig == null || commentConfig != null
                    && !this.commentConfig.replyUser.getUserName().equals(commentConfig.replyUser.getUserName())) {
                inputText.setText("");
            }

            // 软键盘显示
            this.commentConfig = commentConfig;
            ReplyUser replyUser = commentConfig.replyUser;
            if (replyUser != null) {
                // The reply hint shows the target's user id; since it differs from DEFAULT_HINT,
                // sendComment will post a reply.
                inputText.setHint("回复 " + replyUser.getUserId() + ":");
            } else {
                inputText.setHint(R.string.default_comment_hint);
            }

            // The row is measured now, before the keyboard opens, so the values are ready when the
            // layout listener scrolls.
            computeCommentOffset(commentConfig);

            // 获得焦点
            inputText.requestFocus();
            // 显示键盘
            KeyboardUtils.showKeyboard(inputText.getContext(), inputText);
        } else {
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(inputText.getContext(), inputText);
            // Reply mode ends only when the input is empty and the emotion panel is hidden; a
            // half-written reply keeps its target while the keyboard is closed.
            if (TextUtils.isEmpty(inputText.getText()) && mLLEmotionLayout.getVisibility() == View.GONE) {
                this.commentConfig = null;
                inputText.setHint(R.string.default_comment_hint);
                tvLike.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.GONE);
                inputText.clearFocus();
            }
        }
    }

    private int computeScrollOffset(CommentConfig commentConfig) {
        // Without a reply target the offset is 0.
        if (commentConfig == null)
            return 0;

        // Example: 1920 root, 300 row, 880 keyboard, 120 bottom bar and 150 title give 470, so the
        // row's bottom lands at 770 in the list, exactly on the bottom bar's top edge; type 10002
        // adds commentItemOffset to align the tapped reply instead of the row's bottom.
        return rootViewHeight - commentItemHeight - keyboardHeight - bottomBarHeight - title.getHeight() + (commentConfig.getCommentType() == 10002 ? commentItemOffset : 0);
    }

    private void computeCommentOffset(CommentConfig commentConfig) {
        // A null config leaves the stored measurements unchanged.
        if (commentConfig != null) {
            // 如果需要向上滑动，则向上滑动定位到EditText刚好在y的位置
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            // getChildAt takes an index among attached children, so the adapter position is
            // shifted by the first visible position, e.g. position 5 with first visible 3 gives
            // child 2.
            View view = layoutManager.getChildAt(commentConfig.circlePosition - firstItem);
            // A row that is not attached keeps the previous commentItemHeight.
            if (view != null) {
                commentItemHeight = view.getHeight();
            }
            if (commentConfig.getCommentType() == 10002 && view != null) {
                // 如果是回复，需要修正回复框的位置，向上滑动评论框的高度
                CommentListView commentLv = (CommentListView) view.findViewById(R.id.commentList);
                if (commentLv != null) {
                    // 找到指定评论
                    View replyView = commentLv.getChildAt(commentConfig.commentPosition);
                    if (replyView != null) {
                        // Walks from the reply view up to the row, adding at each level the
                        // parent's height minus the child's bottom; e.g. a reply ending at 80 in a
                        // 200-high list adds 120, and that list ending at 250 in a 300-high row
                        // adds 50, 170 in all.
                        commentItemOffset = 0;
                        do {
                            int offset = replyView.getBottom();
                            replyView = (View) replyView.getParent();
                            if (replyView != null) {
                                commentItemOffset += replyView.getHeight() - offset;
                            }
                        } while (replyView != null && replyView != view);
                    }
                }
            }
        }
    }

    @Override
    public void onReplySent(int position, String commentId, String lastId) {
        // Asks for more replies of one comment, starting after lastId.
        replyPosition = position;
        BaseParams params = new BaseParams();
        params.put("cid", commentId);
        params.put("last_id", lastId);
        ApiClient.get(this, "/Community/ReplyPage", params, true, ReplyLoadmoreresponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((ReplyLoadmoreresponse) response);
            }

            public void handleSuccess(ReplyLoadmoreresponse replyLoadmoreresponse) {
                // The adapter position is turned into a comments index, e.g. position 4 with
                // headerCount 2 is comments[2]; replies are appended and the end flag updated
                // before the row is redrawn.
                TopicDelResponse.DataBean.CommentBean commentBean = comments.get(replyPosition - headerCount);
                commentBean.setEnd(replyLoadmoreresponse.getData().getEnd());
                commentBean.getReply().addAll(replyLoadmoreresponse.getData().getReply());
                topicAdapter.notifyItemChanged(replyPosition);
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        //置空popupwindow
        if (reportPopup != null) {
            reportPopup = null;
        }
        try {
            if (webView != null) {
                // The header is detached from the list before the WebView is stopped, emptied and
                // destroyed; failures are only printed so the rest of teardown still runs.
                topicAdapter.removeHeaderView(webView);
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs the registration in onCreate; super.onDestroy runs last.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // After a login the session cookies are copied again and the page reloaded; onPageFinished
        // then reloads comments from page 0.
        Log.e("tag", "onLoginEvent: ");

        syncCookies(this, "http://mapi.community.example/v6.9.3/Api/Community/NewDetail/id/" + topicId);
        webView.loadUrl("http://mapi.community.example/v6.9.3/Api/Community/NewDetail/id/" + topicId);
        showLoading();

    }

    /**
     * 将OkGo的cookies同步到WebView
     */
    public static void syncCookies(Context context, String url) {
        // Cookies are read from OkGo's store for the API base address, the same session the
        // ApiClient requests use.
        List<Cookie> values = OkGo.getInstance().getCookieJar().getCookieStore()
                .getCookie(HttpUrl.parse("http://mapi.community.example/v6.9.3/Api/"));
        try {
            // The sync manager is created for older systems that need an explicit sync; all
            // WebView cookies are removed first, so only the store's current cookies remain
            // afterwards.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();// 移除
            cookieManager.removeAllCookie();
            for (int i = 0; i < values.size(); i++) {
                // Each cookie is set under the given page address as its header-style string.
                cookieManager.setCookie(url, values.get(i).toString());
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every finished page load swaps the placeholder image for the list and reloads comments from
     * page 0.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            //网页加载完毕后隐藏加载框
            hideLoading();
            iv_loading.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            pageNumber = 0;
            loadTopicDetail();
        }
    }

}
