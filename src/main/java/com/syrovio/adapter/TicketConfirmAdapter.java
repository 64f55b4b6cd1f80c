/*
 * Fills order_listview_item rows with the tickets of an order being confirmed, through
 * ListCommonAdapter, which calls convert with each TicketordersBean and its holder.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.baseadapter.listgridcommon.CommonViewHolder;
import com.syrovio.baseadapter.listgridcommon.ListCommonAdapter;
import com.syrovio.bean.TicketConfirmResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class TicketConfirmAdapter extends ListCommonAdapter<TicketConfirmResponse.TicketordersBean> {


    public TicketConfirmAdapter(Context context, List<TicketConfirmResponse.TicketordersBean> datas) {
        super(context, datas, R.layout.order_listview_item);
    }

    @Override
    protected void convert(CommonViewHolder holder, TicketConfirmResponse.TicketordersBean element, int standPosition) {
        ImageView iv_order_pic = holder.getView(R.id.iv_order_pic);
        // The image is cached on disk in both its original and resized forms.
        Glide.with(mContext).load(element.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_order_pic);
        // setText3 returns the holder so the calls chain. The price gets a yen prefix and the
        // count an X prefix, e.g. a count of 2 shows X2.
        holder.setText3(R.id.tv_order_artname,element.getTicketname())
                .setText3(R.id.tv_order_artinfo,element.getNumber())
                .setText3(R.id.tv_order_artprice,"\u00A5" + element.getSaleprice())
                .setText3(R.id.tv_order_prodcount,"X" + element.getProdcount());
    }
}
