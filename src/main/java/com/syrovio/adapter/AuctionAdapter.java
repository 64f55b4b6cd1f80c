/*
 * Feeds an auction list with three row kinds into BaseMultiItemQuickAdapter: view type 0 is a
 * session banner, 1 a three-tab header and 2 an auction product. convert routes each row by its
 * view type to a bind method. That method checks the wrapped object's class before casting and
 * binds nothing when the class does not match. The tab header shares state with selectTab. Binding
 * the header stores its views in fields, taps update those views and report the tab index to the
 * hosting AuctionActivity, and selectTab lets the host change the highlight from outside.
 */
package com.syrovio.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.activity.AuctionActivity;
import com.syrovio.activity.AuctionDetailActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.SessionDetailActivity;
import com.syrovio.bean.AuctionHeaderList;
import com.syrovio.bean.AuctionPro;
import com.syrovio.entity.AuctionMultiItem;
import com.syrovio.utils.DateUtils;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuctionAdapter extends BaseMultiItemQuickAdapter<AuctionMultiItem, BaseViewHolder> {
  /**
   * Side length for product images. It is applied both to the ImageView layout params and to the
   * Glide request.
   */
  private int imageSize;
  private String currencySymbol;
  /**
   * Height of one product row, measured once. Zero means it has not been measured yet.
   */
  public float itemHeight;

  public AuctionAdapter(List<AuctionMultiItem> data, int imageSize) {
    super(data);
    // The view type numbers registered here must match the cases in bindItem.
    addItemType(0, R.layout
        .item_auction_session);
    addItemType(1, R.layout.item_auction_header);
    addItemType(2, R.layout.item_auction_product);
    this.imageSize = imageSize;
    currencySymbol = ResourceUtils.getString(R.string.money_symbol);
  }

  @Override
  protected void convert(BaseViewHolder helper, AuctionMultiItem item) {
    bindItem(helper, item);
  }

  protected void bindItem(BaseViewHolder helper, AuctionMultiItem item) {
    switch (helper.getItemViewType()) {
    case 0:
      bindHeaderItem(helper, item);
      break;

    case 1:
      bindTabItem(helper, item);
      break;

    case 2:
      bindProductItem(helper, item);
      break;

    // Rows with any other view type are left unbound.
    default:
      break;
    }
  }

  private void bindProductItem(BaseViewHolder helper, AuctionMultiItem item) {
    // Rows whose payload is not an AuctionPro are left unbound.
    if (item.getT() instanceof AuctionPro) {
      final AuctionPro product = (AuctionPro) item.getT();
      helper.setText(R.id.tv_auction_product_name, product.getName())
            .setText(R.id.tv_auction_status, product.getFlat())
            .setText(R.id.tv_auction_size, "尺寸：" + product
                .getSize());

      ImageView productImage = helper.getView(R.id.iv_auction_product);
      // Sets the layout params directly so the view is already square at imageSize before Glide
      // loads into it.
      productImage.getLayoutParams().width = imageSize;
      productImage.getLayoutParams().height = imageSize;
      com.bumptech.glide.Glide.with(mContext).load(product.getImage())
              .override(imageSize, imageSize)
              .centerCrop()
              .into(productImage);
      //只获取一次 item 的高度
      if (itemHeight == 0) {
        // Measures with no size limit, so the result is the row's natural height. Later rows see a
        // non-zero value and skip measuring.
        helper.itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        itemHeight = helper.itemView.getMeasuredHeight();
      }
      TextView priceView = helper.getView(R.id.tv_auction_price);
      // Goes through setPriceText so the currency symbol, which is the first character, is drawn
      // smaller than the amount.
      setPriceText(priceView, currencySymbol + product.getCurrent_price());

      // Status "1" means the auction has not started: the bid count is hidden and the start time
      // is followed by 开拍. Any other status, including null, shows the offer count and the end
      // time followed by 结束.
      StringBuilder sb = new StringBuilder();
      //1---未开始
      if ("1".equals(product.getStatus())) {
        // With false, setGone hides the view as GONE; with true it makes the view visible.
        helper.setGone(R.id.tv_bid_count, false);
        sb.append(DateUtils.formatTimestamp(product.getBtime()));
        sb.append("开拍");
      } else {
        helper.setGone(R.id.tv_bid_count, true);
        helper.setText(R.id.tv_bid_count, "(" + product.getOffer_count() + "次出价)");
        sb.append(DateUtils.formatTimestamp(product.getEtime()));
        sb.append("结束");
      }

      helper.setText(R.id.tv_auction_time_state, sb);

      productImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AuctionDetailActivity.start(mContext,
              product.getId());
        }
      });
    }
  }

  /**
   * Sizes the first character at 12sp and the rest at 15sp, both converted to pixels. For example,
   * for "X1200" the first span covers index 0 to 1 and the second covers 1 to 5. priceText must
   * have at least one character, or setSpan throws.
   */
  public void setPriceText(TextView priceView, String priceText) {
    //首字符（货币符号）使用 12sp，其余字符使用 15sp
    SpannableStringBuilder ssb = new SpannableStringBuilder(
        priceText);
    ssb.setSpan(new AbsoluteSizeSpan(ResourceUtils.spToPx(12.0F)), 0, 1, Spanned
        .SPAN_EXCLUSIVE_EXCLUSIVE);
    ssb.setSpan(new AbsoluteSizeSpan(ResourceUtils.spToPx(15.0F)), 1, priceText
        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    priceView.setText(ssb);
  }

  /**
   * Index of the highlighted tab. 0 is the first tab view set, 1 the third and 2 the second,
   * matching the click handlers in bindTabItem.
   */
  private int selectedTab = 0;
  /**
   * These stay null until the tab header row has been bound.
   */
  private TextView tabText1, tabText2, tabText3;
  private View tabLine1, tabLine2, tabLine3;
  private RelativeLayout tabLayout1, tabLayout2, tabLayout3;

  /**
   * Changes the highlight only when the index differs from the current one, and any value other
   * than 0 or 1 counts as 2. Before the header is bound, only selectedTab changes because tabText1
   * is still null. The other tab fields are assigned together with tabText1, so this one check
   * covers them all.
   */
  public void selectTab(int tab) {
    if (tab == 0) {
      if (selectedTab != 0) {
        selectedTab = 0;

        if (tabText1 != null) {
          // The selected tab uses dark text 0xFF303030 and a visible underline. The others use
          // lighter 0xFF888888 text, with the underline set to INVISIBLE so the layout keeps its
          // space.
          tabText1.setTextColor(0xFF303030);
          tabLine1.setVisibility(View.VISIBLE);

          tabText2.setTextColor(0xFF888888);
          tabLine2.setVisibility(View.INVISIBLE);

          tabText3.setTextColor(0xFF888888);
          tabLine3.setVisibility(View.INVISIBLE);
        }
      }
    } else if (tab == 1) {
      if (selectedTab != 1) {
        selectedTab = 1;

        if (tabText1 != null) {
          tabText1.setTextColor(0xFF888888);
          tabLine1.setVisibility(View.INVISIBLE);

          tabText2.setTextColor(0xFF888888);
          tabLine2.setVisibility(View.INVISIBLE);

          tabText3.setTextColor(0xFF303030);
          tabLine3.setVisibility(View.VISIBLE);
        }
      }
    } else {
      if (selectedTab != 2) {
        selectedTab = 2;

        if (tabText1 != null) {
          tabText1.setTextColor(0xFF888888);
          tabLine1.setVisibility(View.INVISIBLE);

          tabText2.setTextColor(0xFF303030);
          tabLine2.setVisibility(View.VISIBLE);

          tabText3.setTextColor(0xFF888888);
          tabLine3.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  /**
   * Each bind replaces the stored tab views with this holder's views, so selectTab works on the
   * most recently bound header.
   */
  private void bindTabItem(BaseViewHolder helper, AuctionMultiItem item) {
    tabText1 = helper.getView(R.id.tv1);
    tabText2 = helper.getView(R.id.tv2);
    tabText3 = helper.getView(R.id.tv3);

    tabLine1 = helper.getView(io.rong.imkit.R.id.line1);
    tabLine2 = helper.getView(R.id.line2);
    tabLine3 = helper.getView(io.rong.imkit.R.id.line3);

    tabLayout1 = helper.getView(R.id.rl1);
    tabLayout2 = helper.getView(R.id.rl2);
    tabLayout3 = helper.getView(R.id.rl3);

    tabLayout1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tap handlers set selectedTab directly, skipping selectTab's early return, and then
        // notify the host. The host is called only when the context is an AuctionActivity.
        selectedTab = 0;

        tabText1.setTextColor(0xFF303030);
        tabLine1.setVisibility(View.VISIBLE);

        tabText2.setTextColor(0xFF888888);
        tabLine2.setVisibility(View.INVISIBLE);

        tabText3.setTextColor(0xFF888888);
        tabLine3.setVisibility(View.INVISIBLE);

        if (mContext instanceof AuctionActivity) {
          ((AuctionActivity) mContext).selectTab(0);
        }
      }
    });

    tabLayout2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The second tab reports index 2, not 1.
        selectedTab = 2;

        tabText1.setTextColor(0xFF888888);
        tabLine1.setVisibility(View.INVISIBLE);

        tabText2.setTextColor(0xFF303030);
        tabLine2.setVisibility(View.VISIBLE);

        tabText3.setTextColor(0xFF888888);
        tabLine3.setVisibility(View.INVISIBLE);

        if (mContext instanceof AuctionActivity) {
          ((AuctionActivity) mContext).selectTab(2);
        }
      }
    });

    tabLayout3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectedTab = 1;

        tabText1.setTextColor(0xFF888888);
        tabLine1.setVisibility(View.INVISIBLE);

        tabText2.setTextColor(0xFF888888);
        tabLine2.setVisibility(View.INVISIBLE);

        tabText3.setTextColor(0xFF303030);
        tabLine3.setVisibility(View.VISIBLE);

        if (mContext instanceof AuctionActivity) {
          ((AuctionActivity) mContext).selectTab(1);
        }
      }
    });
  }

  private void bindHeaderItem(BaseViewHolder helper, AuctionMultiItem item) {
    // Rows whose payload is not an AuctionHeaderList are left unbound.
    if (item.getT() instanceof AuctionHeaderList) {
      final AuctionHeaderList header = (AuctionHeaderList) item.getT();
      ImageView sessionImage = helper.getView(R.id.iv_session);
      com.bumptech.glide.Glide.with(mContext).load(header.getAppindeximgid())
             .centerCrop()
             .into(sessionImage);
      helper.setText(R.id.tv_session_name, header.getActivityname());
      // For example, a count of 12 shows 拍品12件.
      helper.setText(R.id.tv_work_num, "拍品" + header.getProdcount() + "件");

      // Tapping the banner opens the session detail, passing this header's url, its name and its
      // image.
      sessionImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          SessionDetailActivity.start(mContext,
              header.getUrl(),
              header.getActivityname(), header.getActivityname(), header
                                                                      .getAppindeximgid());
        }
      });
    }
  }
}
