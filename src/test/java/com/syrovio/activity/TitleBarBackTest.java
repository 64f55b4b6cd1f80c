/*
 * Opens each screen with the extras it needs, checks that its back view carries the content
 * description 返回, clicks it and expects the activity to be finishing. The first test logs in
 * because those screens belong to a member. The new-password screen is reached before login and
 * only needs a phone number extra.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title bar's back arrow, which shows the word 返回, closes the screen, also where the screen binds the arrow itself. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarBackTest {

    /**
     * The screen's simple name is used as the assertion message, so a failure says which screen
     * did not close.
     */
    static void backCloses(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        View back = activity.findViewById(R.id.back);
        assertEquals(screen.getSimpleName(), "返回", back.getContentDescription());
        back.performClick();
        assertTrue(screen.getSimpleName(), activity.isFinishing());
    }

    @Test
    public void theBackArrowClosesSettingsAboutMyOrdersAndOrderConfirm() {
        TestSupport.logIn();
        backCloses(SettingsActivity.class, new Intent());
        backCloses(AboutAppActivity.class, new Intent());
        backCloses(MyOrderActivity.class, new Intent().putExtra("orderType", "1").putExtra("type", "0"));
        backCloses(OrderConfirmActivity.class, new Intent().putExtra("artId", "3").putExtra("prodcount", "1"));
    }

    @Test
    public void theBackArrowClosesTheNewPasswordScreenThatBindsIt() {
        backCloses(NewPwdActivity.class, new Intent().putExtra(NewPwdActivity.phoneNumberExtra, "13900000123"));
    }
}
