/*
 * Runs three separate flows, each seeding or changing the test server's store first. Replies to a
 * comment are paged: a comment with six replies first shows two, and each press of the
 * more-replies link loads more. The options button offers the report option on another member's
 * topic and the delete option on the member's own, read through the screen's sharePopup field. An
 * expired token on the notices screen starts LoginActivity and ends the local login. The shows and
 * more helpers search the rendered texts under a view.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.View;

import com.syrovio.account.UserPrefs;
import com.syrovio.view.widget.SharePopupWindow;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import standin.server.Store;

/**
 * The branches that topics and their notices rest on: more replies paged in from the server; the options report another's
 * topic and delete the member's own; an expired ticket sends the member to Login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TopicRulesTest {

    @Test
    public void moreRepliesShowTheShownOnesThenLoadTheRest() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // The topic by member "2" and its comment are inserted, and insert returns each row with
        // its new tid or cid, which the replies and the open call then use.
        Store.Row t = store.insert("topics", "tid", new Store.Row().with("uid", "2").with("content", "A long thread.")
                .with("labelid", "1").with("type", "0").with("info_type", "0").with("time", "2026-12-09 10:00:00"));
        Store.Row c = store.insert("comments", "cid", new Store.Row().with("tid", t.str("tid")).with("uid", "3")
                .with("content", "Start of the thread").with("time", "2026-12-09 11:00:00"));
        // Six replies, numbered 1 to 6 with rising minutes, so their order is fixed.
        for (int i = 1; i <= 6; i++) {
            store.insert("replies", "rid", new Store.Row().with("cid", c.str("cid")).with("tid", t.str("tid")).with("uid", "2")
                    .with("to_uid", "3").with("is_reply", "0").with("content", "Reply number " + i).with("time", "2026-12-09 12:0" + i + ":00"));
        }
        TopicDellsActivity topic = TopicDellsTest.open(t.str("tid"));
        View list = topic.findViewById(R.id.recyclerview);
        // At first the comment shows two of its replies: number 2 is there and number 3 is not.
        TestSupport.waitFor("the comment", () -> shows(list, "Reply number 2"));
        assertFalse(shows(list, "Reply number 3"));
        // these replies may not be answered (is_reply "0"): no reply button
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "Reply number 1", View.FIND_VIEWS_WITH_TEXT);
        View reply = found.get(0);
        while (reply.findViewById(R.id.tv_comment_reply) == null) reply = (View) reply.getParent();
        assertFalse(reply.findViewById(R.id.tv_comment_reply).isShown());

        // The first press adds reply 3 alone; the second brings in the rest from the server, up to
        // reply 6.
        more(list).performClick();
        TestSupport.waitFor("the replies the server sent", () -> shows(list, "Reply number 3"));
        assertFalse(shows(list, "Reply number 4"));
        more(list).performClick();
        TestSupport.waitFor("the rest from the server", () -> shows(list, "Reply number 6"));
    }

    @Test
    public void theOptionsReportAnothersTopicAndDeleteTheMembersOwn() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        TopicDellsActivity other = TopicDellsTest.open("1");
        TestSupport.waitFor("the topic", () -> shows(other.findViewById(R.id.recyclerview), "Beautiful layering."));
        other.findViewById(R.id.iv_modify).performClick();
        // The options popup's single button is read through the sharePopup field; on topic "1",
        // which belongs to another member, it is the report option "举报".
        TextView option = ((SharePopupWindow) ReflectionHelpers.getField(other, "sharePopup")).button;
        assertEquals("举报", option.getText().toString());
        option.performClick();
        PopupWindow popup = ReflectionHelpers.getField(ReflectionHelpers.getField(other, "reportPopup"), "popupWindow");
        View report = popup.getContentView();
        // Picks the reason in tv2 and submits, which must store one report on topic "1" by member
        // "1".
        report.findViewById(R.id.tv2).performClick();
        report.findViewById(R.id.submit).performClick();
        TestSupport.waitFor("the report", () -> store.count("reports", r -> r.str("tid").equals("1") && r.str("uid").equals("1")) == 1);

        // A topic owned by the logged-in member "1" gets the delete option "删除" instead.
        Store.Row mine = store.insert("topics", "tid", new Store.Row().with("uid", "1").with("content", "Mine to delete.")
                .with("labelid", "1").with("type", "0").with("info_type", "0").with("time", "2026-12-09 10:00:00"));
        TopicDellsActivity own = TopicDellsTest.open(mine.str("tid"));
        TestSupport.waitFor("the topic", () -> TestSupport.texts(own.findViewById(R.id.recyclerview)).size() > 0);
        own.findViewById(R.id.iv_modify).performClick();
        option = ((SharePopupWindow) ReflectionHelpers.getField(own, "sharePopup")).button;
        assertEquals("删除", option.getText().toString());
        option.performClick();
        // Delete asks first in a DialogFragment tagged "topic"; its confirm button removes the
        // topic from the store and closes the screen.
        TestSupport.waitFor("the confirm dialog", () -> own.getFragmentManager().findFragmentByTag("topic") != null);
        ((DialogFragment) own.getFragmentManager().findFragmentByTag("topic")).getDialog().findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitFor("the deletion", own::isFinishing);
        assertEquals(null, store.find("topics", "tid", mine.str("tid")));
    }

    @Test
    public void anExpiredTicketOnTheNoticesSendsTheMemberToLogin() {
        TestSupport.logIn();
        // With the token expired on the server, loading the notices must start LoginActivity and
        // log the member out locally.
        TestSupport.server().store().expireToken(UserPrefs.getToken());
        MessageActivity notices = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("position", 1)).setup().get();
        TestSupport.waitFor("the login screen", () -> {
            // nextStarted is polled inside the wait, because the login screen starts only after
            // the notices request returns.
            Intent next = TestSupport.nextStarted(notices);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertFalse(UserPrefs.isLoggedIn());
    }

    /**
     * Matches by substring over every text in the tree, so a row with a longer text that contains
     * the words still counts.
     */
    static boolean shows(View root, String text) {
        return TestSupport.texts(root).stream().anyMatch(s -> s.contains(text));
    }

    /**
     * Several copies of the link may exist, hidden ones among them; only a shown one is returned,
     * and finding none fails the test.
     */
    static View more(View root) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "查看更多回复", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return v;
        throw new AssertionError("no more-replies link");
    }
}
