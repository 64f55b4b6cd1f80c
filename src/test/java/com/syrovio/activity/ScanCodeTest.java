/*
 * Checks where a scanned code leads. scan() puts the code in the qrcode.scan system property,
 * which ZBarActivity reads in place of a camera. It opens the scanner from MainActivity's search
 * bar, waits for the scanner to finish and returns the intent the scanner started. An artwork link
 * opens ArtInfoActivity and a lease link opens LeaseDetailsActivity, each with the id taken from
 * the link. Any other link opens FindBannerActiveActivity, whose web page hands artwork links on
 * to ArtInfoActivity. A last test taps by window position to tell the scan icon from the search
 * box.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.syrovio.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Scanning a code (the scanning stand-in hands on qrcode.scan) and where each kind of code leads. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

    @After
    public void noCode() {
        System.clearProperty("qrcode.scan");
    }

    @Test
    public void anArtworkCodeOpensTheArtwork() {
        Intent next = scan("http://m.gallery.example/Cms/Artwork/ArtworkDetail/id/2");
        assertEquals(ArtInfoActivity.class.getName(), next.getComponent().getClassName());
        // The number after "id" in the link becomes the artId extra.
        assertEquals("2", next.getStringExtra("artId"));
    }

    @Test
    public void aLeaseCodeOpensTheLeaseDetail() {
        Intent next = scan("http://m.gallery.example/Cms/Artwork/LeaseHandle/lease/1/id/3");
        assertEquals(LeaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The id is taken from the segment after "id", not from the one after "lease".
        assertEquals("3", next.getStringExtra("artId"));
    }

    @Test
    public void anyOtherLinkOpensTheCampaignPageWhoseArtworkLinksOpenTheArtwork() {
        String link = "http://web.example/Cms/Page/Museum/";
        Intent next = scan(link);
        assertEquals(FindBannerActiveActivity.class.getName(), next.getComponent().getClassName());
        FindBannerActiveActivity page = Robolectric.buildActivity(FindBannerActiveActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The campaign page loads the scanned link unchanged.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // Returning true means the page handles the artwork link itself, by starting
        // ArtInfoActivity with id 5, instead of letting the web view load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.gallery.example/Cms/Artwork/forapp/1/id/5"));
        Intent art = TestSupport.nextStarted(page);
        assertEquals(ArtInfoActivity.class.getName(), art.getComponent().getClassName());
        assertEquals("5", art.getStringExtra("artId"));
    }

    /** On a phone's screen, a tap on the scan beside the home page's search box scans, a tap on the box searches. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theHomeScanScansAndTheSearchBoxSearches() {
        // Starts the server only; these two taps need no login.
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping by position lets the window choose the view under the finger, which tells the
        // box from the scan icon beside it; performClick would skip that choice.
        tapOn(main, main.findViewById(R.id.ll_search));
        assertEquals(SearchActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        ArrayList<View> scan = new ArrayList<>();
        // The scan view is found by its label text inside rl_search, since the test looks it up by
        // text rather than by id.
        main.findViewById(R.id.rl_search).findViewsWithText(scan, "扫一扫", View.FIND_VIEWS_WITH_TEXT);
        tapOn(main, scan.get(0));
        assertEquals(ZBarActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    /** A finger's tap at the middle of the view, as the window delivers it. */
    private static void tapOn(Activity screen, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A view at (20, 100) that is 40 wide and 30 high gets a tap at (40, 115).
        UserHomePageTest.tap(screen, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
    }

    /** Opens the scanner as the home page's scan icon does, with the code the camera would see. */
    private static Intent scan(String code) {
        // Set before the scanner is built, because the scanner reads the property when it scans.
        System.setProperty("qrcode.scan", code);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_search).performClick();
        Intent toScanner = TestSupport.nextStarted(main);
        assertEquals(ZBarActivity.class.getName(), toScanner.getComponent().getClassName());
        ZBarActivity scanner = Robolectric.buildActivity(ZBarActivity.class, toScanner).setup().get();
        // The scanner finishes after the code has been handled, so by then the next screen's
        // intent has been started.
        TestSupport.waitFor("the scan", scanner::isFinishing);
        return TestSupport.nextStarted(scanner);
    }
}
