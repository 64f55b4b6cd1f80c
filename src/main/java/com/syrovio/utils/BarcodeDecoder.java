/*
 * Decodes a barcode or QR code from a bitmap with ZXing. decodeBarcode halves the image with
 * scaleBitmap, recycles the caller's bitmap and limits the reader to a list of 1D, QR and Data
 * Matrix formats. It returns the decoded Result, or null when the bitmap is null or nothing is
 * found.
 */
package com.syrovio.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;

import java.util.Hashtable;
import java.util.Vector;

public class BarcodeDecoder {
    public static Result decodeBarcode(Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }
        // 将二维码图片缩小一半
        Bitmap lowerBarcodeBitmap = scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // The input bitmap is recycled here, so the caller must not draw or reuse it after this
        // call, even when decoding fails.
        bitmap.recycle();
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        Vector<BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
        // The list was just created empty, so this block always fills it. It adds eight 1D formats
        // (four product codes plus Code 39, Code 93, Code 128 and ITF), then QR Code and Data
        // Matrix, ten formats in all.
        if (decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();
            // 设置解码类型，这里设置的是所有的，也可以单独为某一指定类型
            Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<BarcodeFormat>(5);
            PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
            PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
            PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
            PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);
            Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<BarcodeFormat>(PRODUCT_FORMATS.size() + 4);
            ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
            ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
            ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
            ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
            ONE_D_FORMATS.add(BarcodeFormat.ITF);
            Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<BarcodeFormat>(1);
            QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
            Vector<BarcodeFormat> DATAMATRIX_FORMATS = new Vector<BarcodeFormat>(1);
            DATAMATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
            decodeFormats.addAll(ONE_D_FORMATS);
            decodeFormats.addAll(QR_CODE_FORMATS);
            decodeFormats.addAll(DATAMATRIX_FORMATS);
        }
        // POSSIBLE_FORMATS limits the reader to the list above; decodeWithState keeps the hints
        // set here, whereas MultiFormatReader's plain decode resets them.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.setHints(hints);
        try {
            BitmapLuminanceSource source = new BitmapLuminanceSource(lowerBarcodeBitmap);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            return multiFormatReader.decodeWithState(binaryBitmap);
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
