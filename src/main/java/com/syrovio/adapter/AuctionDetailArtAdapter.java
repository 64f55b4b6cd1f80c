/*
 * Binds a single-layout list whose items are strings. Each row shows a name, a price prefixed with
 * the currency symbol, a bid-count text and an image. The currency symbol is read once from
 * resources in the constructor. convert delegates to bindArtItem, which requests the image as a
 * center-cropped square of imageSize.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuctionDetailArtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  /**
   * Passed to the image request's override, so Glide loads the picture at this square size.
   */
  private int imageSize;
  private String currencySymbol;
  public AuctionDetailArtAdapter(@Nullable List<String> data, int imageSize) {
    super(R.layout.item_auction_detail_art, data);
    this.imageSize = imageSize;
    currencySymbol = ResourceUtils.getString(R.string.money_symbol);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    bindArtItem(helper, item);
  }

  protected void bindArtItem(BaseViewHolder helper, String item) {
    helper.setText(R.id.tv_auction_art_name, "测试名称");
    helper.setText(R.id.tv_auction_detail_price, currencySymbol+"500");
    helper.setText(R.id.tv_detail_bid_count, "(5次出价)");

    ImageView artImage = helper.getView(R.id.iv_auction_detail_art);
    com.bumptech.glide.Glide.with(mContext).load(
        "http://images.gallery.example/800_400_1/artwork/2018/07/08/Art_15310437303793" +
            ".jpg")
                               .override(imageSize, imageSize)
                               .centerCrop()
                               .into(artImage);
  }
}
