/*
 * Supplies images for Html.fromHtml by loading each image URL with Glide and showing it in a
 * TextView when it arrives. getDrawable returns an empty LevelListDrawable at once. When Glide
 * delivers the image, the callback adds it as level 1, sizes the drawable to the image and resets
 * the TextView's text so the span is laid out again.
 */
package com.syrovio.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;

public class HtmlImageGetter implements Html.ImageGetter  {
 
    Context context;
    TextView textView;
 
    public HtmlImageGetter(Context context, TextView textView) {
        super();
        this.context = context;
        this.textView = textView;
    }
    @Override
    public Drawable getDrawable(String url){
        final LevelListDrawable levelListDrawable = new LevelListDrawable();
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        if (resource != null) {
                            levelListDrawable.addLevel(1, 1, resource);
                            levelListDrawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            levelListDrawable.setLevel(1);
                            textView.invalidate();
                            // Setting the same text again forces a new layout, since the drawable
                            // had zero bounds when the text was first measured.
                            textView.setText(textView.getText());
                        }
                    }
                });
        return levelListDrawable;
    }
}
