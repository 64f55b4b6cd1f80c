/*
 * Follows one mention from the topic screen to the mentioned member's notices. Typing "@" launches
 * AtUserListActivity for a result; the test builds that activity from the launching intent, picks
 * a member and feeds the result back with receiveResult. The comment is then sent and checked in
 * the store. The test logs in again as the mentioned member and reads the comment notices in
 * MessageActivity.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.server.Store;

/**
 * The @mention rule: "@" in a comment opens AtUserList; the picked member goes out
 * encoded in the comment and named in uids, the server notifies them, and their notice shows the
 * mention as "@name", not as its markup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TopicMentionTest {

    @Test
    public void aMentionInACommentReachesTheMentionedMember() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        TopicDellsActivity topic = TopicDellsTest.open("3");
        TestSupport.waitFor("the topic", () -> TestSupport.texts(topic.findViewById(R.id.recyclerview)).size() > 0);
        EditText input = topic.findViewById(R.id.input_text);
        input.setText("So good ");
        // The cursor is moved to the end, so the "@" appended next lands after the text as if
        // typed there.
        input.setSelection(input.length());
        input.getText().append("@");
        // the "@" is taken out and the member list opens
        assertEquals("So good ", input.getText().toString());
        ShadowActivity.IntentForResult atUser = Shadows.shadowOf(topic).getNextStartedActivityForResult();
        AtUserListActivity users = Robolectric.buildActivity(AtUserListActivity.class, atUser.intent).setup().get();
        TestSupport.waitFor("the followed members", () -> TestSupport.texts(users.findViewById(R.id.list_defaut)).contains("Zhao Mo"));
        RecyclerView list = users.findViewById(R.id.list_defaut);
        // Clicks the item of every laid-out row that shows the chosen member's name, which must
        // end the picker with RESULT_OK.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains("Zhao Mo")) list.getChildAt(i).findViewById(R.id.ll_item).performClick();
        }
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(users).getResultCode());
        Shadows.shadowOf(topic).receiveResult(atUser.intent, Activity.RESULT_OK, Shadows.shadowOf(users).getResultIntent());
        assertEquals("So good @Zhao Mo", input.getText().toString().trim());

        topic.findViewById(R.id.tv_comment).performClick();
        TestSupport.waitFor("the comment", () -> store.count("comments", c -> c.str("tid").equals("3") && c.str("content").startsWith("So good")) == 1);
        String sent = store.where("comments", c -> c.str("tid").equals("3") && c.str("content").startsWith("So good")).get(0).str("content");
        // The stored content keeps the mention as "<qaz" markup holding the quoted member id "2",
        // and one comment message is stored for member "2" on topic "3".
        assertTrue(sent, sent.contains("<qaz") && sent.contains("\"2\""));
        assertEquals(1, store.count("messages", m -> m.str("uid").equals("2") && m.str("kind").equals("comment") && m.str("tid").equals("3")));

        TestSupport.logIn("13800000002", "paint666");
        MessageActivity notices = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("position", 1)).setup().get();
        // Runs of whitespace are collapsed before matching, since the notice may split the text
        // with line breaks or extra spaces.
        TestSupport.waitFor("the notice", () -> shown(notices).stream().anyMatch(t -> t.replaceAll("(?U)\\s+", " ").contains("So good @Zhao Mo")));
        // No notice text may show the raw markup.
        assertFalse(shown(notices).stream().anyMatch(t -> t.contains("qaz") || t.contains("<tag")));
    }

    static List<String> shown(MessageActivity notices) {
        return TestSupport.texts(notices.findViewById(R.id.rv_comments));
    }
}
