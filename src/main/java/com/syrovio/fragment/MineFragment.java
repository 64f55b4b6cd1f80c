/*
 * Shows the signed-in user's personal center: a profile header, follower and activity counts,
 * order badges and shortcuts to services, with a login prompt for anyone not signed in. Whenever
 * the fragment resumes or its hidden state changes while logged in, requestMemberCenter fetches
 * "Member/Center" and bindMemberCenter copies the response into the views. It also stores artist
 * flags, unread counts and the release status in fields that later taps read. onViewClicked routes
 * taps and sends most of them to LoginActivity when nobody is logged in. EventBus registration
 * lasts from createView to onDestroy; the fragment posts ShowMsg with unread counts and resets its
 * views on a LogOut event.
 */
package com.syrovio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.AboutPeopleActivity;
import com.syrovio.activity.AddressManageActivity;
import com.syrovio.activity.ArtManageActivity;
import com.syrovio.activity.ArtistInfoSeeActivity;
import com.syrovio.activity.CouponListActivity;
import com.syrovio.activity.FeedbackActivity;
import com.syrovio.activity.IdentityAuthActivity;
import com.syrovio.activity.LeaseOrderListActivity;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.MessageActivity;
import com.syrovio.activity.MyArtCircleActivity;
import com.syrovio.activity.MyAuctionActivity;
import com.syrovio.activity.MyCollectionActivity;
import com.syrovio.activity.MyOrderActivity;
import com.syrovio.activity.MySaleActivity;
import com.syrovio.activity.OrganInfoShowActivity;
import com.syrovio.activity.PersonalInfoActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.SettingsActivity;
import com.syrovio.activity.UploadAuctionActivity;
import com.syrovio.activity.UploadingWorksOneActivity;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.activity.ZBarActivity;
import com.syrovio.activity.emabout.MyChatActivity;
import com.syrovio.activity.MyNewsActivity;
import com.syrovio.activity.ticket.TicketOrderActivity;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.MemberCenterResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.entity.LogOut;
import com.syrovio.entity.ShowMsg;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.HeadZoomScrollView;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    /**
     * Red dot on the ticket-order row; visible only when the latest response's ticket_red equals
     * "1", and hidden again on logout.
     */
    @BindView(R.id.dot_my_ticketorder)
    ImageView dotTicket;
    @BindView(R.id.tv_art_management)//艺术家管理
            TextView tvArtManagement;
    @BindView(R.id.view_space_artist)//界面中间空白处
            View mViewSpaceArtist;
    @BindView(R.id.hsv_fragment_mine)//界面整个头布局
            HeadZoomScrollView hsvFragmentMine;
    @BindView(R.id.ll_mine_info)
    LinearLayout llMineInfo;
    @BindView(R.id.iv_edit_info)//编辑按钮
            ImageView ivEditInfo;
    @BindView(R.id.civ_header)//头像
            CircleImageView civHeader;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_inform)//消息
            ImageView ivInform;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//个人名称
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;//粉丝
    @BindView(R.id.tv_topic_num)
    TextView tvTopicNum;//动态
    @BindView(R.id.tv_article_num)
    TextView tvArticleNum;//文章
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;//被赞
    /**
     * The order-state badges are driven by setBadgeNum from the response; trade-success and refund
     * are always fed "0", so they stay hidden.
     */
    @BindView(R.id.tv_wait_pay_no)
    TextView tvWaitPayNo;
    @BindView(R.id.tv_wait_send_no)
    TextView tvWaitSendNo;
    @BindView(R.id.tv_wait_rece_no)
    TextView tvWaitReceNo;
    @BindView(R.id.tv_trade_succ_no)
    TextView tvTradeSuccNo;
    @BindView(R.id.tv_refund_no)
    TextView tvRefundNo;
    @BindView(R.id.tv_identity_auth)
    TextView tvIdentityAuth;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_my_leaseorder)
    TextView tvMyLeaseorder;
    @BindView(R.id.tv_upload_art)//上传作品点击按钮
            TextView tvUploadArt;
    @BindView(R.id.view_space)
    View mViewSpace;
    @BindView(R.id.view_space_sale)//租拍分割线
            View mViewSpaceSale;
    @BindView(R.id.tv_num_coupon)
    TextView tvNumCoupon;
    @BindView(R.id.tv_num_collection)
    TextView tvNumCollection;
    @BindView(R.id.tv_num_attention_article)
    TextView tvNumAttentionArticle;
    @BindView(R.id.tv_num_my_circle)
    TextView tvNumMyCircle;
    @BindView(R.id.ll_my_service)
    LinearLayout llMyService;
    /**
     * Server flag kept as a string. When it equals "0", the artist-only views are hidden and the
     * identity-auth tap may open IdentityAuthActivity; only "1" lets saveArtistType store a type.
     * A null value counts as "not 0", so the artist views show.
     */
    private String isArtist;
    /**
     * Review state used by updateIdentityAuthText ("1", "2", "3" or empty) and by the
     * identity-auth tap, where an empty value leads to IdentityAuthActivity.
     */
    private String artistStatus;
    /**
     * "0" routes identity-auth taps to ArtistInfoSeeActivity and "1" to OrganInfoShowActivity; any
     * other value makes that tap do nothing. It is also the value saveArtistType stores.
     */
    private String userType;
    /**
     * The upload button shows only when this equals "0" and the artist views are shown; it is also
     * handed unchanged to ArtManageActivity.
     */
    private String isRemoved;
    /**
     * These four unread counters are combined in bindMemberCenter to pick the message icon; an
     * empty string counts as zero.
     */
    private String unreadFabulousNum;//被赞
    private String unreadCommentNum;//互动
    private String unreadSysData;//系统消息
    private String unreadFansData;//粉丝
    /**
     * Starts at "1", so the auction option is offered if the popup opens before any response.
     * bindMemberCenter later sets it to the inverse of is_release.
     */
    private String releaseStatus = "1";//定价拍卖
    /**
     * Assigned in showPopupWindow and dismissed by both option listeners, so those listeners rely
     * on showPopupWindow having run first.
     */
    private OptionsPopupWindow optionsPopupWindow;
    /**
     * Only compared against "1" to toggle dotTicket.
     */
    private String ticketRed;
    private String ticketStatus;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflate and bind before registering, so any event delivered to onEventMainThread finds
        // the bound views non-null.
        contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, contentView);
