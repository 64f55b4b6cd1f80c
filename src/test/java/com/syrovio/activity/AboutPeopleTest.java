/*
 * Tests the follow screens against the store behind the server. Each test logs in and opens
 * AboutPeopleActivity on a tab chosen by EXTRA_INIT_INDEX. It finds a row's follow button by the
 * name shown beside it, then checks both the button's label and the matching rows in the follows
 * or labelfollows table after each tap. Unfollowing goes through a dialog tagged "confirm", while
 * following is a single tap.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.server.Store;

/** The people the member follows; unfollow after the confirm dialog, and follow again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AboutPeopleTest {

    @Test
    public void unfollowAndFollowFromTheFollowsTab() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        Intent intent = new Intent(TestSupport.context(), AboutPeopleActivity.class).putExtra(AboutPeopleActivity.EXTRA_INIT_INDEX, 1);
        AboutPeopleActivity people = Robolectric.buildActivity(AboutPeopleActivity.class, intent).setup().get();
        people.findViewById(R.id.home_two).performClick();
        // The list loads asynchronously; focusButton returns null until the named row is shown.
        TestSupport.waitFor("the follows", () -> focusButton(people) != null);

        focusButton(people).performClick();
        TestSupport.waitFor("the confirm dialog", () -> people.getFragmentManager().findFragmentByTag("confirm") != null);
        DialogFragment confirm = (DialogFragment) people.getFragmentManager().findFragmentByTag("confirm");
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        // The label changes only after the server answers; afterwards the store must hold no
        // follow row from uid 1 to uid 2.
        TestSupport.waitFor("the unfollow", () -> "加关注".equals(focusButton(people).getText().toString()));
        assertEquals(0, store.count("follows", f -> f.str("uid").equals("1") && f.str("followuid").equals("2")));

        // No dialog is handled for a follow; the tap alone must change the label back.
        focusButton(people).performClick();
        TestSupport.waitFor("the follow", () -> "已关注".equals(focusButton(people).getText().toString()));
        assertEquals(1, store.count("follows", f -> f.str("uid").equals("1") && f.str("followuid").equals("2")));
    }

    @Test
    public void theFansTabShowsWhoFollowsMeAndFollowsBack() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // Adds a row with uid 4 following uid 1, so the fans tab lists someone the member does not
        // follow yet. The row object is kept so it can be deleted by identity at the end.
        Store.Row fan = store.insert("follows", "id", new Store.Row().with("uid", "4").with("followuid", "1"));
        Intent intent = new Intent(TestSupport.context(), AboutPeopleActivity.class).putExtra(AboutPeopleActivity.EXTRA_INIT_INDEX, 0);
        AboutPeopleActivity people = Robolectric.buildActivity(AboutPeopleActivity.class, intent).setup().get();
        TestSupport.waitFor("the fans", () -> focusButton(people, "Wu Lan") != null);
        // The row starts with the not-followed label, since uid 1 has no follow row for uid 4.
        assertEquals("加关注", focusButton(people, "Wu Lan").getText().toString());

        focusButton(people, "Wu Lan").performClick();
        TestSupport.waitFor("the follow back", () -> "已关注".equals(focusButton(people, "Wu Lan").getText().toString()));
        assertEquals(1, store.count("follows", f -> f.str("uid").equals("1") && f.str("followuid").equals("4")));
        // Deletes both rows this test caused, the inserted fan row and the follow-back row,
        // leaving the follows table as it was found.
        store.table("follows").removeIf(f -> f == fan || (f.str("uid").equals("1") && f.str("followuid").equals("4")));
    }

    @Test
    public void unfollowAndFollowALabelFromTheLabelsTab() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        Intent intent = new Intent(TestSupport.context(), AboutPeopleActivity.class).putExtra(AboutPeopleActivity.EXTRA_INIT_INDEX, 2);
        AboutPeopleActivity people = Robolectric.buildActivity(AboutPeopleActivity.class, intent).setup().get();
        TestSupport.waitFor("the labels", () -> focusButton(people, "Ink wash") != null);
        // The label starts out followed, so the store must already hold uid 1's follow of label 1.
        assertEquals("已关注", focusButton(people, "Ink wash").getText().toString());

        focusButton(people, "Ink wash").performClick();
        TestSupport.waitFor("the confirm dialog", () -> people.getFragmentManager().findFragmentByTag("confirm") != null);
        ((DialogFragment) people.getFragmentManager().findFragmentByTag("confirm")).getDialog().findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitFor("the unfollow", () -> "加关注".equals(focusButton(people, "Ink wash").getText().toString()));
        // labelfollows identifies the label by lid rather than followuid.
        assertEquals(0, store.count("labelfollows", f -> f.str("uid").equals("1") && f.str("lid").equals("1")));

        focusButton(people, "Ink wash").performClick();
        TestSupport.waitFor("the follow", () -> "已关注".equals(focusButton(people, "Ink wash").getText().toString()));
        assertEquals(1, store.count("labelfollows", f -> f.str("uid").equals("1") && f.str("lid").equals("1")));
    }

    /**
     * The row used by the first test.
     */
    static TextView focusButton(AboutPeopleActivity people) {
        return focusButton(people, "Zhao Mo");
    }

    /** The follow button of the named row on the shown tab. */
    static TextView focusButton(AboutPeopleActivity people, String name) {
        ArrayList<View> names = new ArrayList<>();
        // Searches only inside the view pager; FIND_VIEWS_WITH_TEXT matches views whose text
        // contains the name, ignoring case.
        people.findViewById(R.id.vp_my_circle).findViewsWithText(names, name, View.FIND_VIEWS_WITH_TEXT);
        // Only a shown view counts, because the pager keeps neighbouring pages that may list the
        // same name. The button is then looked up in the same parent as the name. Returns null
        // when no shown row matches.
        for (View v : names) if (v.isShown()) return ((View) v.getParent()).findViewById(R.id.tv_focus);
        return null;
    }
}
