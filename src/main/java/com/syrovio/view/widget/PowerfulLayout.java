/*
 * Lets the user pan this layout's content with one finger and scale a card with two. Events with
 * two or more pointers go to a ScaleGestureDetector, whose listener scales card_view and resizes
 * fl to match. Single-pointer events scroll the layout by the finger's movement, bounded so the
 * two corner image views stay within the layout's measured size. Both paths share
 * lastMultiTouchTime and needToHandle, which block single-finger handling until 500 ms after a
 * multi-touch ends. A listener is told to show a tip while touches are active and to hide it on
 * lift or when scaling ends.
 */
package com.syrovio.view.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

/**
 * 可以放缩 的layout
 */
public class PowerfulLayout extends RelativeLayout {

    /**
     * card_view is the view that gets scaled; fl is the container whose layout size is recomputed
     * to follow it.
     */
    private CardView card_view;
    private FrameLayout fl;
    private ImageView iv_lefttop, iv_rightbottom;
    private ViewDragHelper mDragHelper;

    private ScaleGestureDetector mScaleGestureDetector = null;

    int lastX, lastY;
    /**
     * Reference touch point in view coordinates; each processed move scrolls by the difference
     * from it and then replaces it.
     */
    private int downX;
    private int downY;
    private int moveX;
    private int moveY;

    private AnimatorSet animatorSetsuofang;
    /**
     * The layout's own measured size, used as the right and bottom limits when panning.
     */
    private int screenWidth;
    private int screenHeight;


    /**
     * Time in milliseconds of the last multi-touch up or scale end; single-pointer events in the
     * next 500 ms are ignored.
     */
    private long lastMultiTouchTime;

    /**
     * 是否需要处理事件，多点触摸后抬起手指时为 true
     */
    private boolean needToHandle = true;


    public PowerfulLayout(Context context) {
        super(context);
        init(context);
    }

