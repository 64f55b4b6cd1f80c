/*
 * Saves a bitmap as a full-quality JPEG under the shared external storage root.
 */
package com.syrovio.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * Writes the bitmap as a JPEG to dirName/fileName.jpg on external storage and returns its
     * path, or null if it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String dirName, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        // The result of mkdirs is not checked; a folder that could not be made shows up as the
        // IOException below.
        dir.mkdirs();
        File file = new File(dir, fileName + ".jpg");
        // try-with-resources closes the stream on success and on failure, and a file of the same
        // name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
