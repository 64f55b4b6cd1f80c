/*
 * Lists the labels the user follows. Each row shows the label's background image, name, topic
 * count and a follow button. Tapping the image opens LableListActivity for that label. Tapping the
 * follow button hands the label id and row position to the OnFocusClickListener; the adapter never
 * changes the bean's follow state itself, so the caller updates the data and refreshes.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.LableListActivity;
import com.syrovio.activity.R;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.MyLablesResponse;
import com.syrovio.network.RequestTag;
import com.syrovio.utils.ResourceUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 我的标签关注adapter
 */

public class LableFocusAdapter extends BaseListAdapter<MyLablesResponse.DataBean.FollowBean> implements RequestTag {

    /**
     * Text colors for the follow button: red for "加关注" (follow) and grey for "已关注" (following).
     */
    private int followColor = ResourceUtils.getColor(R.color.app_243_56_56);
    private int followedColor = ResourceUtils.getColor(R.color.app_150_150_150);

    private OnFocusClickListener focusListener;

    public LableFocusAdapter(Context context, List<MyLablesResponse.DataBean.FollowBean> data) {
        super(context, R.layout.item_lable_focus, data);
    }

    public void setFocusListener(OnFocusClickListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    protected void convert(ItemViewHolder helper, final MyLablesResponse.DataBean.FollowBean follow, final int position) {
        final ImageView iv_lable = (ImageView) helper.getView(R.id.iv_lable);
        Glide.with(mContext)
                .load(follow.getBg_image())
                .into(iv_lable);
        iv_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LableListActivity.start(mContext, follow.getLabel_id());
            }
        });
        helper.setText(R.id.tv_name, follow.getLabel_name())
                .setText(R.id.tv_info, follow.getTopic_number() + "条动态");
        TextView tv_focus = (TextView) helper.getView(R.id.tv_focus);
        String isfocused = follow.getIsfocused();
        // isfocused is compared as a string: "1" draws the followed style and "0" the follow
        // style. Any other value, including null, leaves the button's text, color and background
        // as they were.
        if ("1".equals(isfocused)) {
            tv_focus.setText("已关注");
            tv_focus.setTextColor(followedColor);
            tv_focus.setBackgroundResource(R.drawable.grey_border_2dp);
        } else if ("0".equals(isfocused)) {
            tv_focus.setText("加关注");
            tv_focus.setTextColor(followColor);
            tv_focus.setBackgroundResource(R.drawable.red_border_2dp);
        }
        // Each bind replaces the click listener, which captures the current bean and position.
        tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (focusListener != null) {
                    focusListener.onFocusClick(follow.getLabel_id(), position);
                }
            }
        });
    }

    /**
     * Callback for the follow button, given the tapped label's id and its row position.
     */
    public interface OnFocusClickListener {
        void onFocusClick(String lableId, int position);
    }

}
