/*
 * Fills a list of price options for one ticket period, showing each sale price followed by 元 in an
 * item_ticket_dialog cell. Selection and coloring follow the same rules as TicketPeriodAdapter. A
 * selected cell is red; other cells show a light border with dark or gray text depending on
 * isEnable.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.baseadapter.listgridcommon.CommonViewHolder;
import com.syrovio.baseadapter.listgridcommon.ListCommonAdapter;
import com.syrovio.bean.TicketDetailResponse;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;

import java.util.List;

public class TicketPriceAdapter extends ListCommonAdapter<TicketDetailResponse.TicketBean.SubsetBean.PricesBean> {
    /**
     * -1 means nothing is selected. setSelectPosition redraws all cells to move the highlight.
     */
    private int selectPosition = -1;
    public TicketPriceAdapter(Context mContext, List<TicketDetailResponse.TicketBean.SubsetBean.PricesBean> mDatas) {
        super(mContext, mDatas, R.layout.item_ticket_dialog);
    }
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(CommonViewHolder holder, TicketDetailResponse.TicketBean.SubsetBean.PricesBean data, int position) {
        TextView tvPriceContent = (TextView) holder.getView(R.id.tv_content);
        // For a sale price of 80 the cell reads 80元. The price is concatenated as it is.
        tvPriceContent.setText(data.getSaleprice() + "元");

        int selectedColor = ResourceUtils.getColor(R.color.F33838);
        int defaultColor = ResourceUtils.getColor(R.color.bg_dedede);
        int grayColor = ResourceUtils.getColor(R.color.black_303030);
        // The selection check comes first, so a disabled price still shows as selected if its
        // position is passed in.
        if (position == selectPosition) {
            tvPriceContent.setBackground(getDrawable(selectedColor));
            tvPriceContent.setTextColor(selectedColor);
        } else {
            if (data.isEnable()) {
                tvPriceContent.setBackground(getDrawable(defaultColor));
                tvPriceContent.setTextColor(grayColor);
            } else {
                tvPriceContent.setBackground(getDrawable(defaultColor));
                tvPriceContent.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
            }
        }
    }

    public Drawable getDrawable(int color) {
        // Cells differ only in the color given here; the white fill and the other argument stay
        // fixed.
        return DrawableUtils.createRoundedStrokeDrawable(Color.WHITE, 2, color);
    }
}
