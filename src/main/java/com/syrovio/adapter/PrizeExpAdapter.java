/*
 * Shows a list of won prizes in a RecyclerView, one prize_experience_item row per PrizeBean with
 * its time, event name and winning details. onCreateViewHolder and onBindViewHolder hand off to
 * createPrizeHolder and bindPrize. A long press on a row is passed to an ItemLongClickListener
 * that the owner can set at any time.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.entity.PrizeExp;
import com.syrovio.listener.ItemLongClickListener;

import java.util.List;

public class PrizeExpAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<PrizeExp.DataBean.PrizeBean> prizes;
    /**
     * Optional; long presses reach no one until setLongClickListener is called.
     */
    private ItemLongClickListener longClickListener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPrize((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPrizeHolder(parent, viewType);
    }

    public PrizeExpAdapter(Context context, List<PrizeExp.DataBean.PrizeBean> prizes) {
        this.context = context;
        this.prizes = prizes;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return prizes == null ? 0 : prizes.size();
    }

    public ViewHolder createPrizeHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prize_experience_item, parent,  false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * position indexes prizes directly and is also the value passed to the long-click listener.
     */
    public  void bindPrize(ViewHolder holder, final int position){
        holder.tvPrizeTime.setText(prizes.get(position).getPrizetime());
        holder.tvEventName.setText(prizes.get(position).getEventname());
        holder.tvWinInformation.setText(prizes.get(position).getWininformation());

        // The listener is replaced on each bind, so a recycled row reports the position of the
        // prize it currently shows.
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(longClickListener != null){
                    // The listener is read when the press happens, so one set after binding still
                    // receives the event.
                    longClickListener.onItemLongClick(v, position);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // normal click follows it.
                return true;
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_prize_time)
        TextView tvPrizeTime;
        @BindView(R.id.tv_event_name)
        TextView tvEventName;
        @BindView(R.id.tv_win_information)
        TextView tvWinInformation;
        @BindView(R.id.prize_item)
        LinearLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four fields here through
            // PrizeExpAdapter$ViewHolder_ViewBinding, so they must not be private.
            ButterKnife.bind(this, itemView);
        }
    }
}
