/*
 * Wraps OptionsPopupWindow with two publish choices. init must run before show, because show uses
 * the popup that init creates. Each choice dismisses the popup and then starts its publish screen
 * with two empty arguments.
 */
package com.syrovio.utils.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.syrovio.activity.PublishArticleActivity;
import com.syrovio.activity.PublishTopicActivity;
import com.syrovio.view.widget.OptionsPopupWindow;

/**
 * The publish menu of the main screen's add button: a topic or an article, with no label
 * preselected.
 */
public class TopicPopupWindow {

    private final Activity activity;
    private OptionsPopupWindow popupWindow;

    public TopicPopupWindow(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        popupWindow = new OptionsPopupWindow(activity);
    }

    /**
     * Shows the menu at the bottom of the anchor's window, y px up from the bottom edge. The rows
     * are set on every showing, since a dismissal hides them.
     */
    public void show(View anchor, int y) {
        popupWindow.setoptions1Text("发动态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the new screen starts, so it does not stay open
                // behind it.
                popupWindow.dismiss();
                PublishTopicActivity.start(activity, "", "");
            }
        });
        popupWindow.setoptions2Text("发文章", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                PublishArticleActivity.start(activity, "", "");
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, y);
        popupWindow.setAlpha(0.4f, activity);
    }
}
