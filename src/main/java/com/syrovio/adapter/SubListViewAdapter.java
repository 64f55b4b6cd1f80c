/*
 * Shows the strings of the inner list picked by the constructor's index as rows of
 * sub_listview_item. The selected row gets a different background drawable. Count, item and view
 * all read sub_items.get(root_position), and getView compares each row with cityPosition to pick
 * the drawable. setSelectedPosition only stores the index, so the new outline shows when rows are
 * drawn again.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrovio.activity.R;

import java.util.ArrayList;

public class SubListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ArrayList<String>> sub_items;
    /**
     * -1 means no row is selected, since no row position is negative.
     */
    private int cityPosition = -1;

    public SubListViewAdapter(Context context , ArrayList<ArrayList<String>> sub_items,int select_position){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.sub_items = sub_items;
        root_position = select_position;
    }

    public void setSelectedPosition(int position){
        cityPosition = position;
    }

    /**
     * This is set once by the constructor, and an index outside sub_items makes getCount throw.
     */
    private int root_position;


    @Override
    public int getCount() {
        // For example, sub_items [[x], [y, z]] with select_position 1 gives two rows, y and z.
        return sub_items.get(root_position).size();
    }

    @Override
    public Object getItem(int position) {
        return sub_items.get(root_position).get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    /**
     * View.setBackground needs API 16, hence the RequiresApi annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubListViewHolder holder;
        // The holder caches item_name_text in the row tag, so recycled rows skip findViewById.
        if(convertView == null) {
            holder=new SubListViewHolder();
            convertView = inflater.inflate(R.layout.sub_listview_item, parent, false);
            holder.textView = (TextView) convertView.findViewById(R.id.item_name_text);
            convertView.setTag(holder);
        }else {
            holder = (SubListViewHolder) convertView.getTag();
        }
        // Each bind sets one of the two drawables, so a recycled row never keeps the selected
        // outline of the row it showed before.
        if(cityPosition == position) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.red_stroke_white_inside));
        }else{
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.attr_he12));
        }
        holder.textView.setText(sub_items.get(root_position).get(position));
        return convertView;
    }

    class SubListViewHolder{
        TextView textView;
    }
}
