/*
 * Opens TopicDellsActivity for a topic id and acts on it the way a member would, then checks both
 * the screen and the test server's store. The open helper, which the mention and rules tests also
 * use, builds the activity and reports the article page as finished through the WebView's client,
 * so whatever the screen does when the page finishes still runs. The tall screen qualifier lets
 * more rows of the comment list be laid out, so text searches over the recycler view can find
 * them. Likes that a test inserts are removed in a finally block, so the shared store keeps its
 * seed.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.server.Store;

/**
 * A topic: like, collect, comment, reply and a comment after the reply reach the server and
 * show on the screen; the like count opens who liked it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TopicDellsTest {

    static TopicDellsActivity open(String tid) {
        Intent intent = new Intent(TestSupport.context(), TopicDellsActivity.class).putExtra("id", tid);
        TopicDellsActivity topic = Robolectric.buildActivity(TopicDellsActivity.class, intent).setup().get();
        // Robolectric's WebView loads no page: its client is told the article page has finished, as a device's would be
        WebView web = ReflectionHelpers.getField(topic, "webView");
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        return topic;
    }

    @Test
    public void likeCollectCommentAndReplyOnATopic() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        TopicDellsActivity topic = open("2");
        // "评论 0" in the list shows the topic has loaded with no comments yet, and its like count
        // starts at 1.
        TestSupport.waitFor("the topic", () -> TestSupport.texts(topic.findViewById(R.id.recyclerview)).contains("评论 0"));
        assertEquals("1", ((TextView) topic.findViewById(R.id.tv_like)).getText().toString());

        // A like raises the count from 1 to 2 and adds exactly one likes row for topic "2" by
        // member "1".
        topic.findViewById(R.id.tv_like).performClick();
        TestSupport.waitFor("the like", () -> "2".equals(((TextView) topic.findViewById(R.id.tv_like)).getText().toString()));
        assertEquals(1, store.count("likes", l -> l.str("tid").equals("2") && l.str("uid").equals("1")));

        // The collect icon must add an articlecollects row; the wait is on the store because
        // nothing on the screen is checked for it.
        topic.findViewById(R.id.iv_article_like).performClick();
        TestSupport.waitFor("the collect", () -> store.count("articlecollects", c -> c.str("tid").equals("2") && c.str("uid").equals("1")) == 1);

        ((EditText) topic.findViewById(R.id.input_text)).setText("Lovely glaze notes.");
        topic.findViewById(R.id.tv_comment).performClick();
        TestSupport.waitFor("the new comment", () -> TestSupport.texts(topic.findViewById(R.id.recyclerview)).contains("Lovely glaze notes."));
        assertTrue(store.count("comments", c -> c.str("tid").equals("2") && c.str("content").equals("Lovely glaze notes.")) == 1);

        // reply to that comment from its row
        View list = topic.findViewById(R.id.recyclerview);
        // Climbs from the found text view through its parents until one holds a reply button; that
        // view is the comment's row.
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "Lovely glaze notes.", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.findViewById(R.id.tv_comment_reply) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.tv_comment_reply).isShown());
        // Pressing reply makes the next send create a replies row rather than a new comment.
        row.findViewById(R.id.tv_comment_reply).performClick();
        ((EditText) topic.findViewById(R.id.input_text)).setText("Thank you!");
        topic.findViewById(R.id.tv_comment).performClick();
        TestSupport.waitFor("the reply", () -> TestSupport.texts(list).stream().anyMatch(t -> t.contains("Thank you!")));
        assertEquals(1, store.count("replies", r -> r.str("tid").equals("2") && r.str("content").equals("Thank you!")));
        // the reply may be answered too
        ArrayList<View> replies = new ArrayList<>();
        list.findViewsWithText(replies, "Thank you!", View.FIND_VIEWS_WITH_TEXT);
        View reply = replies.get(0);
        while (reply.findViewById(R.id.tv_comment_reply) == null) reply = (View) reply.getParent();
        assertTrue(reply.findViewById(R.id.tv_comment_reply).isShown());

        // after the reply, the next text is a comment on the topic again
        ((EditText) topic.findViewById(R.id.input_text)).setText("One more thought.");
        // (a reply row holds a tv_comment too: the bar's own send button)
        ((View) ReflectionHelpers.getField(topic, "tvComment")).performClick();
        // The bar goes back to commenting after a reply, which the new row in comments rather than
        // replies shows.
        TestSupport.waitFor("the comment after the reply", () -> store.count("comments", c -> c.str("tid").equals("2") && c.str("content").equals("One more thought.")) == 1);
    }

    @Test
    public void theLikeCountOfEightLikesOpensWhoLikedIt() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // Members 21 through 27 add seven likes to topic "1"; together with the one it already
        // has, the count reads 8 and the like list holds eight children.
        for (int uid = 21; uid <= 27; uid++) store.insert("likes", "id", new Store.Row().with("tid", "1").with("uid", "" + uid).with("touid", "1"));
        try {
            TopicDellsActivity topic = open("1");
            TestSupport.waitFor("the like count", () -> {
                TextView count = topic.findViewById(R.id.tv_like_count);
                return count != null && count.isShown() && "8".equals(count.getText().toString());
            });
            assertEquals(8, ((ViewGroup) topic.findViewById(R.id.ll_like_list)).getChildCount());
            // Tapping the count starts TopicFunsActivity, which is then built from that same
            // intent to list who liked the topic.
            topic.findViewById(R.id.tv_like_count).performClick();
            Intent next = TestSupport.nextStarted(topic);
            assertEquals(TopicFunsActivity.class.getName(), next.getComponent().getClassName());
            TopicFunsActivity funs = Robolectric.buildActivity(TopicFunsActivity.class, next).setup().get();
            TestSupport.waitFor("who liked it", () -> TestSupport.texts(funs.getWindow().getDecorView()).contains("Lin Qiu"));
        } finally {
            // Only likes from member ids above 20 are removed, so likes with lower ids on topic
            // "1" stay as they were.
            store.table("likes").removeIf(l -> l.str("tid").equals("1") && Integer.parseInt(l.str("uid")) > 20);
        }
    }
}
