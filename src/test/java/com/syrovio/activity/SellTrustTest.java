/*
 * Opens the entrust screen from the auction list's sell-trust icon, fills in name, phone and
 * description, and submits. It then waits for an entrusts row with that phone to appear in the
 * Store, and for the screen to close with its confirmation toast.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** Entrusting a sale from the auction list; the entrust reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class SellTrustTest {

    @Test
    public void entrustASaleFromTheAuctionList() {
        TestSupport.logIn();
        AuctionActivity list = Robolectric.buildActivity(AuctionActivity.class).setup().get();
        list.findViewById(R.id.iv_sell_trust).performClick();
        Intent next = TestSupport.nextStarted(list);
        SellTrustActivity trust = Robolectric.buildActivity(SellTrustActivity.class, next).setup().get();
        ((EditText) trust.findViewById(R.id.et_name)).setText("Wu Lan");
        ((EditText) trust.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) trust.findViewById(R.id.ed_trust_intro)).setText("A pair of ink scrolls.");
        // Runs pending main-thread work, so the screen has taken in the typed fields before the
        // submit tap.
        shadowOf(Looper.getMainLooper()).idle();
        trust.findViewById(R.id.tv_submit).performClick();
        Store store = TestSupport.server().store();
        // The row is found by mobile, the phone typed above; waiting first avoids reading it
        // before the request lands.
        TestSupport.waitFor("the entrust", () -> store.find("entrusts", "mobile", "13900000009") != null);
        assertEquals("A pair of ink scrolls.", store.find("entrusts", "mobile", "13900000009").str("describe"));
        // The screen closes only after the Store has the row, and the toast checked next is shown
        // on that success path.
        TestSupport.waitFor("the screen closing", trust::isFinishing);
        assertEquals("提交成功，请耐心等待客服回复", ShadowToast.getTextOfLatestToast());
    }
}
