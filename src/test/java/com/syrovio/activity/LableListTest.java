/*
 * Opens label 2's topic page as user 1, checks its title and follow text, follows the label and
 * switches to the second tab. The test runs with a tall screen qualifier. shows looks for a
 * substring among every text under the pager.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** A label's page with its newest and most liked tabs; following the label. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LableListTest {

    @Test
    public void aLabelsTopicsOnBothTabsAndFollowingIt() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        LableListActivity label = Robolectric.buildActivity(LableListActivity.class,
                new Intent(TestSupport.context(), LableListActivity.class).putExtra("id", "2")).setup().get();
        // The topic appears once the label's list has loaded.
        TestSupport.waitFor("the label's topics", () -> shows(label, "Thin layers, patience"));
        assertEquals("#Studio life#", ((TextView) label.findViewById(R.id.titleName)).getText().toString());
        assertEquals("加关注", ((TextView) label.findViewById(R.id.tv_focus)).getText().toString());

        // Following turns the button text to the followed state and adds exactly one labelfollows
        // row for user 1 and label 2.
        label.findViewById(R.id.item_focus).performClick();
        TestSupport.waitFor("the follow", () -> "已关注".equals(((TextView) label.findViewById(R.id.tv_focus)).getText().toString()));
        assertEquals(1, store.count("labelfollows", f -> f.str("uid").equals("1") && f.str("lid").equals("2")));

        label.findViewById(R.id.home_two).performClick();
        // The same topic is expected on both tabs. The wait also requires the pager to be on index
        // 1, so an old page's text cannot satisfy it alone.
        TestSupport.waitFor("the most liked tab", () -> shows(label, "Thin layers, patience")
                && label.findViewById(R.id.activity_lable_vp) != null
                && ((android.support.v4.view.ViewPager) label.findViewById(R.id.activity_lable_vp)).getCurrentItem() == 1);
    }

    /**
     * Matching uses contains, so a longer text that holds the phrase counts.
     */
    static boolean shows(LableListActivity label, String text) {
        return TestSupport.texts(label.findViewById(R.id.activity_lable_vp)).stream().anyMatch(t -> t.contains(text));
    }
}
