/*
 * Shows a two-tab pager for the artist's works: the first page is an ArtManagerFragment built with
 * the is_removed extra, the second an AuctionManagerFragment. A TabLayout is linked to the pager
 * so that tapping a tab and swiping stay in step.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;

import com.syrovio.adapter.ViewpageFragmentAdapter;
import com.syrovio.fragment.ArtManagerFragment;
import com.syrovio.fragment.AuctionManagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术馆: the artist's priced artworks (ArtManagerFragment, tabs by state) and auction lots
 * (AuctionManagerFragment), the two kinds the upload popup offers. is_removed comes from the
 * member centre; screens that open this without it pass none.
 */
public class ArtManageActivity extends BaseActivity {

    /**
     * isRemoved travels as a string extra. A null value reaches ArtManagerFragment.newInstance as
     * null, as does an intent that never set the extra.
     */
    public static void start(Context context, String isRemoved) {
        Intent intent = new Intent(context, ArtManageActivity.class);
        intent.putExtra("is_removed", isRemoved);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_manage);
        setTitleText("艺术馆");
        findViewById(R.id.back).setOnClickListener(this);
        List<Pair<String, Fragment>> pages = new ArrayList<>();
        // Tab order follows the order of this list, since setupWithViewPager creates the tabs from
        // the pager's adapter.
        pages.add(new Pair<String, Fragment>("定价", ArtManagerFragment.newInstance(getIntent().getStringExtra("is_removed"))));
        pages.add(new Pair<String, Fragment>("拍卖", AuctionManagerFragment.newInstance()));
        ViewPager pager = findViewById(R.id.vp_art_manage);
        pager.setAdapter(new ViewpageFragmentAdapter(getSupportFragmentManager(), pages));
        ((TabLayout) findViewById(R.id.tab_art_manage)).setupWithViewPager(pager);
    }

    /**
     * BaseActivity.setContentView already wired back to finish. The listener set in onCreate
     * replaces that one, so the finish here keeps the same behaviour while other ids still reach
     * the base handler.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
