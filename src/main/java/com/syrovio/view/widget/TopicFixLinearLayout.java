/*
 * Holds a title editor, a divider and a content editor, and brings the title and divider back into
 * view when the user drags downward while the content editor sits at the layout's top edge.
 * onFinishInflate picks the three children by position, and onInterceptTouchEvent uses them on
 * each move event.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TopicFixLinearLayout extends LinearLayout {

    private EditText edt_title;
    private EditText edt_content;
    private float startY;
    private View view_line;


    public TopicFixLinearLayout(Context context) {
        super(context);
    }

    public TopicFixLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicFixLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children must be in this order, and indexes 0 and 2 must be EditText or the casts
        // throw.
        if (edt_title == null) {
            edt_title = (EditText) this.getChildAt(0);
            view_line = this.getChildAt(1);
            edt_content = (EditText) this.getChildAt(2);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start point for the drag direction; each later move is compared with it, not
                // with the previous move.
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float transY = ev.getY() - startY;
                // getTop() is the view's position inside this layout, not a scroll offset; it is 0
                // only when nothing above it takes height.
                final int scrollY = edt_content.getTop();
                //向下滑并且Content位于顶部时，显示标题并拦截事件
                if (transY > 0 && scrollY == 0) {
                    edt_title.setVisibility(VISIBLE);
                    view_line.setVisibility(VISIBLE);

                    // Taking the event sends the rest of the gesture to this layout's own
                    // onTouchEvent, so the editors no longer receive it.
                    intercept = true;
                }
                break;
        }
        return intercept;
    }
}
