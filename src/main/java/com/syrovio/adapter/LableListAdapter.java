/*
 * Shows a list of label-page topic posts, each drawn by a TopicContainrView in the
 * circle_hot_recommend layout. convert hands every item to bindTopic, which feeds the post's
 * author, counters, text, location, media and like state into the container view through chained
 * bind calls. When a like is toggled inside the container, the change comes back through
 * OnContainerClickListener. The adapter then writes the new state into the bean and refreshes the
 * list, so later rebinds show it.
 */
package com.syrovio.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.activity.R;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.FabulousResponse;
import com.syrovio.bean.LableHomepageResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.view.widget.TopicContainrView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.List;

public class LableListAdapter extends BaseQuickAdapter<LableHomepageResponse.DataBeanX.DataBean,BaseViewHolder>{
    /**
     * Every row uses the single circle_hot_recommend layout; data may be null.
     */
    public LableListAdapter(@Nullable List<LableHomepageResponse.DataBeanX.DataBean> data) {
        super(R.layout.circle_hot_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableHomepageResponse.DataBeanX.DataBean item) {
        bindTopic(helper,item);
    }

    /**
     * 所有ViewHolder富文本化
     * @param helper ViewHolder
     * @param topic 数据对象
     */
    protected void bindTopic(BaseViewHolder helper, final LableHomepageResponse.DataBeanX.DataBean topic){
        final TopicContainrView topicContainrView=(TopicContainrView)helper.getView(R.id.container_topic);
        // Author name, avatars, real flag, time, class name, hit count, comment count and image
        // count fill the container's shared header and footer.
        topicContainrView.bindCommonData(topic.getUsername(),topic.getUserimgs(),topic.getIsreal(),topic.getTime(),topic.getClassname()
                ,topic.getHits(),topic.getComnumber(),topic.getImg_num());

        // bindClick wires navigation using the post, author and label ids. The recommend flag is
        // fixed at "0", the location gets an empty second argument, and media and like state are
        // keyed by the post's tid.
        topicContainrView.bindClick(topic.getTid(),topic.getUid(),topic.getLabelid()).bindIsRecommend("0")
                .bindTitle(topic.getTitle()).bindIsArticle(topic.getInfo_type())
                .bindContent(topic.getContent()).bindLocation(topic.getPlace(),"")
                .bindImageOrVideo(topic.getTid(),topic.getType(),topic.getImgs(),topic.getVideo())
                .bindLike(topic.getTid(),topic.getFab(),topic.getFabnumber());

        // The bean is updated before notifyDataSetChanged, because each rebind reads fab and
        // fabnumber from it. Without that update, a recycled or refreshed row would show the old
        // like state.
        topicContainrView.setOnContainerClickListener(new TopicContainrView.OnContainerClickListener() {
            @Override
            public void onLikeClick(String fab,String fabnumber) {
                topic.setFabnumber(fabnumber);
                topic.setFab(fab);
                notifyDataSetChanged();
            }
        });
    }


    private void requestLike(String tid, final int pos, final ImageView imageView, final TextView textView){
        BaseParams params=new BaseParams();
        params.put("tid",tid);
        ApiClient.get(((RequestTag) mContext), "Community/Fabulous", params, false, FabulousResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                updateFabulous((FabulousResponse)response);
            }

            public void updateFabulous(FabulousResponse response){
                if("1".equals(response.getIsfabulous())){
                    imageView.setImageResource(R.drawable.icon_topic_like);
                }else if("0".equals(response.getIsfabulous())){
                    imageView.setImageResource(R.drawable.icon_topic_unlike);
                }
                mData.get(pos).setFabnumber(response.getFabulousno());
                mData.get(pos).setFab(response.getIsfabulous());
                notifyDataSetChanged();
                if("1".equals(response.getIsfabulous())){
                    animateLike(imageView);
                }

            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext,response.message(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void animateLike(View imageView){
        ObjectAnimator animator1=ObjectAnimator.ofFloat(imageView,"scaleX",1.0f,1.5f,1f);
        animator1.setDuration(800);
        ObjectAnimator animator2=ObjectAnimator.ofFloat(imageView,"scaleY",1.0f,1.5f,1f);
        animator2.setDuration(800);
        AnimatorSet set=new AnimatorSet();
        set.playTogether(animator1,animator2);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }
}