//加载 用于接收到其他页面或者Fragment发的消息
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler for every tappable row. Most destinations need a login: a logged-out tap shows
     * "请先登录" and opens LoginActivity. Header, name, collection, coupon and followed-article taps
     * skip the toast. Scan, edit, like count, sale and settings open with no login check.
     */
    @OnClick({R.id.tv_art_management, R.id.tv_sale, R.id.tv_upload_art, R.id.tv_wait_pay, R.id.tv_wait_send,
            R.id.tv_wait_rece, R.id.tv_trade_succ, R.id.tv_refund, R.id.tv_my_auction, R.id.ll_kefu,
            R.id.ll_coupon, R.id.ll_feedback, R.id.tv_buy, R.id.tv_topic_num, R.id.tv_fans_num, R.id.tv_article_num,
            R.id.ll_set, R.id.ll_my_circle, R.id.ll_collection, R.id.ll_attention_article, R.id.rl_identity_auth,
            R.id.iv_scan, R.id.rl_my_leaseorder, R.id.iv_edit_info, R.id.rl_my_ticketorder,
            R.id.civ_header, R.id.tv_user_name, R.id.tv_login, R.id.iv_inform,R.id.tv_like_num,R.id.ll_address})
    public void onViewClicked(View view) {
        // A fresh Bundle for each tap; only the order cases fill it, with "orderType" selecting
        // the order tab and "type" fixed at "0".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_scan://扫描二维码
                ZBarActivity.start(getActivity());
                break;
            case R.id.rl_my_ticketorder://大赛报门票
                if (UserPrefs.isLoggedIn()) {
                    TicketOrderActivity.start(getActivity(), "0");
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.rl_my_leaseorder://我的租赁
                if (UserPrefs.isLoggedIn()) {
                    navigateTo(LeaseOrderListActivity.class, null, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.iv_edit_info://编辑
                navigateTo(PersonalInfoActivity.class, null, false);
                break;
            // Header and name share one branch, which opens the user's own home page using the uid
            // stored in PreferenceManager, with 0 as the second argument.
            case R.id.civ_header:
            case R.id.tv_user_name:
                if (UserPrefs.isLoggedIn()) {
                    PreferenceManager pm = PreferenceManager.getInstance(getActivity());
                    UserHomePageActivity.start(getActivity(), pm.getUid(), 0);
                } else {
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.tv_login:
                navigateTo(LoginActivity.class, null, false);
                break;
            case R.id.iv_inform:
                if (UserPrefs.isLoggedIn()) {
                    MyNewsActivity.start(getActivity());
                } else {
                    ResourceUtils.showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }

                break;
            case R.id.tv_like_num://被赞
                    MessageActivity.start(getActivity(), 2);
                break;
            case R.id.tv_fans_num://粉丝
                if (UserPrefs.isLoggedIn()) {
                    AboutPeopleActivity.start(getActivity(), 0);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_topic_num://动态
                if (UserPrefs.isLoggedIn()) {
                    MyArtCircleActivity.start(getActivity());
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_article_num://文章
                if (UserPrefs.isLoggedIn()) {
                    MyArtCircleActivity.start(getActivity());
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_sale://定价拍卖
                MySaleActivity.start(getActivity());
                break;
            case R.id.tv_art_management://艺术馆
                if (UserPrefs.isLoggedIn()) {
                    ArtManageActivity.start(getActivity(), isRemoved);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_my_auction://竞拍
                if (UserPrefs.isLoggedIn()) {
                    MyAuctionActivity.start(getActivity());
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_wait_pay://待付款
                if (UserPrefs.isLoggedIn()) {
                    // The order cases differ only in orderType: "0" for all purchases, "1" waiting
                    // payment, "2" waiting shipment, "3" waiting receipt, "4" completed and "5"
                    // refund, going by the Chinese labels on each case.
                    bundle.putString("orderType", "1");
                    bundle.putString("type", "0");
                    navigateTo(MyOrderActivity.class, bundle, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_wait_send://待发货
                if (UserPrefs.isLoggedIn()) {
                    bundle.putString("orderType", "2");
                    bundle.putString("type", "0");
                    navigateTo(MyOrderActivity.class, bundle, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_wait_rece://待收货
                if (UserPrefs.isLoggedIn()) {
                    bundle.putString("orderType", "3");
                    bundle.putString("type", "0");
                    navigateTo(MyOrderActivity.class, bundle, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_trade_succ://交易成功
                if (UserPrefs.isLoggedIn()) {
                    bundle.putString("orderType", "4");
                    bundle.putString("type", "0");
                    navigateTo(MyOrderActivity.class, bundle, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_refund://退换货
                if (UserPrefs.isLoggedIn()) {
                    bundle.putString("orderType", "5");
                    bundle.putString("type", "0");
                    navigateTo(MyOrderActivity.class, bundle, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.ll_kefu://在线客服
                if (UserPrefs.isLoggedIn()) {
                    // The chat screen reads its arguments from one nested Bundle stored under the
                    // "conversation" extra, holding chatType 1 and a fixed userId string, rather
                    // than from flat intent extras.
                    Intent intent = new Intent(getActivity(), MyChatActivity.class);
                    Bundle bund = new Bundle();
                    bund.putInt("chatType", 1);
                    bund.putString("userId", "69013");
                    intent.putExtra("conversation", bund);
                    startActivity(intent);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_upload_art://上传作品
                if (UserPrefs.isLoggedIn()) {
                    // Opens the pricing and auction choice popup anchored at the bottom; whether
                    // the auction choice appears depends on releaseStatus from the last response.
                    showPopupWindow(view, Gravity.BOTTOM, 0, 0);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }


                break;
            case R.id.tv_buy://购买
                if (UserPrefs.isLoggedIn()) {
                    bundle.putString("orderType", "0");
                    bundle.putString("type", "0");
                    navigateTo(MyOrderActivity.class, bundle, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.ll_set://设置
                navigateTo(SettingsActivity.class, null, false);
                break;
            case R.id.ll_my_circle://我的艺圈
                if (UserPrefs.isLoggedIn()) {
                    MyArtCircleActivity.start(getActivity());
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }
                break;
            case R.id.ll_address://我的地址
                if (UserPrefs.isLoggedIn()) {
                    navigateTo(AddressManageActivity.class, null, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.ll_collection://我的收藏
                if (UserPrefs.isLoggedIn()) {
                    MyCollectionActivity.start(getActivity(), 0);
                } else {
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.ll_feedback://意见反馈
                if (UserPrefs.isLoggedIn()) {
                    navigateTo(FeedbackActivity.class, null, false);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.ll_coupon://优惠券
                if (UserPrefs.isLoggedIn()) {
                    navigateTo(CouponListActivity.class, null, false);
                } else {
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.ll_attention_article://关注的文章
                if (UserPrefs.isLoggedIn()) {
                    MyCollectionActivity.start(getActivity(), 1);
                } else {
                    navigateTo(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_identity_auth://身份认证
                if (UserPrefs.isLoggedIn()) {
                    // With isArtist "0" and an empty artistStatus, the user is sent to start
                    // authentication. Otherwise, and whenever isArtist is anything else including
                    // null, userType alone decides the screen. Example: isArtist "0", artistStatus
                    // "1", userType "1" leads to OrganInfoShowActivity.
                    if ("0".equals(isArtist)) {
                        if (TextUtils.isEmpty(artistStatus)) {
                            IdentityAuthActivity.start(getActivity(), artistStatus);
                        } else {
                            if ("0".equals(userType)) {
                                ArtistInfoSeeActivity.start(getActivity());
                            } else if ("1".equals(userType)) {
                                OrganInfoShowActivity.start(getActivity());
                            }
                        }
                    } else {
                        if ("0".equals(userType)) {
                            ArtistInfoSeeActivity.start(getActivity());
                        } else if ("1".equals(userType)) {
                            OrganInfoShowActivity.start(getActivity());
                        }
                    }
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }

                break;
        }
    }

    /**
     * 弹窗
     */

    private void showPopupWindow(View v, int gravity, int x, int y) {
        // The popup comes from getInstence each time. The first option is always set to pricing;
        // the second is set to auction only when releaseStatus is "1".
        optionsPopupWindow = OptionsPopupWindow.getInstence(getActivity());
        optionsPopupWindow.setoptions1Text("定价", uploadWorksListener);
        if ("1".equals(releaseStatus)) {
            optionsPopupWindow.setoptions2Text("拍卖", uploadAuctionListener);
        }
        optionsPopupWindow.showAtLocation(v, gravity, x, y);
        // Dims the host window behind the popup to 0.4 alpha.
        optionsPopupWindow.setAlpha(0.4f, getActivity());
    }

    /**
     * Both listeners navigate first and then dismiss the popup through the shared field.
     */
    private View.OnClickListener uploadWorksListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //定价
            navigateTo(UploadingWorksOneActivity.class, null, false);
            optionsPopupWindow.dismiss();
        }
    };
    private View.OnClickListener uploadAuctionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //拍卖
            UploadAuctionActivity.start(getActivity());
            optionsPopupWindow.dismiss();
        }
    };

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType InitData) {
        // This fragment builds no request through the base-class path; its data comes from
        // requestMemberCenter.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps counts current after returning from order, message or
        // login screens. Logged-out users keep whatever the views last showed.
        if (UserPrefs.isLoggedIn()) {
            requestMemberCenter();
        }
        // Page-level analytics start here and are closed in onPause with the same page name.
        StatService.onResume(this);//百度统计
        com.umeng.analytics.MobclickAgent.onPageStart("MineFragment");
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onRequestError(VolleyError errorBean, NetUtils.RequestType type) {

    }


    //获取个人中心接口
    private void requestMemberCenter() {
        // Fetches the member center with empty BaseParams and hands the parsed
        // MemberCenterResponse to bindMemberCenter on success. onError does nothing, so a failed
        // call leaves the previous values on screen.
        ApiClient.get(this, "Member/Center",
                new BaseParams(), false, MemberCenterResponse.class,
                new ResultCallback() {

                    @Override
                    public void onSuccess(Object result) {

                        bindMemberCenter((MemberCenterResponse) result);
                    }

                    @Override
                    public void onError(Response response) {

                    }
                });
    }

    /**
     * Switches the header from the login prompt to the profile, then fills counts, the message
     * icon, badges, artist state, service counts and the ticket dot. It also updates fields and
     * preferences that onViewClicked and showPopupWindow read later.
     */
    private void bindMemberCenter(MemberCenterResponse result) {
        tvLogin.setVisibility(View.GONE);
        llNum.setVisibility(View.VISIBLE);
        llMineInfo.setVisibility(View.VISIBLE);
        llMyService.setVisibility(View.VISIBLE);
        tvUserName.setText(result.getUsername());
        // Counts are shown as the raw value followed by a label, so a null getter result would
        // show "null 粉丝".
        tvFansNum.setText(result.getFans_num() + " 粉丝");
        tvTopicNum.setText(result.getTrends() + " 动态");
        tvArticleNum.setText(result.getArticle() + " 文章");
        tvLikeNum.setText(result.getFabnum() + " 被赞");
        //发布一个Eventbus
        if(UserPrefs.isLoggedIn()){
            ShowMsg showMsg=new ShowMsg();
            showMsg.setUnread_comment_num(result.getUnread_comment_num());
            showMsg.setUnread_fabulous_num(result.getUnread_fabulous_num());
            EventBus.getDefault().post(showMsg);
        }
        Glide.with(getActivity()).load(result.getHeadimgurl()).into(civHeader);
        unreadCommentNum = result.getUnread_comment_num();//互动
        unreadFabulousNum = result.getUnread_fabulous_num();//被赞
        unreadFansData = result.getUnread_fans_data();//粉丝
        unreadSysData = result.getUnread_sys_data();//系统消息
        Log.e("tag", "onSuccess: ----------" + unreadFansData + "~~~~~~~~~~~~" + unreadSysData);
        // Picks the message icon in two stages. If all four counters are empty, there is no
        // message. If all parse to 0 or less, there is still none. Any positive count shows the
        // alert icon. Example: comment "", like "3", fans "0", system "" gives parse values 0, 3,
        // 0, 0, so the have-message icon is chosen. A non-numeric counter would throw
        // NumberFormatException from parseUnread.
        if (TextUtils.isEmpty(unreadCommentNum) &&
                TextUtils.isEmpty(unreadFabulousNum) &&
                TextUtils.isEmpty(unreadFansData) &&
                TextUtils.isEmpty(unreadSysData)) {
            ivInform.setImageResource(R.drawable.icon_mine_no_masage);
        } else if (parseUnread(unreadCommentNum) <= 0 &&
                parseUnread(unreadFabulousNum) <= 0 &&
                parseUnread(unreadFansData) <= 0 &&
                parseUnread(unreadSysData) <= 0) {
            ivInform.setImageResource(R.drawable.icon_mine_no_masage);
        } else {
            ivInform.setImageResource(R.drawable.icon_mine_have_masage);
        }

        // Trade-success and refund are passed a literal "0", which setBadgeNum turns into a hidden
        // badge.
        setBadgeNum(tvWaitPayNo, result.getWaitpayno());
        setBadgeNum(tvWaitSendNo, result.getWaitsendno());
        setBadgeNum(tvWaitReceNo, result.getWaitreceno());
        setBadgeNum(tvTradeSuccNo, "0");
        setBadgeNum(tvRefundNo, "0");
        String couponCount = result.getCoupons();
        isArtist = result.getIs_artist();
        Log.e("tag", "onSuccess: " + isArtist);
        artistStatus = result.getArtist_status();
        isRemoved = result.getIs_removed();
        userType = result.getType();

        // Artist views show whenever isArtist is anything but "0", null included. They are set
        // before updateIdentityAuthText and saveArtistType, and all three read the fields just
        // assigned above.
        setArtistViewsVisible(!("0".equals(isArtist)));
        updateIdentityAuthText();
        saveArtistType();
        tvMyLeaseorder.setText(result.getLease_status());

        tvNumCoupon.setText(couponCount);//优惠券
        tvNumCollection.setText(result.getFapnum());//收藏
        tvNumAttentionArticle.setText(result.getCollnum());//关注的文章
        tvNumMyCircle.setText(result.getTopicnum() + "");//我的艺圈
        //是否合法 0：合法 1：不合法
        releaseStatus = "0".equals(result.getIs_release()) ? "1" : "0";
        //缓存是否合法
        PreferenceManager.getInstance(getActivity()).setIsLegal(releaseStatus);
        /*
         * 是否弹出大赛门票红点标识  1:弹出  0:无
         */
        ticketRed = result.getTicket_red();
        ticketStatus = result.getTicket_status();
        // Only the exact string "1" shows the dot; null or any other value hides it.
        if ("1".equals(ticketRed)) {
            dotTicket.setVisibility(View.VISIBLE);
        } else {
            dotTicket.setVisibility(View.GONE);
        }
    }

    /**
     * Maps an empty or null string to 0 and parses anything else with Integer.parseInt, which
     * throws on non-numeric text.
     */
    private int parseUnread(String num) {
        return TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
    }

    /**
     * 保存艺术家类型
     */
    private void saveArtistType() {
        //判断是否是艺术家
        if ("1".equals(isArtist)) {
            PreferenceManager pm = PreferenceManager.getInstance(getActivity());
            //保存之前需判断，保证只保存一次
            if (TextUtils.isEmpty(pm.getArtistType())) {
                //保存艺术家类型 0:个人  1:团体
                pm.setArtistType(userType);
            }
        }
    }

    /**
     * 更新身份认证显示文字
     */
    private void updateIdentityAuthText() {
        // A null artistStatus leaves the label unchanged, and so does any value other than "",
        // "1", "2" or "3".
        if (artistStatus != null) {
            switch (artistStatus) {
                case "":
                    tvIdentityAuth.setText("");
                    break;
                case "1":
                    tvIdentityAuth.setText("审核中...");
                    break;
                case "2":
                    //只在刚通过审核时显示一次
                    PreferenceManager pm = PreferenceManager.getInstance(getActivity().getApplicationContext());
                    if (pm.isShowMineSuccess()) {
                        pm.setShowMineSuccess(false);
                        tvIdentityAuth.setText("审核通过");
                    } else {
                        tvIdentityAuth.setText("");
                    }
                    break;
                case "3":
                    tvIdentityAuth.setText("审核不通过");
                    break;
            }
        }
    }

    /**
     * Toggles the artist-only rows and their separators together. The upload button also needs
     * isRemoved to be "0", so it is hidden for artists whose isRemoved is anything else.
     */
    public void setArtistViewsVisible(boolean b) {
        tvArtManagement.setVisibility(b ? View.VISIBLE : View.GONE);
        tvSale.setVisibility(b ? View.VISIBLE : View.GONE);
        mViewSpace.setVisibility(b ? View.VISIBLE : View.GONE);
        mViewSpaceArtist.setVisibility(b ? View.VISIBLE : View.GONE);
        mViewSpaceSale.setVisibility(b ? View.VISIBLE : View.GONE);
        //可以发布作品
        if (b && "0".equals(isRemoved)) {
            tvUploadArt.setVisibility(View.VISIBLE);
        } else {
            tvUploadArt.setVisibility(View.GONE);
        }

    }

    /**
     * An empty or null count returns early and leaves the badge as it was. A positive count shows
     * the badge and picks its background by size: "5" gets icon_mine_order_num and "12" gets
     * red_stroke_white_inside. Zero or a negative count hides it while still setting the text.
     * Non-numeric input throws from parseInt.
     */
    private void setBadgeNum(TextView tvBadge, String num) {
        if (!TextUtils.isEmpty(num)) {
            int littleNum = Integer.parseInt(num);
            if (littleNum > 0) {
                if (littleNum > 9) {
                    tvBadge.setBackgroundResource(R.drawable.red_stroke_white_inside);
                } else {
                    tvBadge.setBackgroundResource(R.drawable.icon_mine_order_num);
                }
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(num);
            } else {
                tvBadge.setVisibility(View.GONE);
                tvBadge.setText(num);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes on every change of hidden state, both when the fragment is hidden and when it
        // is shown again, as long as a user is logged in.
        super.onHiddenChanged(hidden);
        if (UserPrefs.isLoggedIn()) {
            requestMemberCenter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics pages opened in onResume.
        StatService.onPause(this);//百度统计
        com.umeng.analytics.MobclickAgent.onPageEnd("MineFragment");
    }


    @Override
    public void onDestroy() {
        // Unregisters before the base class is torn down, so EventBus no longer delivers LogOut or
        // other events to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收传过来的信息
     * @param event
     */
    @Subscribe
    public void onEventMainThread(LogOut event) {
        // Only events with isback() true reset the screen. Views return to the logged-out look,
        // badges, artist rows and the ticket dot are hidden, and the default avatar is loaded
        // without animation. The cached fields such as isArtist and releaseStatus keep their last
        // values until the next successful refresh.
        if (event.isback()) {
            ivInform.setImageResource(R.drawable.icon_mine_no_masage);
            Glide.with(getActivity())
                    .load(R.drawable.ic_avatar_default82)
                    .dontAnimate()
                    .into(civHeader);
            tvLogin.setVisibility(View.VISIBLE);
            // Upload and line1 are made visible here, while llNum becomes INVISIBLE rather than
            // GONE, so it keeps its space in the layout.
            tvUploadArt.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            llMineInfo.setVisibility(View.GONE);
            llNum.setVisibility(View.INVISIBLE);
            tvUserName.setText("");
            tvWaitPayNo.setVisibility(View.GONE);
            tvWaitSendNo.setVisibility(View.GONE);
            tvWaitReceNo.setVisibility(View.GONE);
            tvTradeSuccNo.setVisibility(View.GONE);
            tvRefundNo.setVisibility(View.GONE);
            llMyService.setVisibility(View.GONE);
            tvArtManagement.setVisibility(View.GONE);
            tvSale.setVisibility(View.GONE);
            tvIdentityAuth.setText("");
            tvMyLeaseorder.setText("");
            dotTicket.setVisibility(View.GONE);
        }
    }

}
