/*
 * Lists up to 40 hint strings in an AdapterView by inflating item_search_hot rows. Each row's
 * TextView is cached in a tag-stored holder, so recycled rows skip findViewById. updateRecordList
 * swaps in a new list and refreshes.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrovio.activity.R;

import java.util.List;

public class SearchHotAdapter extends BaseAdapter {

    private Context context;
    private List<String> datas;

    public SearchHotAdapter(Context context, List<String> datas) {
        super();
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Only the first 40 entries are reachable: with 55 strings this returns 40, and with 12
        // strings it returns 12.
        return datas.size() > 40 ? 40 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read the string from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHotViewHolder holder;
        if (convertView == null) {
            holder = new SearchHotViewHolder();
            convertView = View.inflate(context, R.layout.item_search_hot, null);
            holder.hint = (TextView) convertView.findViewById(R.id.tv_item_hint);
            convertView.setTag(holder);
        } else {
            holder = (SearchHotViewHolder) convertView.getTag();
        }

        String hint = datas.get(position);
        holder.hint.setText(hint);

        return convertView;
    }

    /**
     * The reference is stored rather than copied, so later edits to updateList show up on the next
     * refresh.
     */
    public void updateRecordList(List<String> updateList) {
        this.datas = updateList;
        notifyDataSetChanged();
    }

    static class SearchHotViewHolder {
        TextView hint;
    }

}
