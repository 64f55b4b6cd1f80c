/*
 * Lists artists in a RecyclerView, each row showing an avatar, name, fan count and intro, with two
 * optional callbacks. populateItem fills a row for a position. It wires the row tap to
 * detailClickListener and the follow icon tap to attentionClickListener, and both get the artist
 * id and the position. Either listener can be set at any time before a tap, and a tap whose
 * listener is null does nothing. The follow callback also receives the follow icon view.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.entity.ArtistsEntityV1_1;
import com.syrovio.listener.AttentionClickListener;
import com.syrovio.listener.DetailClickListener;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class FocusAdapter extends RecyclerView.Adapter {
    private List<ArtistsEntityV1_1> artists;
    private Context context;
    private AttentionClickListener attentionClickListener;//关注点击监听
    private DetailClickListener detailClickListener;//点击去详情监听

    public FocusAdapter(Context context, List<ArtistsEntityV1_1> artists) {
        this.context = context;
        this.artists = artists;
    }

    //关注
    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        this.attentionClickListener = attentionClickListener;
    }

    //详情
    public void setDetailClickListener(DetailClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.focus_listview_item, parent,false);
        return new ViewHolder((itemView));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        populateItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return artists == null ? 0:artists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_focus_layout)
        RelativeLayout rl_focus_layout;
        @BindView(R.id.iv_focus_avatar)
        CircleImageView iv_focus_avatar;
        @BindView(R.id.tv_focus_name)
        TextView tv_focus_name;
        @BindView(R.id.tv_focus_num)
        TextView tv_focus_num;
        @BindView(R.id.tv_focus_intro)
        TextView tv_focus_intro;
        @BindView(R.id.iv_focus)
        ImageView iv_focus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void populateItem(final ViewHolder holder, final int position) {
        // The avatar loads asynchronously with full disk caching; unlike the image loads in the
        // favorites adapters, no centerCrop is applied.
        Glide.with(context)
                .load(artists.get(position).getArtistheadurl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_focus_avatar);
        //判空
        if (TextUtils.isEmpty(artists.get(position).getArtfuns())) {
            // TextUtils.isEmpty treats null and an empty string alike, so both show a zero count.
            // Any other value is appended after the label, so 37 gives 粉丝 37.
            holder.tv_focus_num.setText("粉丝 0");
        } else {
            holder.tv_focus_num.setText("粉丝 " + artists.get(position).getArtfuns());
        }
        holder.tv_focus_name.setText(artists.get(position).getArtistname());
        holder.tv_focus_intro.setText(artists.get(position).getArtistintro());

        // The row layout carries the whole artist entity as its tag, so code that has only that
        // view can read the artist back.
        holder.rl_focus_layout.setTag(artists.get(position));
        //跳到详情
        holder.rl_focus_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != detailClickListener) {
                    // The detail listener gets the artist id and the row position but not the
                    // view.
                    detailClickListener.OnToDetClickLitener(artists.get(position).getArtistid(), position);
                }
            }
        });
        //关注按钮
        holder.iv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != attentionClickListener) {
                    // The follow listener also receives holder.iv_focus, which is why holder is
                    // declared final for use in this inner class.
                    attentionClickListener.OnAttentionClickLitener(artists.get(position).getArtistid(), position, holder.iv_focus);
                }
            }
        });
    }
}
