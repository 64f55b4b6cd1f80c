/*
 * Keeps two optional paths beside the bitmap it displays. RichTextEditor sets the image path for a
 * picture, or the video path for a video whose cover is shown. It reads both back when it turns
 * the column into blocks.
 */
package com.syrovio.view.widget.richtext;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that also keeps the path of what it shows: the image's, or for a video block the
 * video's (the view then shows the video's cover).
 */
public class DataImageView extends AppCompatImageView {

    /**
     * Null unless a picture was set; buildEditData copies it into EditData.imagePath.
     */
    private String absolutePath;
    /**
     * Null unless a video was set; buildEditData copies it into EditData.videoPath.
     */
    private String videoPath;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
