/*
 * Shows coupons in a BaseQuickAdapter list. convertCoupon styles every row as an active coupon and
 * writes its validity period, title, minimum spend and scope. setCouponValue writes the amount
 * with the currency symbol at a fixed small size. The symbol is read from resources once and
 * cached in a field for later rows.
 */
package com.syrovio.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.entity.CouponEntityV1_1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description：优惠券适配器
 */

public class CouponAdapter extends BaseQuickAdapter<CouponEntityV1_1, BaseViewHolder> {

    /**
     * Colours are parsed once in the constructor instead of on every bind.
     */
    private int accentColor;
    private int grayColor;
    /**
     * Empty until the first setCouponValue call, which fills it from R.string.money_symbol.
     */
    private String currencySymbol;

    public CouponAdapter(@LayoutRes int layoutResId, @Nullable List<CouponEntityV1_1> data) {
        super(layoutResId, data);
        accentColor = Color.parseColor("#FFFF5757");
        grayColor = Color.parseColor("#FF5D5D5D");
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntityV1_1 item) {
        convertCoupon(helper, item);
    }

    protected void convertCoupon(BaseViewHolder holder, CouponEntityV1_1 item) {
        View view = holder.getView(R.id.item_coupon_content);
        TextView tvCouponValue = (TextView) holder.getView(R.id.tv_coupon_value);
        tvCouponValue.setTextColor(accentColor);
        // Every row gets the accent text colour and the in-use background, whatever the coupon's
        // state.
        view.setBackgroundResource(R.drawable.coupon_inuse_bg);

        // Builds "begin至end" for the validity period and "满X可用" for the minimum spend from the
        // entity's strings.
        holder.setText(R.id.tv_time_limit, item.getBegintime()+"至"+item.getEndtime())
                .setText(R.id.tv_coupon_type, item.getTitle())
                .setText(R.id.tv_value_limit, "满"+item.getConditionprice()+"可用");

        // application "0" marks a coupon valid for everything; any other value shows the activity
        // name as its only scope.
        if("0".equals(item.getApplication())){
            holder.setText(R.id.tv_instruction, "全场通用");
        }else {
            holder.setText(R.id.tv_instruction, "仅限用于"+item.getActivityname());
        }
        setCouponValue(tvCouponValue, item.getCouponsnumber());
    }

    /**
     * Prepends the cached symbol and gives only the first character a 15-unit size; true makes the
     * unit dip. With a one-character symbol S and the value 20, the text is S20: S is resized and
     * 20 keeps the TextView's own size.
     */
    public void setCouponValue(TextView textView, String couponValue) {
        if (TextUtils.isEmpty(currencySymbol)) {
            currencySymbol = textView.getContext().getResources().getString(R.string.money_symbol);
        }
        String target = currencySymbol + couponValue;

        SpannableStringBuilder spanStr = new SpannableStringBuilder(target);

        AbsoluteSizeSpan size = new AbsoluteSizeSpan(15, true);
        spanStr.setSpan(size, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
    }
}
