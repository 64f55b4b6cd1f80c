/*
 * Connects a MineFragment to the views of its layout and sends every click on that layout's
 * buttons to one handler. The constructor looks up each id inside the source view and writes the
 * typed view into the fragment's field. For clickable views it also installs a debouncing listener
 * that passes the clicked View to target.onViewClicked, so the fragment has to tell the buttons
 * apart by the view's id. Each clickable view is also kept in a private field of this class so
 * that unbind can later detach its listener. The constructor must finish before the fragment uses
 * its bound fields, and unbind may run only once; a second call throws.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.HeadZoomScrollView;

/**
 * Holds the bound fragment plus one reference per clickable view. These references exist so unbind
 * can still reach the views after the fragment's own fields are cleared, including views the
 * fragment never stores, such as iv_scan or ll_set.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null as its
   * already-unbound marker.
   */
  private MineFragment target;

  /**
   * Each clicked-view field below is set once in the constructor and kept until unbind, which
   * calls setOnClickListener(null) on every one, so none of them may be null when unbind runs.
   */
  private View viewIvInform;

  private View viewCivHeader;

  private View viewTvLogin;

  private View viewTvUserName;

  private View viewIvEditInfo;

  private View viewTvFansNum;

  private View viewTvTopicNum;

  private View viewTvArticleNum;

  private View viewTvLikeNum;

  private View viewTvSale;

  private View viewTvArtManagement;

  private View viewTvUploadArt;

  private View viewIvScan;

  private View viewTvBuy;

  private View viewTvWaitPay;

  private View viewTvWaitSend;

  private View viewTvWaitRece;

  private View viewTvTradeSucc;

  private View viewTvRefund;

  private View viewTvMyAuction;

  private View viewRlMyLeaseorder;

  private View viewRlIdentityAuth;

  private View viewLlSet;

  private View viewLlAddress;

  private View viewLlFeedback;

  private View viewLlKefu;

  private View viewLlCoupon;

  private View viewLlCollection;

  private View viewLlAttentionArticle;

  private View viewLlMyCircle;

  private View viewRlMyTicketorder;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup: the view is first stored in the fragment's field, then
    // in this class's own field, then given its listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is not found under source, quoting
    // this description in the message; fields assigned before that point stay set on the fragment,
    // so a failed bind leaves it partly bound.
    view = Utils.findRequiredView(source, R.id.iv_inform, "field 'ivInform' and method 'onViewClicked'");
    // castView checks the found view's type and throws IllegalStateException naming the field when
    // it is not an ImageView.
    target.ivInform = Utils.castView(view, R.id.iv_inform, "field 'ivInform'", ImageView.class);
    viewIvInform = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until it re-enables itself on
    // the next main-thread post, and that flag is shared by all such listeners, so a fast double
    // tap, or quick taps on two different buttons here, yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the view it was set on,
        // so onViewClicked must branch on p0's id to tell, for example, iv_inform from civ_header.
        target.onViewClicked(p0);
      }
    });
    // The header image is cast to the app's CircleImageView, so the layout must declare that
    // widget or a subclass of it under civ_header, or binding fails here.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civHeader' and method 'onViewClicked'");
    target.civHeader = Utils.castView(view, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    viewCivHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only: no listener is attached and this class keeps no reference to it, so
    // unbind only nulls the fragment's field.
    target.llMineInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_info, "field 'llMineInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_info, "field 'ivEditInfo' and method 'onViewClicked'");
    target.ivEditInfo = Utils.castView(view, R.id.iv_edit_info, "field 'ivEditInfo'", ImageView.class);
    viewIvEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four count views from tv_fans_num to tv_like_num are both fields the fragment can write
    // text into and click targets passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onViewClicked'");
    target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    viewTvFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_num, "field 'tvTopicNum' and method 'onViewClicked'");
    target.tvTopicNum = Utils.castView(view, R.id.tv_topic_num, "field 'tvTopicNum'", TextView.class);
    viewTvTopicNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_num, "field 'tvArticleNum' and method 'onViewClicked'");
    target.tvArticleNum = Utils.castView(view, R.id.tv_article_num, "field 'tvArticleNum'", TextView.class);
    viewTvArticleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    viewTvLikeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to dot_my_ticketorder the views are fields only, with no listeners; the count
    // views such as tv_wait_pay_no have ids distinct from the clickable rows bound further down,
    // such as tv_wait_pay, so a click reported for those rows carries the row's id.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvWaitPayNo = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_no, "field 'tvWaitPayNo'", TextView.class);
    target.tvWaitSendNo = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_no, "field 'tvWaitSendNo'", TextView.class);
    target.tvWaitReceNo = Utils.findRequiredViewAsType(source, R.id.tv_wait_rece_no, "field 'tvWaitReceNo'", TextView.class);
    target.tvTradeSuccNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_succ_no, "field 'tvTradeSuccNo'", TextView.class);
    target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tvRefundNo'", TextView.class);
    // Looked up with the id from io.rong.imkit.R rather than the app's R, and kept as a plain View
    // with no type check.
    target.line1 = Utils.findRequiredView(source, io.rong.imkit.R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    viewTvSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_art_management, "field 'tvArtManagement' and method 'onViewClicked'");
    target.tvArtManagement = Utils.castView(view, R.id.tv_art_management, "field 'tvArtManagement'", TextView.class);
    viewTvArtManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_art, "field 'tvUploadArt' and method 'onViewClicked'");
    target.tvUploadArt = Utils.castView(view, R.id.tv_upload_art, "field 'tvUploadArt'", TextView.class);
    viewTvUploadArt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyLeaseorder = Utils.findRequiredViewAsType(source, R.id.tv_my_leaseorder, "field 'tvMyLeaseorder'", TextView.class);
    target.tvIdentityAuth = Utils.findRequiredViewAsType(source, R.id.tv_identity_auth, "field 'tvIdentityAuth'", TextView.class);
    target.tvNumCoupon = Utils.findRequiredViewAsType(source, R.id.tv_num_coupon, "field 'tvNumCoupon'", TextView.class);
    target.tvNumCollection = Utils.findRequiredViewAsType(source, R.id.tv_num_collection, "field 'tvNumCollection'", TextView.class);
    target.tvNumAttentionArticle = Utils.findRequiredViewAsType(source, R.id.tv_num_attention_article, "field 'tvNumAttentionArticle'", TextView.class);
    target.tvNumMyCircle = Utils.findRequiredViewAsType(source, R.id.tv_num_my_circle, "field 'tvNumMyCircle'", TextView.class);
    target.llMyService = Utils.findRequiredViewAsType(source, R.id.ll_my_service, "field 'llMyService'", LinearLayout.class);
    // Must be the app's HeadZoomScrollView; findRequiredViewAsType casts it and throws if the view
    // under hsv_fragment_mine has another type.
    target.hsvFragmentMine = Utils.findRequiredViewAsType(source, R.id.hsv_fragment_mine, "field 'hsvFragmentMine'", HeadZoomScrollView.class);
    // The three spacer views are kept as plain View, so any widget type under these ids is
    // accepted.
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
    target.mViewSpaceArtist = Utils.findRequiredView(source, R.id.view_space_artist, "field 'mViewSpaceArtist'");
    target.mViewSpaceSale = Utils.findRequiredView(source, R.id.view_space_sale, "field 'mViewSpaceSale'");
    target.dotTicket = Utils.findRequiredViewAsType(source, R.id.dot_my_ticketorder, "field 'dotTicket'", ImageView.class);
    // From iv_scan on, the description names only the method, because the fragment has no field
    // for these views; the private field set next is the only reference that lets unbind remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "method 'onViewClicked'");
    viewTvWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send, "method 'onViewClicked'");
    viewTvWaitSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_rece, "method 'onViewClicked'");
    viewTvWaitRece = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_succ, "method 'onViewClicked'");
    viewTvTradeSucc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    viewTvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_auction, "method 'onViewClicked'");
    viewTvMyAuction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_leaseorder, "method 'onViewClicked'");
    viewRlMyLeaseorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity_auth, "method 'onViewClicked'");
    viewRlIdentityAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onViewClicked'");
    viewLlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention_article, "method 'onViewClicked'");
    viewLlAttentionArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_circle, "method 'onViewClicked'");
    viewLlMyCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; once the constructor returns, every private view field of this class is
    // non-null, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.rl_my_ticketorder, "method 'onViewClicked'");
    viewRlMyTicketorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared, so the steps below still reach the
    // fragment.
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later unbind fails at the check above even if one of the
    // steps below throws.
    this.target = null;

    // After this block the fragment's view fields are null, so fragment code that runs later must
    // not use them.
    target.ivInform = null;
    target.civHeader = null;
    target.tvLogin = null;
    target.llMineInfo = null;
    target.tvUserName = null;
    target.ivEditInfo = null;
    target.tvFansNum = null;
    target.tvTopicNum = null;
    target.tvArticleNum = null;
    target.tvLikeNum = null;
    target.llNum = null;
    target.tvWaitPayNo = null;
    target.tvWaitSendNo = null;
    target.tvWaitReceNo = null;
    target.tvTradeSuccNo = null;
    target.tvRefundNo = null;
    target.line1 = null;
    target.tvSale = null;
    target.tvArtManagement = null;
    target.tvUploadArt = null;
    target.tvMyLeaseorder = null;
    target.tvIdentityAuth = null;
    target.tvNumCoupon = null;
    target.tvNumCollection = null;
    target.tvNumAttentionArticle = null;
    target.tvNumMyCircle = null;
    target.llMyService = null;
    target.hsvFragmentMine = null;
    target.mViewSpace = null;
    target.mViewSpaceArtist = null;
    target.mViewSpaceSale = null;
    target.dotTicket = null;

    // The anonymous listeners capture the fragment through the constructor's final target
    // parameter, so each view would keep the fragment reachable until its listener is replaced
    // with null here; nulling the field then drops this binding's hold on the view.
    viewIvInform.setOnClickListener(null);
    viewIvInform = null;
    viewCivHeader.setOnClickListener(null);
    viewCivHeader = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewIvEditInfo.setOnClickListener(null);
    viewIvEditInfo = null;
    viewTvFansNum.setOnClickListener(null);
    viewTvFansNum = null;
    viewTvTopicNum.setOnClickListener(null);
    viewTvTopicNum = null;
    viewTvArticleNum.setOnClickListener(null);
    viewTvArticleNum = null;
    viewTvLikeNum.setOnClickListener(null);
    viewTvLikeNum = null;
    viewTvSale.setOnClickListener(null);
    viewTvSale = null;
    viewTvArtManagement.setOnClickListener(null);
    viewTvArtManagement = null;
    viewTvUploadArt.setOnClickListener(null);
    viewTvUploadArt = null;
    // iv_scan and the other method-only views can be reached only through these fields, since the
    // fragment kept no reference to them.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvWaitPay.setOnClickListener(null);
    viewTvWaitPay = null;
    viewTvWaitSend.setOnClickListener(null);
    viewTvWaitSend = null;
    viewTvWaitRece.setOnClickListener(null);
    viewTvWaitRece = null;
    viewTvTradeSucc.setOnClickListener(null);
    viewTvTradeSucc = null;
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
    viewTvMyAuction.setOnClickListener(null);
    viewTvMyAuction = null;
    viewRlMyLeaseorder.setOnClickListener(null);
    viewRlMyLeaseorder = null;
    viewRlIdentityAuth.setOnClickListener(null);
    viewRlIdentityAuth = null;
    viewLlSet.setOnClickListener(null);
    viewLlSet = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewLlAttentionArticle.setOnClickListener(null);
    viewLlAttentionArticle = null;
    viewLlMyCircle.setOnClickListener(null);
    viewLlMyCircle = null;
    // This list of removals must cover every view given a listener in the constructor; a view
    // added there without a matching pair of lines here keeps its listener, and with it the
    // fragment, after unbind.
    viewRlMyTicketorder.setOnClickListener(null);
    viewRlMyTicketorder = null;
  }
}
