/*
 * Glide transformation for editor images that scales the source by the display density. If the
 * result would be wider than the screen minus a margin, it shrinks proportionally to that width.
 * The source is then center-cropped into a pooled bitmap of the new size.
 */
package com.syrovio.commentweight;

import android.content.Context;
import android.graphics.Bitmap;

import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * description : 编辑器用（表情）
 */

public class EditerTransform extends BitmapTransformation {
    public EditerTransform(Context context, int margin) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        // margin is in dp and is converted to pixels before being subtracted from the screen width
        // in pixels.
        maxWidth = ScreenUtils.getScreenWidth(context) - ResourceUtils.dp2px((float) margin);
    }

    public EditerTransform(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    private float density;
    private int maxWidth;


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int right = toTransform.getWidth();
        int bottom = toTransform.getHeight();

        // Example: with density 3, a 400x200 source becomes 1200x600.
        int width = (int) (density * right);
        int height = (int) (density * bottom);

        // With maxWidth 1000, 1200x600 becomes height 600 * 1000 / 1200 = 500 and width 1000. The
        // ratio holds, so centerCrop trims at most the rounding.
        if (width > maxWidth) {
            height = (int) ((float) height * ((float) maxWidth / width));
            width = maxWidth;
        }

        Bitmap bitmap = pool.get(width, height, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap bitmap2 = TransformationUtils.centerCrop(bitmap, toTransform, width, height);
        // The unused pooled bitmap goes back to the pool, or is recycled if the pool refuses it.
        if (bitmap != null && bitmap != bitmap2 && !pool.put(bitmap)) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    @Override
    public String getId() {
        return "com.syrovio.commentweight.EditerTranform";
    }
}
