/*
 * Adapts an Android Bitmap to ZXing's LuminanceSource by copying its pixels once, in the
 * constructor, into a width × height byte array in row-major order, which getMatrix and getRow
 * then serve.
 */
package com.syrovio.utils;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {
    private byte bitmapPixels[];

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        this.bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());

        // 取每个像素的低8位作为亮度
        for(int i=0; i<data.length; i++) {
            // The cast keeps the lowest 8 bits of each packed ARGB int, which is the blue channel.
            this.bitmapPixels[i] = (byte)data[i];
        }
    }

    @Override
    public byte[] getMatrix() {
        // Returns the internal array itself, not a copy.
        return bitmapPixels;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Row y starts at offset y * width; row must be non-null and at least width long, since
        // none is allocated here.
        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
        return row;
    }



}
