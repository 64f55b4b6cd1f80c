/*
 * Binds each row of a saved-article list: a cover taken from the first image or else from the
 * first video's poster, the title, content and time, a row tap that opens the article, and a
 * modify icon. The adapter does nothing itself when the modify icon is tapped. It hands the tid,
 * the row position and the icon view to a listener that the host registers through
 * setOnModifyListener.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.MyArticleCollectResponse;
import com.syrovio.utils.HtmlParser;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyArticleCollectAdapter extends BaseListAdapter<MyArticleCollectResponse.DataBeanX.DataBean> {
    /**
     * Null until setOnModifyListener is called. Taps on the modify icon are ignored while it is
     * null.
     */
    private OnModifyClickListener onModifyListener;
    public MyArticleCollectAdapter(Context context, List<MyArticleCollectResponse.DataBeanX.DataBean> mList){
        super(context,R.layout.item_myarticle_collect,mList);
    }

    public void setOnModifyListener(OnModifyClickListener onModifyListener) {
        this.onModifyListener = onModifyListener;
    }

    @Override
    protected void convert(final ItemViewHolder holder, final MyArticleCollectResponse.DataBeanX.DataBean item, final int position) {

        ImageView pic = (ImageView) holder.getView(R.id.item_pic);
        String imgs="";
        // Only the first list entry is read, and only the part before its first comma goes to
        // HtmlParser. Images take priority over video. getImgs and getVideo must return non-null
        // lists. When both are empty, imgs stays empty and the picture view is hidden.
        if (item.getImgs().size() != 0){
            imgs = HtmlParser.getImgSrc(item.getImgs().get(0).split(",")[0]);
        }else if (item.getVideo().size() != 0){
            imgs = HtmlParser.getVideoPoster(item.getVideo().get(0).split(",")[0]);
        }
        if (TextUtils.isEmpty(imgs)){
            holder.setVisible(R.id.item_pic,false);
        }else{
            holder.setVisible(R.id.item_pic,true);
            // centerCrop fills the view. The load happens only on the branch that made the view
            // visible.
            Glide.with(mContext).load(imgs).centerCrop().into(pic);
        }
        holder.setText(R.id.item_title, item.getTitle())
                .setText(R.id.item_content, item.getContent())
                .setText(R.id.item_time, item.getAtime());

        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDellsActivity.start(mContext,item.getTid());
            }
        });
        // position is the index at bind time, captured as final. It is passed together with the
        // tid so the host can find the row.
        holder.setOnClickListener(R.id.iv_modify, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onModifyListener != null) {
                    onModifyListener.onModifyClick(item.getTid(), position, holder.getView(R.id.iv_modify));
                }
            }
        });
    }
    public interface OnModifyClickListener{
        void onModifyClick(String tid, int position, View view);
    }
}
