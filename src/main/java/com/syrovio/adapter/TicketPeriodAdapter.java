/*
 * Fills a list of ticket periods from a ticket's subset beans, showing each period's number in an
 * item_ticket_dialog cell. One cell at a time can be marked selected. Cells are colored by
 * selection first, then by whether the period is enabled.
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

public class TicketPeriodAdapter extends ListCommonAdapter<TicketDetailResponse.TicketBean.SubsetBean> {
    /**
     * -1 means no cell is selected. Any value outside the list range also selects nothing.
     */
    private int selectPosition = -1;
    public TicketPeriodAdapter(Context mContext, List<TicketDetailResponse.TicketBean.SubsetBean> mDatas) {
        super(mContext, mDatas, R.layout.item_ticket_dialog);
    }
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws every cell so the old selection loses its highlight as the new one gains it.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(CommonViewHolder holder, TicketDetailResponse.TicketBean.SubsetBean data, int position) {
        TextView tvTimeContent = (TextView) holder.getView(R.id.tv_content);
        tvTimeContent.setText(data.getNumber());

        int selectedColor = ResourceUtils.getColor(R.color.F33838);
        int defaultColor = ResourceUtils.getColor(R.color.bg_dedede);
        int grayColor = ResourceUtils.getColor(R.color.black_303030);
        // Selection wins over enablement: a selected period is drawn red even if isEnable is
        // false. Unselected cells share the same light border and differ only in text color, dark
        // when enabled and gray when not.
        if (position == selectPosition) {
            tvTimeContent.setBackground(getDrawable(selectedColor));
            tvTimeContent.setTextColor(selectedColor);
        } else {
            if (data.isEnable()) {
                tvTimeContent.setBackground(getDrawable(defaultColor));
                tvTimeContent.setTextColor(grayColor);
            } else {
                tvTimeContent.setBackground(getDrawable(defaultColor));
                tvTimeContent.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
            }
        }
    }

    public Drawable getDrawable(int color) {
        // The only argument that varies is the state color passed in.
        return DrawableUtils.createRoundedStrokeDrawable(Color.WHITE, 2, color);
    }
}
