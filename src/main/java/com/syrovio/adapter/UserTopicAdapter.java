/*
 * Fills each circle_hot_recommend row's TopicContainrView from a UserTopicBean with the author
 * header, title, content, location, media and like state, passing empty strings for the extra
 * arguments. A like click writes the new like flag and count back into the bean, then rebinds the
 * whole list so the row shows them.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;

import com.syrovio.activity.R;
import com.syrovio.bean.UserTopicBean;
import com.syrovio.view.widget.TopicContainrView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserTopicAdapter extends BaseQuickAdapter<UserTopicBean, BaseViewHolder> {

    public UserTopicAdapter(@Nullable List<UserTopicBean> data) {
        super(R.layout.circle_hot_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTopicBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, final UserTopicBean topic) {
        final TopicContainrView containerTopic = (TopicContainrView) holder.getView(R.id.container_topic);
        containerTopic.bindCommonData(topic.getRealname(), topic.getUserimg(), topic.getIs_authentication(), topic.getTime(), topic.getClassname(), topic.getHits(), topic.getComnumber(), topic.getImg_num());
        // The calls are chained, so each bind method returns the same view. bindClick receives the
        // topic id and two empty strings.
        containerTopic.bindClick(topic.getTopicid(), "", "")
                .bindTitle(topic.getTitle())
                .bindContent(topic.getContent())
                .setHeadGone(topic.getTime())
                .bindIsArticle(topic.getInfo_type())
                .bindLocation(topic.getPlace(), "")
                .bindImageOrVideo(topic.getTopicid(), topic.getType(), topic.getImgs(), topic.getVideo())
                .bindLike(topic.getTopicid(), topic.getIsfabulous(), topic.getFabnumber());
        containerTopic.setOnContainerClickListener(new TopicContainrView.OnContainerClickListener() {
            @Override
            public void onLikeClick(String isFabulous, String fabNumber) {
                // The bean is updated before notifyDataSetChanged because rebinding reads these
                // fields. Without this write, the next bind would restore the old like count.
                topic.setFabnumber(fabNumber);
                topic.setIsfabulous(isFabulous);
                notifyDataSetChanged();
            }
        });

    }
}
