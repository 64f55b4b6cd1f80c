/*
 * Offers two routes to an image: TakePhoto configuration for cropped pictures, and plain system
 * intents whose results come back to the activity's onActivityResult under the request codes here.
 * captureImage stores its target in the static tempPhotoFile before starting the camera, so the
 * result handler reads that field to find the photo, and a second capture before the first result
 * replaces it.
 */
package com.syrovio.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import java.io.File;

/**
 * Photo picking: TakePhoto's settings for the cropped avatar and certificate photos, and the
 * plain gallery and camera intents of the web chooser (answered under 8264 and 8265).
 */
public class ImageUtils {

    public static final int REQUEST_PICK_IMAGE = 8264;
    public static final int REQUEST_CAPTURE_IMAGE = 8265;

    /**
     * Computed once, when the class is loaded.
     */
    public static final String appDataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/artbloger";

    /** Where captureImage has the camera write its photo. */
    public static File tempPhotoFile;

    /** Prepares takePhoto before a pick: each result also gets a compressed copy (800 px, 200 KB). */
    public static void takeCroppedPhoto(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxPixel(800).setMaxSize(200 * 1024).create(), true);
    }

    /** A square crop, 800 x 800. */
    public static CropOptions buildTakePhotoOptions() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(800).setOutputY(800).setWithOwnCrop(true).create();
    }

    public static void pickImageFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public static void captureImage(Activity activity) {
        // The path is appDataDir/file/IMG/IMG_<millis>.jpg, so names differ for captures started
        // in different milliseconds.
        tempPhotoFile = new File(appDataDir + "/file/IMG/" + createTimestampImageName());
        // The folder has to exist before the camera app writes the file into it.
        tempPhotoFile.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
        activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    public static String createTimestampImageName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
