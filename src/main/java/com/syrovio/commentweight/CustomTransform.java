/*
 * Glide transformation that scales an image uniformly to a target width given at construction,
 * drawing it through a scale matrix onto an RGB_565 bitmap. Images at least seven times taller
 * than wide get a narrower target, so their height stays near seven times the given width.
 */
package com.syrovio.commentweight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 *图片按给定宽度等比缩放，长宽比达到 1:7 及以上的图片按比例缩小宽度
 */
public class CustomTransform extends BitmapTransformation  {
    public static final int PAINT_FLAGS = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG;

    private int maxSize;


    public CustomTransform(Context context, int width) {
        super(context);
        maxSize = width;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int size = maxSize;
        // ratio is height over width.
        float ratio = toTransform.getHeight() / (float)width;
        Log.e("TAG", "ratio:"+ratio);
        if(ratio>=7){
            // Example: maxSize 300 and a 100x1000 image give ratio 10, so (int) (300 / 10) = 30,
            // times 7 is 210. The output is then 210 wide and 2100 tall.
            size = (int) (maxSize / ratio) * 7;
        }

        // The same scale applies on both axes; for example, a 200x300 image with maxSize 300 gets
        // scale 1.5 and a 300x450 result.
        float scale = (float) size / width;
        width = size;
        Log.e("TAG", "CustomTransform width:" + size);
        height = (int) (ratio * width);
        Log.e("TAG", "CustomTransform height:" + height);
        if (toTransform == null) {
            return null;
        }

        // If the image is already the target size, it is returned as is and no pooled bitmap is
        // used.
        if (width == toTransform.getWidth() && height == toTransform.getHeight()) {
            return toTransform;
        }


        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        // RGB_565 has no alpha channel; setAlpha below copies the source's hasAlpha flag onto the
        // result.
        Bitmap pooled = pool.get(width, height, Bitmap.Config.RGB_565);
        Bitmap result = pooled;

        if (result == null) {
            // The pool had no bitmap of this size, so a new one is allocated.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }

        TransformationUtils.setAlpha(toTransform, result);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(PAINT_FLAGS);
        canvas.drawBitmap(toTransform, matrix, paint);
        if (pooled != null && pooled != result && !pool.put(pooled)) {
            pooled.recycle();
        }

        return result;
    }

    @Override
    public String getId() {
        // The cache id is the class name.
        return getClass().getName();
    }
}
