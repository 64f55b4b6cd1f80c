/*
 * Lists deposit transactions in a BaseQuickAdapter. Each row gets its name, time, amount and type
 * label. The amount is coloured by whether its type is "1". The bottom divider is hidden on the
 * last row. Both colours are read from resources once, in the constructor.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.DepositFlowResponse;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description：保证金流水适配器
 */

public class DepositFlowAdapter extends BaseQuickAdapter<DepositFlowResponse.DepositBean, BaseViewHolder> {

    /**
     * positiveColor is for type "1" rows and negativeColor for all others; both are read once
     * through ResourceUtils.
     */
    private int positiveColor;
    private int negativeColor;

     public DepositFlowAdapter(@Nullable List<DepositFlowResponse.DepositBean> data) {
        super(R.layout.item_deposit_flow, data);
        positiveColor = ResourceUtils.getColor(R.color.black_303030);
        negativeColor = ResourceUtils.getColor(R.color.F33838);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositFlowResponse.DepositBean item) {
        convertDeposit(helper, item);
    }

    protected void convertDeposit(BaseViewHolder holder, DepositFlowResponse.DepositBean item) {
        TextView tvFlowAmount = (TextView) holder.getView(R.id.tv_flow_amount);
        // Only type "1" gets positiveColor; any other type, null included, gets negativeColor.
        if("1".equals(item.getType())){
            tvFlowAmount.setTextColor(positiveColor);
        }else {
            tvFlowAmount.setTextColor(negativeColor);
        }

        holder.setText(R.id.tv_flow_name, item.getProduct_name())
                .setText(R.id.tv_flow_time, item.getAtime())
                .setText(R.id.tv_flow_amount, item.getDeposit())
                .setText(R.id.tv_flow_type, item.getType_name())
                ;
        // Compares the holder's adapter position with the last index of mData. With four items,
        // only the row at position 3 hides its divider. Both branches set the visibility, so a
        // recycled row never keeps a stale state.
        int position = holder.getAdapterPosition();
        View lineView = holder.getView(R.id.line_bottom);
        if(position == mData.size() - 1){
            lineView.setVisibility(View.GONE);
        }
        else {
            lineView.setVisibility(View.VISIBLE);
        }

    }

}
