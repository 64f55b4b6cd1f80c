/*
 * Binds coupon entries into list rows where the user picks one coupon. Each row is styled by the
 * coupon's availability flag: "1" gets the active colours and background, and "0" gets the
 * greyed-out set. The adapter keeps one selected position. setSelectedPosition stores it and
 * redraws every row, and bindCoupon checks a row's radio button only when its position matches and
 * the coupon is available. The coupon amount is shown with a currency symbol prefix, which is
 * loaded from resources once and then cached.
 */
package com.syrovio.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.entity.ChooseCoupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseCouponAdapter extends BaseQuickAdapter {
    private String moneySymbol;
    private String keyword;
    /**
     * Adapter position of the chosen row; NO_POSITION means nothing has been chosen yet.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    private int colorRed;
    private int colorDark;
    private int colorGray;
    private int colorLightGray;
    private int colorDisabled;

    public ChooseCouponAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // Colours are parsed once here so that each bind reuses the same ARGB ints.
        colorRed = Color.parseColor("#FFe72420");
        colorDark = Color.parseColor("#FF303030");
        colorGray = Color.parseColor("#FF646464");
        colorLightGray = Color.parseColor("#FF969696");
        colorDisabled = Color.parseColor("#FFcccccc");
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The list holds raw objects, so every item must be a ChooseCoupon or this cast throws
        // ClassCastException.
        bindCoupon(holder, (ChooseCoupon) item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds the previously checked row as well as the new one, so the old
        // radio button is cleared.
        notifyDataSetChanged();
    }

    protected void bindCoupon(BaseViewHolder holder, ChooseCoupon coupon) {
        View contentView = holder.getView(R.id.item_coupon_content);
        TextView couponValue = holder.getView(R.id.tv_coupon_value);
        TextView timeLimit = holder.getView(R.id.tv_time_limit);
        TextView couponType = holder.getView(R.id.tv_coupon_type);
        TextView valueLimit = holder.getView(R.id.tv_value_limit);
        TextView instruction = holder.getView(R.id.tv_instruction);

        // A flag other than "1" or "0", including null, matches neither branch, so the row keeps
        // the colours and background from its last bind.
        if ("1".equals(coupon.getIsavailable())) {
            couponValue.setTextColor(colorRed);
            timeLimit.setTextColor(colorLightGray);
            couponType.setTextColor(colorDark);
            valueLimit.setTextColor(colorGray);
            instruction.setTextColor(colorLightGray);
            contentView.setBackgroundResource(R.drawable.coupon_inuse_bg);
        } else if ("0".equals(coupon.getIsavailable())) {
            couponValue.setTextColor(colorDisabled);
            timeLimit.setTextColor(colorDisabled);
            couponType.setTextColor(colorDisabled);
            valueLimit.setTextColor(colorDisabled);
            instruction.setTextColor(colorDisabled);
            contentView.setBackgroundResource(R.drawable.coupon_unuse_bg);
        }

        // The texts are built by string concatenation, so a null getter shows up as the text
        // "null" rather than throwing.
        holder.setText(R.id.tv_time_limit, coupon.getBegintime() + "至" + coupon.getEndtime()).
                setText(R.id.tv_coupon_type, coupon.getTitle()).
                setText(R.id.tv_value_limit, "满" + coupon.getConditionprice() + "可用");
        // An application value of "0" selects the fixed text; any other value, null included,
        // appends the activity name.
        if ("0".equals(coupon.getApplication()))
            holder.setText(R.id.tv_instruction, "全场通用");
        else
            holder.setText(R.id.tv_instruction, "仅限用于" + coupon.getActivityname());

        setCouponValue(couponValue, coupon.getCouponsnumber());

        RadioButton rb = holder.getView(R.id.rb_choose);
        // The row's current adapter position is what gets compared with selectedPosition, and an
        // unavailable coupon is never shown as checked even when selected.
        int pos = holder.getAdapterPosition();
        if (selectedPosition == pos && "1".equals(coupon.getIsavailable())) {
            rb.setChecked(true);
        } else {
            rb.setChecked(false);
        }
    }

    public void setCouponValue(TextView tv, String value) {
        // The symbol is fetched through the TextView's context on the first call and cached in the
        // field for later rows.
        if (TextUtils.isEmpty(moneySymbol))
            moneySymbol = tv.getContext().getResources().getString(R.string.money_symbol);
        value = moneySymbol + value;
        final SpannableStringBuilder sb = new SpannableStringBuilder(value);
        final AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
        // Only index 0 to 1, the single symbol character, is set to 15 dp because the second
        // argument is dip=true; the amount keeps the TextView's own size. For the value "20", the
        // text is the symbol followed by "20", and only the symbol is resized.
        sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }

}
