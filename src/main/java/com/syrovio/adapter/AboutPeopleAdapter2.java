/*
 * Binds each TopicFabBean row to the item_about_people layout: a Glide-loaded avatar, a
 * verification badge, the name, a topic-and-like count line and a follow button. Tapping the
 * avatar opens that user's home page. Tapping the follow button changes nothing in the row itself;
 * it hands the uid and row position to the OnFocusClickListener given through setFocusListener, so
 * the caller must update the item and refresh the list for the button to change.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.TopicFabBean;
import com.syrovio.network.RequestTag;
import com.syrovio.utils.ResourceUtils;

import java.util.List;

public class AboutPeopleAdapter2 extends BaseListAdapter<TopicFabBean> implements RequestTag {

    /**
     * Resolved once in the constructor so convert does not look them up per row; redColor goes
     * with the red border for "加关注", greyColor with the grey border for "已关注".
     */
    private int redColor, greyColor;
    /**
     * Stays null until setFocusListener is called, and follow taps are ignored until then.
     */
    private OnFocusClickListener focusListener;

    public AboutPeopleAdapter2(Context context, List<TopicFabBean> data) {
        super(context, R.layout.item_about_people, data);
        redColor = ResourceUtils.getColor(R.color.app_243_56_56);
        greyColor = ResourceUtils.getColor(R.color.app_150_150_150);
    }

    public void setFocusListener(OnFocusClickListener focusListener) {
        this.focusListener = focusListener;
    }


    @Override
    protected void convert(ItemViewHolder holder, final TopicFabBean item, final int position) {
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        com.bumptech.glide.Glide.with(mContext).load(item.getUserimg()).into(ivAvatar);

        // Only 0 hides the badge; any other value shows it.
        if (item.getIs_authentication() == 0) {
            holder.setVisible(R.id.iv_isMember, false);//未认证
        } else {
            holder.setVisible(R.id.iv_isMember, true);
        }
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomePageActivity.start(mContext, item.getUid(), 1);
            }
        });
        holder.setText(R.id.tv_name, item.getRealname())
                .setText(R.id.tv_info, item.getTopic_num() + "·话题    " + item.getFabnumber() + "·赞");
        TextView tvFocus = (TextView) holder.getView(R.id.tv_focus);
        // The button is shown only when focus_hide is exactly "0"; null or any other value hides
        // it.
        holder.setVisible(R.id.tv_focus, "0".equals(item.getFocus_hide()));
        String isFocused = item.getIsfocused();
        // Only "1" and "0" restyle the button; any other value, including null, leaves whatever
        // text, color and background the view already had.
        if ("1".equals(isFocused)) {
            tvFocus.setText("已关注");
            tvFocus.setTextColor(greyColor);
            tvFocus.setBackgroundResource(R.drawable.grey_border_2dp);
        } else if ("0".equals(isFocused)) {
            tvFocus.setText("加关注");
            tvFocus.setTextColor(redColor);
            tvFocus.setBackgroundResource(R.drawable.red_border_2dp);
        }
        // position is captured at bind time and passed back so the listener can find and update
        // this row's item.
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (focusListener != null) {
                    focusListener.onFocusClick(item.getUid(), position);
                }
            }
        });
    }

    public interface OnFocusClickListener {
        void onFocusClick(String uid, int pos);
    }
}
