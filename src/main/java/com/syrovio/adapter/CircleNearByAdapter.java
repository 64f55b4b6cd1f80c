/*
 * Binds a list of nearby posts. Only view type 2 gets data: every part of a post, and its click
 * wiring, is handed to the TopicContainrView in the row. Type 3 is a footer left as inflated. When
 * the container reports a like, the new state is written into the post bean and the whole list is
 * refreshed, so every row rebinds from its bean.
 */
package com.syrovio.adapter;

import com.syrovio.activity.R;
import com.syrovio.bean.CircleNearByResponse;
import com.syrovio.entity.CircleFocusMultiItem;
import com.syrovio.view.widget.TopicContainrView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleNearByAdapter extends BaseMultiItemQuickAdapter {
    public CircleNearByAdapter(List data) {
        super(data);
        // The type keys must match the items' types: 2 is a post and 3 is the footer.
        addItemType(2, R.layout.circle_hot_recommend);


        addItemType(3, R.layout.home_item_end);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item must be a CircleFocusMultiItem, or this cast throws.
        CircleFocusMultiItem multiItem = (CircleFocusMultiItem) item;
        convertByType(holder, multiItem);
    }

    /**
     * 根据不同的条目绑定数据
     */
    protected void convertByType(BaseViewHolder holder, CircleFocusMultiItem multiItem) {
        switch (holder.getItemViewType()) {
            case 2:
                bindNearBy(holder, multiItem);
                break;
            default:
                break;
        }
    }
    //绑定附近数据
    private void bindNearBy(BaseViewHolder holder, CircleFocusMultiItem multiItem) {
        // The type 2 payload is the nearby DataBean. It is captured by the like listener below.
        CircleNearByResponse.DataBeanX.DataBean dataBean = (CircleNearByResponse.DataBeanX.DataBean) multiItem.getT();

        TopicContainrView containerTopic = holder.getView(R.id.container_topic);
        //通用数据
        containerTopic.bindCommonData(dataBean.getUsername(),
                dataBean.getUserimgs(),
                dataBean.getIsreal(),
                dataBean.getTime(),
                dataBean.getClassname(),
                dataBean.getHits(),
                dataBean.getComnumber(),
                dataBean.getImg_num());
        // Each chained bind call returns the container, so the parts of the post are bound in
        // sequence. bindLocation also receives the range value.
        containerTopic.//头像名字点击
                bindClick(dataBean.getTid(),dataBean.getUid(),dataBean.getLabelid()).
                bindTitle(dataBean.getTitle()).//标题
                bindIsArticle(dataBean.getInfo_type()).//是否是文章
                bindContent(dataBean.getContent()).//文本内容
                bindLocation(dataBean.getPlace(),dataBean.getRange()).//地址
                bindImageOrVideo(dataBean.getTid(),dataBean.getType(),dataBean.getImgs(),dataBean.getVideo()).//图片或视图
                bindLike(dataBean.getTid(),dataBean.getFab(),dataBean.getFabnumber());//点赞

        containerTopic.setOnContainerClickListener(new TopicContainrView.OnContainerClickListener() {
            @Override
            public void onLikeClick(String fab,String fabnumber) {
                //修改点赞数据
                dataBean.setFabnumber(fabnumber);
                dataBean.setFab(fab);

                // The bean is updated before the refresh, so the rebind reads the new like state.
                // notifyDataSetChanged rebinds every row, not only this one.
                notifyDataSetChanged();

            }
        });



    }
}
