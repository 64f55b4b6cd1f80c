/*
 * Backs a list of searched artists, where each row shows the avatar, nickname, sex and summary of
 * an ArtistSeach entry. getView reuses rows through a RecordViewHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated. A tap on a row goes to an optional
 * OnToDetClickListener with the artist id and position.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.entity.ArtistSeach;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class HistoricalAdapter extends BaseAdapter {

    private Context mContext;
    private List<ArtistSeach> list;
    /**
     * This listener is optional. It is set through setOnToDetClickLitener and checked for null on
     * every tap, so with none set a tap does nothing.
     */
    private HistoricalAdapter.OnToDetClickListener toDetLitener;

    class RecordViewHolder {

        // 记录布局
        RelativeLayout recordLayout;
        // 达人头像
        CircleImageView avatarView;
        // 达人名称
        TextView nameView;
        // 达人性别
        TextView sexView;
        // 达人简介
        TextView introView;
    }

    public HistoricalAdapter(Context context, List<ArtistSeach> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnToDetClickLitener(HistoricalAdapter.OnToDetClickListener listener) {
        toDetLitener = listener;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RecordViewHolder holder;
        // A null convertView means a fresh row: it is inflated, its children are looked up once
        // and the holder is stored in the tag. Otherwise the stored holder is reused.
        if (convertView == null) {
            holder = new RecordViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.historical_record_item, parent, false);
            holder.recordLayout = (RelativeLayout) convertView.findViewById(R.id.rl_record_layout);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_artist_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_focus_name);
            holder.sexView = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.introView = (TextView) convertView.findViewById(R.id.tv_artist_intro);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        //达人头像
        com.bumptech.glide.Glide.with(mContext)
                .load(list.get(position).getUserimg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.avatarView);
        //设置达人性别。
        if ("0".equals(list.get(position).getSex())) {
            holder.sexView.setText("女");
        } else {
            holder.sexView.setText("男");
        }
        // 达人昵称
        holder.nameView.setText(list.get(position).getNickname());
        // 达人个性签名
        holder.introView.setText(list.get(position).getSummary());

        // 跳转到达人详情界面
        holder.recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toDetLitener != null)
                    toDetLitener.onToDetClick(list.get(position).getId(), position);
            }
        });
        return convertView;
    }


    /**
     * 跳转到达人详情页面的回调方法
     */
    public interface OnToDetClickListener {
        /**
         * artistID is the entry's getId value, and position is the row index in list.
         */
        void onToDetClick(String artistID, int position);
    }

}
