/*
 * Renders a list of artists to pick a user from: each row has an avatar, a member badge, the
 * nickname and a line with the artist's trends and article counts. Taps on the row go to the
 * ArtistClickListener with the artist's uid and nickname.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrovio.activity.R;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.AtUserResponse;
import com.syrovio.network.RequestTag;
import com.syrovio.listener.ArtistClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class AtUserAdapter extends BaseListAdapter<AtUserResponse.DataBean.ArtistBean> implements RequestTag {
    private ArtistClickListener listener;

    public void setListener(ArtistClickListener listener) {
        this.listener = listener;
    }

    public AtUserAdapter(Context context, List<AtUserResponse.DataBean.ArtistBean> data) {
        super(context, R.layout.item_search_user, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, final AtUserResponse.DataBean.ArtistBean bean, int position) {
        ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_avatar);
        LinearLayout ll_item = (LinearLayout) helper.getView(R.id.ll_item);
        Glide.with(mContext).load(bean.getUserimg()).into(iv_avatar);
        // The badge is hidden only when getIsreal is 0; any other value shows it.
        if (bean.getIsreal() == 0) {
            helper.setVisible(R.id.iv_isMember, false);
        } else {
            helper.setVisible(R.id.iv_isMember, true);
        }
        // A new click listener is attached on each convert and captures that row's bean, so a
        // recycled row reports the artist now bound to it. Nothing happens while no listener is
        // set.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnToDetClickLitener(bean.getUid(), bean.getNickname());
                }
            }
        });
        // The info line reads "动态" (trends) and the trends count, then two spaces, then "文章"
        // (articles) and the article count.
        helper.setText(R.id.tv_name, bean.getNickname()).setText(R.id.tv_info, "动态" + bean.getTrends() + "  文章" + bean.getArticle());
    }
}
