/*
 * Wraps a PopupWindow built through a Builder: create() inflates the layout, sets size,
 * outside-touch and animation, then hands the inflated view to a ViewInterface so the caller wires
 * its children. showAtLocation shows the popup and then dims the host Activity's window to the
 * chosen level; the dismiss listener set in the constructor puts the window's alpha back to 1,
 * whichever way the popup closes. Dimming happens only when the context is an Activity.
 */
package com.syrovio.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout. While it shows, the screen behind is dimmed to the
 * background level (1 leaves it as it is); dismissing restores it.
 */
public class CommonPopupWindow {

    /** Hands the inflated layout to the caller to find its views and set their listeners. */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * Default 1 means showing the popup leaves the window's alpha unchanged; create() overwrites
     * it from the Builder.
     */
    private float backgroundLevel = 1f;

    private CommonPopupWindow(Context context, View contentView, int width, int height) {
        this.context = context;
        // The last argument makes the popup focusable, so it takes key input such as the back key
        // while shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A fully transparent background, with no visible colour of its own, gives the PopupWindow
        // a non-null background drawable, which it uses for handling outside touches and
        // dismissal.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Restoring in the listener rather than in dismiss() also covers closes by outside touch
        // or back key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        // Alpha is applied after the show call, so the dim appears with the popup.
        setWindowAlpha(backgroundLevel);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // With any non-Activity context there is no window to reach, and both dimming and
        // restoring are skipped.
        if (context instanceof Activity) {
            // The window's current attributes are changed and written back, so only alpha differs
            // from before.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /**
     * Every field has a usable default except layoutResId, which must be set through setView
     * before create(); width and height stay 0 unless setWidthAndHeight is called.
     */
    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        private int animationStyle;
        private float backgroundLevel = 1f;
        private ViewInterface viewInterface;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /** 0 (black) .. 1 (undimmed): the alpha of the screen behind while the popup shows. */
        public Builder setBackGroundLevel(float level) {
            this.backgroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated with no parent, so the layout's root LayoutParams are not applied; the size
            // comes only from width and height.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(context, view, width, height);
            // Copied into the private field here because the CommonPopupWindow constructor does
            // not take it.
            popupWindow.backgroundLevel = backgroundLevel;
            popupWindow.popupWindow.setOutsideTouchable(outsideTouchable);
            // An animationStyle of 0 means none was set, and the PopupWindow keeps its default
            // animation.
            if (animationStyle != 0) {
                popupWindow.popupWindow.setAnimationStyle(animationStyle);
            }
            // Runs after the window is built, so the caller finds views in the exact view the
            // popup shows.
            if (viewInterface != null) {
                viewInterface.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
