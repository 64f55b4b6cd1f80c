/*
 * Binds auction entries into item_auction_detail_art rows with the name, the price prefixed by the
 * money_symbol string, an optional bid count, and a square centre-cropped Glide image of imageSize
 * pixels. No click listener is set on these rows.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.bean.DetailAuctionResponse;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserAuctionAdapter extends BaseQuickAdapter<DetailAuctionResponse.DataBean.AuctionBean,BaseViewHolder> {
    private int imageSize;
    private String moneySymbol;

    /**
     * moneySymbol is read once here and prefixed to every price, and imageSize sets Glide's square
     * override in pixels.
     */
    public UserAuctionAdapter(@Nullable List<DetailAuctionResponse.DataBean.AuctionBean> data,int imageSize) {
        super(R.layout.item_auction_detail_art, data);

        this.imageSize = imageSize;
        moneySymbol = ResourceUtils.getString(R.string.money_symbol);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailAuctionResponse.DataBean.AuctionBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, DetailAuctionResponse.DataBean.AuctionBean artsBean){
            // The price text is the symbol followed by getArtprice as it arrives, so a price of
            // "1200" shows the symbol then 1200.
            holder.setText(R.id.tv_auction_art_name,artsBean.getArtname())
                    .setText(R.id.tv_auction_detail_price,moneySymbol+artsBean.getArtprice());

            // 竞价次数
            String offer_num = artsBean.getOffer_num();
            // offer_num is already a string. Only "0" hides the count; any other value, null
            // included, shows "(n次出价)".
            if("0".equals(offer_num)) {
                holder.setGone(R.id.tv_detail_bid_count,false);
            }else {
                holder.setGone(R.id.tv_detail_bid_count,true)
                        .setText(R.id.tv_detail_bid_count,"(" + offer_num+ "次出价)");

            }
        ImageView iv_auction_detail_art = (ImageView) holder.getView(R.id.iv_auction_detail_art);
            com.bumptech.glide.Glide.with(mContext)
                    .load(artsBean.getArtimgurl())
                    .override(imageSize,imageSize)
                    .centerCrop().into(iv_auction_detail_art);
    }
}
