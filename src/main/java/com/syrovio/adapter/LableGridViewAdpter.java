/*
 * Fills one page of a paged grid of topic labels. The adapter holds the whole list but maps its
 * positions onto the slice that starts at mIndex*mPargerSize. getCount, getItem, getItemId and
 * getView all apply that offset, and getView recycles cells through a tagged ViewHolder. Tapping a
 * cell opens LableListActivity for that label's uid.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.LableListActivity;
import com.syrovio.activity.R;
import com.syrovio.bean.TopicLableItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class LableGridViewAdpter extends BaseAdapter {
    public LableGridViewAdpter(Context context, List<TopicLableItem> lists, int mIndex, int mPargerSize) {
        this.context=context;
        this.lists=lists;
        this.mIndex=mIndex;
        this.mPargerSize=mPargerSize;
        layoutInflater=LayoutInflater.from(context);
    }

    private Context context;
    private int mIndex;
    private int mPargerSize;
    private List<TopicLableItem> lists;
    private LayoutInflater layoutInflater;


    @Override
    public int getCount() {
        // Gives a full page unless the list ends inside this page. With 23 labels and a page size
        // of 10, pages 0 and 1 hold 10 each and page 2 holds 23-20=3. With exactly 20 labels, page
        // 1 still holds 20-10=10.
        return lists.size()>(mIndex+1)*mPargerSize?mPargerSize:lists.size()-mIndex*mPargerSize;
    }

    @Override
    public TopicLableItem getItem(int position) {
        return lists.get(mIndex*mPargerSize+position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the label's index in the whole list, not its position on this page.
        return mIndex*mPargerSize+position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.item_view,parent,false);
            viewHolder.nameView=(TextView)convertView.findViewById(R.id.item_name);
            viewHolder.imageView=(ImageView)convertView.findViewById(R.id.item_image);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        // Index of this cell's label in the whole list. The click listener reads it when tapped,
        // so a reused view always targets its current label.
        final int index=position+mIndex*mPargerSize;
        viewHolder.nameView.setText(lists.get(index).getContent());
        Glide.with(context).load(lists.get(index).getImg()).into(viewHolder.imageView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LableListActivity.start(context,lists.get(index).getUid());
            }
        });
        return convertView;
    }
    static class ViewHolder{
        private TextView nameView;
        private ImageView imageView;
    }
}
