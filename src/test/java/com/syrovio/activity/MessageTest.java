/*
 * Runs one long scenario across the message screens, sharing a single store. It inserts notice
 * rows of each kind, checks how each kind is shown, and then marks a system message read by
 * tapping it. It then connects the IM kit through the main screen, sends a chat message, and
 * follows it into the chat list and on to the conversation. The order matters: the IM connection
 * is awaited before the chat is opened. found, shows and find are the view-search helpers the test
 * polls with.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.syrovio.activity.emabout.MyChatActivity;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import io.rong.imlib.RongIMClient;

import standin.server.Store;

/** Comment and like notices, system messages, and a chat through the IM stand-in seen in the chat list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MessageTest {

    @Test
    public void noticesSystemMessagesAndAChat() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // A comment notice's content holds the comment's cid, so the notice shows that comment's
        // text.
        Store.Row c = store.insert("comments", "cid", new Store.Row().with("tid", "3").with("uid", "2")
                .with("content", "Strong brushwork!").with("time", "2026-12-06 09:00:00"));
        store.insert("messages", "id", new Store.Row().with("uid", "1").with("kind", "comment").with("read", "0")
                .with("from", "2").with("tid", "3").with("content", c.str("cid")).with("time", "2026-12-06 09:00:00"));
        // a reply to the member's comment on topic 1 names whom it answers; the comment above does not
        Store.Row r = store.insert("replies", "rid", new Store.Row().with("cid", "1").with("tid", "1").with("uid", "3")
                .with("to_uid", "1").with("content", "Thank you.").with("time", "2026-12-06 09:30:00"));
        // Prefixing the content with "r" makes the notice refer to the reply's rid instead of a
        // comment's cid.
        store.insert("messages", "id", new Store.Row().with("uid", "1").with("kind", "comment").with("read", "0")
                .with("from", "3").with("tid", "1").with("content", "r" + r.str("rid")).with("time", "2026-12-06 09:30:00"));
        MessageActivity notices = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("position", 1)).setup().get();
        // The finally block removes the inserted reply even when an assertion fails, so the shared
        // store does not keep it.
        try {
            TestSupport.waitFor("the comment notice", () -> shows(notices, "Strong brushwork!") && shows(notices, "Thank you."));
            android.view.ViewGroup list = notices.findViewById(R.id.rv_comments);
            // The reply notice's header names the replier, then "回复", then the member's name cut
            // short with "...".
            assertTrue(TestSupport.texts(TestSupport.row(list, "Thank you.")).contains("墨海画廊 回复 Lin ..."));
            // A plain comment, having no to_uid, gets no "回复" header.
            assertFalse(TestSupport.texts(TestSupport.row(list, "Strong brushwork!")).stream().anyMatch(t -> t.contains("回复")));
        } finally {
            store.table("replies").remove(r);
        }
        // A like notice has empty content; it is shown by the liker's name.
        store.insert("messages", "id", new Store.Row().with("uid", "1").with("kind", "fabulous").with("read", "0")
                .with("from", "3").with("tid", "3").with("content", "").with("time", "2026-12-06 10:00:00"));
        notices.findViewById(R.id.tab_two).performClick();
        TestSupport.waitFor("the like notice", () -> shows(notices, "墨海画廊"));

        SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        TestSupport.waitFor("the system message", () -> shows(system, "Welcome to the gallery."));
        View row = found(system, "Welcome to the gallery.");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Tapping the system message sets its read flag to "1" on the server.
        TestSupport.waitFor("the message read", () -> "1".equals(store.find("messages", "title", "Welcome").str("read")));

        // the main screen connects the member to the IM kit
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until the IM client reports CONNECTED before the chat screen is opened.
        TestSupport.waitFor("the IM connection", () -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // the member centre's customer service entry opens the chat with this bundle
        Bundle conversation = new Bundle();
        // These bundle keys and values are what MyChatActivity reads under "conversation" to
        // choose the chat.
        conversation.putInt("chatType", 1);
        conversation.putString("userId", "69013");
        MyChatActivity chat = Robolectric.buildActivity(MyChatActivity.class,
                new Intent(TestSupport.context(), MyChatActivity.class).putExtra("conversation", conversation)).setup().get();
        View box = chat.findViewById(R.id.fr_conversation);
        ((EditText) find(box, EditText.class)).setText("Is the ink study still for sale?");
        find(box, Button.class).performClick();

        MyNewsActivity news = Robolectric.buildActivity(MyNewsActivity.class).setup().get();
        TestSupport.waitFor("the chat list", () -> shows(news, "Is the ink study still for sale?"));
        ListView list = (ListView) find(news.findViewById(R.id.fragment_container), ListView.class);
        // Clicking the first row of the chat list starts the conversation screen with a rong URI
        // that carries the target id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = TestSupport.nextStarted(news);
        assertEquals("69013", open.getData().getQueryParameter("targetId"));
        ConversationActivity talk = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        TestSupport.waitFor("the conversation", () -> shows(talk, "Is the ink study still for sale?"));
        assertTrue(open.getData().toString().startsWith("rong://com.syrovio.activity/conversation/private"));
    }

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case, and this
     * returns the first of them that is shown, or null.
     */
    static View found(android.app.Activity a, String text) {
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) if (v.isShown()) return v;
        return null;
    }

    static boolean shows(android.app.Activity a, String text) {
        return found(a, text) != null;
    }

    /**
     * Depth-first, parent before children: returns the first view of the given type under v, v
     * itself included, or null.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
