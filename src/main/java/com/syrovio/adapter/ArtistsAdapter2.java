/*
 * Feeds a RecyclerView with artist rows built from a list of ArtistRecommend entries.
 * onCreateViewHolder inflates the row layout and binds its views into a ViewHolder, and
 * onBindViewHolder hands each row to bindItem. bindItem fills the avatar, name, counts and follow
 * label, shows up to three typical artworks with a price or private-negotiation text, and builds a
 * tag cloud from school and field. Taps on the follow label go to the registered ArtistListener,
 * taps on the artist header open the user home page, and taps on an artwork open ArtInfoActivity
 * with its artId.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.entity.ArtistRecommend;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.SquareIamgeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ArtistsAdapter2 extends RecyclerView.Adapter {
    /**
     * Must be a BaseActivity, because both the constructor and the artwork click handlers cast it.
     */
    private Context context;
    /**
     * Held by reference; getItemCount treats null as empty, but bindItem indexes the list
     * directly.
     */
    private List<ArtistRecommend> artists;
    /**
     * Glide request manager supplied by the caller, used for the avatar and for the artwork
     * thumbnails.
     */
    private com.bumptech.glide.RequestManager imageLoader;

    // a third of the screen width
    private int itemWidth;

    private ArtistGridViewAdapter2 gridAdapter;

    /**
     * Scratch list that every bindItem call clears and rebuilds; each bind copies its contents
     * into an array at that moment, so one list can serve all rows.
     */
    private List<String> tags;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ArtistsAdapter2(Context context, List<ArtistRecommend> artists, com.bumptech.glide.RequestManager imageLoader) {
        this.context = context;
        this.artists = artists;
        this.imageLoader = imageLoader;
        // Integer division truncates: a screen 1080 px wide gives 360, and so does one 1081 px
        // wide.
        itemWidth = ScreenUtils.getScreenWidth((BaseActivity) context) / 3;
        tags = new ArrayList<>();
    }

    /**
     * Null until setListener is called; taps on the follow label are ignored while it is null.
     */
    protected ArtistListener listener = null;

    public void setListener(ArtistListener listener) {
        this.listener = listener;
    }

    public interface ArtistListener {
        /**
         * Receives the artist's name, the artist's id and the adapter position captured when the
         * row was bound.
         */
        void onArtistSelected(String artistName, String artistId, int position);
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty RecyclerView instead of failing.
        return artists == null ? 0 : artists.size();
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout parameters, but the row is not attached to it, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.artist_listview_item2,
                viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Rebinds every view of a recycled row, so each branch must set visibility and content for the
     * views it touches; otherwise content from the previous artist would remain on screen.
     */
    public void bindItem(ViewHolder holder, final int position) {
        // The uid travels in the view's tag, so the click handler reads it from the clicked view
        // rather than from the list.
        holder.artistInfo.setTag(artists.get(position).getUid());

        holder.artistInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uid = (String) view.getTag();
                UserHomePageActivity.start(context, uid, 1);
            }
        });
        imageLoader.load(artists.get(position).getArtistheadurl()).into(holder.iv_artist_avatar);

        holder.artistName.setText(artists.get(position).getArtistname());
        // Shows the artwork count and the view count; for example, 12 and 340 give "12幅作品 340人看过".
        holder.tv_fans_num.setText(artists.get(position).getOpuscount() + "幅作品 " + artists.get(position).getHits() + "人看过");
        // Only the exact string "1" marks the artist as followed; null or any other value shows
        // the follow prompt.
        holder.foucs.setText("1".equals(artists.get(position).getIsfocused()) ? "已关注" : "加关注");
        // The listener receives the final position captured here, even if the list changes before
        // the tap.
        holder.foucs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onArtistSelected(artists.get(position).getArtistname(), artists.get(position).getArtistid(), position);
                }
            }
        });

        // getTypicalarts must not be null here; an empty list hides the whole artwork strip.
        if (artists.get(position).getTypicalarts().size() == 0) {//如果没有典型作品，那么隐藏整个典型作品区域
            holder.ll_container.setVisibility(View.GONE);
        } else {
            holder.ll_container.setVisibility(View.VISIBLE);

            if (artists.get(position).getTypicalarts().size() == 1) {
                holder.rl1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space of the empty slots, so one or two
                // artworks keep the same width and position as in a row of three.
                holder.rl2.setVisibility(View.INVISIBLE);
                holder.rl3.setVisibility(View.INVISIBLE);
                imageLoader.load(artists.get(position).getTypicalarts().get(0).getArtimgurl()).centerCrop().into(holder.img1);
                // A value of "1" shows the private-negotiation label instead of a price;
                // getPrivate_chat is dereferenced here, so it must be non-null.
                if (artists.get(position).getTypicalarts().get(0).getPrivate_chat().equals("1")) {
                    holder.tv1.setText("私洽");
                } else {
                    // The price is prefixed with the full-width yen sign; for example, a saleprice
                    // of 2800 shows "￥2800".
                    holder.tv1.setText("￥" + artists.get(position).getTypicalarts().get(0).getSaleprice());
                }
                holder.rl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The artwork id is passed under the key "artId", the same key
                        // ArtworksAdapter sends.
                        bundle.putString("artId", artists.get(position).getTypicalarts().get(0).getArtid());
                        ((BaseActivity) context).navigateTo(ArtInfoActivity.class,bundle,false);
                    }
                });
            } else if (artists.get(position).getTypicalarts().size() == 2) {
                // Two artworks fill the first two slots and leave the third invisible.
                holder.rl1.setVisibility(View.VISIBLE);
                holder.rl2.setVisibility(View.VISIBLE);
                holder.rl3.setVisibility(View.INVISIBLE);
                imageLoader.load(artists.get(position).getTypicalarts().get(0).getArtimgurl()).centerCrop().into(holder.img1);
                if (artists.get(position).getTypicalarts().get(0).getPrivate_chat().equals("1")) {
                    holder.tv1.setText("私洽");
                } else {
                    holder.tv1.setText("￥" + artists.get(position).getTypicalarts().get(0).getSaleprice());
                }
                holder.rl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("artId", artists.get(position).getTypicalarts().get(0).getArtid());
                        ((BaseActivity) context).navigateTo(ArtInfoActivity.class,bundle,false);
                    }
                });
                imageLoader.load(artists.get(position).getTypicalarts().get(1).getArtimgurl()).centerCrop().into(holder.img2);
                if (artists.get(position).getTypicalarts().get(1).getPrivate_chat().equals("1")) {
                    holder.tv2.setText("私洽");
                } else {
                    holder.tv2.setText("￥" + artists.get(position).getTypicalarts().get(1).getSaleprice());
                }
                holder.rl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("artId", artists.get(position).getTypicalarts().get(1).getArtid());
                        ((BaseActivity) context).navigateTo(ArtInfoActivity.class,bundle,false);
                    }
                });
            } else if (artists.get(position).getTypicalarts().size() >= 3) {
                // With three or more artworks only the first three are shown; any beyond index 2
                // are ignored.
                holder.rl1.setVisibility(View.VISIBLE);
                holder.rl2.setVisibility(View.VISIBLE);
                holder.rl3.setVisibility(View.VISIBLE);
                imageLoader.load(artists.get(position).getTypicalarts().get(0).getArtimgurl()).centerCrop().into(holder.img1);
                if (artists.get(position).getTypicalarts().get(0).getPrivate_chat().equals("1")) {
                    holder.tv1.setText("私洽");
                } else {
                    holder.tv1.setText("￥" + artists.get(position).getTypicalarts().get(0).getSaleprice());
                }
                holder.rl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("artId", artists.get(position).getTypicalarts().get(0).getArtid());
                        ((BaseActivity) context).navigateTo(ArtInfoActivity.class,bundle,false);
                    }
                });
                imageLoader.load(artists.get(position).getTypicalarts().get(1).getArtimgurl()).centerCrop().into(holder.img2);
                if (artists.get(position).getTypicalarts().get(1).getPrivate_chat().equals("1")) {
                    holder.tv2.setText("私洽");
                } else {
                    holder.tv2.setText("￥" + artists.get(position).getTypicalarts().get(1).getSaleprice());
                }
                holder.rl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("artId", artists.get(position).getTypicalarts().get(1).getArtid());
                        ((BaseActivity) context).navigateTo(ArtInfoActivity.class,bundle,false);
                    }
                });
                imageLoader.load(artists.get(position).getTypicalarts().get(2).getArtimgurl()).centerCrop().into(holder.img3);
                if (artists.get(position).getTypicalarts().get(2).getPrivate_chat().equals("1")) {
                    holder.tv3.setText("私洽");
                } else {
                    holder.tv3.setText("￥" + artists.get(position).getTypicalarts().get(2).getSaleprice());
                }
                holder.rl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("artId", artists.get(position).getTypicalarts().get(2).getArtid());
                        ((BaseActivity) context).navigateTo(ArtInfoActivity.class,bundle,false);
                    }
                });
            }
        }

        // tags: school graduated from and field, each only if present
        tags.clear();
        // TextUtils.isEmpty treats null and "" alike, so an absent value adds no tag; graduated is
        // added first and field second.
        if (!TextUtils.isEmpty(artists.get(position).getGraduated())) {
            tags.add(artists.get(position).getGraduated());
        }
        if (!TextUtils.isEmpty(artists.get(position).getField())) {
            tags.add(artists.get(position).getField());
        }
        // With no tags the flow layout is hidden, so the row does not keep an empty gap.
        if (tags.size() == 0){
            holder.flowlayout.setVisibility(View.GONE);
        }else {
            holder.flowlayout.setVisibility(View.VISIBLE);
            // toArray copies the shared list, so this row's adapter keeps its own array after the
            // next bind clears tags.
            String[] items = new String[tags.size()];
            String[] itemss = tags.toArray(items);
            LayoutInflater mInflater = LayoutInflater.from(context);
            // A new TagAdapter on every bind replaces whatever tags the recycled row showed
            // before.
            holder.flowlayout.setAdapter(new TagAdapter<String>(itemss) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Each tag is a fresh TextView inflated from tv_artist_tag without being
                    // attached, so that TagFlowLayout can add it.
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv_artist_tag,
                            holder.flowlayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
        }
    }

    /**
     * Non-static inner holder; ArtistsAdapter2$ViewHolder_ViewBinding fills its fields when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artist_avatar)
        CircleImageView iv_artist_avatar;
        @BindView(R.id.artist_listview_item_tv_artist_name)
        TextView artistName;
        @BindView(R.id.artist_listview_item_tv_fans_num)
        TextView tv_fans_num;
        @BindView(R.id.artist_listview_item_artist_foucs)
        TextView foucs;
        @BindView(R.id.rl1)
        RelativeLayout rl1;
        @BindView(R.id.img1)
        SquareIamgeView img1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.rl2)
        RelativeLayout rl2;
        @BindView(R.id.img2)
        SquareIamgeView img2;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.rl3)
        RelativeLayout rl3;
        @BindView(R.id.img3)
        SquareIamgeView img3;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.ll_container)
        LinearLayout ll_container;
        @BindView(R.id.flowlayout)
        TagFlowLayout flowlayout;
        @BindView(R.id.artistInfo)
        RelativeLayout artistInfo;

        public ViewHolder(View rootView) {
            super(rootView);
            // Must run before any bindItem, since every field stays null until it is bound.
            ButterKnife.bind(this, rootView);
            // Stores the holder on the row's root view, so code that holds only the view can get
            // back to the holder.
            rootView.setTag(this);
        }
    }
}
