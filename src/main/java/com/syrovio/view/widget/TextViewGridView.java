/*
 * GridView that measures to the full height of all its rows, so its height matches its content
 * instead of the height its parent offers.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.GridView;

public class TextViewGridView extends GridView{
	
	@RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
	public TextViewGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public TextViewGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewGridView(Context context) {
		super(context);
	}

	/**
	 * 重写onMeasure方法，设置MeasureSpec.AT_MOST模式，这样GridView的高度就和其内容一样了
	 * */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {		
		// Integer.MAX_VALUE >> 2 keeps the size clear of the two high bits that MeasureSpec uses
		// for the mode, and AT_MOST with that size lets the grid grow to all its rows; the width
		// spec is passed through unchanged.
		int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);		
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
