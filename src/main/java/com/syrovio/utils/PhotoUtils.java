/*
 * Creates timestamped PNG paths in the app's cache, loads bitmaps from files with downsampling on
 * memory errors, and fixes photo orientation from EXIF data. correctRotation ties these together:
 * readRotationDegrees reads the EXIF tag, and for a non-zero angle decodeFile loads the image,
 * rotateBitmap turns it and saveBitmap writes it back to the same path as PNG. rotateBitmap and
 * saveBitmap recycle bitmaps they are given, so callers must not reuse a bitmap after passing it
 * in.
 */
package com.syrovio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoUtils {
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";
    public static final String PNG_EXTENSION = ".png";
    private static final String PHOTO_DIR_NAME = "/MyPhoto";

    private PhotoUtils() {}

    private static String getStorageRoot(Context context) {
        // The external cache is used when storage is mounted or not removable; otherwise the
        // internal cache directory is used.
        boolean storageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable();
        return storageAvailable
                ? context.getExternalCacheDir().getPath()
                : context.getCacheDir().getPath();
    }

    public static String createPhotoPath(Context context) {
        String filePath = getStorageRoot(context) + PHOTO_DIR_NAME;
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        // The name is the current time to the second, '/' plus 14 digits plus '.png', so two calls
        // within the same second return the same path.
        String fileName = "/" + dateFormat.format(date) + PNG_EXTENSION;

        return fileDir + fileName;
    }

    /**
     * 将bitmap保存为png文件
     */
    public static String saveBitmap(Bitmap bitmap, String outPath) {
        if (bitmap != null) {
            Log.e("TAG", "保存图片");
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(outPath);
                // Quality 100 is passed, but PNG is lossless, so the value does not change the
                // output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        // outPath is returned whether or not the write succeeded, and also when bitmap is null.
        return outPath;
    }


    /**
     * 解码图片成bitmap
     *
     * @param filePath 图片文件的路径
     */
    public static Bitmap decodeFile(String filePath) {
        BufferedInputStream bis = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        boolean scaleByHeight = false;
        Bitmap bmp = null;
        try {
            // Each attempt reopens the file. An OutOfMemoryError doubles inSampleSize (1, 2, 4,
            // ...), so each retry decodes at half the width and height of the last. The loop ends
            // after the first decode that does not throw, which can still return null for an
            // unreadable image.
            while (!scaleByHeight) {
                bis = new BufferedInputStream(new FileInputStream(filePath));
                try {
                    bmp = BitmapFactory.decodeStream(bis, null, options);
                    scaleByHeight = true;
                } catch (OutOfMemoryError e1) {
                    options.inSampleSize *= 2;
                }
                bis.close();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bmp;
    }

    /**
     * 矫正图片的旋转角度
     */
    public static String correctRotation(String filePath) {
        int degrees = readRotationDegrees(filePath);
        Log.e("TAG", "图片角度：" + degrees);
        // Only 90, 180 or 270 from EXIF lead to a rewrite, and the file is then saved as PNG at
        // the same path whatever its original format.
        if (Math.abs(degrees) > 0) {
            Bitmap bitmap = decodeFile(filePath);
            Bitmap rotatedBitmap = rotateBitmap(degrees, bitmap);
            saveBitmap(rotatedBitmap, filePath);
        }
        return filePath;
    }

    /**
     * 读取图片的旋转角度
     */
    public static int readRotationDegrees(String path) {
        int degrees = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flipped or transposed orientations fall through and count as 0 degrees, as does a
            // read error.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degrees;
    }

    /**
     * 旋转bitmap
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Bitmap rotatedBitmap = null;
        if (bitmap == null) {
            return rotatedBitmap;
        }
        Log.e("TAG", "旋转图片");
        Matrix matrix = new Matrix();
        // Rotation is about the centre, and createBitmap fits the result to the rotated bounds, so
        // 90 or 270 swaps width and height, e.g. 4000x3000 becomes 3000x4000.
        matrix.postRotate(degrees, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        try {
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception ex) {

        }
        // If createBitmap failed, the original is returned. If createBitmap returned the same
        // object, as it can for an unchanged image, that object must not be recycled.
        if (rotatedBitmap == null) {
            rotatedBitmap = bitmap;
        } else if (bitmap != rotatedBitmap) {
            bitmap.recycle();
        }
        return rotatedBitmap;
    }
}
