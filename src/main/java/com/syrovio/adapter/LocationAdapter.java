/*
 * Lists map POIs with their title and address snippet, and shows a tick on the row chosen through
 * setSelectedPosition.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.syrovio.activity.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter {

    /**
     * A value of -1 selects no row.
     */
    private int selectedPosition = -1;

    public LocationAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_choose_location, data);
    }

    /**
     * Only stores the index; the rows change after the adapter is refreshed.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (PoiItem) item);
    }

    protected void convertItem(BaseViewHolder helper, PoiItem item) {
        // Header rows are subtracted so the index refers to the data; with one header, layout
        // position 3 is data item 2. setGone shows the tick when the condition is true.
        helper.setGone(R.id.iv_tick, (helper.getLayoutPosition() - getHeaderLayoutCount()) == selectedPosition);

        helper.setText(R.id.tv_location, item.getTitle())
                .setText(R.id.tv_location_detail, item.getSnippet());
    }
}
