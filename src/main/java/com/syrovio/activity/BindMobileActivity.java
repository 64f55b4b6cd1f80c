/*
 * Keeps a phone-binding screen open around BindPhoneDaialogFragment and waits on EventBus for a
 * ShareMarker. When one arrives, it sets the phone-bound flag to "1" and the screen finishes. The
 * screen is registered on the default bus from onCreate until onDestroy.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;

import com.syrovio.account.UserPrefs;
import com.syrovio.event.ShareMarker;
import com.syrovio.fragment.BindPhoneDaialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Opened before paying when no phone is bound: shows BindPhoneDaialogFragment, which binds one
 * through Member/ChangeMobile and posts a ShareMarker; then the phone counts as bound and this
 * screen closes, back to the order.
 */
public class BindMobileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        setTitleText("绑定手机号");
        findViewById(R.id.back).setOnClickListener(this);
        EventBus.getDefault().register(this);
        // After recreation the fragment manager restores the dialog itself, so it is shown only on
        // the first creation.
        if (savedInstanceState == null) {
            BindPhoneDaialogFragment.newInstance().show(getFragmentManager(), "bind_phone");
        }
    }

    /**
     * Any ShareMarker posted on the default bus while this screen lives closes it, whoever posts
     * it.
     */
    @Subscribe
    public void onPhoneBound(ShareMarker event) {
        // The same flag SetPwdActivity sets once a phone is bound; the order screens check it.
        UserPrefs.setPhoneBind("1");
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
