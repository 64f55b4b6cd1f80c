/*
 * Binds each AboutPeopleBean into an item_about_people row. It loads the avatar with Glide, shows
 * the member badge when the authentication flag is non-zero, fills the name and the topic/like
 * counts, and styles the focus button from the isfocused string. Tapping the avatar opens that
 * user's home page. Tapping the focus button only passes the uid and the row position to the
 * registered OnFollowClickListener. The adapter never changes the follow state itself, so the
 * listener's owner must update the bean and refresh the row before the button changes.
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
import com.syrovio.bean.AboutPeopleBean;
import com.syrovio.network.RequestTag;
import com.syrovio.utils.ResourceUtils;

import java.util.List;

public class AboutPeopleAdapter extends BaseListAdapter<AboutPeopleBean> implements RequestTag {

    /**
     * Both colors are resolved once, when the adapter is built, and shared by every row:
     * followColor styles the 加关注 state and followedColor the 已关注 state.
     */
    private int followColor = ResourceUtils.getColor(R.color.app_243_56_56);
    private int followedColor = ResourceUtils.getColor(R.color.app_150_150_150);
    private OnFollowClickListener listener;

    public void setListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    public AboutPeopleAdapter(Context context, List<AboutPeopleBean> items) {
        super(context, R.layout.item_about_people, items);
    }

    @Override
    protected void convert(ItemViewHolder holder, final AboutPeopleBean item, final int position) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // mContext is the context passed to the constructor and is reused for every Glide load and
        // for starting the home page.
        com.bumptech.glide.Glide.with(mContext).load(item.getUserimg()).into(ivAvatar);

        if (item.getIs_authentication() == 0) {
            holder.setVisible(R.id.iv_isMember, false);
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
                .setText(R.id.tv_info, item.getTopic_number() + "·话题    " + item.getFabnumber() + "·赞");
        TextView focusView = holder.getView(R.id.tv_focus);

        final String isfocused = item.getIsfocused();
        // An isfocused value other than "1" or "0", null included, changes neither the text, the
        // color nor the background, so the view keeps whatever an earlier bind set on it.
        if ("1".equals(isfocused)) {
            focusView.setText("已关注");
            focusView.setTextColor(followedColor);
            focusView.setBackgroundResource(R.drawable.grey_border_2dp);
        } else if ("0".equals(isfocused)) {
            focusView.setText("加关注");
            focusView.setTextColor(followColor);
            focusView.setBackgroundResource(R.drawable.red_border_2dp);
        }
        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the click is ignored; position is the value
                // captured when this row was bound.
                if (listener != null) {
                    listener.onFollowClick(item.getUid(), position);
                }
            }
        });

    }

    public interface OnFollowClickListener {
        void onFollowClick(String uid, int position);
    }
}
