/*
 * Renders a mixed feed by mapping integer item types to layouts in the constructor and dispatching
 * binding on each holder's view type. Type 1 rows carry a list that is shown in a nested
 * horizontal RecyclerView with its own TopicFocusAdapter. Type 2 rows carry one followed post,
 * bound into a TopicContainrView through a chain of bind calls. Types 0 and 3 are inflated from
 * their layouts with nothing bound here. A like click writes the new like state into the post bean
 * and redraws the list, so the row is rebound from the updated data.
 */
package com.syrovio.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syrovio.activity.R;
import com.syrovio.bean.CircleFocusResponse;
import com.syrovio.entity.CircleFocusMultiItem;
import com.syrovio.view.widget.TopicContainrView;
import com.syrovio.view.widget.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleFocusAdapter extends BaseMultiItemQuickAdapter {
    public CircleFocusAdapter(List list) {
        super(list);
        // Each type value that items report needs a layout registered here for the base adapter to
        // inflate.
        addItemType(1, R.layout.circle_focus_info);
        addItemType(2, R.layout.circle_hot_recommend);
        addItemType(3, R.layout.home_item_end);
        addItemType(0, R.layout.circle_focus_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CircleFocusMultiItem) item);
    }

    protected void bindItem(BaseViewHolder helper, CircleFocusMultiItem item) {
        // The holder's view type is the registered item type; types 0 and 3 match no case and get
        // no binding.
        switch (helper.getItemViewType()) {
            case 1:
                bindFocusList(helper, item);
                break;
            case 2:
                bindTopic(helper, item);
                break;
        }
    }

    private void bindFocusList(BaseViewHolder helper, CircleFocusMultiItem item) {
        final List focusListBeanList = (List) item.getT();
        RecyclerView focusList = helper.getView(R.id.circle_focus);
        // A new layout manager and adapter are created on every bind, so a recycled row's nested
        // list is replaced rather than updated.
        focusList.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        focusList.setHasFixedSize(true);
        focusList.setAdapter(new TopicFocusAdapter(mContext, focusListBeanList));

    }

    private void bindTopic(BaseViewHolder helper, CircleFocusMultiItem item) {
        // For type 2 the payload from getT must be a FollowsBean, or this cast fails.
        final CircleFocusResponse.DataBean.FollowsBean followsBean = (CircleFocusResponse.DataBean.FollowsBean) item.getT();

        final TopicContainrView topicContainerView = helper.getView(R.id.container_topic);

        topicContainerView.bindCommonData(followsBean.getUsername(), followsBean.getUserimgs(),
                followsBean.getIsreal(), followsBean.getTime(), followsBean.getClassname(), followsBean.getHits(),
                followsBean.getComnumber(), followsBean.getImg_num());
        topicContainerView.bindClick(followsBean.getTid(), followsBean.getUid(), followsBean.getLabelid())
                .bindTitle(followsBean.getTitle())
                .bindIsArticle(followsBean.getInfo_type())
                .bindContent(followsBean.getContent())
                .bindLocation(followsBean.getPlace(), "")
                .bindImageOrVideo(followsBean.getTid(), followsBean.getType(), followsBean.getImgs(), followsBean.getVideo())
                .bindLike(followsBean.getTid(), followsBean.getFab(), followsBean.getFabnumber());

        topicContainerView.setOnContainerClickListener(new TopicContainrView.OnContainerClickListener() {
            @Override
            public void onLikeClick(String fab, String fabnumber) {

                // Storing fab and fabnumber in the bean keeps the new like state when the row is
                // rebound; notifyDataSetChanged then redraws every row, not only this one.
                followsBean.setFabnumber(fabnumber);
                followsBean.setFab(fab);
                notifyDataSetChanged();
            }
        });

    }


}
