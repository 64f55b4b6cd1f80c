/*
 * Binds artwork grid cells for a BaseQuickAdapter that uses one layout chosen by the caller. Each
 * cell gets a square image loaded at the given pixel size, a name, a type, and either a price or a
 * fixed label. convert casts each data element to ArtsEntityV1_1 and passes it to convertArt.
 * Tapping the image starts ArtInfoActivity with the artwork id under "artId".
 */
package com.syrovio.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ArtsEntityV1_1;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArtistArtAdapter extends BaseQuickAdapter {

    /**
     * Width and height in pixels that Glide resizes each image to before center-cropping, so every
     * cell decodes at the same size.
     */
    private int imageSize;

    public ArtistArtAdapter(int layoutResId , @Nullable List<ArtsEntityV1_1> data ,
                            int size) {
        super(layoutResId , data);
        this.imageSize = size;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        ArtsEntityV1_1 item = (ArtsEntityV1_1)o;
        convertArt(holder,item);
    }


    protected void convertArt(BaseViewHolder helper, final ArtsEntityV1_1 artsEntity) {
        ImageView iv = (ImageView) helper.getView(R.id.ivArtworkPic);
        Glide.with(mContext)
                .load(artsEntity.getArtimgurl())
                .override(imageSize, imageSize)
                .centerCrop()
                .into(iv);

        // When private_chat is "1", a fixed label replaces artprice.
        if(artsEntity.getPrivate_chat().equals("1")){
            helper.setText(R.id.artPrice,"私洽");
        }else {
            helper.setText(R.id.artPrice, artsEntity.getArtprice());
        }


        helper.setText(R.id.artName, artsEntity.getArtname())
                .setText(R.id.artType, artsEntity.getArttype());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArtInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("artId", artsEntity.getArtid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
