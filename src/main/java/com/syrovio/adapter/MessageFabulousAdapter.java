/*
 * Binds each row of a like-notification list: the liker's avatar, a verification badge, name, time
 * and a summary of the liked topic. It uses the msg_fabulous_item layout and the mContext supplied
 * by BaseListAdapter. A tap on the avatar opens the liker's home page, and a tap on the row opens
 * the topic by its tid.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.MessageFabulousResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class MessageFabulousAdapter extends BaseListAdapter<MessageFabulousResponse.DataBean.TopicBean> {
    public MessageFabulousAdapter(Context context, List<MessageFabulousResponse.DataBean.TopicBean> list) {
        super(context, R.layout.msg_fabulous_item, list);
    }

    @Override
    protected void convert(ItemViewHolder holder, final MessageFabulousResponse.DataBean.TopicBean topic, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
        Glide.with(mContext).load(topic.getUserimg()).into(imageView);
        // Rows are recycled, so both branches run. Only 0 hides the badge, and any other value
        // shows it.
        if (topic.getIs_authentication() == 0) {
            holder.setVisible(R.id.iv_isMember,false);
        } else {
            holder.setVisible(R.id.iv_isMember,true);
        }
        holder.setText(R.id.tv_name, topic.getRealname());
        holder.setText(R.id.tv_topic_time, topic.getAtime());
        TextView contentTextView = (TextView) holder.getView(R.id.tv_topic_content);
        String title = topic.getTitle();
        String content = topic.getContent();
        // The title falls back to the content. When both are empty the summary is set to an empty
        // string, so a recycled view never keeps the previous row's text.
        if (TextUtils.isEmpty(title)){
            if (!TextUtils.isEmpty(content)){
                title = content;
            }else {
                title = "";
            }
        }
        contentTextView.setText(title);

        // Each bind replaces both listeners, so a recycled view always acts on the topic it
        // currently shows. That topic is captured by the anonymous classes as final.
        holder.getView(R.id.rl_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomePageActivity.start(mContext, topic.getUid(), 1);
            }
        });

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDellsActivity.start(mContext, topic.getTid());
            }
        });
    }
}
