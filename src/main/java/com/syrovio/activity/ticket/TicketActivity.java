/*
 * Shows a two-page pager, with a ticket list on page 0 and a news list on page 1, plus a sort
 * panel whose entries restyle themselves and post the chosen index over the default EventBus.
 * onCreate builds the tabs, attaches the indicator to the pager and jumps to the page passed
 * through start. It then preselects entry 0 without posting an event. The title-bar right icon
 * opens and closes the panel, and it is visible only while page 0 is current. selectSort keeps
 * selectedSort and sortCheckIcon in step, so the previous pick can be undone on the next one.
 */
package com.syrovio.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.adapter.ViewpageFragmentAdapter;
import com.syrovio.event.SummaryHolder;
import com.syrovio.fragment.CommonNewsFragment;
import com.syrovio.fragment.TicketListFragment;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.TicketIndictor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TicketActivity extends BaseActivity {

    /**
     * Tab titles and fragments in page order. The icon visibility checks assume index 0 is the
     * ticket list.
     */
    private List<Pair<String,Fragment>> tabFragments;

    @BindView(R.id.indictor_ticket) TicketIndictor  mIndictorTicket;
    @BindView(R.id.viewpager_ticket) ViewPager      mViewpagerTicket;
    @BindView(R.id.iv_title_right) ImageView        mIvTitleRight;
    @BindView(R.id.v_line) View        mVLine;

    @BindView(R.id.sort_view) FrameLayout sortView;
    @BindView(R.id.ll_sort) LinearLayout llSort;
    /**
     * Child index in llSort of the highlighted entry, or -1 before the first selectSort call. It
     * is read together with sortCheckIcon to undo the previous highlight.
     */
    private int selectedSort = -1;
    private ImageView sortCheckIcon;

    private int initialPosition = 0;

    /**
     * The extra key "positon" must match the one read in onCreate. If the extra is missing,
     * onCreate falls back to page 0.
     */
    public static void start(Context context,int position) {
        Intent intent = new Intent(context, TicketActivity.class);
        intent.putExtra("positon",position);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);
        initialPosition = getIntent().getIntExtra("positon",0);
        setTitleText("票务与展讯");
        mVLine.setVisibility(View.GONE);
        mIvTitleRight.setImageResource(R.drawable.ic_screen);
        mIvTitleRight.setVisibility(View.VISIBLE);
        tabFragments = new ArrayList<>();
        tabFragments.add(new Pair<>("票务", TicketListFragment.newInstance()));
        tabFragments.add(new Pair<>("展讯", CommonNewsFragment.newInstance("2")));

        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewpagerTicket.setOffscreenPageLimit(2);
        mViewpagerTicket.setAdapter(new ViewpageFragmentAdapter(getSupportFragmentManager(), tabFragments));

        mIndictorTicket.setIndictorTextSize(18);
        mIndictorTicket.setUpWithViewPager(mViewpagerTicket);
        mViewpagerTicket.setCurrentItem(initialPosition);
        // The icon is set by hand here because the listener below is added after setCurrentItem,
        // so it never sees the initial page.
        if (initialPosition==0){
            mIvTitleRight.setVisibility(View.VISIBLE);
        }else {
            mIvTitleRight.setVisibility(View.GONE);
        }
        mViewpagerTicket.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The sort button is only shown on the ticket tab
            @Override public void onPageSelected(int position) {
                if (position==0){
                    mIvTitleRight.setVisibility(View.VISIBLE);
                }else {
                    mIvTitleRight.setVisibility(View.GONE);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        // Highlights the first entry at startup and hides the panel. Unlike a click, it posts no
        // SummaryHolder.
        selectSort(0,R.id.tv_sort_new);
    }
    /**
     * Each call loads the tick and sets its bounds to the drawable's minimum width and height
     * before selectSort places it.
     */
    public Drawable getTickDrawable(){
        Drawable drawable =getResources().getDrawable(R.drawable.tick_pink);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    protected void onRetryNetwork() {

    }

    @OnClick({R.id.tv_sort_new,R.id.tv_sort_week,R.id.tv_sort_next_week,R.id.tv_sort_weekend,
            R.id.tv_sort_month,R.id.sort_view,R.id.iv_title_right})
    public void onViewClicked(View view) {
        // Each sort entry maps to a fixed index from 0 to 4. selectSort uses it as the child
        // position in llSort, and SummaryHolder gets it as a string, so both must follow the
        // layout's order. Tapping the sort_view overlay only closes the panel, while the title
        // icon toggles it.
        switch (view.getId()) {
            case R.id.tv_sort_new:
                selectSort(0,R.id.tv_sort_new);
                EventBus.getDefault().post(new SummaryHolder("0"));
                break;
            case R.id.tv_sort_week:
                selectSort(1,R.id.tv_sort_week);
                EventBus.getDefault().post(new SummaryHolder("1"));
                break;
            case R.id.tv_sort_next_week:
                selectSort(2,R.id.tv_sort_next_week);
                EventBus.getDefault().post(new SummaryHolder("2"));
                break;
            case R.id.tv_sort_weekend:
                selectSort(3,R.id.tv_sort_weekend);
                EventBus.getDefault().post(new SummaryHolder("3"));
                break;
            case R.id.tv_sort_month:
                selectSort(4,R.id.tv_sort_month);
                EventBus.getDefault().post(new SummaryHolder("4"));
                break;
            case R.id.sort_view:
                sortView.setVisibility(View.GONE);
                break;
            case R.id.iv_title_right:
                sortView.setVisibility(sortView.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    // Highlights the chosen sort entry and moves the tick icon next to it
    public void selectSort(int num,int viewId){
        // A valid num runs from 0 to the last child index; anything else returns with nothing
        // changed. Each llSort child must be a RelativeLayout whose first child is the entry's
        // TextView, since both casts rely on this.
        int count = llSort.getChildCount()-1;
        if (num < 0 || num > count) return;
        if (selectedSort!=-1){
            RelativeLayout container =(RelativeLayout) llSort.getChildAt(selectedSort);
            // The old tick is removed and its text reset to the default colour before the new
            // entry is styled, so only one entry is highlighted at a time.
            container.removeView(sortCheckIcon);
            ((TextView) container.getChildAt(0)).setTextColor(ResourceUtils.getColor(R.color.bg_646464));
        }
        RelativeLayout container =(RelativeLayout) llSort.getChildAt(num);
        ((TextView)container.findViewById(viewId)).setTextColor(ResourceUtils.getColor(R.color.F55266));
        // A new ImageView is built for each selection and placed to the right of the entry's text,
        // vertically centred, with an 8dp gap.
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(getTickDrawable());
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF,viewId);
        params.leftMargin = ResourceUtils.dp2px(8.0F);
        container.addView(imageView,params);
        sortCheckIcon = imageView;
        selectedSort = num;
        // Every successful selection closes the panel, including the one made in onCreate.
        sortView.setVisibility(View.GONE);

    }
}
