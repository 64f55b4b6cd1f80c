/*
 * Lets the user shoot a photo or a video with the system camera app, copies the result into the
 * app's own external DCIM files folder and finishes with the copy's path. For a photo, it first
 * inserts an empty MediaStore image row and asks the camera to write there; onActivityResult
 * copies that row's content and then deletes the row. For a video, the camera picks the location
 * and the returned uri is read instead.
 */
package com.syrovio.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo, or with type 259 a photo or a video, through the system camera and hands the
 * file back to the caller: result code 102 for a photo, 103 for a video, the path under
 * "file_path". Type 257 offers the photo only. The file is not in the album yet.
 */
public class CameraActivity extends BaseActivity {
    private static final int TYPE_CAPTURE_AND_RECORD = 259;
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    /**
     * Set on every photo tap and read in onActivityResult, so it points at the most recently
     * inserted row.
     */
    private Uri photoUri;

    public static void startForResult(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        setTitleText("拍摄");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_take_photo).setOnClickListener(this);
        View record = findViewById(R.id.btn_record_video);
        record.setOnClickListener(this);
        // Any type other than 259, including a missing extra read as 0, hides the video button.
        record.setVisibility(getIntent().getIntExtra("type", 0) == TYPE_CAPTURE_AND_RECORD ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_take_photo:
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), REQUEST_PHOTO);
                break;
            case R.id.btn_record_video:
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot keeps this screen open for another try.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_PHOTO) {
                String path = copyToFile(photoUri, ".jpg");
                // The row is deleted only after the copy succeeds. If copyToFile throws
                // IOException, the row remains and the toast asks the user to try again.
                getContentResolver().delete(photoUri, null, null);
                // 102 and 103 are returned as result codes in place of RESULT_OK, so the caller
                // must compare resultCode with them to tell a photo from a video.
                finishWithFile(102, path);
            } else if (requestCode == REQUEST_VIDEO) {
                finishWithFile(103, copyToFile(data.getData(), ".mp4"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存失败，请重试");
        }
    }

    private String copyToFile(Uri uri, String suffix) throws IOException {
        // Named after the current time in milliseconds plus the suffix, for example <millis>.mp4,
        // inside the app-specific external DCIM folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + suffix);
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int len;
        // Copies in 8 KB chunks until read returns -1 at the end of the stream, writing only the
        // len bytes actually read each time.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();
        return file.getAbsolutePath();
    }

    private void finishWithFile(int resultCode, String path) {
        setResult(resultCode, new Intent().putExtra("file_path", path));
        finish();
    }
}
