/*
 * Shows a list of frame images with a selection marker on exactly one row. setSelectedPosition
 * stores the chosen index and redraws every row, and bindItem compares each row's adapter position
 * against that index. Position 0 is marked until another index is set.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;

import com.syrovio.activity.R;
import com.syrovio.entity.ScenseSelectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class  ScenseSelectAdapter extends BaseQuickAdapter<ScenseSelectEntity, BaseViewHolder> {

    private int selectedPosition = 0;

    public ScenseSelectAdapter(int layoutResId, @Nullable List<ScenseSelectEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenseSelectEntity item) {
        bindItem(helper, item);
    }

    /**
     * A full refresh is used so that the previously marked row also rebinds and hides its marker.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder helper, final ScenseSelectEntity item) {
        helper.setImageResource(R.id.iv_item_frame, item.getFrameId());
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setVisible(R.id.iv_scense_select, true);
        } else {
            helper.setVisible(R.id.iv_scense_select, false);
        }
    }

}
