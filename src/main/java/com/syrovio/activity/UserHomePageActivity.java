/*
 * Shows one user's profile page: a collapsing header with name, avatar, counts, bio and
 * follow/chat buttons, above a two-page pager of that user's artworks and topics. onCreate binds
 * the views, registers with EventBus and calls initViews, which reads the intent extras, wires the
 * listeners, builds the pager and fires loadUserDetail; its callback fills the header and the
 * share data. The follow button sends "Member/MemberFocused" and restyles itself from the reply,
 * while the artwork tab's dropdown posts a CountHolder with the chosen product type. EventBus
 * registration in onCreate must be matched by the unregister in onDestroy, and a ChangeAvatorEvent
 * reloads the header.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.utils.StringUtils;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.emabout.MyChatActivity;
import com.syrovio.adapter.FragmentAdapter;
import com.syrovio.bean.ChangeAvatorEvent;
import com.syrovio.bean.DetailMemberResponse;
import com.syrovio.bean.UserFocusResponse;
import com.syrovio.entity.Attention2;
import com.syrovio.event.CountHolder;
import com.syrovio.fragment.UserArtworkFragment;
import com.syrovio.fragment.UserTopicFragment;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.FocusedResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.StatusBarUtils;
import com.syrovio.view.widget.CircleImageViewWithBorder;
import com.syrovio.view.widget.SharePopupWindow;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class UserHomePageActivity extends BaseActivity {
    /**
     * Intent extra for the starting page: 0 opens the artworks page and any other value opens the
     * topics page.
     */
    public static final String EXTRA_INIT_PAGE = "init_page";
    @BindView(R.id.tab_art)
    TextView tabArt;
    @BindView(R.id.dic_art)
    TextView dicArt;
    @BindView(R.id.tab_topic)
    TextView tabTopic;
    @BindView(R.id.dic_topic)
    TextView dicTopic;
    @BindView(R.id.home_one)
    LinearLayout homeOne;
    @BindView(R.id.home_two)
    LinearLayout homeTwo;
    @BindView(R.id.activity_artist_vp)
    ViewPager activityArtistVp;
    @BindView(R.id.item_focus)
    LinearLayout itemFocus;
    @BindView(R.id.item_chat)
    LinearLayout itemChat;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.iv_isMember)
    ImageView ivIsMember;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_num_artwork)
    TextView tvNumArtwork;
    @BindView(R.id.tv_num_topic)
    TextView tvNumTopic;
    @BindView(R.id.tv_num_article)
    TextView tvNumArticle;
    @BindView(R.id.tv_num_hits)
    TextView tvNumHits;
    @BindView(R.id.iv_share)
    TextView ivShare;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.iv_head_dialog)
    ImageView ivHeadDialog;
    @BindView(R.id.civ_head)
    CircleImageViewWithBorder civHead;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.activity_agent_detail_appbar)
    AppBarLayout activityAgentDetailAppbar;

    private int currentPage = 0;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Uid of the profile being shown, taken from the "artistId" extra; it is sent as "uid" and
     * "focus_uid" and handed to both fragments.
     */
    private String artistId;
    /**
     * Avatar URL from the last detail reply, opened full size when the avatar is tapped; it stays
     * null until a detail request succeeds.
     */
    private String userImg;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments;
    private UserArtworkFragment artworkFragment;
    private String realName;
    private UserTopicFragment topicFragment;
    /**
     * Arrow icons for the artwork tab, showing whether the product dropdown is open (up) or closed
     * (down); created in initAppBar.
     */
    private Drawable arrowDownDrawable;
    private Drawable arrowUpDrawable;
    private int position;
    /**
     * User type from the detail reply: "0" makes the detail arrow open ArtistDescActivity and "1"
     * opens OrganDescActivity; null or any other value makes the arrow do nothing.
     */
    private String type;

    @BindView(R.id.iv_to_detail)
    ImageView ivToDetail;
    /**
     * Id passed to the description screens; when the reply leaves it empty, the row that leads
     * there is hidden.
     */
    private String artsId;
    @BindView(R.id.ll_product_header)
    LinearLayout mLlProductHeader;
    @BindView(R.id.rl_to_detail)
    RelativeLayout mRlToDetail;
    @BindView(R.id.tv_product_all)
    TextView mTvProductAll;
    @BindView(R.id.tv_product_normal)
    TextView mTvProductNormal;
    @BindView(R.id.tv_product_auction)
    TextView mTvProductAuction;
    /**
     * Artwork filter chosen in the dropdown: 0 fixed-price, 1 auction, 2 all. It starts at 2 and
     * decides which dropdown entry is drawn red when the dropdown opens.
     */
    private int productType = 2;


    /**
     * Starts this screen with the two extras that initViews reads; initPage follows the rule on
     * EXTRA_INIT_PAGE.
     */
    public static void start(Context context, String artistId, int initPage) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra(EXTRA_INIT_PAGE, initPage);
        intent.putExtra("artistId", artistId);
        context.startActivity(intent);
    }

    /**
     * Returns false, turning off the base title bar; onCreate sets the layout's own toolbar as the
     * action bar instead.
     */
    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * Called from the no-network state that the detail request's error path shows, so a retry
     * reruns that request.
     */
    @Override
    protected void onRetryNetwork() {
        showLoading();
        loadUserDetail();
    }

    /**
     * initViews must run after ButterKnife.bind because it uses the bound views, and registering
     * here pairs with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_page);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The bar starts translucent with alpha 0, matching the fully expanded header, and the app
        // bar listener switches it as the header collapses.
        StatusBarUtils.setTranslucent(this, 0, toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title stays hidden because the titleName TextView shows the title once
        // the header is collapsed.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initViews();
        initAppBar();
    }

    private void initAppBar() {
        activityAgentDetailAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset 0 means fully expanded; offsets grow negative as the header collapses.
                // With a scroll range of 400, an offset of -400 shows the title and an opaque bar,
                // while -200 matches neither branch and keeps the previous look.
                if (i == 0) {
                    titleName.setText("");
                    StatusBarUtils.setTranslucent(UserHomePageActivity.this, 0, toolbar);
                } else if (Math.abs(i) >= activityAgentDetailAppbar.getTotalScrollRange()) {

                    titleName.setText("个人主页");
                    StatusBarUtils.setOpaque(UserHomePageActivity.this, toolbar);

                }
            }
        });

        // Bounds are set from the minimum size because setCompoundDrawables draws a drawable with
        // its existing bounds and gives it no size of its own.
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_arrow_down);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        arrowUpDrawable = getResources().getDrawable(R.drawable.icon_arrow_red_up);
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());

    }


    /**
     * Single popup reused for every share tap; it is built in initViews and filled in each time
     * the detail request succeeds.
     */
    private SharePopupWindow sharePopupWindow;
    /**
     * Holds the result of setShareContent; while it is false, a share tap only shows a toast.
     */
    private boolean hasShareContent = false;
    /** What the share popup got, handed on to the artist bio. */
    private String shareContent, shareTitle, shareImg, shareUrl;

    /**
     * Builds everything that does not need server data, then requests the profile as its final
     * step.
     */
    private void initViews() {
        sharePopupWindow = new SharePopupWindow(this);
        artistId = getIntent().getStringExtra("artistId");
        int intExtra = getIntent().getIntExtra(EXTRA_INIT_PAGE, 0);

        // On the signed-in user's own page, the edit entry is shown and chat is hidden. On anyone
        // else's page, chat is shown and tvModify keeps its layout visibility.
        if (PreferenceManager.getInstance(this).getUid().equals(artistId) && UserPrefs.isLoggedIn()) {
            tvModify.setVisibility(View.VISIBLE);
            itemChat.setVisibility(View.GONE);
        } else {
            itemChat.setVisibility(View.VISIBLE);
        }

        // Tapping the header hides the ivHeadDialog overlay, and tapping the membership badge
        // shows it.
        collapsingToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivHeadDialog.setVisibility(View.GONE);
            }
        });
        ivIsMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivHeadDialog.setVisibility(View.VISIBLE);
            }
        });
        itemChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat requires a non-empty token; without one, the user goes to the login screen
                // and no chat is opened.
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                    return;
                }

                Intent intent = new Intent(UserHomePageActivity.this, MyChatActivity.class);

                // The chat screen gets chatType 1 and the target uid, wrapped in a Bundle under
                // the "conversation" extra.
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 1);
                bundle.putString("userId", artistId);
                intent.putExtra("conversation", bundle);
                startActivity(intent);
            }
        });
        // Follow requires login; when logged in, requestFocus lets the server decide the new state
        // and the reply restyles the button.
        itemFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserPrefs.isLoggedIn())
                    requestFocus();
                else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
            }
        });
        // The share fields filled by the detail reply are forwarded, so tapping the arrow before
        // that reply arrives passes nulls.
        ivToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("artistid", artsId);
                    bundle.putString("shareContent", shareContent);
                    bundle.putString("shareTitle", shareTitle);
                    bundle.putString("shareImg", shareImg);
                    bundle.putString("shareUrl", shareUrl);
                    navigateTo(ArtistDescActivity.class, bundle, false);
                } else if ("1".equals(type)) {
                    OrganDescActivity.launch(UserHomePageActivity.this, artsId);
                }
            }
        });

        // Page order matters: index 0 is artworks and 1 is topics. The tab listener, the
        // home_one/home_two clicks and the initial page all use these indices.
        fragments = new ArrayList<>();
        artworkFragment = UserArtworkFragment.newInstance(artistId);
        topicFragment = UserTopicFragment.newInstance(artistId);
        fragments.add(artworkFragment);
        fragments.add(topicFragment);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

        // Two pages with a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        activityArtistVp.setOffscreenPageLimit(2);
        activityArtistVp.setAdapter(fragmentAdapter);

        // Tabs are restyled in onPageScrolled, which fires many times per swipe and reports the
        // leftmost visible page. Each call greys both tabs through resetTabs, then highlights the
        // reported tab and its indicator.
        activityArtistVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positon, float positionOffset,
                                       int positionOffsetPixels) {
                resetTabs();
                switch (positon) {
                    case 0: {
                        tabArt.setTextColor(ContextCompat.getColor(UserHomePageActivity.this, R.color.ff323334));
                        dicArt.setVisibility(View.VISIBLE);
                        dicTopic.setVisibility(View.INVISIBLE);
                    }
                    break;
                    case 1: {
                        tabTopic.setTextColor(ContextCompat
                                .getColor(UserHomePageActivity.this, R.color.ff323334));
                        dicTopic.setVisibility(View.VISIBLE);
                        dicArt.setVisibility(View.INVISIBLE);
                    }
                    break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Any non-zero extra selects the topics page; for example, an initPage of 5 opens page 1.
        if (intExtra == 0) {
            activityArtistVp.setCurrentItem(0);
        } else {
            activityArtistVp.setCurrentItem(1);
        }


        loadUserDetail();
    }

    /**
     * Sends the follow request for artistId; the reply, not the tap, decides whether the button
     * shows followed or not.
     */
    private void requestFocus() {
        BaseParams params = new BaseParams();
        params.put("focus_uid", artistId);

        ApiClient.get(this, "Member/MemberFocused", params, false, UserFocusResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object userFocusResponse) {
                handleFocusResponse((UserFocusResponse) userFocusResponse);
            }

            @Override
            public void onError(Response response) {
                showToast(response.message());

            }

            // "0" gives the unfollowed look (icon shown, red text, blue border) and "1" the
            // followed look (icon hidden, grey text and border); any other value leaves the button
            // as it was.
            public void handleFocusResponse(UserFocusResponse userFocusResponse) {
                if ("0".equals(userFocusResponse.getIsfocused())) {
                    tvFocus.setText("关注");
                    ivFocus.setVisibility(View.VISIBLE);
                    tvFocus.setTextColor(ContextCompat.getColor(UserHomePageActivity.this, R.color.app_243_56_56));
                    itemFocus.setBackgroundResource(R.drawable.blue_border_2dp);

                } else if ("1".equals(userFocusResponse.getIsfocused())) {

                    tvFocus.setText("已关注");

                    ivFocus.setVisibility(View.GONE);
                    tvFocus.setTextColor(ContextCompat.getColor(UserHomePageActivity.this, R.color.app_150_150_150));
                    itemFocus.setBackgroundResource(R.drawable.grey_border_2dp);
                }
            }

            ;
        });
    }

    /**
     * Greys both tab labels, closes the product dropdown and restores the down arrow, so a swipe
     * also closes an open dropdown.
     */
    private void resetTabs() {
        tabArt.setTextColor(ContextCompat.getColor(this, R.color.ff888888));
        tabTopic.setTextColor(ContextCompat.getColor(this, R.color.ff888888));
        if (activityArtistVp.getCurrentItem() != 3) {
            mLlProductHeader.setVisibility(View.GONE);
            tabArt.setCompoundDrawables(null, null, arrowDownDrawable, null);
        }
    }

    /**
     * Shows the loading state and asks "Member/DetailMember" for artistId. Success fills the
     * header and share data, while failure shows the no-network view whose retry comes back here.
     */
    private void loadUserDetail() {
        showLoading();
        currentPage = activityArtistVp.getCurrentItem();
        BaseParams params = new BaseParams();
        params.put("uid", artistId);

        ApiClient.get(this, "Member/DetailMember", params, false, DetailMemberResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object detailMemberResponse) {
                handleDetailResponse((DetailMemberResponse) detailMemberResponse);
            }

            @Override
            public void onError(Response response) {
                setNoNetworkVisible(true);
                hideLoading();
            }

            // Hides loading first so the spinner goes away even though the rest of the method only
            // fills views.
            public void handleDetailResponse(DetailMemberResponse detailResponse) {
                hideLoading();
                DetailMemberResponse.DataBean detail = detailResponse.getData();

                updateFocusButton(detail.getIsfocused());

                realName = detail.getRealname();

                // Names over 15 characters are cut to 15 plus "...", so a 20-character name shows
                // as 18 characters; names of 15 or fewer show unchanged.
                if (realName.length() > 15) {
                    realName = realName.substring(0, 15) + "...";
                }
                tvArtistName.setText(realName);
                // The share text embeds the artwork and dynamic counts; the popup's answer decides
                // whether a later share tap opens it.
                shareContent = "已展出" + detail.getArtwork_num() + "幅作品，已发布" + detail.getDynamic_num() + "个动态，请多关注。";
                shareTitle = "我在示例画廊的作品展";
                shareImg = detail.getUserimg();
                shareUrl = detail.getShareurl();
                hasShareContent = sharePopupWindow.setShareContent(UserHomePageActivity.this, shareContent, shareTitle, shareImg, shareUrl);

                artsId = detail.getArtsid();
                if (TextUtils.isEmpty(detail.getSummary()))
                    tvDesc.setText("暂无简介");
                else {
                    String tempString = detail.getSummary();
                    tvDesc.setText(tempString);
                }
                // A focus_hide of "1" hides the follow button; any other value shows it.
                if ("1".equals(detail.getFocus_hide())) {
                    itemFocus.setVisibility(View.GONE);

                } else {
                    itemFocus.setVisibility(View.VISIBLE);
                }

                type = detail.getType();
                // An unauthenticated user ("0") gets no badge. An authenticated one ("1") gets the
                // badge plus a label drawable after the name, chosen by type; other types get the
                // badge without a label.
                if (detail.getIs_authentication().equals("0")) {
                    ivIsMember.setVisibility(View.GONE);
                } else if (detail.getIs_authentication().equals("1")) {
                    ivIsMember.setVisibility(View.VISIBLE);
                    if ("0".equals(detail.getType())) {
                        Drawable drawable = getLabelDrawable("0");
                        tvArtistName.setCompoundDrawables(null, null, drawable, null);
                    } else if ("1".equals(detail.getType())) {
                        Drawable drawable = getLabelDrawable("1");
                        tvArtistName.setCompoundDrawables(null, null, drawable, null);
                    }
                }

                if (TextUtils.isEmpty(artsId)) {
                    mRlToDetail.setVisibility(View.GONE);
                } else {
                    mRlToDetail.setVisibility(View.VISIBLE);
                }

                userImg = detail.getUserimg();
                // The default avatar is shown if Glide fails to load the URL.
                Glide.with(UserHomePageActivity.this).load(detail.getUserimg())
                        .error(R.drawable.ic_avatar_default82).into(civHead);
                tvNumArtwork.setText(detail.getArtwork_num());
                tvNumTopic.setText(detail.getDynamic_num());
                tvNumArticle.setText(detail.getArticle_num());
                tvNumHits.setText(detail.getHits());
                // The chat library's user cache is refreshed with the full, untruncated name and
                // avatar, so chat screens show current details for this uid.
                final String name = detail.getRealname();
                final String icon = detail.getUserimg();
                UserInfo userInfo = new UserInfo(artistId, name, Uri.parse(icon));
                RongIM.getInstance().refreshUserInfoCache(userInfo);

            }

            ;
        });

    }


    /**
     * "0" gives the artist label and any other value the organ label. Bounds are set for the same
     * setCompoundDrawables reason as the arrows.
     */
    private Drawable getLabelDrawable(String type) {
        Drawable drawable;
        if ("0".equals(type))
            drawable = getResources().getDrawable(R.drawable.label_artist);
        else
            drawable = getResources().getDrawable(R.drawable.label_organ);

        drawable
                .setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Same two looks as the follow callback, except the unfollowed text is blue here; a null or
     * unknown value changes nothing.
     */
    private void updateFocusButton(String isFocused) {
        if (isFocused != null) {

            if ("0".equals(isFocused)) {
                tvFocus.setText("关注");
                ivFocus.setVisibility(View.VISIBLE);
                tvFocus.setTextColor(ContextCompat.getColor(UserHomePageActivity.this, R.color.blue_4285F4));
                itemFocus.setBackgroundResource(R.drawable.blue_border_2dp);

            } else if ("1".equals(isFocused)) {
                tvFocus.setText("已关注");
                ivFocus.setVisibility(View.GONE);
                tvFocus.setTextColor(ContextCompat.getColor(UserHomePageActivity.this, R.color.app_150_150_150));
                itemFocus.setBackgroundResource(R.drawable.grey_border_2dp);
            }
        }
    }


    /**
     * Results are forwarded to the share SDK so it gets the outcome of the share screens opened
     * from the popup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The "1" flag is stored only on the system back press; the toolbar back arrow calls
        // finish() and skips it.
        PreferenceManager.getInstance(this).setFirstInArtistHomePage("1");
        super.onBackPressed();
    }

    /**
     * Handles only ArtistArtistFocusedRequestV1_1 replies. A "200" code shows the message,
     * restyles the button and posts an Attention2 with position and the new state; other codes
     * only toast. A JSON parse failure is printed, and the method returns null in every case.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        switch (type) {
            case ArtistArtistFocusedRequestV1_1:
                FocusedResponse focusedResponse;
                try {
                    focusedResponse = new FocusedResponse(response.toString());
                    if ("200".equals(focusedResponse.getCode())) {
                        showToast(focusedResponse.getMessage());
                        updateFocusButton(focusedResponse.getIsFocused());
                        Attention2 attention = new Attention2();
                        attention.setPos(position);
                        attention.setIsfocused(focusedResponse.getIsFocused());
                        EventBus.getDefault().post(attention);
                    } else
                        showToast(focusedResponse.getMessage());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;

            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }


    /**
     * Unregisters before the superclass teardown so no EventBus event reaches this activity after
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because the reload touches views; an avatar change refreshes the
     * whole header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeAvatorEvent event) {
        loadUserDetail();
    }


    @OnClick({R.id.civ_head, R.id.home_one, R.id.home_two, R.id.iv_back, R.id.iv_share, R.id.tv_modify, R.id.stub, R.id.tv_product_all, R.id.tv_product_normal, R.id.tv_product_auction})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Opens the avatar full size using the URL from the last successful detail reply.
            case R.id.civ_head: {
                Bundle bundle = new Bundle();
                bundle.putString("imgOriUrl", userImg);
                navigateTo(ImageDetailActivity.class, bundle, false);
            }
            break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The popup's close button is rewired to dismiss on each tap. The popup opens at
                // the bottom of main_container, with the screen dimmed to 0.4 alpha.
                if (hasShareContent) {
                    sharePopupWindow.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sharePopupWindow.dismiss();
                        }
                    });
                    sharePopupWindow.showAtLocation(findViewById(R.id.main_container), Gravity.BOTTOM, 0, 0);
                    sharePopupWindow.setAlpha(0.4f, this);
                } else
                    showToast(R.string.share_not_data);
                break;
            case R.id.tv_modify:
                navigateTo(PersonalInfoActivity.class, null, false);
                break;
            // Each dropdown entry renames the artwork tab, stores its type, closes the dropdown
            // and posts a CountHolder. For example, tapping auction posts type 1, and the next
            // dropdown opening draws auction in red.
            case R.id.tv_product_normal:
                tabArt.setText("定价");
                productType = 0;
                mLlProductHeader.setVisibility(View.GONE);
                tabArt.setCompoundDrawables(null, null, arrowDownDrawable, null);
                EventBus.getDefault().post(new CountHolder(productType));
                break;
            case R.id.tv_product_auction:
                tabArt.setText("拍卖");
                productType = 1;
                mLlProductHeader.setVisibility(View.GONE);
                tabArt.setCompoundDrawables(null, null, arrowDownDrawable, null);
                EventBus.getDefault().post(new CountHolder(productType));
                break;
            case R.id.tv_product_all:
                tabArt.setText("作品");
                productType = 2;
                mLlProductHeader.setVisibility(View.GONE);
                tabArt.setCompoundDrawables(null, null, arrowDownDrawable, null);
                EventBus.getDefault().post(new CountHolder(productType));
                break;

            // Tapping the stub closes the dropdown without changing the chosen filter.
            case R.id.stub:
                mLlProductHeader.setVisibility(View.GONE);
                tabArt.setCompoundDrawables(null, null, arrowDownDrawable, null);
                break;
            // From the topics page, this only switches to artworks. Already on artworks, it
            // toggles the dropdown, and opening it draws the entry matching productType in red: 0
            // marks fixed-price, 1 auction, any other value all.
            case R.id.home_one:
                if (activityArtistVp.getCurrentItem() != 0) {
                    activityArtistVp.setCurrentItem(0);
                } else {
                    if (mLlProductHeader.getVisibility() == View.VISIBLE) {
                        mLlProductHeader.setVisibility(View.GONE);
                        tabArt.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    } else {
                        mLlProductHeader.setVisibility(View.VISIBLE);
                        tabArt.setCompoundDrawables(null, null, arrowUpDrawable, null);

                        if (productType == 0) {
                            mTvProductNormal.setTextColor(ResourceUtils.getColor(R.color.F33838));
                            mTvProductAuction.setTextColor(ResourceUtils.getColor(R.color.black_303030));
                            mTvProductAll.setTextColor(ResourceUtils.getColor(R.color.black_303030));
                        } else if (productType == 1) {
                            mTvProductNormal.setTextColor(ResourceUtils.getColor(R.color.black_303030));
                            mTvProductAuction.setTextColor(ResourceUtils.getColor(R.color.F33838));
                            mTvProductAll.setTextColor(ResourceUtils.getColor(R.color.black_303030));
                        } else {
                            mTvProductNormal.setTextColor(ResourceUtils.getColor(R.color.black_303030));
                            mTvProductAuction.setTextColor(ResourceUtils.getColor(R.color.black_303030));
                            mTvProductAll.setTextColor(ResourceUtils.getColor(R.color.F33838));
                        }
                    }
                }

                break;
            // Goes straight to the topics page; that tab has no dropdown.
            case R.id.home_two:
                activityArtistVp.setCurrentItem(1);
                break;

            default:
                break;
        }
    }

    /**
     * Pauses both analytics SDKs and ends the page timer under the same name that onResume starts
     * it with.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("UserHomePageActivity");
    }

    /**
     * Resumes both analytics SDKs and starts the page timer that onPause ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("UserHomePageActivity");
    }
}
