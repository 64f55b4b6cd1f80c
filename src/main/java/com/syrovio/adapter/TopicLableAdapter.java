/*
 * Renders each TopicLableItem into item_topic_lable as its content wrapped in # marks, a count
 * followed by 条动态, and a picture loaded with Glide. convert hands all binding to the protected
 * bindItem.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.bean.TopicLableItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicLableAdapter extends BaseQuickAdapter<TopicLableItem,BaseViewHolder> {
    int itemType;

    public TopicLableAdapter(@Nullable List<TopicLableItem> data) {
        super(R.layout.item_topic_lable, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TopicLableItem item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder,TopicLableItem item){
        // For example, content "art" with num 12 shows "#art#" and "12条动态".
        holder.setText(R.id.lable_name,"#"+item.getContent() + "#")
                .setText(R.id.lable_num,item.getNum()+"条动态");

        ImageView lable_pic = holder.getView(R.id.lable_pic);
        com.bumptech.glide.Glide.with(mContext).load(item.getImg()).into(lable_pic);
    }
}
