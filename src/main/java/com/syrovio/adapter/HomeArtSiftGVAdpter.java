/*
 * Feeds one page of a paged grid of classification entries. The adapter holds the whole list but
 * exposes only the slice for page mIndex, with mPargerSize cells per page. getCount, getItem,
 * getItemId and getView all offset the grid position by mIndex*mPargerSize. Each cell shows a name
 * and a Glide-loaded image, and tapping it posts a sticky StringPair of cid and cname on the
 * default EventBus.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.SelectedResponse;
import com.syrovio.event.StringPair;
import com.syrovio.view.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeArtSiftGVAdpter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<SelectedResponse.ClassdataBean> lists;
    private int mIndex;
    private int mPargerSize;

    public HomeArtSiftGVAdpter(Context context, List<SelectedResponse.ClassdataBean> lists, int mIndex, int pargerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPargerSize = pargerSize;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // This gives a full page unless it is the last one. For example, with 23 items and size
        // 10, pages 0 and 1 give 10 and page 2 gives 23-20=3. mIndex must name a page that exists,
        // or the count goes negative.
        return lists.size() > (mIndex + 1) * mPargerSize ? mPargerSize : (lists.size() - mIndex * mPargerSize);
    }

    @Override
    public SelectedResponse.ClassdataBean getItem(int position) {
        return lists.get(mIndex * mPargerSize + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute list indexes, so they stay unique across pages.
        return mIndex * mPargerSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder vh;
        if (convertView == null) {
            vh = new GridItemHolder();
            convertView = layoutInflater.inflate(R.layout.home_artsoft_item_view, parent, false);
            vh.nameView = (TextView) convertView.findViewById(R.id.item_name);
            vh.imageView = (CircleImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(vh);
        } else {
            vh = (GridItemHolder) convertView.getTag();
        }
        // This is the cell's absolute index, for example page 2, size 10 and position 1 give 21.
        final int pos = mIndex * mPargerSize + position;
        final SelectedResponse.ClassdataBean classdata = lists.get(pos);
        vh.nameView.setText(classdata.getCname());
        com.bumptech.glide.Glide.with(context).load(classdata.getImage()).into(vh.imageView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringPair pair = new StringPair();
                pair.setFirst(classdata.getCid());
                pair.setSecond(classdata.getCname());
                // postSticky keeps the latest pair in EventBus, so a subscriber that registers
                // later still receives it.
                EventBus.getDefault().postSticky(pair);
            }
        });
        return convertView;
    }

    static class GridItemHolder {
        private TextView nameView;
        private CircleImageView imageView;
    }
}
