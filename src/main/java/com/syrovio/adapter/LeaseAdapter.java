/*
 * Shows lease listings in a RecyclerView, with one lease_item row per LeaseSift in the given list.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields ButterKnife fills.
 * onBindViewHolder loads the artwork image through the shared Glide RequestManager and sets the
 * name, artist and monthly price. Tapping a row's info area opens LeaseDetailsActivity for that
 * lease's artid. The list is held by reference, so changes to it show only after the adapter is
 * notified.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.LeaseDetailsActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.LeaseSift;
import com.syrovio.utils.ScreenUtils;

import java.util.List;

/**
 * description：租赁
 */

public class LeaseAdapter extends RecyclerView.Adapter {
    private List<LeaseSift> leases;//数据源
    private Context context;//上下文

    private int itemWidth;
    private com.bumptech.glide.RequestManager requestManager;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LeaseAdapter(Context context, List<LeaseSift> leases, com.bumptech.glide.RequestManager requestManager) {
        this.context = context;
        this.leases = leases;

        // Half the screen width is used as both sides of the loaded image; a 1080 px wide screen
        // gives 540 x 540. The context must be a BaseActivity or this cast throws.
        itemWidth = ScreenUtils.getScreenWidth((BaseActivity) this.context) / 2;

        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        return leases.size();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lease_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        // override plus centerCrop makes Glide produce a square of itemWidth per side, filling it
        // and cropping the overflow.
        requestManager.load(leases.get(position).getArtimgurl()).override(itemWidth, itemWidth).centerCrop().into(holder.worksImage);
        if (!TextUtils.isEmpty(leases.get(position).getArtname())) {
            // Names over 10 characters keep their first 10 and gain "...", e.g. a 12-character
            // name shows 10 plus "...". Null or empty names clear the text.
            if (leases.get(position).getArtname().length() > 10) {
                holder.artworkName.setText(leases.get(position).getArtname().substring(0, 10) + "...");
            } else {
                holder.artworkName.setText(leases.get(position).getArtname());
            }
        } else {
            holder.artworkName.setText("");
        }
        holder.artistName.setText(leases.get(position).getArtistname());
        // The price text is the rent price followed by a per-month suffix, so 300 gives "300/月".
        holder.artPrice.setText(leases.get(position).getRentprice() + "/月");

        //点击事件
        holder.worksInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index given at bind time, so the click reads whatever lease sits
                // at that index in the list when tapped.
                LeaseDetailsActivity.start(context, leases.get(position).getArtid());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.worksImage)
        ImageView worksImage;//作品图片
        @BindView(R.id.artistName)
        TextView artistName;//作者名字
        @BindView(R.id.artworkName)
        TextView artworkName;//作品名字
        @BindView(R.id.artPrice)
        TextView artPrice;//作品价格
        @BindView(R.id.worksInfo)
        LinearLayout worksInfo;//点击作品

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through LeaseAdapter$ViewHolder_ViewBinding; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
