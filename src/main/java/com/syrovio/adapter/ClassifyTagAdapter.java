/*
 * Supplies the classification entities to a flow layout as plain text tags, one per entity, and
 * can clear the preset selection.
 */
package com.syrovio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.entity.ClassifyEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.HashSet;
import java.util.List;

public class ClassifyTagAdapter extends TagAdapter<ClassifyEntity> {

    public ClassifyTagAdapter(List<ClassifyEntity> datas) {
        super(datas);
    }

    /** Drops the preset selection, so the next setAdapter shows no tag selected. */
    public void clearSelection() {
        setSelectedList(new HashSet<Integer>());
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, ClassifyEntity clickableBean) {
        // The inflater comes from the flow layout's own context, so the adapter needs no Context
        // of its own. The tag is inflated with the flow layout as parent but not attached, which
        // gives it that parent's layout params.
        TextView textView = (TextView) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.tag_rent_classify, flowLayout, false);
        textView.setText(clickableBean.getContent());
        return textView;
    }
}
