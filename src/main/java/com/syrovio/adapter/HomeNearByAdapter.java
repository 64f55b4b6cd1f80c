/*
 * Binds a mixed nearby-people list into a RecyclerView through BaseMultiItemQuickAdapter, where
 * each CircleFocusMultiItem carries a view type and a payload from getT(). The constructor maps
 * type 0 to a header, 2 to a user row and 3 to a footer. convert dispatches on the holder's view
 * type to convertHead or convertUser, and the footer gets no binding. The header payload is a list
 * of avatar URL strings, the user payload is a NearbyBean, and images load through Glide with the
 * adapter's mContext.
 */
package com.syrovio.adapter;

import android.view.View;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.bean.HomeNearByResponse;
import com.syrovio.entity.CircleFocusMultiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeNearByAdapter extends BaseMultiItemQuickAdapter<CircleFocusMultiItem,BaseViewHolder>{
    @Override
    protected void convert(BaseViewHolder helper, CircleFocusMultiItem item) {
        convertItem(helper,item);
    }

    /**
     * data is the raw list of CircleFocusMultiItem entries; each entry's type selects one of the
     * layouts registered below.
     */
    public HomeNearByAdapter(List data) {
        super(data);
        addItemType(0, R.layout.home_nearby_head);
        addItemType(2, R.layout.item_nearby_user);
        addItemType(3, R.layout.home_item_end);
    }

    protected void convertItem(BaseViewHolder helper, CircleFocusMultiItem item) {
        switch (helper.getItemViewType()){
            case 0:
                convertHead(helper,item);
                break;
            case 2:
                convertUser(helper,item);
                break;
            // Type 3, the footer, and any unregistered type land here and keep their layout as
            // inflated.
            default:
                break;
        }
    }

    /**
     * Shows up to three avatars in the header.
     */
    private void convertHead(BaseViewHolder helper, CircleFocusMultiItem item){
        // The header payload must be a List of URL strings. setGone(id, true) shows a view and
        // false hides it, so each branch shows exactly as many avatar slots as there are URLs: two
        // URLs show civ1 and civ2 and hide civ3.
        List avatars=(List)item.getT();
        // With more than three URLs no branch matches, and the slots keep whatever visibility and
        // images the recycled view last had.
        if(avatars.size()==0){
            helper.setGone(R.id.civ1,false);
            helper.setGone(R.id.civ2,false);
            helper.setGone(R.id.civ3,false);
        }else if(avatars.size()==1){
            helper.setGone(R.id.civ1,true);
            helper.setGone(R.id.civ2,false);
            helper.setGone(R.id.civ3,false);
            Glide.with(mContext).load((String)avatars.get(0)).into((ImageView)helper.getView(R.id.civ1));
        }else if(avatars.size()==2){
            helper.setGone(R.id.civ1,true);
            helper.setGone(R.id.civ2,true);
            helper.setGone(R.id.civ3,false);
            Glide.with(mContext).load((String)avatars.get(0)).into((ImageView)helper.getView(R.id.civ1));
            Glide.with(mContext).load((String)avatars.get(1)).into((ImageView)helper.getView(R.id.civ2));
        }else if(avatars.size()==3){
            helper.setGone(R.id.civ1,true);
            helper.setGone(R.id.civ2,true);
            helper.setGone(R.id.civ3,true);
            Glide.with(mContext).load((String)avatars.get(0)).into((ImageView)helper.getView(R.id.civ1));
            Glide.with(mContext).load((String)avatars.get(1)).into((ImageView)helper.getView(R.id.civ2));
            Glide.with(mContext).load((String)avatars.get(2)).into((ImageView)helper.getView(R.id.civ3));
        }
        // Registers the whole header for the adapter's item-child click callback, so the screen's
        // OnItemChildClickListener handles the tap.
        helper.addOnClickListener(R.id.head);
    }

    private void convertUser(BaseViewHolder helper, CircleFocusMultiItem item){
        // The user payload must be a NearbyBean.
        final HomeNearByResponse.DataBean.NearbyBean nearby=(HomeNearByResponse.DataBean.NearbyBean)item.getT();
        Glide.with(mContext).load(nearby.getUserimg()).into((ImageView)helper.getView(R.id.iv_avatar));
        // An isreal of 0 hides the member badge, and any other value shows it.
        if(nearby.getIsreal()==0){
            helper.setGone(R.id.iv_isMember,false);
        }else {
            helper.setGone(R.id.iv_isMember,true);
        }
        // getSex must not be null. "0" picks the girl icon, and every other value picks the boy
        // icon.
        if(nearby.getSex().equals("0")){
            ((ImageView)helper.getView(R.id.iv_sex)).setImageResource(R.drawable.icon_girl);
        }else {
            ((ImageView)helper.getView(R.id.iv_sex)).setImageResource(R.drawable.icon_boy);
        }
        // The chained setters fill name, flag, distance with a km suffix (range 3.2 shows 3.2km),
        // a stats line joining the trends, article and fabnum counts behind fixed labels, and the
        // summary.
        helper.setText(R.id.tv_name,nearby.getNickname()).setText(R.id.tv_status,nearby.getFlag())
                .setText(R.id.tv_position,nearby.getRange()+"km")
                .setText(R.id.tv_num,
                "动态"+nearby.getTrends()+"  文章"+nearby.getArticle()+"  被赞"+nearby.getFabnum())
                .setText(R.id.tv_info,nearby.getSummary());
        // The whole row opens the user's home page for this row's uid with 1 as the third
        // argument. The listener is reset on every bind, so a recycled row always targets the user
        // it currently shows.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomePageActivity.start(mContext,nearby.getUid(),1);
            }
        });
    }
}
