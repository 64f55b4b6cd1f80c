/*
 * Follows the app's start. The launcher picks the guide, the advert splash or Main, depending on
 * the stored version name and on whether the store has an advert, then finishes. launchAndWait
 * builds the launcher, waits until it has started a screen and is finishing, and returns that
 * intent. prefs gives the PreferenceManager the launcher reads and writes. The last two tests
 * build Main directly to check its four tabs, and the publish button for a guest and for a member.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.syrovio.testing.TestSupport;
import com.syrovio.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import standin.server.Store;

/** Launcher → the guide on a first open, else the advert splash or straight on → Main with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static Intent launchAndWait() {
        TestSupport.server();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Both conditions are needed: the next screen is started after the launcher's checks, and
        // the launcher must also finish itself.
        TestSupport.waitFor("the launcher to move on", () -> shadowOf(launcher).peekNextStartedActivity() != null && launcher.isFinishing());
        return TestSupport.nextStarted(launcher);
    }

    private static PreferenceManager prefs() {
        return PreferenceManager.getInstance(TestSupport.context());
    }

    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void aFirstOpenShowsTheGuideWhoseLastPageEntersMain() {
        Intent next = launchAndWait();
        assertEquals(GuiderActivity.class.getName(), opened(next));
        // A first open stores the version name 6.9.7. The later tests set that value beforehand so
        // the guide is skipped.
        assertEquals("6.9.7", prefs().getVersionName());

        GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        ((ViewGroup) guide.findViewById(R.id.ll)).getChildAt(2).performClick();
        assertEquals(2, pages.getCurrentItem());
        pages.findViewById(R.id.btn_enter).performClick();
        assertEquals(MainActivity.class.getName(), opened(TestSupport.nextStarted(guide)));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aLaterOpenShowsTheServersAdvertCountingDownToMainOrSkipped() {
        prefs().setVersionName("6.9.7");
        Intent next = launchAndWait();
        assertEquals(SplashActivity.class.getName(), opened(next));
        // The advert's store fields arrive as string extras, and its interval 3 is saved to the
        // preferences.
        assertEquals("2", next.getStringExtra("effect"));
        assertEquals("1", next.getStringExtra("advertiseid"));
        assertEquals("3", prefs().getTimeInterval());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        Button skip = splash.findViewById(R.id.btn_ad);
        // The countdown starts at the saved 3 and drops by one each second. After 1 s it reads 2,
        // and after 3 s in total Main is started.
        assertEquals("3跳过", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2跳过", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), opened(TestSupport.nextStarted(splash)));
        assertTrue(splash.isFinishing());

        // A second splash built from the same intent checks that the skip button leaves at once.
        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        skipped.findViewById(R.id.btn_ad).performClick();
        assertEquals(MainActivity.class.getName(), opened(TestSupport.nextStarted(skipped)));
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void aLaterOpenWithNoAdvertInTheStoreGoesStraightToMainAndForgetsTheOldAdvert() {
        prefs().setVersionName("6.9.7");
        prefs().setTimeInterval("3");
        prefs().setAdvertiseUrl("http://media.example/old-advert");
        List<Store.Row> adverts = TestSupport.server().store().table("adverts");
        // The advert table is emptied for this launch and refilled in finally, so the table is
        // restored even if the assertion fails.
        List<Store.Row> kept = new ArrayList<>(adverts);
        adverts.clear();
        try {
            assertEquals(MainActivity.class.getName(), opened(launchAndWait()));
        } finally {
            adverts.addAll(kept);
        }
        // With no advert, the launcher resets the saved interval to 0 and the advert url to empty.
        assertEquals("0", prefs().getTimeInterval());
        assertEquals("", prefs().getAdvertiseUrl());
    }

    @Test
    public void mainShowsItsFourTabsEachWithItsContent() {
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View pages = main.findViewById(R.id.fragment_container);
        // Ink painting from the home data shows that the first tab has loaded.
        TestSupport.waitFor("the home tab", () -> TestSupport.texts(pages).contains("Ink painting"));
        BGABanner banner = main.findViewById(R.id.findBanner);
        assertEquals(2, banner.getItemCount());
        RecyclerView home = main.findViewById(R.id.recycler_home);
        // RecyclerView binds only rows near the visible area, so each poll scrolls to the last
        // item before reading texts.
        TestSupport.waitFor("the picks", () -> {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            return TestSupport.texts(home).contains("Zhao Mo | Misty Peaks");
        });

        // rb_nav_message leads to the tab with artwork prices, as the wait shows.
        main.findViewById(R.id.rb_nav_message).performClick();
        TestSupport.waitFor("the art tab", () -> TestSupport.texts(pages).contains("12800.00"));
        main.findViewById(R.id.rb_nav_circle).performClick();
        TestSupport.waitFor("the art circle tab", () -> TestSupport.texts(pages).contains("Ink wash"));
        main.findViewById(R.id.rb_nav_user).performClick();
        // As a guest, the mine tab shows a login link, which opens LoginActivity.
        TestSupport.waitFor("the mine tab", () -> main.findViewById(R.id.tv_login).isShown());
        main.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), opened(TestSupport.nextStarted(main)));
    }

    @Test
    public void thePublishButtonOpensTheTopicMenuForAMemberAndLoginForAGuest() {
        TestSupport.server();
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button shows for a guest too, but tapping it only starts login.
        assertTrue(guest.findViewById(R.id.iv_add_topic).isShown());
        guest.findViewById(R.id.iv_add_topic).performClick();
        assertEquals(LoginActivity.class.getName(), opened(TestSupport.nextStarted(guest)));

        // A new Main is built after logIn so that it starts as a member.
        TestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_add_topic).performClick();
        // For a member, the button opens a popup menu whose first option starts
        // PublishTopicActivity.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_options1).performClick();
        assertEquals(PublishTopicActivity.class.getName(), opened(TestSupport.nextStarted(main)));
    }
}
