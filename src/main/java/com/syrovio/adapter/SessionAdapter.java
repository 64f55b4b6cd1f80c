/*
 * Renders ArtWorks items as rows in the adapter_session layout, each with a cropped, rounded
 * image, a title, a time and a description. Tapping anywhere on a row opens SessionDetailActivity
 * with that item's URL, name, description and image.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.activity.SessionDetailActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.entity.ArtWorks;

import java.util.List;

public class SessionAdapter extends BaseListAdapter<ArtWorks> {

    public SessionAdapter(Context context, List<ArtWorks> data) {
        super(context, R.layout.adapter_session, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, final ArtWorks item, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.adapter_session_iv);
        // CenterCrop runs before the rounding, so the corners (radius 10, margin 0) are cut on the
        // image after it has been cropped to fill the view.
        com.bumptech.glide.Glide.with(mContext).load(item.getProductimg())
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(mContext), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(mContext, 10, 0)}).into(iv);
        holder.setText(R.id.adapter_session_title, item.getProductname())
                .setText(R.id.adapter_session_time, item.getAtime())
                .setText(R.id.adapter_session_content, item.getProductdesc());
        // The listener goes on the whole row view and is set again on every bind, so it opens the
        // item bound last rather than an earlier one.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionDetailActivity.start(mContext, item.getProducturl(), item.getProductname(), item.getProductdesc(), item.getProductimg());
            }
        });
    }
}
