/*
 * Lists the bid records of an auction, one row per OfferRecordBean. Each row shows an avatar, the
 * bidder name, the price with the currency symbol, the time and a status label. convert delegates
 * to bindHistoryItem, which also hides the divider on the last row.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.AuctionDetailResponse;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuctionDetailHistoryAdapter extends BaseQuickAdapter<AuctionDetailResponse
    .OfferRecordBean, BaseViewHolder> {
  private String currencySymbol;
  public AuctionDetailHistoryAdapter(@Nullable List<AuctionDetailResponse.OfferRecordBean> data) {
    super(R.layout.item_cuation_detail_process, data);
    currencySymbol = ResourceUtils.getString(R.string.money_symbol);
  }

  @Override
  protected void convert(BaseViewHolder helper, AuctionDetailResponse.OfferRecordBean item) {
    bindHistoryItem(helper, item);
  }

  protected void bindHistoryItem(BaseViewHolder helper, AuctionDetailResponse
      .OfferRecordBean item) {
    // Only the row at position size - 1 hides its divider. Every other row sets the divider
    // visible again, because holders are recycled.
    if (helper.getAdapterPosition() == mData.size() - 1) {
      helper.setGone(R.id.divider, false);
    } else {
      helper.setGone(R.id.divider, true);
    }

    CircleImageView personImage = helper.getView(R.id.civ_auction_person_avatar);
    com.bumptech.glide.Glide.with(mContext).load(item.getOffer_userimg())
                               .into(personImage);

    // The name must not be null. Names longer than ten characters keep their first ten and gain
    // "..."; for example, thirteen characters become ten plus "...".
    String customerPhone = item.getOffer_username();
    helper.setText(R.id.tv_phone,
        customerPhone.length() > 10 ? customerPhone.substring(0, 10) + "..." :
            customerPhone);

    helper.setText(R.id.tv_auction_price, currencySymbol + item.getOffer_price());
    helper.setText(R.id.tv_auction_price_time, item.getOffer_time());

    String state = item.getOffer_status();//1、3---领先   4---已过期   其他---出局
    TextView stateView = helper.getView(R.id.auction_price_state);
    // "1" and "3" show 领先 with the view enabled, and "4" shows 已过期 with it disabled. Any other
    // value, including null, shows 出局 disabled. Calling equals on the literals means a null state
    // does not throw.
    if ("1".equals(state) || "3".equals(state)) {
      stateView.setText("领先");
      stateView.setEnabled(true);
    } else if("4".equals(state)){
      stateView.setText("已过期");
      stateView.setEnabled(false);
    }else {
      stateView.setText("出局");
      stateView.setEnabled(false);
    }
  }
}
