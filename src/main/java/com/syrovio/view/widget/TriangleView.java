/*
 * Draws the outline of an equilateral triangle with its apex at the top centre, sized from the
 * width it is given. onMeasure computes the height and rebuilds the path, and onDraw only strokes
 * that stored path.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

/**
 * 等腰三角形
 */
public class TriangleView extends View {

    private Paint paint;
    private Path path;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context) {
        //创建画笔
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg_dedede));
        //设置画笔风格
        // STROKE：空心；
        paint.setStyle(Paint.Style.STROKE);
        //设置抗锯齿
        paint.setAntiAlias(false);
        //设置抖动
        paint.setDither(true);
        // A stroke width of 1 dp, turned into pixels so the line looks the same on any screen
        // density.
        paint.setStrokeWidth(ResourceUtils.dp2px(1.0F));
        //初始化Path（路径）
        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽度，高度按等边三角形计算
        int widthSpace = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width times sqrt(3)/2; a width of 200 px gives 173.2, cut to 173. The height
        // spec is ignored, so the height follows the width whatever the parent asks.
        int heightSpace = (int) (widthSpace / 2f * Math.sqrt(3));
        //设置View尺寸
        setMeasuredDimension(widthSpace, heightSpace);

        //清除上一次测量时的路径
        path.reset();
        //path的位置（从底部开始）
        path.moveTo(0, heightSpace);
        //划线
        path.lineTo(widthSpace / 2f, 0);
        //划线
        path.rLineTo(widthSpace / 2f, heightSpace);
    }

    /**
     * The path from onMeasure runs from bottom-left to the apex and then to bottom-right and is
     * never closed, so only the two slanted sides are stroked; with width 200 it visits (0,173),
     * (100,0), (200,173).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制路径
        canvas.drawPath(path, paint);
    }
}
