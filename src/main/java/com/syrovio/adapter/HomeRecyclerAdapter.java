/*
 * Builds the home feed RecyclerView from HomeMultiItem entries, each a view type plus a getT()
 * payload whose class depends on that type. The constructor registers eight layouts, and convert
 * routes types 0, 11, 1, 6, 12 and 9 to their binders; types 2 and 10 are header and footer
 * layouts with no binding. The top banner and the today-hot cards share openBannerLink, which
 * routes on the banner's effect code. The art-category pager keeps its data copy, pages and
 * indicator dots in adapter fields that its page-change listener reads later. Category "more" taps
 * leave the adapter as EventBus posts, and the art-news buttons leave as item-child clicks.
 */
package com.syrovio.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.AuctionActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.SessionDetailActivity;
import com.syrovio.bean.BannerBean;
import com.syrovio.bean.ClassicTitleBean;
import com.syrovio.bean.SelectedResponse;
import com.syrovio.entity.HomeMultiItem;
import com.syrovio.event.StringPair;
import com.syrovio.view.widget.SquareIamgeView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeRecyclerAdapter extends BaseMultiItemQuickAdapter<HomeMultiItem,BaseViewHolder>{
    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItem item) {
        convertItem(helper,item);
    }


    public HomeRecyclerAdapter(List data) {
        super(data);
        addItemType(0, R.layout.home_item_banner);
        addItemType(11, R.layout.home_item_artsift);
        addItemType(1, R.layout.home_item_artnews);
        addItemType(2, R.layout.home_item_todayhot_header);
        addItemType(6, R.layout.home_today_hot_item);
        addItemType(12, R.layout.home_item_class_header);
        addItemType(9, R.layout.home_item_art);
        addItemType(10, R.layout.home_item_end);
        classData=new ArrayList<>();
        pageViews=new ArrayList<>();
    }


    private OnItemClickListener2 listener;
    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Number of categories on each grid page of the art-sift pager.
     */
    private int pageSize = 10;
    /**
     * Adapter-owned copy of the category list; every page's grid adapter receives this same list
     * object.
     */
    private List<SelectedResponse.ClassdataBean> classData;
    private List<View> pageViews;
    /**
     * Page count and dot views from the latest art-sift bind, read by the page-change listener
     * when the user swipes.
     */
    private int pageCount;
    private ImageView[] indicators;

    protected void convertItem(BaseViewHolder helper, HomeMultiItem item) {
        switch (helper.getItemViewType()){
            case 0:
                convertBanner(helper,item);
                break;
            case 11:
                convertArtSift(helper,item);
                break;
            case 1:
                addArtistClicks(helper,item);
                break;
            case 6:
                convertTodayBanner(helper,item);
                break;
            case 12:
                convertClassTitle(helper,item);
                break;
            case 9:
                convertArt(helper,item);
                break;
        }
    }

    /**
     * Section header for one category. It shows the category name and, when "more" is tapped,
     * posts the category's cid and name as a StringPair to the default EventBus for a subscriber
     * to act on.
     */
    private void convertClassTitle(BaseViewHolder holder,HomeMultiItem item){
        final ClassicTitleBean classicTitleBean=(ClassicTitleBean)item.getT();
        TextView tv_title= (TextView) holder.getView(R.id.tv_class_title);
        TextView tv_more= (TextView) holder.getView(R.id.tv_class_more);
        // A new pair is made on each bind and filled only at click time, so it carries the bean
        // bound when the tap happens.
        final StringPair pair=new StringPair();
        tv_title.setText(classicTitleBean.getCname());
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pair.setFirst(classicTitleBean.getCid());
                pair.setSecond(classicTitleBean.getCname());
                EventBus.getDefault().post(pair);
            }
        });
    }

    /**
     * Payload is the list of ClassdataBean categories. It is split into GridView pages of pageSize
     * items inside a ViewPager, with a dot strip below.
     */
    private void convertArtSift(BaseViewHolder holder,HomeMultiItem item){

        ViewPager viewPager= (ViewPager) holder.getView(R.id.viewpager);
        LinearLayout points= (LinearLayout) holder.getView(R.id.points);
        List<SelectedResponse.ClassdataBean> classData=(List<SelectedResponse.ClassdataBean>)item.getT();

        // Cleared before refilling so a rebind does not append a second copy. pageViews is cleared
        // too, so grids from the previous bind are dropped.
        this.classData.clear();
        pageViews.clear();
        this.classData.addAll(classData);
        points.removeAllViews();
        // Ceiling of items over page size: 23 categories give ceil(2.3)=3 pages, 10 give 1, and an
        // empty list gives 0 pages and an empty pager.
        pageCount=(int)Math.ceil(this.classData.size()*1.0/pageSize);
        for(int i=0;i<pageCount;i++){
            GridView gridView=(GridView)LayoutInflater.from(mContext).inflate(R.layout.item_home_gridview,viewPager,false);
            // Each grid gets the shared category list together with its page index i and pageSize.
            gridView.setAdapter(new HomeArtSiftGVAdpter(mContext,this.classData,i,pageSize));
            pageViews.add(gridView);
        }
        viewPager.setAdapter(new LableViewPagerAdapter(pageViews));
        // Dots appear only when there are two or more pages; with one page or none the strip is
        // hidden.
        if(pageCount<=1){
            points.setVisibility(View.GONE);
        }else {
            points.setVisibility(View.VISIBLE);
            indicators=new ImageView[pageCount];
            for(int i=0;i<pageCount;i++){
                indicators[i]=new ImageView(mContext);
                // The first dot starts black to match the pager's initial page 0.
                if(i==0){
                    indicators[i].setImageResource(R.drawable.rectangle_black);
                }else {
                    indicators[i].setImageResource(R.drawable.rectangle_grey);
                }
                indicators[i].setPadding(8,0,0,8);
                points.addView(indicators[i]);
            }
            // setOnPageChangeListener holds a single listener, so a rebind replaces the previous
            // one. On each page change the dot at the selected position turns black and all others
            // turn grey.
            viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int position) {
                    for(int i=0;i<pageCount;i++){
                        if(i==position){
                            indicators[i].setImageResource(R.drawable.rectangle_black);
                        }else {
                            indicators[i].setImageResource(R.drawable.rectangle_grey);
                        }
                    }
                }
            });
        }
    }

    /**
     * Payload is one curated artwork ValueBean.
     */
    private void convertArt(BaseViewHolder holder,HomeMultiItem item){
        SelectedResponse.JinxuanBean.ValueBean todayBannerBean=(SelectedResponse.JinxuanBean.ValueBean)item.getT();
        final SquareIamgeView imageView=(SquareIamgeView)holder.getView(R.id.todayImage);
        Glide.with(mContext).load(todayBannerBean.getXuanimgurl()).centerCrop().placeholder(R.color.app_245_245_245)
                .into(imageView);

        // A private_chat value of exactly "1" replaces the price with a fixed label. A null, empty
        // or other value shows xuanprice.
        if(!TextUtils.isEmpty(todayBannerBean.getPrivate_chat())&&todayBannerBean.getPrivate_chat().equals("1")){
            holder.setText(R.id.todayTitle,"私洽");
        }else {
            holder.setText(R.id.todayTitle,todayBannerBean.getXuanprice());
        }
        // The subtitle reads the artist name, a pipe, then the work title.
        holder.setText(R.id.todayExtraTitle,todayBannerBean.getXuanartistname()+" | "+todayBannerBean.getXuantitle());
        final SelectedResponse.JinxuanBean.ValueBean tempValueBean=todayBannerBean;
        // Opens ArtInfoActivity with the work's xuanid in the "artId" extra. A final copy of the
        // bean is captured by the listener.
        holder.getView(R.id.todayItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArtInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("artId", tempValueBean.getXuanid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Payload is the list of BannerBean slides for the carousel.
     */
    private void convertBanner(BaseViewHolder holder,HomeMultiItem item){
        BGABanner bgaBanner=(BGABanner)holder.getView(R.id.findBanner);
        final List<BannerBean> lables=(List<BannerBean>) item.getT();
        // The banner adapter loads each model's img_url, centre-cropped, into the iv_banner view
        // of the item_home_banner layout.
        bgaBanner.setAdapter(new BGABanner.Adapter<CardView,BannerBean>(){
            @Override
            public void fillBannerItem(BGABanner banner, CardView itemView, @Nullable BannerBean model, int position) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_banner);
                Glide.with(mContext).load(model.getImg_url()).centerCrop().into(imageView);
            }
        });
        // The null third argument supplies no per-slide tip texts.
        bgaBanner.setData(R.layout.item_home_banner, lables, null);
        bgaBanner.setDelegate(new BGABanner.Delegate<CardView,BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, CardView itemView, BannerBean model, int position) {
                // position indexes the same lables list passed to setData, so the tapped slide's
                // own bean drives the link.
                openBannerLink(lables.get(position));
            }
        });
    }

    /**
     * Routes on the banner's effect code. "2" opens a session detail page with the url, the title
     * twice and the image; "3" opens the artwork by artworkid; "5" opens the auction screen. Any
     * other value, including null, does nothing, because the literal sits on the left of equals.
     */
    private void openBannerLink(BannerBean bannerBean) {
        String link=bannerBean.getUrl();
        Bundle bundle=new Bundle();
        String effect=bannerBean.getEffect();
        if("2".equals(effect)){
            SessionDetailActivity.start(mContext,bannerBean.getUrl(),bannerBean.getTitle(),bannerBean.getTitle(),bannerBean.getImg_url());
        }else if("3".equals(effect)){
            ArtInfoActivity.start(mContext,bannerBean.getArtworkid());
        }else if("5".equals(effect)){
            AuctionActivity.start(mContext);
        }
    }

    /**
     * Registers six entry buttons for the item-child click callback; the host's
     * OnItemChildClickListener decides where each one leads.
     */
    private void addArtistClicks(BaseViewHolder holder,HomeMultiItem item){
        holder.addOnClickListener(R.id.rl_artist)
                .addOnClickListener(R.id.rl_news)
                .addOnClickListener(R.id.rl_auction)
                .addOnClickListener(R.id.rl_ticket)
                .addOnClickListener(R.id.rl_bind)
                .addOnClickListener(R.id.rl_rent);
    }
    private void convertArtist(BaseViewHolder holder,HomeMultiItem item){
        holder.addOnClickListener(R.id.artistMore);
        List artists=(List)item.getT();
        RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.home_artist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new HomeArtistGridAdapter(mContext,artists));
    }
    private void convertReserved1(BaseViewHolder holder,HomeMultiItem item){

    }
    private void convertReserved2(BaseViewHolder holder,HomeMultiItem item){

    }
    private void convertReserved3(BaseViewHolder holder,HomeMultiItem item){

    }
    /**
     * Payload is a single BannerBean shown as a today-hot card.
     */
    private void convertTodayBanner(final BaseViewHolder holder, HomeMultiItem item){
        BannerBean todayBannerBean=(BannerBean)item.getT();
        final ImageView imageView=(ImageView)holder.getView(R.id.todayImage);
        // The image loads as a bitmap with a colour placeholder while it fetches.
        Glide.with(mContext).load(todayBannerBean.getImg_url()).asBitmap().placeholder(R.color.app_245_245_245)
                .into(imageView);
        holder.setText(R.id.todayTitle,todayBannerBean.getTitle());
        holder.setText(R.id.todayExtraTitle,todayBannerBean.getSubtitle());
        final BannerBean banner=todayBannerBean;
        // Tapping the card follows the same effect routing as the top banner.
        holder.getView(R.id.todayItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBannerLink(banner);
            }
        });
    }

    /**
     * Starts cls from the adapter's context with a slide transition.
     */
    public void startPage(Class<?> cls, Bundle extras, boolean finish) {
        Intent intent=new Intent(mContext,cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras are attached only when they are non-null.
        if(extras!=null){
            intent.putExtras(extras);
        }
        mContext.startActivity(intent);
        // mContext is cast to BaseActivity for finish and for the transition, so the adapter must
        // be bound inside a BaseActivity. When finish is set, the activity finishes before the
        // transition is applied.
        if(finish){
            ((BaseActivity)mContext).finish();
        }
        ((BaseActivity)mContext).overridePendingTransition(R.anim.new_dync_in_from_right,R.anim.new_dync_out_to_left);
    }


    /**
     * Callback carrying a category id and the clicked view; it is stored through setListener.
     */
    public interface OnItemClickListener2 {
        void onItemClick(String cid, View view);
    }

}
