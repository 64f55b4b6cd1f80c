/*
 * Member 4 logs in with no coupons left, MainActivity shows the new-user gift dialog, and the
 * claim is checked in the Store as two coupons of campaign "eleven". The link on the success
 * dialog then opens CouponListActivity, whose list must hold exactly those two coupons.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The new-user coupon popup on the main screen, the claim, and the coupons in the coupon centre. */
@RunWith(RobolectricTestRunner.class)
public class NewUserCouponTest {

    @Test
    public void claimTheGiftThenTheCouponCentreListsIt() {
        // Removing member 4's coupons first means the count of two can only come from this claim.
        TestSupport.server().store().table("membercoupons").removeIf(r -> "4".equals(r.str("uid")));
        TestSupport.logIn("13800000004", "brush777");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog must be showing and also hold iv_get; that tells the gift popup apart from
        // any other dialog the main screen opens.
        TestSupport.waitFor("the gift popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.iv_get) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.iv_get).performClick();
        // A new latest dialog, with the offer closed, is the success popup shown after the claim.
        TestSupport.waitFor("the success popup", () -> !offer.isShowing() && ShadowDialog.getLatestDialog() != offer);
        assertEquals(2, TestSupport.server().store().count("membercoupons", r -> "4".equals(r.str("uid")) && "eleven".equals(r.str("campaign"))));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look_coupon).performClick();
        Intent next = TestSupport.nextStarted(main);
        assertEquals(CouponListActivity.class.getName(), next.getComponent().getClassName());
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, next).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_coupon);
        TestSupport.waitFor("the coupons", () -> recycler.getAdapter().getItemCount() == 2);
        // The adapter count alone creates no item views. Measuring and laying out the RecyclerView
        // binds its rows, so their texts can be read.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        assertTrue(TestSupport.texts(recycler).toString(), TestSupport.texts(recycler).toString().contains("Gift coupon 200"));
    }
}