    public PowerfulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public PowerfulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The detector is built here, so every constructor must call init before any touch event
     * arrives.
     */
    private void init(Context context) {
        //      多点触摸
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
        animatorSetsuofang = new AnimatorSet();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = this.getMeasuredWidth();
        screenHeight = this.getMeasuredHeight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onTouchEvent and onScale dereference these views, so the inflated children must contain
        // all four ids.
        iv_lefttop = findViewById(R.id.iv_lefttop);
        iv_rightbottom = findViewById(R.id.iv_rightbottom);
        card_view = findViewById(R.id.card_view);
        fl = findViewById(R.id.fl);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Blocked events return false, and allowed single-pointer events return true. Returning
        // false on a down event means the rest of that gesture is not delivered to this view.
        boolean flag = false;
        int[] positionLeftTop = new int[2];
        int[] positionRightBottom = new int[2];
        if (event.getPointerCount() > 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stays false, blocking the single-finger path, until a multi-pointer up sets
                    // it back to true.
                    needToHandle = false;
                    if(listener!=null){
                        listener.setTipShow(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    lastMultiTouchTime = System.currentTimeMillis();
                    needToHandle = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(listener!=null){
                        listener.setTipShow(true);
                    }
                    break;
            }
            // Every multi-pointer event reaches the detector whatever its action, and the
            // detector's result is returned.
            flag = mScaleGestureDetector.onTouchEvent(event);
        } else {
            // 多点触摸抬手后半秒以内不触发单点触摸事件
            if (System.currentTimeMillis() - lastMultiTouchTime > 500 && needToHandle) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        if(listener!=null){
                            listener.setTipShow(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.e("fzq", "------move");
                        //触摸点距左边的距离
                        moveX = (int) event.getX();
                        moveY = (int) event.getY();

                        // Offsets are previous minus current. Dragging the finger 30 px right
                        // gives offsetX = -30, and scrollBy(-30, 0) shifts the content 30 px
                        // right.
                        int offsetX = downX - moveX;
                        int offsetY = downY - moveY;

                        // Window positions already include the current scroll, so the bounds check
                        // uses where the corners are now.
                        iv_lefttop.getLocationInWindow(positionLeftTop);

                        iv_rightbottom.getLocationInWindow(positionRightBottom);
                        int top2 = positionLeftTop[1];
                        int left2 = positionLeftTop[0];

                        int width2 = iv_rightbottom.getWidth();
                        int height2 = iv_rightbottom.getHeight();
                        int right2 = width2 + positionRightBottom[0];
                        int bottom2 = height2 + positionRightBottom[1];

                        // left2 - offsetX is the corner's position after the scroll. If the move
                        // would reach or cross an edge, that axis is dropped entirely. Example:
                        // with left2 = 10 and offsetX = 15, the result is -5 ≤ 0, so offsetX
                        // becomes 0 and nothing scrolls horizontally.
                        if (left2 - offsetX <= 0 || right2 - offsetX >= screenWidth) {
                            offsetX = 0;
                        }
                        if (top2 - offsetY <= 0 || bottom2 - offsetY >= screenHeight) {
                            offsetY = 0;
                        }
                        scrollBy(offsetX, offsetY);
                        // Moving the reference to the current point makes the next move
                        // incremental rather than cumulative.
                        downX = moveX;
                        downY = moveY;
                        if(listener!=null){
                            listener.setTipShow(true);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if(listener!=null){
                            listener.setTipShow(false);
                        }
                        break;
                }
                flag = true;
            } else {
                // Keep the reference point current while blocked, so the first allowed move
                // scrolls only by the change since the last event.
                downX = (int) event.getX();
                downY = (int) event.getY();
            }
        }
        return flag;
    }


    /**
     * preScale is the committed scale from the last finished gesture, and scale is the live value;
     * both start at 1.
     */
    private float preScale = 1;
    private float scale = 1;

    /**
     * -1 means the card's size has not been captured yet. getWidth is not affected by setScaleX,
     * so the first onScale stores the unscaled layout size.
     */
    private int initFlWidth = -1;
    private int initFlHeight = -1;


    /**
     * 多点触摸放大、缩小监听
     */
    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            float pre = detector.getPreviousSpan(); // 前一次的手指距离
            float cur = detector.getCurrentSpan(); // 后一次的手指距离
            Log.e("tag", "onScale: " + pre + "~~~~~~~~~~~~" + cur);
            // Because onScale returns false, the detector keeps the previous span at the last
            // handled event, which is the gesture start. The change is therefore measured from
            // there and added to preScale. Example: with preScale 1 and a start span of 400
            // growing to 500, scale = 1 + 100/500 = 1.2.
            if (cur < pre) {
                // 缩小
                scale = preScale - (pre - cur) / 500;
                Log.e("tag", "缩小: " + scale);
            } else {
                //放大
                scale = preScale + (cur - pre) / 500;
                Log.e("tag", "放大: " + scale);
            }

            if (fl != null) {
                card_view.setScaleX(scale);  // 缩放
                card_view.setScaleY(scale);

            }
            if (initFlWidth == -1) {
                initFlWidth = card_view.getWidth();
            }
            if (initFlHeight == -1) {
                initFlHeight = card_view.getHeight();
            }

            // fl gets the scaled card size plus 20 dp on each axis. Example: with initFlWidth 300
            // and scale 1.2, the width becomes 360 + dp2px(20).
            ViewGroup.LayoutParams params = fl.getLayoutParams();
            float width = scale * initFlWidth;
            float height = scale * initFlHeight;

            params.width = (int) width + ResourceUtils.dp2px(20.0F);
            params.height = (int) height + ResourceUtils.dp2px(20.0F);
            fl.requestLayout();
            // Returning false keeps the detector accumulating span from the gesture start, as the
            // formula above relies on.
            return false;
        }


        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector start the gesture and deliver onScale calls.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Commits the scale as the base for the next gesture and stamps the time so the
            // single-finger path stays blocked for 500 ms.
            preScale = scale;
            lastMultiTouchTime = System.currentTimeMillis();
            if(listener!=null){
                listener.setTipShow(false);
            }
        }
    }

    /**
     * Keeps a dragged child within the layout: the left and top are held at or past the padding,
     * and the right and bottom at or before the layout's edge.
     */
    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int id) {
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            System.out.println("left = " + left + ", dx = " + dx);
            // Example: with a layout width of 1000, child width 300 and left 800, the result is
            // 700, so the child's right edge sits at 1000.
            if (getPaddingLeft() > left) {
                return left = getPaddingLeft();
            } else if (getWidth() - child.getWidth() < left) {
                return left = getWidth() - child.getWidth();
            } else {
                return left;
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (getPaddingTop() > top) {
                return top = getPaddingTop();
            } else if (getHeight() - child.getHeight() < top) {
                return top = getHeight() - child.getHeight();
            } else {
                return top;
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            switch (state) {

            }
            super.onViewDragStateChanged(state);
        }
    }

    /**
     * Receives true while a touch or scale is active and false on a single-pointer lift or at the
     * end of a scale.
     */
    public interface OnTipIconShowListener {
        void setTipShow(boolean flag);
    }

    private OnTipIconShowListener listener;

    /**
     * May be left null; every call site checks for null first.
     */
    public void setOnTipIconShowListener(OnTipIconShowListener listener) {
        this.listener = listener;
    }
}
