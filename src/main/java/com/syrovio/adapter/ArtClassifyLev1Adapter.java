/*
 * Lists top-level classification names and highlights one of them. The row whose position equals
 * selection gets red text on white; every other row gets dark text on a transparent background.
 * setSelection stores the index and redraws all rows, and convert, called by the ListCommonAdapter
 * base for each row, applies the colours.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.baseadapter.listgridcommon.CommonViewHolder;
import com.syrovio.baseadapter.listgridcommon.ListCommonAdapter;
import com.syrovio.bean.ClassifyResponse;
import com.syrovio.utils.ResourceUtils;

import java.util.List;

public class ArtClassifyLev1Adapter extends ListCommonAdapter<ClassifyResponse.DataBean> {

    /**
     * Index of the highlighted row. It starts at 0, so the first entry is highlighted; an index
     * outside the list highlights nothing.
     */
    private int selection = 0;


    public ArtClassifyLev1Adapter(Context context, List<ClassifyResponse.DataBean> datas) {
        super(context, datas, R.layout.item_art_classify_lev1);
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    protected void convert(CommonViewHolder holder, ClassifyResponse.DataBean item, int position) {

        TextView textView = (TextView) holder.getView(R.id.tv_classify_name_lev1);
        textView.setText(item.getCname());

        int color, bgColor;

        // Both the text and background colours are set in both branches, so a row redrawn after
        // losing the selection goes back to the plain look.
        if (selection == position) {
            color = ResourceUtils.getColor(R.color.red_f33838);
            bgColor = Color.WHITE;
        } else {
            color = ResourceUtils.getColor(R.color.black_303030);
            bgColor = Color.TRANSPARENT;
        }
        textView.setTextColor(color);
        textView.setBackgroundColor(bgColor);
    }
}
