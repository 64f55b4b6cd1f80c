/*
 * Builds one tab cell for the MyIndictor strip: a label and a 2dp underline bar at the bottom of
 * an equal-weight RelativeLayout. Cell 0 pins its label and bar to the right edge, and every other
 * cell pins them to the left, so in a two-tab strip both sit toward the middle. Clicking a cell
 * moves the inherited pager to that cell's index. Each cell is also added to the inherited
 * mViewGroups list.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.utils.ResourceUtils;

public class TicketIndictor extends MyIndictor {
    public TicketIndictor(Context context) {
        super(context);
    }

    public TicketIndictor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketIndictor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup createLinearlayout(final int index, CharSequence charSequence){

        RelativeLayout relativeLayout = new RelativeLayout(getContext());

        TextView textView = new TextView(getContext());
        textView.setTextColor(mTextColor);
        textView.setTextSize(indictorTextSize);
        textView.setText(charSequence);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The label sits 8dp above the bottom so the 2dp bar beneath it does not overlap it.
        layoutParams.setMargins(0,0,0, ResourceUtils.dp2px(8));
        // Inner-side placement: the first cell's text is 25dp from the right edge, and the others
        // are 25dp from the left.
        if(index==0){
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = ResourceUtils.dp2px(25);
        }else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.leftMargin = ResourceUtils.dp2px(25);
        }
        textView.setLayoutParams(layoutParams);
        // measure(0,0) is UNSPECIFIED on both axes and gives the text's natural width before
        // layout, so the bar below can be sized from it.
        textView.measure(0,0);
        relativeLayout.addView(textView);


        TextView viewFlipper = new TextView(getContext());
        // Builds the background from two drawables taken from mIndictorColor, its default color
        // and its selected-state color; getColorForState returns red when the list has no selected
        // state.
        viewFlipper.setBackground(getSelector(getDrawable(mIndictorColor.getDefaultColor()),getDrawable(mIndictorColor.getColorForState(new int[]{android.R.attr.state_selected}, Color.RED))));
        // The bar is the label width plus 10dp. With the label 25dp from the edge and the bar 20dp
        // from it, the bar reaches 5dp past each end of the text.
        int width = textView.getMeasuredWidth()+ResourceUtils.dp2px(10);
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(width, ResourceUtils.dp2px(2));
        imgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if(index==0) {
            imgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imgLayoutParams.setMargins(0,0,ResourceUtils.dp2px(20),0);
        }else {
            imgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            imgLayoutParams.setMargins(ResourceUtils.dp2px(20),0,0,0);
        }

        viewFlipper.setLayoutParams(imgLayoutParams);
        relativeLayout.addView(viewFlipper);


        // Zero width with weight 1 as LinearLayout.LayoutParams splits the strip's width evenly
        // among all cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight=1f;
        relativeLayout.setLayoutParams(params);
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured as final when the cell is created, so each cell keeps its own
                // position.
                mViewPager.setCurrentItem(index);
            }
        });
        mViewGroups.add(relativeLayout);
        return relativeLayout;
    }

}
