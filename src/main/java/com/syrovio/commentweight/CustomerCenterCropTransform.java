package com.syrovio.commentweight;

import android.content.Context;
import android.graphics.Bitmap;

import com.syrovio.utils.ScreenUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * description :个人中心图片自定义裁剪处理
 */
public class CustomerCenterCropTransform extends BitmapTransformation {
    private int minSize;
    private int maxSize;


    public CustomerCenterCropTransform(Context context) {
        super(context);
        // Sizes in pixels for 150dp and 255dp.
        minSize = ScreenUtils.dp2px(context, 150.0F);
        maxSize = ScreenUtils.dp2px(context, 255.0F);

    }

    public CustomerCenterCropTransform(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int right = toTransform.getWidth();
        int bottom = toTransform.getHeight();
        // ratio is height over width. Landscape images check width over height against 1.7
        // instead.
        float ratio = (float) bottom / (float) right;

        int width = 0;
        int height = 0;

        if (right > bottom) {
            //横图
            width = minSize;
            if ((float) right / (float) bottom <= 1.7) {
                height = (int)(((float) minSize / bottom) * right);
            }else{
                height = maxSize;
            }
        } else {
            //竖图
            height = minSize;
            if (ratio <= 1.7) {
                width = (int)(((float) minSize / right) * bottom);
            }else{
                width = maxSize;
            }
        }

        // The arguments are (height, width), so the output is `height` wide and `width` tall. For
        // example, a 600x300 image becomes maxSize wide and minSize tall, and a 300x600 image
        // becomes minSize wide and maxSize tall.
        Bitmap bitmap = pool.get(height, width, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap bitmap2 = TransformationUtils.centerCrop(bitmap, toTransform, height, width);
        if (bitmap != null && bitmap != bitmap2 && !pool.put(bitmap)) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    @Override
    public String getId() {
        return "com.syrovio.commentweight.CustomerCenterCrop";
    }
}
