/*
 * Binds search-result users to item_search_user rows: a Glide-loaded avatar, the nickname and one
 * info line joining three counts. Tapping the avatar opens that user's home page by uid.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.SearchUserResponse;
import com.syrovio.network.RequestTag;

import java.util.List;

public class SearchUserAdapter extends BaseListAdapter<SearchUserResponse.ArtsBean> implements RequestTag {

    public SearchUserAdapter(Context context, List<SearchUserResponse.ArtsBean> data) {
        super(context, R.layout.item_search_user, data);
    }


    @Override
    protected void convert(ItemViewHolder holder, final SearchUserResponse.ArtsBean item, int position) {
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        com.bumptech.glide.Glide.with(mContext).load(item.getUserimg()).into(ivAvatar);
        // Only the avatar is clickable, not the whole row; the listener is set on every bind, so
        // it refers to the current item.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomePageActivity.start(mContext, item.getUid(), 1);
            }
        });
        // For trends 3, article 5 and hits 20 the info line reads "3动态  5文章  20人看过".
        holder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_info, item.getTrends() + "动态  " + item.getArticle() + "文章  " + item.getHits() + "人看过");
    }
}
