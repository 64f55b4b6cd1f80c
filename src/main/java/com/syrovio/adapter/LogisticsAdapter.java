/*
 * Draws the logistics tracking steps, marking the first row with a red point and red text and
 * every other row in grey. The number of rows reported comes from setItemCount, not from the data
 * list.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.SaleDetailResponse;
import com.syrovio.utils.ResourceUtils;

import java.util.List;

public class LogisticsAdapter extends BaseListAdapter<SaleDetailResponse.LogisticsBean> {

    private List<SaleDetailResponse.LogisticsBean> logistics;
    /**
     * Starts at 0, so getItemCount reports no rows until setItemCount is called.
     */
    private int itemCount;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public LogisticsAdapter(Context context, List<SaleDetailResponse.LogisticsBean> data) {
        super(context, R.layout.logistics_item, data);
        this.logistics = data;
    }

    @Override
    protected void convert(ItemViewHolder helper, SaleDetailResponse.LogisticsBean item, int position) {
        ImageView point = (ImageView) helper.getView(R.id.point);
        TextView logisticLocation = (TextView) helper.getView(R.id.logisticLocation);
        // Row 0 is highlighted. Both branches set the point image and the text color, so a
        // recycled row never keeps the other style.
        if (position == 0) {
            point.setImageResource(R.drawable.point_red);
            logisticLocation.setTextColor(ResourceUtils.getColor(R.color.app_243_56_56));
        } else {
            point.setImageResource(R.drawable.point_grey);
            logisticLocation.setTextColor(ResourceUtils.getColor(R.color.app_100_100_100));
        }
        // Each row shows the entry's getContext() text as the location, together with its time.
        helper.setText(R.id.logisticLocation, item.getContext())
                .setText(R.id.logisticTime, item.getTime());
    }

    /**
     * Only stores the count and does not notify the adapter, so the caller must refresh the list
     * afterwards.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
