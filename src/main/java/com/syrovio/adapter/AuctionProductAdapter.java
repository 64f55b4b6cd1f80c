/*
 * Binds auction items into square product tiles. Each tile gets the name, an image sized to the
 * pixel size given at construction, the current price with a smaller first character, and a status
 * line. Items with status "1" show their start time; every other status shows the end time and the
 * bid count.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.AuctionPro;
import com.syrovio.utils.DateUtils;
import com.syrovio.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Des：拍卖单品适配器
 */
public class AuctionProductAdapter extends BaseQuickAdapter<AuctionPro, BaseViewHolder> {
    /**
     * Tile edge in pixels. It is applied both to the image view's layout params and to the image
     * decode size.
     */
    private int imageSize;
    private String moneySymbol;

    @Override
    protected void convert(BaseViewHolder helper, AuctionPro item) {
        bindItem(helper, item);
    }

    public AuctionProductAdapter(@Nullable List<AuctionPro> data, int imageSize) {
        super(R.layout.item_auction_product, data);
        this.imageSize = imageSize;
        moneySymbol = ResourceUtils.getString(R.string.money_symbol);
    }

    /**
     * 设置文本字号大小
     */
    public void setSpannedText(TextView textView, String price) {
        SpannableStringBuilder style = new SpannableStringBuilder(price);
        // The price must have at least one character, or these span ranges are invalid. The first
        // character is drawn at 12dp and the rest at 15dp, so for a four-character price only
        // indices 1 to 4 get the larger size.
        style.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(12.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(15.0F)), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    protected void bindItem(BaseViewHolder helper, AuctionPro item) {
        helper.setText(R.id.tv_auction_product_name, item.getName());
        ImageView iv = helper.getView(R.id.iv_auction_product);
        // Resizing the view in place keeps every tile square at the given size, whatever size the
        // layout declares.
        iv.getLayoutParams().width = imageSize;
        iv.getLayoutParams().height = imageSize;
        Glide.with(mContext)
                .load(item.getImage()).override(imageSize, imageSize).centerCrop()
                .into(iv);
        setSpannedText((TextView) helper.getView(R.id.tv_auction_price), moneySymbol + item.getCurrent_price());
        StringBuilder sb = new StringBuilder();
        String status = item.getStatus();

        if ("1".equals(status)) { //待开拍
            helper.setGone(R.id.tv_bid_count, false);
            sb.append(DateUtils.formatTimestamp(item.getBtime()));
            sb.append("开拍");
        } else {//已经开拍
            // The bid-count view is set shown or gone in both branches, because the row may be
            // recycled from an item of the other kind.
            helper.setGone(R.id.tv_bid_count, true);
            helper.setText(R.id.tv_bid_count, "(" + item.getOffer_count() + "次出价)");
            sb.append(DateUtils.formatTimestamp(item.getEtime()));
            sb.append("结束");
        }
        helper.setText(R.id.tv_auction_time_state, sb);
    }
}
