/*
 * Tests the app's web pages against the test server. SessionDetailActivity appends the member's
 * encoded uid to the page url and exposes a JavaScript bridge named "test", whose methods are
 * called by reflection to check which activity each starts, and which send a guest to log in.
 * EssenceActivity loads a fixed museum url. NewsActivity's fourth tab shows the art-school url
 * that MainActivity's home feed stored in PreferenceManager, and its WebViewClient turns artwork
 * links into ArtInfoActivity starts.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.webkit.WebView;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;
import com.syrovio.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The campaign (H5) page with its JavaScript bridge, the museum page, the news tabs' art school page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void theCampaignPageKnowsTheMemberAndItsBridgeOpensTheirCircle() throws Exception {
        TestSupport.logIn();
        String page = "http://web.example/Cms/ActivitySchool/Production";
        // content and imgurl are given as empty strings, so only the url and the title matter
        // here.
        Intent start = new Intent(TestSupport.context(), SessionDetailActivity.class)
                .putExtra("imagehttpurl", page).putExtra("title", "春季征稿").putExtra("content", "").putExtra("imgurl", "");
        SessionDetailActivity h5 = Robolectric.buildActivity(SessionDetailActivity.class, start).setup().get();
        WebView web = h5.findViewById(R.id.webView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The text after "?uid=" (+5 skips those five characters) is Base64, and decoding it gives
        // a number as text.
        String uid = new String(Base64.decode(loaded.substring(loaded.indexOf("?uid=") + 5), Base64.DEFAULT));
        // The decoded number is the user id times 3.1415926 within 1e-6; for user id 1 it is
        // 3.1415926.
        assertEquals(Integer.parseInt(UserPrefs.getUserId()) * 3.1415926, Double.parseDouble(uid), 1e-6);
        assertTrue(loaded.startsWith(page + "?uid="));
        // The bridge's class is not typed in this test, so its methods are looked up and invoked
        // by reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("test");
        bridge.getClass().getMethod("showMyTopic").invoke(bridge);
        assertEquals(MyArtCircleActivity.class.getName(), TestSupport.nextStarted(h5).getComponent().getClassName());
        // doClick takes an id as text and opens AuctionDetailActivity.
        bridge.getClass().getMethod("doClick", String.class).invoke(bridge, "7");
        assertEquals(AuctionDetailActivity.class.getName(), TestSupport.nextStarted(h5).getComponent().getClassName());
    }

    @Test
    public void aGuestWhoTriesToPostFromTheCampaignPageIsSentToLogin() throws Exception {
        // Starts the server without logging in, so the page is opened by a guest.
        TestSupport.server();
        Intent start = new Intent(TestSupport.context(), SessionDetailActivity.class)
                .putExtra("imagehttpurl", "http://web.example/Cms/ActivitySchool/Share").putExtra("title", "")
                .putExtra("content", "").putExtra("imgurl", "");
        SessionDetailActivity h5 = Robolectric.buildActivity(SessionDetailActivity.class, start).setup().get();
        WebView web = h5.findViewById(R.id.webView);
        // For a guest the url is loaded as given, with no uid appended.
        assertEquals("http://web.example/Cms/ActivitySchool/Share", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("test");
        // addTopic from a guest starts LoginActivity instead of posting.
        bridge.getClass().getMethod("addTopic", String.class, String.class).invoke(bridge, "3", "水墨");
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(h5).getComponent().getClassName());
    }

    @Test
    public void theMuseumPageLoads() {
        EssenceActivity museum = Robolectric.buildActivity(EssenceActivity.class).setup().get();
        assertEquals("http://web.example/Cms/Page/Museum/", shadowOf((WebView) museum.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theArtSchoolTabShowsThePageTheHomeFeedNamedAndOpensItsArtworks() {
        TestSupport.server();
        // MainActivity's home feed stores the art-school url in PreferenceManager, and the news
        // tab reads it from there, so Main must load first.
        Robolectric.buildActivity(MainActivity.class).setup();
        PreferenceManager prefs = PreferenceManager.getInstance(TestSupport.context());
        TestSupport.waitFor("the home feed", () -> !android.text.TextUtils.isEmpty(prefs.getArtSchool()));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ViewPager pager = news.findViewById(R.id.viewpager_news);
        // The news pager has six tabs; index 3 is the art-school page.
        assertEquals(6, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView[] web = new WebView[1];
        // A one-element array lets the lambda hand back the WebView it found; the page's view may
        // not exist until its fragment is created.
        TestSupport.waitFor("the art school page", () -> (web[0] = find(pager)) != null);
        assertEquals(prefs.getArtSchool(), shadowOf(web[0]).getLastLoadedUrl());
        // The client returns true for an artwork url, taking over the link, and starts
        // ArtInfoActivity with the id from the url's last segment, "4" here.
        assertTrue(shadowOf(web[0]).getWebViewClient().shouldOverrideUrlLoading(web[0], "http://web.example/Cms/Artwork/forapp/1/id/4"));
        assertEquals("4", TestSupport.nextStarted(news).getStringExtra("artId"));
    }

    private static WebView find(android.view.View v) {
        // Depth-first, and the first match wins; only a WebView for which isShown() is true
        // counts.
        if (v instanceof WebView && v.isShown()) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
