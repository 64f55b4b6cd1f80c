/*
 * Builds a read-only article by adding views at given indexes, matching the blocks RichTextEditor
 * produces. Text parts are parsed as HTML, and images and video posters are loaded by Glide into
 * full-width views. A tap on a poster starts VideoPlayActivity with both URLs, and getLastIndex
 * gives the index that appends at the end.
 */
package com.syrovio.view.widget.richtext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrovio.activity.VideoPlayActivity;

/**
 * Shows an article read-only, as a column of text parts, images and video covers (a tap on a
 * cover plays the video).
 */
public class RichTextView extends LinearLayout {

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getLastIndex() {
        return getChildCount();
    }

    public void addTextViewAtIndex(int index, String html) {
        TextView textView = new TextView(getContext());
        // Html.fromHtml renders the string's markup as styled text, so markup characters inside
        // plain text are parsed too.
        textView.setText(Html.fromHtml(html));
        addView(textView, index);
    }

    public void addImageViewAtIndex(int index, String imageUrl) {
        addView(createImageView(imageUrl), index);
    }

    public void addVideoViewAtIndex(int index, final String videoUrl, final String posterUrl) {
        ImageView imageView = createImageView(posterUrl);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both URLs are final so the click listener can capture them and pass them on when
                // tapped.
                VideoPlayActivity.start(getContext(), posterUrl, videoUrl);
            }
        });
        addView(imageView, index);
    }

    private ImageView createImageView(String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        // Width fills the column; adjustViewBounds lets the height follow the image's aspect ratio
        // once Glide has loaded it.
        imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(url).into(imageView);
        return imageView;
    }
}
