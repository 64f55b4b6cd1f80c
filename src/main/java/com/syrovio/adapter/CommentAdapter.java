/*
 * Shows the comments of a topic through BaseQuickAdapter, which calls convert for each
 * CommentBean. convertComment loads the avatar, toggles the verified badge, and sets the name,
 * time and text. Tapping the avatar opens the author's home page. The constructor's context
 * argument is not stored; Glide and the click handler use the base class's mContext.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.bean.TopicDelResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<TopicDelResponse.DataBean.CommentBean,BaseViewHolder> {

    public CommentAdapter(Context context, int itemResourceId, @Nullable List<TopicDelResponse.DataBean.CommentBean> data) {
        super(itemResourceId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDelResponse.DataBean.CommentBean item) {
        convertComment(helper,item);
    }

    protected void convertComment(BaseViewHolder holder, final TopicDelResponse.DataBean.CommentBean item) {
        ImageView relImg = (ImageView) holder.getView(R.id.artistImage);
        com.bumptech.glide.Glide.with(mContext).load(item.getUserimgs()).centerCrop().into(relImg);
        // setGone(id, false) hides the badge and true shows it, so isreal "0" hides it and "1"
        // shows it. Any other value leaves the badge as the recycled row had it.
        if("0".equals(item.getIsreal())){  //实名  加v
            holder.setGone(R.id.iv_isMember,false);
        } else if("1".equals(item.getIsreal())){
            holder.setGone(R.id.iv_isMember,true);
        }
        // setText returns the holder, so the three text fields are set in one chained call.
        holder.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_content, item.getContent());
        /**
         * 用户点击头像
         */
        holder.getView(R.id.rl_avatar).setOnClickListener(new View.OnClickListener() {
            // Opens the commenter's home page by uid, with the same constant third argument as the
            // topic list.
            @Override
            public void onClick(View v) {
                UserHomePageActivity.start(mContext,item.getUid(),1);
            }
        });
    }
}
