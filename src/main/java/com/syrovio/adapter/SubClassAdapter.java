/*
 * Lists the strings of one inner list from a list of lists and paints one row as selected. The
 * inner list is chosen once, by the index given to the constructor. getCount, getItem and getView
 * all read sub_items.get(root_position), and getView compares each row with cityPosition to pick
 * one of two background colors. setSelectedPosition only stores the index, so the highlight
 * changes when rows are next drawn.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrovio.activity.R;

import java.util.ArrayList;

public class SubClassAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ArrayList<String>> sub_items;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int cityPosition = -1;

    public SubClassAdapter(Context context , ArrayList<ArrayList<String>> sub_items,int select_position){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.sub_items = sub_items;
        root_position = select_position;
    }

    public void setSelectedPosition(int position){
        cityPosition = position;
    }

    /**
     * This is fixed at construction and must be a valid index into sub_items, or every count and
     * lookup throws.
     */
    private int root_position;


    @Override
    public int getCount() {
        // With sub_items [[a, b], [c, d, e]] and select_position 1, the count is 3 and the rows
        // show c, d, e.
        return sub_items.get(root_position).size();
    }

    @Override
    public Object getItem(int position) {
        return sub_items.get(root_position).get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubClassViewHolder holder;
        // Only freshly inflated rows look up item_name_text, and recycled rows take the holder
        // from their tag.
        if(convertView == null) {
            holder=new SubClassViewHolder();
            convertView = inflater.inflate(R.layout.subclass_listview_item, parent, false);
            holder.textView = (TextView) convertView.findViewById(R.id.item_name_text);
            convertView.setTag(holder);
        }else {
            holder = (SubClassViewHolder) convertView.getTag();
        }
        // Both branches set a color so that a recycled row that was highlighted is reset; e.g.
        // with cityPosition 2, only row 2 gets the highlight color.
        if(cityPosition == position) {
            holder.textView.setBackgroundColor(ContextCompat.getColor(context,R.color.app_245_245_245));
        }else{
            holder.textView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }
        holder.textView.setText(sub_items.get(root_position).get(position));
        return convertView;
    }

    class SubClassViewHolder{
        TextView textView;
    }
}
