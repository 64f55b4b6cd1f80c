/*
 * Binds classify items into a two-column grid of square images. The side length is computed once
 * from the screen width and cached in itemSize. It is then applied to each row's ImageView before
 * the item's drawable is set.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.bean.ClassifyItem;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectionAdapter extends BaseQuickAdapter<ClassifyItem, BaseViewHolder> {

    int itemSize;

    public SectionAdapter(@Nullable List<ClassifyItem> data) {
        super(R.layout.item_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ClassifyItem item) {
        // Zero means the size is not yet computed; once set, it stays fixed for the adapter's
        // lifetime.
        if (itemSize == 0) {
            // This is half of the screen width minus 38dp. Assuming dp2px scales by density, a
            // 1080px-wide screen at 3x gives (1080 - 114) / 2 = 483px. The cast requires mContext
            // to be a BaseActivity.
            itemSize = (ScreenUtils.getScreenWidth((BaseActivity) mContext) - ResourceUtils.dp2px(38.0F)) / 2;
        }
        ImageView imgSt = helper.getView(R.id.iv);
        ViewGroup.LayoutParams lp = imgSt.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        imgSt.setLayoutParams(lp);
        imgSt.setImageResource(item.getResId());
    }

}
