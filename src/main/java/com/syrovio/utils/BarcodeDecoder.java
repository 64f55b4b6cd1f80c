package com.syrovio.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.a.a_2;
import com.google.a.c_2;
import com.google.a.c.j;
import com.google.a.e_2;
import com.google.a.k;
import com.google.a.r;

import java.util.Hashtable;
import java.util.Vector;

public class BarcodeDecoder {
    /**
     * Recycles the passed bitmap, so the caller must not use it afterwards. Returns null for null
     * input or when decoding throws.
     */
    public static r decodeBarcode(Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }
        // 将二维码图片缩小一半
        Bitmap lowerBarcodeBitmap = scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        bitmap.recycle();
        k multiFormatReader = new k();
        Hashtable<e_2, Object> hints = new Hashtable<e_2, Object>(2);
        Vector<a_2> decodeFormats = new Vector<a_2>();
        // decodeFormats is freshly created and empty, so this branch always runs and fills 10
        // formats: 8 one-dimensional, plus QR_CODE and DATA_MATRIX.
        if (decodeFormats.isEmpty()) {
            decodeFormats = new Vector<a_2>();
            // 设置解码类型，这里设置的是所有的，也可以单独为某一指定类型
            Vector<a_2> PRODUCT_FORMATS = new Vector<a_2>(5);
            PRODUCT_FORMATS.add(a_2.UPC_A);
            PRODUCT_FORMATS.add(a_2.UPC_E);
            PRODUCT_FORMATS.add(a_2.EAN_13);
            PRODUCT_FORMATS.add(a_2.EAN_8);
            Vector<a_2> ONE_D_FORMATS = new Vector<a_2>(PRODUCT_FORMATS.size() + 4);
            ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
            ONE_D_FORMATS.add(a_2.CODE_39);
            ONE_D_FORMATS.add(a_2.CODE_93);
            ONE_D_FORMATS.add(a_2.CODE_128);
            ONE_D_FORMATS.add(a_2.ITF);
            Vector<a_2> QR_CODE_FORMATS = new Vector<a_2>(1);
            QR_CODE_FORMATS.add(a_2.QR_CODE);
            Vector<a_2> DATAMATRIX_FORMATS = new Vector<a_2>(1);
            DATAMATRIX_FORMATS.add(a_2.DATA_MATRIX);
            decodeFormats.addAll(ONE_D_FORMATS);
            decodeFormats.addAll(QR_CODE_FORMATS);
            decodeFormats.addAll(DATAMATRIX_FORMATS);
        }
        hints.put(e_2.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.a(hints);
        try {
            BitmapLuminanceSource source = new BitmapLuminanceSource(lowerBarcodeBitmap);
            c_2 binaryBitmap = new c_2(new j(source));
            return multiFormatReader.b(binaryBitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Scale the bitmap to expected size
     *
     * @param curBitmap    bitmap
     * @param expectWidth  expected width
     * @param expectHeight expected height
     */
    public static Bitmap scaleBitmap(Bitmap curBitmap, int expectWidth,
                                     int expectHeight) {
        int curWidth = curBitmap.getWidth();
        int curHeight = curBitmap.getHeight();

        // Calculate the ratio
        float scaleWidth = expectWidth / (float) curWidth;
        float scaleHeight = expectHeight / (float) curHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(curBitmap, 0, 0, curWidth, curHeight, matrix, true);
    }
}
