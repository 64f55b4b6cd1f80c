/*
 * Clickable text span that paints its text in a color resolved from a resource id (grey by
 * default) with no underline or shadow; subclasses supply the click handling.
 */
package com.syrovio.commentweight;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

/**
 * description : 评论可变色点击事件
 */

public abstract class ColorClickableSpan extends ClickableSpan implements View.OnClickListener{
    public ColorClickableSpan(){
        // defaultColor is already set here, because field initializers run before the rest of the
        // constructor body.
        this.color = ResourceUtils.getColor(defaultColor);
    }
    public ColorClickableSpan(int color){
        this.color = ResourceUtils.getColor(color);
    }
    private int color;
    private int defaultColor = R.color.bg_646464;

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.color);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
