/*
 * Glide bitmap transformation that resizes an image to one of four target boxes chosen by its
 * height-to-width ratio, keeping that ratio, then center-crops the source into a pooled bitmap of
 * that box. The screen width captured at construction sets the two flatter bands, and a fixed 375
 * dp size sets the two taller ones.
 */
package com.syrovio.commentweight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * description : 拍卖详情图片压缩，但保持了图片的长款比（按屏宽或者屏1/2缩小）
 */
public class AuctionDetailTransform extends BitmapTransformation {

    public AuctionDetailTransform(Context context) {
        super(context);
        // This constructor reads screenWidth through ScreenUtils; the pool constructor uses the
        // system display metrics.
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public AuctionDetailTransform(BitmapPool bitmapPool) {
        super(bitmapPool);
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // 屏幕宽度
    private int screenWidth;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int right = toTransform.getWidth();
        int bottom = toTransform.getHeight();
        int width = 0;
        int height = 0;
        // r is height over width. For example, a 1000x400 image gives 0.4, and with screenWidth
        // 1080 it falls in the first band: height 540, width 540 / 0.4 = 1350.
        float r = bottom / (float) right;
        if (r < 0.5f) {
            // 图片小于1/2屏的长，1/2的屏
            height = screenWidth / 2;
            width = (int) (height/r);
        } else if (r >= 0.5f && r <= 1f) {
            // 图片大于1/2屏的长，1倍屏
            width = screenWidth;
            height = (int) (width*r);
        } else if(r < 2f){
            height = ResourceUtils.dp2px(375.0F);
            width = (int) (height/r);
        } else{
            // Ratios of 2 or more get a width of half of 375 dp, and the height follows the ratio,
            // so very tall images grow tall rather than wide.
            width = (int) (ResourceUtils.dp2px(375.0F) / 2f);
            height = (int)(width * r);
        }
        // Falls back to ARGB_8888 when the source reports no config. Since the box keeps the
        // source ratio, centerCrop trims at most the integer rounding.
        Bitmap bitmap = pool.get(width, height, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap bitmap2 = TransformationUtils.centerCrop(bitmap, toTransform, width, height);
        // When centerCrop returns a bitmap other than the pooled one, the unused pooled bitmap
        // goes back to the pool, or is recycled if the pool refuses it.
        if (bitmap != null && bitmap != bitmap2 && !pool.put(bitmap)) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    @Override
    public String getId() {
        // Glide uses this fixed id as the cache key for this transformation's output.
        return "com.syrovio.commentweight.AuctionDetailTransform";
    }
}
