package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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
import java.util.Arrays;

import standin.server.Store;

/** J33: a topic: like (and who liked it), collect, comment and reply reach the server and show on the screen. */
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
        TestSupport.waitFor("the topic", () -> TestSupport.texts(topic.findViewById(R.id.recyclerview)).contains("评论 0"));
        assertEquals("1", ((TextView) topic.findViewById(R.id.tv_like)).getText().toString());

        topic.findViewById(R.id.tv_like).performClick();
        TestSupport.waitFor("the like", () -> "2".equals(((TextView) topic.findViewById(R.id.tv_like)).getText().toString()));
        assertEquals(1, store.count("likes", l -> l.str("tid").equals("2") && l.str("uid").equals("1")));

        // who liked it: the list the topic's like count opens (shown from eight likes on) holds both members
        TopicFunsActivity funs = Robolectric.buildActivity(TopicFunsActivity.class,
                new Intent(topic, TopicFunsActivity.class).putExtra(TopicFunsActivity.TOPIC_ID, "2")).setup().get();
        TestSupport.waitFor("who liked it", () -> TestSupport.texts(funs.getWindow().getDecorView()).containsAll(Arrays.asList("Lin Qiu", "Zhao Mo")));

        topic.findViewById(R.id.iv_article_like).performClick();
        TestSupport.waitFor("the collect", () -> store.count("articlecollects", c -> c.str("tid").equals("2") && c.str("uid").equals("1")) == 1);

        ((EditText) topic.findViewById(R.id.input_text)).setText("Lovely glaze notes.");
        topic.findViewById(R.id.tv_comment).performClick();
        TestSupport.waitFor("the new comment", () -> TestSupport.texts(topic.findViewById(R.id.recyclerview)).contains("Lovely glaze notes."));
        assertTrue(store.count("comments", c -> c.str("tid").equals("2") && c.str("content").equals("Lovely glaze notes.")) == 1);

        // reply to that comment from its row
        View list = topic.findViewById(R.id.recyclerview);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "Lovely glaze notes.", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.findViewById(R.id.tv_comment_reply) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_comment_reply).performClick();
        ((EditText) topic.findViewById(R.id.input_text)).setText("Thank you!");
        topic.findViewById(R.id.tv_comment).performClick();
        TestSupport.waitFor("the reply", () -> TestSupport.texts(list).stream().anyMatch(t -> t.contains("Thank you!")));
        assertEquals(1, store.count("replies", r -> r.str("tid").equals("2") && r.str("content").equals("Thank you!")));
    }
}
