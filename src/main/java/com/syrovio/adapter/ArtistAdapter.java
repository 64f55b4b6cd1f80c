/*
 * Fills a RecyclerView of artists with two row kinds: type 0 holds a horizontal carousel of
 * recommended artists, and type 1 shows a single artist card. convert casts each item to
 * ArtistListMultiItem and switches on the holder's view type. For type 0 the item's payload is a
 * list of ArtistRecommend, handed to a new ArtistRecoAdapter; for type 1 it is one
 * ArtistRecommend. Card clicks open the artist's home page or an artwork's detail screen, and the
 * follow button is registered as a child click for the adapter's listener.
 */
package com.syrovio.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.banner.layoutmanager.BannerLayoutManager;
import com.syrovio.banner.layoutmanager.RecyclerSnapHelper;
import com.syrovio.entity.ArtistListMultiItem;
import com.syrovio.entity.ArtistRecommend;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.SquareIamgeView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ArtistAdapter extends BaseMultiItemQuickAdapter {
    /**
     * The two types registered here must match the item types the data reports, and convertItem
     * handles exactly these two.
     */
    public ArtistAdapter(@Nullable List data) {
        super(data);
        addItemType(0, R.layout.artist_list_recommend);
        addItemType(1, R.layout.artist_listview_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        convertItem(helper, (ArtistListMultiItem) o);
    }

    protected void convertItem(BaseViewHolder helper, ArtistListMultiItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                setupRecommendList(helper, item);
                break;
            case 1:
                // A type 1 item carries a single ArtistRecommend in getT(), so this cast fails if
                // the payload is a list.
                convertRecommend(helper, (ArtistRecommend) item.getT());
                break;
        }
    }

    private void setupRecommendList(BaseViewHolder helper, ArtistListMultiItem item) {
        final RecyclerView listRecommend = (RecyclerView) helper.getView(R.id.list_recommend);
        // The layout manager and snap helper are set up only the first time each inner list is
        // bound. Later binds just replace the inner adapter.
        if (listRecommend.getLayoutManager() == null) {
            // Looping is turned off, the max scale is 1.25, and the item spacing is 20 dp
            // converted to pixels for this screen.
            BannerLayoutManager layoutManager = new BannerLayoutManager(mContext, 0);
            layoutManager.setLoopEnabled(false);
            layoutManager.setMaxScale(1.25f);
            layoutManager.setItemSpace(ResourceUtils.dp2px(20.0F));
            listRecommend.setLayoutManager(layoutManager);
            RecyclerSnapHelper attachHelper = new RecyclerSnapHelper();
            attachHelper.attachToRecyclerView(listRecommend);
        }
        List recommendLists = (List<ArtistRecommend>) item.getT();
        // A new inner adapter is built on every bind and replaces the old one. Turning off
        // load-more stops it from asking for more pages.
        ArtistRecoAdapter adapter = new ArtistRecoAdapter(recommendLists);
        listRecommend.setAdapter(adapter);
        adapter.setNewData(recommendLists);
        adapter.setEnableLoadMore(false);
    }

    protected void convertRecommend(BaseViewHolder helper, final ArtistRecommend item) {
        View artistInfo = helper.getView(R.id.artistInfo);
        // The uid is stored in the view's tag and read back at click time, so a recycled card
        // opens the artist it is currently bound to.
        artistInfo.setTag(item.getUid());
        artistInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = (String) v.getTag();
                UserHomePageActivity.start(mContext, uid, 0);
            }
        });

        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.iv_artist_avatar);

        Glide.with(mContext)
                .load(item.getArtistheadurl())
                .into(circleImageView);

        // The label depends on whether isfocused equals "1". addOnClickListener only reports the
        // click to the adapter's item-child-click listener, which has to do the follow or
        // unfollow.
        helper.setText(R.id.artist_listview_item_artist_foucs, "1".equals(item.getIsfocused()) ? "已关注" : "加关注")
                .addOnClickListener(R.id.artist_listview_item_artist_foucs);
        // Example: 12 works, 3 posts and 40 views give one line with 12, 3 and 40, each followed
        // by its unit label and separated by spaces.
        helper.setText(R.id.artist_listview_item_tv_artist_name, item.getArtistname())
                .setText(R.id.artist_listview_item_tv_fans_num, item
                        .getOpuscount() + "幅作品 " + item.getTopicnum() + "条动态 " + item.getHits() + "人看过");
        View rl1 = helper.getView(R.id.rl1);
        View rl2 = helper.getView(R.id.rl2);
        View rl3 = helper.getView(R.id.rl3);
        SquareIamgeView img1 = (SquareIamgeView) helper.getView(R.id.img1);
        SquareIamgeView img2 = (SquareIamgeView) helper.getView(R.id.img2);
        SquareIamgeView img3 = (SquareIamgeView) helper.getView(R.id.img3);
        TextView tv1 = (TextView) helper.getView(R.id.tv1);
        TextView tv2 = (TextView) helper.getView(R.id.tv2);
        TextView tv3 = (TextView) helper.getView(R.id.tv3);

        // setGone(id, false) hides the whole thumbnail strip when the artist has no typical
        // artworks. Unused slots are set to INVISIBLE rather than GONE, so the filled slots keep
        // their width. With five artworks, only the first three are shown.
        if (item.getTypicalarts().size() == 0) {
            helper.setGone(R.id.ll_container, false);
        } else {
            helper.setGone(R.id.ll_container, true);
            if (item.getTypicalarts().size() == 1) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.INVISIBLE);
                rl3.setVisibility(View.INVISIBLE);
                bindTypicalArt(item.getTypicalarts().get(0), rl1, tv1, img1);
            } else if (item.getTypicalarts().size() == 2) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.INVISIBLE);
                bindTypicalArt(item.getTypicalarts().get(0), rl1, tv1, img1);
                bindTypicalArt(item.getTypicalarts().get(1), rl2, tv2, img2);
            } else if (item.getTypicalarts().size() >= 3) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
                bindTypicalArt(item.getTypicalarts().get(0), rl1, tv1, img1);
                bindTypicalArt(item.getTypicalarts().get(1), rl2, tv2, img2);
                bindTypicalArt(item.getTypicalarts().get(2), rl3, tv3, img3);
            }
        }


        // The graduation and field values become tags only when they are non-empty. If both are
        // empty, the tag layout is hidden and no adapter is set.
        List<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getGraduated())) {
            strings.add(item.getGraduated());
        }
        if (!TextUtils.isEmpty(item.getField())) {
            strings.add(item.getField());
        }
        final TagFlowLayout tagLayout = (TagFlowLayout) helper.getView(R.id.flowlayout);

        if (strings.size() == 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            final String[] stringss = strings.toArray(new String[strings.size()]);

            final LayoutInflater inflater = LayoutInflater.from(mContext);
            TagAdapter adapterTag = new TagAdapter<String>(stringss) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Example of the truncation: a six-character value shows its first four
                    // characters followed by three dots.
                    TextView tv = (TextView) inflater.inflate(R.layout
                            .tv_artist_tag, tagLayout, false);
                    // tags longer than four characters are cut off
                    tv.setText(s != null && s.length() > 4 ? s.substring(0, 4) + "..." : s);
                    return tv;
                }
            };
            tagLayout.setAdapter(adapterTag);
        }

    }

    /**
     * Fills one thumbnail slot with a center-cropped image and a price label, and sets a click
     * that opens the artwork's detail screen. mContext must be a BaseActivity, because the click
     * handler casts it to call navigateTo.
     */
    public void bindTypicalArt(final ArtistRecommend.Typicalart typicalArt, View view, TextView textView, ImageView
            imageView) {
        Glide.with(mContext)
                .load(typicalArt.getArtimgurl())
                .centerCrop()
                .into(imageView);

        // When private_chat is "1", a fixed label is shown. Otherwise the yuan sign is put in
        // front, so a sale price of "300" reads "￥300".
        if(typicalArt.getPrivate_chat().equals("1")){
            textView.setText("私洽");
        }else {
            textView.setText("￥" + typicalArt.getSaleprice());
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("artId", typicalArt.getArtid());
                ((BaseActivity) mContext).navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });
    }
}
