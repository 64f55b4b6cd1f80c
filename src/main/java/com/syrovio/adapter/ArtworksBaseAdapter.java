/*
 * Shows artworks in a RecyclerView, inflating one row for each ArtSift entry in the list passed
 * in. Each bind loads the artwork image through the given Glide request manager as a
 * center-cropped square, and sets the name, artist, sale state and price. It also attaches two
 * click handlers: the info area opens ArtInfoActivity with the artwork id, and the cart icon
 * reports the id to the optional OnAddGoodsListener. The list is kept as passed, so the item count
 * and the rows always read the caller's list.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ArtSift;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;

import java.util.List;

public class ArtworksBaseAdapter extends RecyclerView.Adapter<ArtworksBaseAdapter.ViewHolder> {
    private Context context;
    private List<ArtSift> artSifts;
    private com.bumptech.glide.RequestManager requestManager;
    private int imageSize;
    /**
     * Optional. While it is null, taps on the cart icon do nothing.
     */
    private OnAddGoodsListener listener;
    private Drawable redBackground;
    private Drawable blueBackground;


    /**
     * Builds the two rounded label backgrounds once, so every bound row reuses them instead of
     * creating new drawables on each bind.
     */
    public ArtworksBaseAdapter(Context context, List<ArtSift> list, com.bumptech.glide.RequestManager requestManager) {
        this.context = context;
        this.artSifts = list;
        // Side length for every image: half the screen width from ScreenUtils, less 64. For
        // example, a width of 1080 gives 540 - 64 = 476. The context must be a BaseActivity, or
        // this cast throws ClassCastException.
        imageSize = ScreenUtils.getScreenWidth((BaseActivity)this.context) / 2 - 64;
        this.requestManager = requestManager;
        //创建red drawable
        redBackground = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.red_f33838), 2);
        //创建blue drawable
        blueBackground = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.blue_4285F4), 2);
    }

    public void setListener(OnAddGoodsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return artSifts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.works_listview_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Every view touched below is set in all branches. Holders are recycled, and a skipped
        // view would keep the previous row's visibility or text.
        final ArtSift artSift = artSifts.get(position);
        requestManager
                .load(artSift.getArtimgurl())
                .override(imageSize, imageSize)
                .centerCrop()
                .into(viewHolder.worksImage);
        // getArtstatus must not return null, because equals is called on the result.
        String artstatus = artSift.getArtstatus();
        //状态为"2"时显示售出状态布局，否则显示未上架标签
        if(artstatus.equals("2")){
            viewHolder.artworkNotsale.setVisibility(View.GONE);
            viewHolder.rlSaleStatus.setVisibility(View.VISIBLE);
        }else{
            viewHolder.artworkNotsale.setVisibility(View.VISIBLE);
            viewHolder.rlSaleStatus.setVisibility(View.GONE);
        }
        //名字超过五个字的取前五个
        if(!TextUtils.isEmpty(artSift.getArtname())){
            // For example, a six-character name keeps its first five characters followed by "...".
            // A name of exactly five characters is shown whole.
            if(artSift.getArtname().length() > 5){
                String name = artSift.getArtname().substring(0, 5) + "...";
                viewHolder.artworkName.setText(name);
            } else{
                viewHolder.artworkName.setText(artSift.getArtname());
            }
        }else{
            // Clears the text explicitly so a recycled row does not show the previous artwork's
            // name.
            viewHolder.artworkName.setText("");
        }
        viewHolder.artistName.setText(artSift.getArtistname());
        // A new listener is attached on each bind. artSift is captured as final, so the click uses
        // this row's artwork id.
        viewHolder.worksInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ArtInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("artId", artSift.getArtid());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        //加入购物车事件
        viewHolder.ivAddgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null)listener.onAddGoods(artSift.getArtid());
            }
        });

        //私洽字段为"1"时显示私洽；活动类型  "1"--->"限时折扣"  "2"--->"0元送画"

        if(!TextUtils.isEmpty(artSift.getPrivate_chat()) && artSift.getPrivate_chat().equals("1")){
            // The private-chat flag takes priority over any activity type. The price text is
            // replaced, and both the label and the original price are hidden.
            viewHolder.artPrice.setText("私洽");
            viewHolder.tvLable.setVisibility(View.GONE);
            viewHolder.tvOrioginPrice.setVisibility(View.GONE);
        }else if ("1".equals(artSift.getActivity_type())){
            viewHolder.tvLable.setVisibility(View.VISIBLE);
            viewHolder.artPrice.setText(artSift.getActivity_price());
            bindOriginalPrice(viewHolder, artSift);
            viewHolder.tvLable.setText("限时折扣");
            viewHolder.tvLable.setBackground(redBackground);

        }else if("2".equals(artSift.getActivity_type())){
            viewHolder.tvLable.setVisibility(View.VISIBLE);
            viewHolder.artPrice.setText(artSift.getActivity_price());
            bindOriginalPrice(viewHolder, artSift);
            viewHolder.tvLable.setText("0元送画");
            viewHolder.tvLable.setBackground(blueBackground);

        }else{
            // When there is no activity, the regular price is shown alone.
            viewHolder.tvLable.setVisibility(View.GONE);
            viewHolder.artPrice.setText(artSift.getArtprice());
            viewHolder.tvOrioginPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the regular price struck through beside the activity price. setFlags replaces the
     * paint's flags with strike-through plus anti-aliasing; it does not add to the existing flags.
     */
    private void bindOriginalPrice(ViewHolder holder, ArtSift artSift) {
        holder.tvOrioginPrice.setVisibility(View.VISIBLE);
        holder.tvOrioginPrice.setText(artSift.getArtprice());
        holder.tvOrioginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tvOrioginPrice.getPaint().setAntiAlias(true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.worksImage)
        ImageView worksImage;
        @BindView(R.id.artistName)
        TextView artistName;
        @BindView(R.id.artworkName)
        TextView artworkName;
        @BindView(R.id.artwork_notsale)
        TextView artworkNotsale;
        @BindView(R.id.artPrice)
        TextView artPrice;
        @BindView(R.id.iv_addgoods)
        ImageView ivAddgoods;
        @BindView(R.id.rl_sale_status)
        RelativeLayout rlSaleStatus;
        @BindView(R.id.worksInfo)
        LinearLayout worksInfo;

        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.art_orogin_price)
        TextView tvOrioginPrice;

        /**
         * ButterKnife.bind fills the annotated fields from itemView. The holder is also stored as
         * the view's tag.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Callback for the cart icon. It receives the artwork id of the tapped row.
     */
    public interface OnAddGoodsListener{
        void onAddGoods(String artId);
    }
}
