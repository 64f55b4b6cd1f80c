/*
 * Binds each recommended artist as one list row with an avatar, name, summary and up to two
 * artwork thumbnails. convert casts each item and hands it to bindRecommend. bindRecommend makes
 * the row open the artist's home page, then loads or clears the two image slots according to how
 * many artworks there are. Glide loads every image through the adapter's inherited mContext, which
 * the artwork clicks also cast to BaseActivity.
 */
package com.syrovio.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.entity.ArtistRecommend;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.SquareIamgeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArtistRecoAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    /**
     * The raw list accepts any objects, but convert casts each one to ArtistRecommend, so every
     * item must be one.
     */
    public ArtistRecoAdapter(@Nullable List data) {
        super(R.layout.item_artist_recommend,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
         bindRecommend(helper, (ArtistRecommend) item);
    }

    /**
     * 绑定优秀艺术家推荐数据
     */
    protected void bindRecommend(BaseViewHolder holder, final ArtistRecommend recommend) {

        final View contentView = holder.getView(R.id.content_artist_reco);
        // The uid travels in the view's tag and is read back in onClick, so a tap uses the uid of
        // the artist the recycled row currently shows.
        contentView.setTag(recommend.getUid());

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = (String) v.getTag();

                UserHomePageActivity.start(mContext,uid,0);

            }
        });

        CircleImageView iv_artist_avatar = (CircleImageView) holder.getView(R.id.iv_artist_avatar);
        com.bumptech.glide.Glide.with(mContext).load(recommend.getArtistheadurl()).centerCrop().into(iv_artist_avatar);
        holder.setText(R.id.tv_artist_name, recommend.getArtistname())
                .setText(R.id.tv_artist_intro, recommend.getSummary());

        // The artwork list must not be null; with three or more artworks only the first two are
        // shown.
        List<ArtistRecommend.Typicalart> artworks = recommend.getTypicalarts();
        SquareIamgeView img1 = (SquareIamgeView) holder.getView(R.id.img1);
        SquareIamgeView img2 = (SquareIamgeView) holder.getView(R.id.img2);

        // An empty list clears both views. With one artwork only img1 is set, and img2 is cleared.
        if (artworks.isEmpty()) {
            clearArtwork(img1);
            clearArtwork(img2);
        } else if (artworks.size() == 1) {
            loadArtwork(artworks.get(0),img1);
            clearArtwork(img2);
        } else if (artworks.size() >= 2) {
            loadArtwork(artworks.get(0),img1);
            loadArtwork(artworks.get(1),img2);
        }

    }

    private void clearArtwork(ImageView imageView) {
        // Loading a null model makes Glide drop any earlier request on this recycled view, so an
        // old artwork does not appear in an empty slot.
        com.bumptech.glide.Glide.with(mContext).load((String) null).into(imageView);
        // Removing the listener stops a cleared slot from opening the artwork this view showed
        // before.
        imageView.setOnClickListener(null);
        imageView.setClickable(false);
    }

    public void loadArtwork(final ArtistRecommend.Typicalart artwork, ImageView imageView) {
        com.bumptech.glide.Glide.with(mContext).load(artwork.getArtimgurl()).centerCrop().into(imageView);
        // The listener captures this artwork, replacing whatever target an earlier bind left on
        // the view.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("artId", artwork.getArtid());
                ((BaseActivity) mContext).navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });
    }
}
