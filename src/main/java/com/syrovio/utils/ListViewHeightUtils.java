/*
 * Fixes a ListView's height to the total of all its rows so every item is laid out at once. Each
 * row view is built afresh from the adapter and measured, then divider and vertical padding
 * heights are added and written to the list's existing layout params.
 */
package com.syrovio.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightUtils {

    public static void setListViewHeight(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        View listItem;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // A null convertView makes the adapter create a new view for each row; these views are
            // only measured, not attached.
            listItem = listAdapter.getView(i, null, listView);
            listItem.measure(1, 1);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 50 px, a 2 px divider and 8 px top and bottom padding give 150 +
        // 2 * 2 + 16 = 170 px.
        params.height = totalHeight +
                (listView.getDividerHeight() * (listAdapter.getCount() - 1))
                + listView.getPaddingTop()
                + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

}
