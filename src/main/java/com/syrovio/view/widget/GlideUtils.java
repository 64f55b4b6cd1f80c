/*
 * Starts a Glide load request for an image URL, tied to the given context's lifecycle; the caller
 * finishes it.
 */
package com.syrovio.view.widget;

import android.content.Context;

import com.bumptech.glide.DrawableTypeRequest;

public class GlideUtils {

    /** Glide's request for the image at url, to be finished with into(imageView). */
    public static DrawableTypeRequest<String> Glide(Context context, String url) {
        // Written with the full class name, as Glide itself is not imported.
        return com.bumptech.glide.Glide.with(context).load(url);
    }
}
