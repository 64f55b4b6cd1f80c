/*
 * Binds each row of the user's own comments: the avatar with its verification badge, the name, the
 * comment text, the time and the topic commented on, using my_circle_comment_item. A tap on the
 * row opens the topic by tid. A tap on the delete icon goes to a listener that the host registers,
 * with the comment id cid and the row position, so removing the item and refreshing the list are
 * left to the host.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.MyCommentResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyCommentAdapter extends BaseListAdapter<MyCommentResponse.DataBean.TopicBean> {
    /**
     * Set through setOnDeleteListener. Delete taps do nothing while it is null.
     */
    private OnDeleteClickListener onDeleteListener;

    public MyCommentAdapter(Context context, List<MyCommentResponse.DataBean.TopicBean> list) {
        super(context, R.layout.my_circle_comment_item, list);
    }

    public void setOnDeleteListener(OnDeleteClickListener onModifyListener) {
        this.onDeleteListener = onModifyListener;
    }

    @Override
    protected void convert(ItemViewHolder holder, final MyCommentResponse.DataBean.TopicBean item, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getUserimg()).into(imageView);
        // Both branches run because holders are recycled. Only an is_authentication of 0 hides the
        // badge.
        if (item.getIs_authentication() == 0) {
            holder.setVisible(R.id.iv_isMember,false);
        } else {
            holder.setVisible(R.id.iv_isMember,true);
        }
        holder.setText(R.id.tv_name, item.getRealname())
                .setText(R.id.tv_comment_content,item.getComment_content())
                .setText(R.id.tv_topic_time,item.getAtime());
        TextView contentTV = (TextView) holder.getView(R.id.tv_topic_content);
        String content=item.getTopic_content();
        // For info_type "1" the title replaces the topic content. Any other value, including null,
        // keeps the content, because "1".equals is null-safe.
        if("1".equals(item.getInfo_type())){
            content=item.getTitle();
        }
        contentTV.setText(content);
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              TopicDellsActivity.start(mContext,item.getTid());
            }
        });


        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteListener != null) {
                    // The position passed is the one captured at bind time. If the list changes
                    // without a rebind, the host receives that older index.
                    onDeleteListener.onDeleteClick(item.getCid(),position);
                }
            }
        });

    }

    public interface OnDeleteClickListener{
        void onDeleteClick(String cid, int position);
    }
}
