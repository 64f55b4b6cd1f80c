/*
 * Builds the city filter tags for a flow layout. Each city becomes a text tag, and the TagAdapter
 * callbacks recolor a tag when the layout selects or unselects it.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.ArtSiftCityBean;
import com.syrovio.utils.ResourceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CitySiftTagAdapter extends TagAdapter<ArtSiftCityBean> {
    private LayoutInflater inflater;

    public CitySiftTagAdapter(Context context, List<ArtSiftCityBean> list) {
        super(list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, ArtSiftCityBean artSiftCityBean) {
        TextView tv = (TextView) inflater.inflate(R.layout.layout_type_tag, parent, false);
        tv.setText(artSiftCityBean.getName());
        // Disabled cities are marked not enabled and drawn in light grey; enabled ones use the
        // normal dark text color.
        tv.setEnabled(artSiftCityBean.isEnable());
        tv.setTextColor(artSiftCityBean.isEnable() ? ResourceUtils.getColor(R.color.bg_303030) : ResourceUtils.getColor(R.color.app_204_204_204));
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base callback runs first, then the selected tag turns red.
        super.onSelected(position, view);
        TextView tv = (TextView) view;
        tv.setTextColor(ResourceUtils.getColor(R.color.F33838));
    }

    @Override
    public void unSelected(int position, View view) {
        // Unselecting always restores the dark enabled color.
        super.unSelected(position, view);
        TextView tv = (TextView) view;
        tv.setTextColor(ResourceUtils.getColor(R.color.bg_303030));
    }
}
