/*
 * Opens an organisation's home page on a 360×640 dp screen and walks it: the works list under the
 * header, a real tap on a work, the topics tab, chat, and the intro page. list finds the
 * RecyclerView of the pager's current page. tap sends a down/up pair through the activity's
 * window, so the tap lands on whatever view is on top at that point, as a finger's would. Each
 * started Intent is read with TestSupport.nextStarted and, where needed, built into the next
 * activity.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.activity.emabout.MyChatActivity;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An organisation's home page shows its works below its header on a phone's screen, and its
 * topics; opens a chat with it, and leads to the organisation's intro.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserHomePageTest {

    /** The list of the pager's current page. */
    static ViewGroup list(ViewPager pager) {
        // The current page is the child whose left edge equals the pager's scroll offset: pages
        // sit at 0, width, 2×width, and a pager scrolled to width shows the second.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.recyclerview);
        }
        // Falls back to the pager itself when no page matches, so callers still search every
        // page's rows.
        return pager;
    }

    /** A finger's tap at the point of the screen, as the window delivers it. */
    static void tap(Activity screen, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Both events share the down time; the up comes 50 ms later, making the pair a tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.waitFor("the tap", () -> true);
    }

    @Test
    public void worksTopicsChatAndOrganIntro() {
        TestSupport.logIn();
        Intent intent = new Intent(TestSupport.context(), UserHomePageActivity.class).putExtra("artistId", "3");
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        TestSupport.waitFor("the page", () -> "墨海画廊".equals(((TextView) home.findViewById(R.id.tv_artist_name)).getText().toString()));
        ViewPager pager = home.findViewById(R.id.activity_artist_vp);
        // The works load asynchronously after the header, so this waits for the row before
        // measuring it.
        TestSupport.waitFor("the works", () -> TestSupport.row(list(pager), "Old Friend") != null);
        // below the header, on a phone's screen, the work can be seen and a tap on it opens it
        View picture = TestSupport.row(list(pager), "Old Friend").findViewById(R.id.iv_auction_detail_art);
        Rect seen = new Rect();
        // On the phone-sized screen more than half of the picture must be visible, not hidden
        // under the page's header.
        assertTrue(picture.getGlobalVisibleRect(seen) && seen.height() > picture.getHeight() / 2);
        // Taps the centre of the visible part through the window instead of calling performClick,
        // so a covering view would take the tap and no ArtInfoActivity would start.
        tap(home, seen.centerX(), seen.centerY());
        Intent work = TestSupport.nextStarted(home);
        assertEquals(ArtInfoActivity.class.getName(), work.getComponent().getClassName());
        // The work's id travels as the artId extra.
        assertEquals("4", work.getStringExtra("artId"));
        // home_two switches the pager to the topics page; the wait then searches the whole
        // window's texts.
        home.findViewById(R.id.home_two).performClick();
        TestSupport.waitFor("the topics", () -> TestSupport.texts(home.getWindow().getDecorView()).toString().contains("Thin layers, patience"));

        home.findViewById(R.id.item_chat).performClick();
        Intent chat = TestSupport.nextStarted(home);
        assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat Intent carries its target in a "conversation" bundle, whose userId is the
        // page's uid.
        assertEquals("3", chat.getBundleExtra("conversation").getString("userId"));

        home.findViewById(R.id.iv_to_detail).performClick();
        Intent intro = TestSupport.nextStarted(home);
        assertEquals(OrganDescActivity.class.getName(), intro.getComponent().getClassName());
        // Builds the intro from the started Intent and waits for the organisation's description,
        // which loads after setup.
        OrganDescActivity organ = Robolectric.buildActivity(OrganDescActivity.class, intro).setup().get();
        TestSupport.waitFor("the intro", () -> TestSupport.texts(organ.getWindow().getDecorView()).contains("Oil portraits and still lifes."));
    }
}
