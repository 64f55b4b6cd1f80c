/*
 * Binds DetailAllProductResponse.ArtsBean entries into artwork cells. Each cell shows the name, a
 * price or the 私洽 label, a bid count, a square centre-cropped image of imageSize pixels, and a
 * click action. A click opens ArtInfoActivity for type 1 and AuctionDetailActivity for any other
 * type. The bid-count view's visibility is set by the type check and again by the offer-count
 * check, and the later check decides its final state.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.AuctionDetailActivity;
import com.syrovio.activity.R;
import com.syrovio.bean.DetailAllProductResponse;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserAllWorksAdapter extends BaseQuickAdapter<DetailAllProductResponse.ArtsBean,BaseViewHolder>{
    private int imageSize;
    private String moneySymbol;

    /**
     * imageSize is the edge in pixels passed to Glide's override, so every cell decodes a square
     * bitmap of that size.
     */
    public UserAllWorksAdapter(@Nullable List<DetailAllProductResponse.ArtsBean> data,int imageSize) {
        super(R.layout.item_all_product_detail_art, data);
        this.imageSize = imageSize;
        moneySymbol = ResourceUtils.getString(R.string.money_symbol);

    }

    @Override
    protected void convert(BaseViewHolder helper, DetailAllProductResponse.ArtsBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder,final DetailAllProductResponse.ArtsBean artsBean){
        final ImageView iv_auction_detail_art = (ImageView) holder.getView(R.id.iv_auction_detail_art);

        // Only types 1 and 2 set the art name here. The visibility chosen for tv_detail_bid_count
        // is decided again by the offer count below.
        if (artsBean.getType() == 1) {
            holder.setGone(R.id.tv_detail_bid_count,false)
                    .setText(R.id.tv_auction_art_name,artsBean.getArtname());
        }else if(artsBean.getType() == 2){
            holder.setGone(R.id.tv_detail_bid_count,true)
                    .setText(R.id.tv_auction_art_name,artsBean.getArtname());
        }

        // "1": show 私洽 instead of a price
        if (artsBean.getPrivate_chat().equals("1")) {
            holder.setText(R.id.tv_auction_detail_price,"私洽");
        }else{
            holder.setText(R.id.tv_auction_detail_price,artsBean.getArtprice());
        }

        // In this BaseViewHolder, setGone's boolean is the visible flag. An offer_num of 0 hides
        // the count, while 3 shows "(3次出价)".
        String   offerCount = artsBean.getOffer_num() + "";
        if ("0".equals(offerCount)) {
            holder.setGone(R.id.tv_detail_bid_count,false);
        } else {
            holder.setGone(R.id.tv_detail_bid_count,true)
                    .setText(R.id.tv_detail_bid_count,"(" + offerCount+ "次出价)");
        }

        com.bumptech.glide.Glide.with(mContext)
                .load( artsBean.getArtimgurl())
                .override(imageSize,imageSize)
                .centerCrop().into(iv_auction_detail_art);


        iv_auction_detail_art.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens ArtInfoActivity, and every other type, not only 2, opens the
                // auction detail.
                if (artsBean.getType() == 1) {
                    ArtInfoActivity.start(mContext, artsBean.getArtid());

                } else {
                    AuctionDetailActivity.start(mContext, artsBean.getArtid());

                }
            }
        });
    }
}
