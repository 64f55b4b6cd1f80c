/*
 * Hosts a single ArtFragment in container_art_fragment, with a back button that closes the screen
 * and a title icon that opens search through SearchActivity.start(this, 1). When the activity is
 * recreated, the fragment is saved under the key "ArtFragment" in onSaveInstanceState and fetched
 * back in onCreate, so the restored instance goes back into the container.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.fragment.ArtFragment;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述: 艺术页面.
 */
public class ArtActivity extends BaseActivity {
    private ArtFragment artFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art);
        ButterKnife.bind(this);

        // On recreation the fragment manager returns the saved instance. replace then keeps
        // exactly one fragment in the container.
        if (savedInstanceState != null) {
            artFragment = (ArtFragment) getSupportFragmentManager().getFragment(savedInstanceState, "ArtFragment");
        } else {
            artFragment = new ArtFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_art_fragment, artFragment).commit();
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "ArtFragment" key that onCreate reads back.
        getSupportFragmentManager().putFragment(outState, "ArtFragment", artFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Only the Baidu pause and the page end are reported here, under the same page name as
        // onResume.
        MobclickAgent.onPageEnd("ArtFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onPageStart("ArtFragment");
    }

    @OnClick({R.id.back, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_title_right:
                SearchActivity.start(this, 1);
                break;
        }
    }
}
