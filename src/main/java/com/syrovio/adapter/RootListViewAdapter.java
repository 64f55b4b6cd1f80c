/*
 * Adapter for a ListView of plain strings in which one row can be marked selected; each row is a
 * padded, centred TextView created in code.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

import java.util.List;

/**
 * The left list of a two-level area or category picker. The selected row is white with red text,
 * the others grey; SubListViewAdapter shows the selected row's children.
 */
public class RootListViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * A value of -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public RootListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Neither setter calls notifyDataSetChanged, so the caller must do that before the list shows
     * the change.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * A position past the end, or -1, matches no row, so every row is drawn unselected.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getItem or getView for a row before
        // setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only a fresh row gets the gravity and the 12 dp
        // padding, which a recycled row already carries.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            int padding = ResourceUtils.dp2px(12);
            textView.setPadding(padding, padding, padding, padding);
        }
        // Both branches set the colours so a recycled row does not keep the selected look.
        if (selectedPosition == position) {
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(ResourceUtils.getColor(R.color.red_f33838));
        } else {
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.gray_f5f5f5));
            textView.setTextColor(ResourceUtils.getColor(R.color.black_303030));
        }
        textView.setText(items.get(position));
        return textView;
    }
}
