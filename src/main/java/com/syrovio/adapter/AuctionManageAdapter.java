/*
 * Binds auction records into the rows of an artist's auction management list, one row per item,
 * through the list library's convert callback. bindItem reads the item's status string to choose
 * the time text, whether the bid count shows, and which of the edit, unshelve, delete and
 * republish controls appear. The type given at construction decides whether republish may appear.
 * setActionVisibility is the one place that turns the four booleans into visible or gone. Taps on
 * the edit, delete and republish views are forwarded to the adapter's child click listener.
 */
package com.syrovio.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
 * Des：艺术家管理拍卖adapter
 */
public class AuctionManageAdapter extends BaseQuickAdapter<AuctionPro, BaseViewHolder> {

    /**
     * Currency prefix, read once from resources and placed before every current price.
     */
    private String moneySymbol;
    /**
     * Mode flag from the caller. Only the value "1" has an effect: it lets the republish control
     * show for status 7 and for the fallback branch other than status 6.
     */
    private String type;

    public AuctionManageAdapter(@Nullable List<AuctionPro> data, String type) {
        super(R.layout.item_auction_manage, data);
        moneySymbol = ResourceUtils.getString(R.string.money_symbol);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionPro item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, AuctionPro item) {
        //拍卖图片
        ImageView iv_auction = helper.getView(R.id.iv_auction);
        Glide.with(mContext).load(item.getImage()).centerCrop().into(iv_auction);

        //出价次数
        TextView tvAuctionNum = helper.getView(R.id.tv_price_count);
        String status = item.getStatus();

        boolean isAuctionRePublish="1".equals(type);//我的拍卖 判断是否是  再发布

        String time_Text_all = "";
        // Every status branch sets the time text, the bid-count visibility and the action
        // controls, because a recycled row keeps whatever its previous item left there.
        if ("1".equals(status)) {//待开拍
            String startTime = DateUtils.formatTimestamp(item.getBtime());
            tvAuctionNum.setVisibility(View.GONE);
            time_Text_all = startTime + "开拍";
            setActionVisibility(helper, true, false, false,false);
        } else if ("3".equals(status)) {//已结束
            tvAuctionNum.setVisibility(View.GONE);
            time_Text_all = DateUtils.formatTimestamp(item.getEtime()) + "结束";
            setActionVisibility(helper, false, false, false,false);
        } else if ("2".equals(status)) {//拍卖中
            String startTime = DateUtils.formatTimestamp(item.getBtime());
            tvAuctionNum.setVisibility(View.VISIBLE);
            String pay_count = "出价次数：" + item.getOffer_count();
            SpannableStringBuilder style = new SpannableStringBuilder(pay_count);
            // Colors only the count after the label. With an offer count of 12 the text is 7
            // characters long, so the span covers indices 5 to 7 and the 5-character label stays
            // uncolored.
            style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.F33838)), ("出价次数：").length(), pay_count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAuctionNum.setText(style);
            // Running auctions show the start and end times joined by a dash, instead of a single
            // time with a suffix.
            time_Text_all = startTime + "——" + DateUtils.formatTimestamp(item.getEtime());
            setActionVisibility(helper, false, false, false,false);
        } else if ("5".equals(status)) {
            time_Text_all = DateUtils.formatTimestamp(item.getEtime()) + "结束";
            showOfferCount(item, tvAuctionNum);
            setActionVisibility(helper, false, false, false,false);
        } else if ("7".equals(status)) {
            time_Text_all = DateUtils.formatTimestamp(item.getEtime()) + "结束";
            showOfferCount(item, tvAuctionNum);
            // Status 7 keeps the bid count and shows delete; republish shows only in mode "1".
            setActionVisibility(helper, false, false, true,isAuctionRePublish);
        } else {
            // Any other status, including 6, shows the bare end time with no suffix and hides the
            // bid count. Only status 6 shows the unshelve and delete controls.
            time_Text_all = DateUtils.formatTimestamp(item.getEtime());
            tvAuctionNum.setVisibility(View.GONE);
            if ("6".equals(status)) {
                setActionVisibility(helper, false, true, true,false);
            } else {
                setActionVisibility(helper, false, false, true,isAuctionRePublish);
            }
        }

        helper.setText(R.id.tv_auction_time, time_Text_all);
        helper.setText(R.id.tv_auction_name, item.getName())
                .setText(R.id.tv_auction_price, moneySymbol + item.getCurrent_price());

        // Registers the three child views so that a tap reaches the adapter's child click listener
        // together with the row position. This runs on every bind.
        helper.addOnClickListener(R.id.tv_auction_edit).addOnClickListener(R.id.tv_auction_delete).addOnClickListener(R.id.tv_auction_republish);

    }

    /**
     * 显示出价次数
     */
    @NonNull
    private void showOfferCount(AuctionPro item, TextView tvAuctionNum) {
        // Forces the count visible, because a recycled row may come from a status that hid it. The
        // coloring matches the running-auction branch.
        tvAuctionNum.setVisibility(View.VISIBLE);
        String pay_count = "出价次数：" + item.getOffer_count();
        SpannableStringBuilder style = new SpannableStringBuilder(pay_count);
        style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.F33838)), ("出价次数：").length(), pay_count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAuctionNum.setText(style);
    }

    /**
     * @param edit_visibility   编辑是否隐藏 true 显示  false 隐藏
     * @param unSelf_visibility 是否下架 true 显示  false 隐藏
     * @param delete_visibility 是否删除 true 显示  false 隐藏
     * @param isRePublish       是否再发布  true 显示  false 隐藏
     */
    public void setActionVisibility(BaseViewHolder helper, boolean edit_visibility, boolean unSelf_visibility, boolean delete_visibility,boolean isRePublish) {
        // setGone with true makes a view visible and with false makes it gone, so each boolean
        // means "shown".
        helper.setGone(R.id.tv_auction_edit, edit_visibility)
                .setGone(R.id.iv_un_shelve, unSelf_visibility)
                .setGone(R.id.tv_auction_delete, delete_visibility)
                .setGone(R.id.tv_auction_republish, isRePublish);
    }
}
