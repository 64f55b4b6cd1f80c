/*
 * Shows a seller's artworks as RecyclerView rows, each with an image, name, info, stock, price and
 * a status that decides which action buttons appear. onCreateViewHolder inflates a row into a
 * ViewHolder that ButterKnife fills, and onBindViewHolder hands it to bindItem, which reads the
 * artwork at that position from the shared list. A button click either opens
 * ModifyWorkInfoOneActivity directly or passes the row position to the OnArtActionListener given
 * through setListener, which handles shelving and deletion. When the user type given at
 * construction equals "1", the edit and shelving buttons are switched off.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ModifyWorkInfoOneActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ArtManagement;
import com.bumptech.glide.Glide;

import java.util.List;

public class ArtManageAdapter extends RecyclerView
        .Adapter {
    private List<ArtManagement.DataBean.ArtwortsBean> artworks;
    private Context mContext;
    private OnArtActionListener listener;
    /**
     * This value is only compared against "1". A null value counts as any other type, because
     * equals is called on the literal.
     */
    private String mUserType;

    /**
     * Click handlers read this field when the click happens, so a listener set after binding still
     * gets clicks. With no listener set, the delete and shelf buttons do nothing.
     */
    public void setListener(OnArtActionListener listener) {
        this.listener = listener;
    }

    public ArtManageAdapter(Context mContext, List<ArtManagement
            .DataBean.ArtwortsBean> data, String mUserType) {
        this.mContext = mContext;
        this.artworks = data;
        this.mUserType = mUserType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * The list passed to the constructor must be non-null. It is held, not copied, so later
     * changes to it show only after a notify call on this adapter.
     */
    @Override
    public int getItemCount() {
        return artworks.size();
    }

    /**
     * Each status branch sets the visibility of the views it uses, because holders are recycled
     * and a row last bound to another status would otherwise keep that status's buttons. position
     * is captured as final, so the click handlers pass the position the row had when it was bound.
     */
    public void bindItem(ViewHolder holder, final int position) {
        Glide.with(mContext)
                .load(artworks.get(position).getProductimg())
                .placeholder(R.drawable.icon_default)
                .centerCrop()
                .into(holder.ivOrderPic);
        holder.tvOrderArtname.setText(artworks.get(position).getProductname());

        // When private_chat is "1", a fixed label replaces the sale price.
        if(artworks.get(position).getPrivate_chat().equals("1")){
            holder.tvOrderPrice.setText("私洽");
        }else {
            holder.tvOrderPrice.setText(artworks.get(position).getSaleprice());
        }

        holder.tvOrderStockinfo.setText("库存：" + artworks.get(position)
                .getStock_info());
        holder.tvOrderArtinfo.setText(artworks.get(position).getArtinfo());

        // Example: status "3" with user type "2" shows the status text in red and shows the button
        // row. btnOne opens ModifyWorkInfoOneActivity with this artwork's id, and btnTwo calls
        // listener.delete(position). With user type "1", only the delete button remains.
        switch (artworks.get(position).getStatus()) {
            case "1"://待审核
                holder.tvOrderStatus.setText("待审核");
                holder.tvOrderStatus.setTextColor(Color.parseColor("#303030"));
                holder.vBtn.setVisibility(View.GONE);
                holder.rlBtn.setVisibility(View.GONE);
                break;
            case "3"://审核未通过
                holder.tvOrderStatus.setText("审核不通过");
                holder.tvOrderStatus.setTextColor(Color.parseColor("#E72420"));
                holder.vBtn.setVisibility(View.VISIBLE);
                holder.rlBtn.setVisibility(View.VISIBLE);

                // For user type "1" only the edit button is hidden. The delete button below stays,
                // so these users can still delete a rejected artwork.
                if ("1".equals(mUserType)) {
                    holder.btnOne.setVisibility(View.GONE);
                } else {
                    holder.btnOne.setVisibility(View.VISIBLE);
                    holder.btnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModifyWorkInfoOneActivity.start(mContext , artworks.get(position).getArtid());
                        }
                    });
                }
                holder.btnTwo.setVisibility(View.VISIBLE);
                holder.btnTwo.setText("删除");
                holder.btnTwo.setTextColor(Color.parseColor("#303030"));
                // The delete button uses the right-hand selector background, while the
                // take-off-shelf button in status "2" uses the left-hand one.
                holder.btnTwo.setBackgroundDrawable(mContext.getResources()
                        .getDrawable(R.drawable.btn_artmanage_right_selector));
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.delete(position);
                        }
                    }
                });
                break;
            case "2"://出售中
                holder.tvOrderStatus.setText("出售中");
                holder.tvOrderStatus.setTextColor(Color.parseColor("#303030"));
                holder.vBtn.setVisibility(View.VISIBLE);
                holder.rlBtn.setVisibility(View.VISIBLE);
                // Items for sale offer one action: btnOne is hidden, and btnTwo reports
                // takeOffShelf(position) to the listener.
                holder.btnOne.setVisibility(View.GONE);
                holder.btnTwo.setVisibility(View.VISIBLE);
                holder.btnTwo.setText("下架");
                holder.btnTwo.setTextColor(Color.parseColor("#303030"));
                holder.btnTwo.setBackgroundDrawable(mContext.getResources()
                        .getDrawable(R.drawable.btn_artmanage_left_selector));
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.takeOffShelf(position);
                        }
                    }
                });
                break;
            case "8"://待出售
                holder.tvOrderStatus.setText("待出售");
                holder.tvOrderStatus.setTextColor(Color.parseColor("#303030"));

                // For user type "1", the button row and both buttons are hidden, so these users
                // see no actions on pending items. Other users get the edit button and a red
                // put-on-shelf button.
                if ("1".equals(mUserType)) {
                    holder.vBtn.setVisibility(View.GONE);
                    holder.rlBtn.setVisibility(View.GONE);
                } else {
                    holder.vBtn.setVisibility(View.VISIBLE);
                    holder.rlBtn.setVisibility(View.VISIBLE);
                }
                if ("1".equals(mUserType)) {
                    holder.btnOne.setVisibility(View.GONE);
                } else {
                    holder.btnOne.setVisibility(View.VISIBLE);
                    holder.btnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModifyWorkInfoOneActivity.start(mContext , artworks.get(position).getArtid());
                        }
                    });
                }

                if ("1".equals(mUserType)) {
                    holder.btnTwo.setVisibility(View.GONE);
                } else {
                    holder.btnTwo.setVisibility(View.VISIBLE);
                    holder.btnTwo.setText("上架");
                    holder.btnTwo.setTextColor(Color.parseColor("#E72420"));
                    holder.btnTwo.setBackgroundDrawable(mContext.getResources()
                            .getDrawable(R.drawable.btn_artmanage_right_selector));
                    // The shelving itself is not done here. The listener only receives the
                    // position, and this row's buttons change only when the item is bound again.
                    holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.putOnShelf(position);
                            }
                        }
                    });
                }
                break;
            case "55"://已出售
                holder.tvOrderStatus.setText("已出售");
                holder.tvOrderStatus.setTextColor(Color.parseColor("#303030"));
                // Sold items show only their status; the button row is hidden.
                holder.vBtn.setVisibility(View.GONE);
                holder.rlBtn.setVisibility(View.GONE);
                break;
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent,
                                        int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artmanage_listview_item,
                        parent, false);
        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView
            .ViewHolder {
        @BindView(R.id.iv_order_pic)
        ImageView ivOrderPic;
        @BindView(R.id.tv_order_artname)
        TextView tvOrderArtname;
        @BindView(R.id.tv_order_artinfo)
        TextView tvOrderArtinfo;
        @BindView(R.id.tv_order_stock_info)
        TextView tvOrderStockinfo;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.v_btn)
        View vBtn;
        @BindView(R.id.btn_one)
        Button btnOne;
        @BindView(R.id.btn_two)
        Button btnTwo;
        @BindView(R.id.rl_btn)
        RelativeLayout rlBtn;


        /**
         * ButterKnife.bind fills the annotated fields through
         * ArtManageAdapter$ViewHolder_ViewBinding. The holder is also stored as the row view's
         * tag, so code that holds only the view can reach it.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, itemView);
            convertView.setTag(this);
        }
    }

    /**
     * Each callback receives the adapter position captured when the row was bound. The adapter
     * itself neither changes the list nor notifies the RecyclerView.
     */
    public interface OnArtActionListener {
        void putOnShelf(int position);

        void takeOffShelf(int position);

        void delete(int position);
    }
}
