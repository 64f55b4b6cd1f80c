/*
 * Exercises ArtInfoActivity for artwork 4 as member uid 1, together with its image pager. The
 * first test clicks collect, add to cart, frame preview, buy and lease in turn. It checks the rows
 * written to the collects and carts tables and the extras of each intent that gets started. A
 * finally block removes the rows this test added, so later tests see the tables unchanged. The
 * second test opens the banner image in ImagePagerActivity, taps save and waits for the file under
 * external storage.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/**
 * The artwork detail shows the artwork; collect and add to cart reach the store; the frame
 * preview gets the size; buy opens the order form and the lease icon the lease detail; an image
 * opens in the pager, which saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtInfoTest {

    @Test
    public void collectAddToCartAndBuy() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        Intent intent = new Intent(TestSupport.context(), ArtInfoActivity.class).putExtra("artId", "4");
        ArtInfoActivity info = Robolectric.buildActivity(ArtInfoActivity.class, intent).setup().get();
        TestSupport.waitFor("the artwork", () -> "Old Friend".equals(((TextView) info.findViewById(R.id.tv_artinfo_name)).getText().toString()));
        assertEquals("15000.00", ((TextView) info.findViewById(R.id.tv_artinfo_price)).getText().toString());
        assertEquals("墨海画廊", ((TextView) info.findViewById(R.id.tv_artinfo_artist_name)).getText().toString());
        try {
            info.findViewById(R.id.iv_art_info_concern).performClick();
            // Exactly one row for uid 1 and artwork 4 shows that the tap wrote a single collect.
            TestSupport.waitFor("the collect", () -> store.count("collects", c -> "1".equals(c.str("uid")) && "4".equals(c.str("artid"))) == 1);

            info.findViewById(R.id.tv_artinfo_add_cart).performClick();
            TestSupport.waitFor("the cart", () -> store.count("carts", c -> "1".equals(c.str("uid")) && "4".equals(c.str("artid"))) == 1);
            // The badge is expected to read 3 after this single add, so the count includes cart
            // rows that were already there.
            TestSupport.waitFor("the cart count", () -> "3".equals(((TextView) info.findViewById(R.id.tv_artinfo_cartno)).getText().toString()));

            info.findViewById(R.id.iv_art_info_scene_select).performClick();
            Intent scene = TestSupport.nextStarted(info);
            assertEquals(SceneSelectActivity.class.getName(), scene.getComponent().getClassName());
            // The frame preview is handed the artwork's size as the artsize extra.
            assertEquals("80x100cm", scene.getStringExtra("artsize"));

            // A wait that is met at once, placed between clicks so the work of the previous click
            // settles before the next one.
            TestSupport.waitFor("the next frame", () -> true);
            info.findViewById(R.id.tv_artinfo_buy).performClick();
            Intent next = TestSupport.nextStarted(info);
            assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("4", next.getStringExtra("artId"));

            // it is also for lease: the lease icon leads to its lease detail
            TestSupport.waitFor("the next frame", () -> true);
            info.findViewById(R.id.iv_art_lease).performClick();
            Intent lease = TestSupport.nextStarted(info);
            assertEquals(LeaseDetailsActivity.class.getName(), lease.getComponent().getClassName());
            assertEquals("4", lease.getStringExtra("artId"));
        } finally {
            // Runs even when an assertion fails and removes only this member's rows for artwork 4,
            // so the store goes back to its earlier counts.
            store.table("collects").removeIf(c -> "1".equals(c.str("uid")) && "4".equals(c.str("artid")));
            store.table("carts").removeIf(c -> "1".equals(c.str("uid")) && "4".equals(c.str("artid")));
        }
    }

    @Test
    public void anImageOpensInThePagerAndIsSaved() throws Exception {
        TestSupport.server();
        Intent intent = new Intent(TestSupport.context(), ArtInfoActivity.class).putExtra("artId", "4");
        ArtInfoActivity info = Robolectric.buildActivity(ArtInfoActivity.class, intent).setup().get();
        BGABanner banner = info.findViewById(R.id.artinfo_pro_banner);
        // This artwork has exactly one image; waiting for it makes sure item 0 exists before it is
        // clicked.
        TestSupport.waitFor("the images", () -> banner.getItemCount() == 1);
        banner.getItemView(0).performClick();
        Intent toPager = TestSupport.nextStarted(info);
        assertEquals(ImagePagerActivity.class.getName(), toPager.getComponent().getClassName());
        // The pager receives the image URLs as a string list; entry 0 is the clicked image.
        String url = toPager.getStringArrayListExtra(ImagePagerActivity.IMAGE_URLS_KEY).get(0);

        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, toPager).setup().get();
        pager.findViewById(R.id.tv_save).performClick();
        // Expected path is the artbloger folder under external storage plus the last segment of
        // the URL; a URL ending in /a/b.jpg is saved as artbloger/b.jpg.
        File saved = new File(Environment.getExternalStorageDirectory() + "/artbloger/" + url.substring(url.lastIndexOf('/') + 1));
        // A non-empty file shows that bytes were written; the toast wait then confirms that the
        // download reported completion.
        TestSupport.waitFor("the saved image", () -> saved.length() > 0);
        TestSupport.waitFor("the toast", () -> "文件下载完成".equals(ShadowToast.getTextOfLatestToast()));
    }
}
