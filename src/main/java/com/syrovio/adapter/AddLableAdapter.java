/*
 * Shows label entries in a list using the item_lable row layout. The quick-adapter base calls
 * convert for each row, and convert passes the row to bindLabel, which loads the label image and
 * fills in the name and the topic count.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.bean.LableListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 添加标签时的适配器
 */
public class AddLableAdapter extends
        BaseQuickAdapter<LableListResponse.DataBean.LabelBean.LabelListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, LableListResponse.DataBean.LabelBean.LabelListBean item) {
        bindLabel(helper, item);

    }

    public AddLableAdapter(@Nullable List<LableListResponse.DataBean.LabelBean.LabelListBean> data) {
        super(R.layout.item_lable, data);
    }

    /**
     * 绑定标签信息
     */
    protected void bindLabel(BaseViewHolder helper,  LableListResponse.DataBean.LabelBean.LabelListBean item) {
        ImageView iv_lable = helper.getView(R.id.iv_lable);
        // Glide ties the load to mContext's lifecycle and shows icon_lable_user when the image
        // cannot be loaded.
        com.bumptech.glide.Glide.with(mContext).load(item.getImage()).centerCrop().error(R.drawable.icon_lable_user).into(iv_lable);
        // setText returns the helper, so both text fields are set in one chain. The count line is
        // topic_num followed by a fixed suffix.
        helper.setText(R.id.tv_lable_name, item.getContent())
                .setText(R.id.tv_article_count, item.getTopic_num() + "条动态");
    }

}
