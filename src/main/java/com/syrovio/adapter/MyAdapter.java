/*
 * A BaseQuickAdapter over Strings that inflates the given layout and passes each item, cast to
 * String, to the protected convert(BaseViewHolder, String) overload.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter{


    public MyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convert(helper, (String) item);
    }

    protected void convert(BaseViewHolder helper, String item) {

    }
}
