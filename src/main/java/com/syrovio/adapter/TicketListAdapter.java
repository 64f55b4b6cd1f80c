/*
 * Shows a ticket list in a RecyclerView through BaseQuickAdapter, where convert casts each item to
 * TicketBean. bindTicket then fills the row and opens TicketDetailActivity with the ticket id on
 * tap. It builds price and time texts that collapse to a single value when the minimum and maximum
 * match. The bottom divider is hidden on the row at the last index of mData.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.activity.ticket.TicketDetailActivity;
import com.syrovio.bean.TicketListResponse;
import com.syrovio.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TicketListAdapter extends BaseQuickAdapter {

    public TicketListAdapter(@Nullable List data) {
        super(R.layout.item_ticket_list, data);
    }

    protected void bindTicket(BaseViewHolder helper, final TicketListResponse.TicketBean ticket) {
        /* 跳转详情页 */
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketDetailActivity.start(mContext, ticket.getTicketid());
            }
        });

        ImageView iv_ticket = helper.getView(R.id.iv_ticket);
        Glide.with(mContext).load(ticket.getImage()).centerCrop().into(iv_ticket);
        // The recommendation label is shown only when recomend is exactly "1"; any other value,
        // including null, hides it.
        helper.setGone(R.id.lable_reco, "1".equals(ticket.getRecomend()));

        // 显示售价
        String minPrice = ticket.getMin_saleprice();
        String maxPrice = ticket.getMax_saleprice();
        // The money symbol comes from string resources. E.g. min 80 and max 120 give the symbol
        // followed by 80 － 120, while 80 and 80 give the symbol and 80.
        StringBuilder priceBuilder = new StringBuilder(ResourceUtils.getString(R.string.money_symbol));
        // A null minimum takes the range branch, since equals cannot be called on it.
        if (minPrice == null || !minPrice.equals(maxPrice)) {
            priceBuilder.append(minPrice).append(" － ").append(maxPrice);
        } else {
            priceBuilder.append(minPrice);
        }

        String minTime = ticket.getMin_number();
        String maxTime = ticket.getMax_number();
        // The time text follows the same rule as the price, comparing min_number with max_number.
        StringBuilder timeBuilder = new StringBuilder("时间： ");
        if (minTime == null || !minTime.equals(maxTime)) {
            timeBuilder.append(ticket.getMin_number()).append(" － ").append(ticket.getMax_number());
        } else {
            timeBuilder.append(ticket.getMin_number());
        }
        helper.setText(R.id.tv_ticket_time, timeBuilder);

        helper.setText(R.id.tv_tivket_name, ticket.getTicketname())
                .setText(R.id.tv_ticket_address, "地点： " + ticket.getAddress())
                .setText(R.id.tv_ticket_price, priceBuilder);

        // item 位置
        int itemPosition = helper.getAdapterPosition();
        View line_bottom = helper.getView(R.id.line_bottom);
        // With five items, only position 4 hides line_bottom. Both branches set the visibility so
        // that a recycled row does not keep a hidden divider.
        if (itemPosition == mData.size() - 1){
            line_bottom.setVisibility(View.GONE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast requires every data item to be a TicketBean.
        bindTicket(baseViewHolder, (TicketListResponse.TicketBean) obj);
    }
}
