/*
 * Draws an on/off switch from three bitmaps and moves its slider in response to touches the view
 * handles itself. currentX holds the finger's x while dragging and a resting position otherwise;
 * onDraw chooses the background by comparing currentX with half the on bitmap's width and places
 * the slider from touching, checked and currentX. Lifting the finger sets checked from the release
 * position and notifies the listener given to setOnChangedListener.
 */
package com.syrovio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syrovio.activity.R;

public class SwitchButton extends View implements View.OnTouchListener {
    private float downX;
    private float currentX;//滑动时x值
    private boolean touching=false;
    private Bitmap offBitmap;//开关关闭时背景图
    private Bitmap onBitmap;//开关打开时背景图
    private Bitmap slideBitmap;//滑动块
    private OnChangedListener listener;//监听器
    private boolean checked=false;//开关状态

    public SwitchButton(Context context) {
        super(context);
        initBitmaps();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }
    //加载图片
    public void initBitmaps(){
        onBitmap=BitmapFactory.decodeResource(this.getResources(), R.drawable.on_btn);
        offBitmap=BitmapFactory.decodeResource(this.getResources(), R.drawable.off_btn);
        slideBitmap= BitmapFactory.decodeResource(this.getResources(), R.drawable.white_btn);
        // The view registers itself as its own touch listener, so onTouch receives the touch
        // events delivered to it.
        setOnTouchListener(this);
    }
    //绘制视图
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix=new Matrix();
        Paint paint=new Paint();
        //绘制带有开关背景
        if(currentX<onBitmap.getWidth()/2){
            canvas.drawBitmap(offBitmap, matrix, paint);
        }
        else{
            canvas.drawBitmap(onBitmap, matrix, paint);
        }
        float bx;//滑块位置
        if(touching){
            //滑动中：滑块中心跟随手指
            if(currentX>=onBitmap.getWidth()){
                bx=onBitmap.getWidth()-slideBitmap.getWidth()/2;
            }
            else{
                bx=currentX-slideBitmap.getWidth()/2;
            }
        }
        else{
            if(checked){
                bx=onBitmap.getWidth()-slideBitmap.getWidth();  //减去滑块自身宽度，停在右端
            }
            else{
                bx=0;
            }
        }

        //对滑块位置进行异常判断
        if(bx<0){
            bx=0;
        }
        else if(bx>onBitmap.getWidth()-slideBitmap.getWidth()){
            bx=onBitmap.getWidth()-slideBitmap.getWidth();
        }
        canvas.drawBitmap(slideBitmap, bx, 0, paint);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A press counts only within the off bitmap's width and height; returning false
                // leaves the gesture unclaimed and skips the redraw.
                if (!(event.getX() > offBitmap.getWidth())&&!(event.getY() > offBitmap.getHeight())) {
                    touching = true;
                    downX=event.getX();
                    currentX=downX;
                } else {
                    //按下点不在开关内，不处理
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE://滑动
                // Move events are not bounds-checked, so dragging outside the switch still updates
                // currentX.
                currentX=event.getX();
                break;
            case MotionEvent.ACTION_UP://松开
                touching=false;
                // A release at or past half the background width turns the switch on and parks
                // currentX where the slider rests at the right end.
                if(event.getX()>=onBitmap.getWidth()/2){
                    checked=true;
                    currentX=onBitmap.getWidth()-slideBitmap.getWidth();
                }
                else{
                    checked=false;
                    currentX=0;
                }
                // The listener is called on every release, even when checked ends up unchanged.
                if(listener!=null){
                    listener.onChanged(SwitchButton.this, checked);
                }
                break;
            default:break;
        }
        //更新视图
        invalidate();
        // Returning true consumes each event handled here, including moves and releases.
        return true;
    }
    /**
     * 设置监听函数
     */
    public void setOnChangedListener(OnChangedListener listener) {
        this.listener=listener;
    }
    //不使用监听的，给定开关初始值
    public void setChecked(boolean checked){
        // Only currentX and checked change; invalidate is not called here, so the new state
        // appears on the next redraw.
        if(checked==true){
            currentX=offBitmap.getWidth();
        }
        else{
            currentX=0;
        }
        this.checked=checked;
    }
    /**
     * 定义监听接口
     */
    public interface OnChangedListener{
        public void onChanged(SwitchButton btn, boolean checkState);
    }
}
