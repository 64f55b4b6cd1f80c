/*
 * Shows a user's auction bids, with one item_my_auction row per MyOfferBean. convertItem loads the
 * image, name and price. It then picks the state label, pay button, out-date view and time field
 * from the bid status and the product status. Taps on the pay button go to the adapter's child
 * click listener.
 */
package com.syrovio.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.MyOfferBean;
import com.syrovio.utils.DateUtils;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description ：我的拍卖 adapter
 */
public class MyAuctionAdapter extends BaseQuickAdapter {

    /**
     * These colors and rounded outline drawables are built once, when the adapter is created, and
     * shared by all rows.
     */
    private int blueColor = ResourceUtils.getColor(R.color.blue_4285F4);
    private int greyColor = ResourceUtils.getColor(R.color.bg_969696);
    private Drawable blueBackground = DrawableUtils.createRoundedStrokeDrawable(Color.WHITE, 12, blueColor);
    private Drawable greyBackground = DrawableUtils.createRoundedStrokeDrawable(Color.WHITE, 12, greyColor);

    public MyAuctionAdapter(@Nullable List<MyOfferBean> data) {
        super(R.layout.item_my_auction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (MyOfferBean) item);
    }

    protected void convertItem(BaseViewHolder helper, MyOfferBean item) {

        com.bumptech.glide.Glide.with(mContext)
                .load(item.getImage())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_auction));

        helper.setText(R.id.tv_auction_name, item.getName()).
                setText(R.id.tv_auction_product_price, ResourceUtils.getString(R.string.money_symbol) + item.getPrice());
        //btn_to_pay 去付款

        String time;
        TextView tvAuctionState = helper.getView(R.id.tv_auction_state);
        Button btnToPay = helper.getView(R.id.btn_to_pay);
        String status = item.getStatus();
        String productStatus = item.getProduct_status();
        // Status "1" shows a blue leading label with atime, and status "2" shows a grey out label
        // with otime. Any other status hides the label and uses stime.
        if ("1".equals(status)) {
            tvAuctionState.setBackground(blueBackground);
            tvAuctionState.setTextColor(blueColor);
            tvAuctionState.setText("领先");
            tvAuctionState.setVisibility(View.VISIBLE);
            btnToPay.setVisibility(View.GONE);

            time = item.getAtime();
            // setGone with false hides the view. Each branch sets all three views because rows are
            // reused.
            helper.setGone(R.id.tv_out_date, false);
        } else if ("2".equals(status)) {
            tvAuctionState.setBackground(greyBackground);
            tvAuctionState.setTextColor(greyColor);
            tvAuctionState.setText("出局");
            tvAuctionState.setVisibility(View.VISIBLE);
            btnToPay.setVisibility(View.GONE);

            time =  item.getOtime();
            helper.setGone(R.id.tv_out_date, false);
        } else if ("3".equals(status)) {
            tvAuctionState.setVisibility(View.GONE);
            // Within status "3", only product status "3" shows the pay button. Product status "7"
            // and any other value show the out-date view instead.
            if ("3".equals(productStatus)) {
                helper.setGone(R.id.tv_out_date, false);
                btnToPay.setVisibility(View.VISIBLE);
            } else if ("7".equals(productStatus)) {
                helper.setGone(R.id.tv_out_date, true);
                btnToPay.setVisibility(View.GONE);
            } else {
                helper.setGone(R.id.tv_out_date, true);
                btnToPay.setVisibility(View.GONE);
            }

            time = item.getStime();
        } else {
            tvAuctionState.setVisibility(View.GONE);
            helper.setGone(R.id.tv_out_date, true);
            btnToPay.setVisibility(View.GONE);

            time = item.getStime();
        }
        helper.setText(R.id.tv_auction_time, DateUtils.formatTimestamp(time));

        //设置去付款按钮
        helper.addOnClickListener(R.id.btn_to_pay);
        //已下架：产品被下架 6
        helper.setGone(R.id.iv_un_shelve, "6".equals(productStatus));




    }
}
