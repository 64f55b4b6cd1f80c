/*
 * Shows school names in a list adapter and marks at most one row, the one at index, with a check
 * drawable on the right. Callers choose the marked row with setSelectedPosition and must refresh
 * the list themselves, because the setter does not notify observers. Row views are reused through
 * a holder kept in each view's tag.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.activity.R;

import java.util.List;

public class GraduateAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    /**
     * -1 matches no position, so no row is marked until a selection is set.
     */
    private int index = -1;

    public GraduateAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    //设置选中位置
    public void setSelectedPosition(int selectedPosition) {
        index = selectedPosition;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolViewHolder holder;
        if (convertView == null) {
            holder = new SchoolViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.graduate_listview_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_school_name);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_school);
            convertView.setTag(holder);
        } else {
            holder = (SchoolViewHolder) convertView.getTag();
        }
        Drawable drawableRight = mContext.getResources().getDrawable(R.drawable.image_cb_checked);//右边
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
        // width and height before use.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        holder.nameView.setText(mList.get(position));
        if (index == position) {//判断被选中才给它加上图片
            holder.nameView.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            // Clearing the drawable matters because a reused view may still show the check from an
            // earlier row.
            holder.nameView.setCompoundDrawables(null, null, null, null);
        }
        return convertView;
    }

    class SchoolViewHolder {
        TextView nameView;
        LinearLayout container;
    }
}
