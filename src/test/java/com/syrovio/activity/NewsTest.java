/*
 * Covers two paths into NewsInfoActivity. In the first, a logged-in member opens TicketActivity on
 * its exhibition-news tab and clicks the first visible article found by firstArticle. The test
 * checks the intent's articleId, the loaded title and WebView URL, and the share fields read by
 * reflection. Collecting the article must add one articlecollects row. In the second, a guest who
 * collects is sent to LoginActivity and no row is added.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.syrovio.activity.ticket.TicketActivity;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.Store;

/** The news list (the home page's 动态 entry, exhibition news tab) and an article, collected. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void anArticleFromTheListOpensAndIsCollected() throws Exception {
        TestSupport.logIn();
        // TicketActivity reads the tab position from the extra under this exact key; 1 opens the
        // exhibition news tab.
        Intent start = new Intent(TestSupport.context(), TicketActivity.class).putExtra("positon", 1);
        TicketActivity tickets = Robolectric.buildActivity(TicketActivity.class, start).setup().get();
        // A one-element array lets the lambda inside waitFor hand the view it found back to the
        // test.
        View[] item = new View[1];
        TestSupport.waitFor("the exhibition news", () -> (item[0] = firstArticle(tickets.getWindow().getDecorView())) != null);
        // The first news row with articletype "2" is taken as the article the list shows first.
        Store.Row article = TestSupport.server().store().find("news", "articletype", "2");
        assertTrue(TestSupport.texts(item[0].getRootView()).contains(article.str("title")));
        item[0].performClick();
        Intent toInfo = TestSupport.nextStarted(tickets);
        assertEquals(article.str("articleid"), toInfo.getStringExtra("articleId"));

        NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class, toInfo).setup().get();
        TextView title = info.findViewById(R.id.titleName);
        TestSupport.waitFor("the article", () -> article.str("title").equals(title.getText().toString()));
        // The WebView's last loaded URL has to contain the article id, which proves the body was
        // requested for this article.
        assertTrue(shadowOf((WebView) info.findViewById(R.id.newsWebView)).getLastLoadedUrl().contains(article.str("articleid")));
        // what a share of the article carries: its title as the title, its summary as the text
        Object share = field(info, "sharePopupWindow");
        assertEquals(article.str("title"), field(share, "shareTitle"));
        assertEquals(article.str("summary"), field(share, "shareContent"));
        List<Store.Row> collects = TestSupport.server().store().table("articlecollects");
        int before = collects.size();
        info.findViewById(R.id.iv_title_fcous).performClick();
        // The collect is finished only when the row is appended and the toast that answers it has
        // appeared.
        TestSupport.waitFor("the collect", () -> collects.size() == before + 1 && ShadowToast.getTextOfLatestToast() != null);
        // The new row is appended at index before, the size read before the click.
        assertEquals(article.str("articleid"), collects.get(before).str("articleid"));
    }

    @Test
    public void aGuestWhoCollectsAnArticleIsSentToLogin() {
        // server() starts the server without logging in, so the screen runs as a guest.
        TestSupport.server();
        Intent start = new Intent(TestSupport.context(), NewsInfoActivity.class).putExtra("articleId", "1");
        NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class, start).setup().get();
        String title = TestSupport.server().store().find("news", "articleid", "1").str("title");
        TestSupport.waitFor("the article", () -> title.equals(((TextView) info.findViewById(R.id.titleName)).getText().toString()));
        int before = TestSupport.server().store().table("articlecollects").size();
        info.findViewById(R.id.iv_title_fcous).performClick();
        // For a guest the toast and the login intent come straight from the click, so nothing
        // needs waiting for.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(info).getComponent().getClassName());
        // The table size is unchanged, which shows that no collect request reached the server.
        assertEquals(before, TestSupport.server().store().table("articlecollects").size());
    }

    /**
     * getDeclaredField searches only the runtime class itself and not its superclasses; a missing
     * name throws NoSuchFieldException and fails the test.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Depth-first search that returns the first visible article view, or null if there is none. In
     * a RecyclerView each child is checked for the even layout and then the odd one. isShown skips
     * lists on hidden tabs. After that, every ViewGroup's children are searched recursively,
     * RecyclerView children included.
     */
    private static View firstArticle(View root) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(R.id.news_info_even);
                if (v == null) v = list.getChildAt(i).findViewById(R.id.news_info_odd);
                if (v != null && v.isShown()) return v;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = firstArticle(g.getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }
}
