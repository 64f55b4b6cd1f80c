/*
 * Builds a Dialog from one inflated layout through a Builder: view() inflates it, addViewOnclick
 * wires listeners on its children, and build() passes everything to the private constructor, which
 * sets the content and the window's gravity, width and height in px. findView lets code reach the
 * layout's views after building.
 */
package com.syrovio.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syrovio.activity.R;

/**
 * A dialog showing one layout, placed by gravity at a given size in px, with click listeners set
 * on views of the layout through the Builder.
 */
public class CustomDialog extends Dialog {

    /**
     * The same inflated view the Builder wired, so listeners set there stay in effect.
     */
    private final View view;

    private CustomDialog(Builder builder) {
        super(builder.context, R.style.AlertDialogStyle);
        view = builder.view;
        // The content is set before the window attributes are changed, using the theme
        // R.style.AlertDialogStyle.
        setContentView(view);
        Window window = getWindow();
        // A gravity left unset is 0, Gravity.NO_GRAVITY.
        window.setGravity(builder.gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height left unset stay 0, which is neither MATCH_PARENT (-1) nor WRAP_CONTENT
        // (-2), so both setters are normally called.
        params.width = builder.width;
        params.height = builder.height;
        window.setAttributes(params);
    }

    /** A view of the dialog's layout. */
    public View findView(int viewId) {
        // Returns null when the id is not in the layout.
        return view.findViewById(viewId);
    }

    public static class Builder {
        private final Context context;
        /**
         * Null until view() is called; build() and addViewOnclick both depend on it.
         */
        private View view;
        private int gravity;
        private int width;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutResId) {
            view = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        /** Call after view(). */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            // A viewId missing from the layout makes findViewById return null and this call throw
            // a NullPointerException.
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public Builder setDialogPosition(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWidthPX(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeightPX(int height) {
            this.height = height;
            return this;
        }

        /**
         * Each call builds a new dialog around the same inflated view.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
