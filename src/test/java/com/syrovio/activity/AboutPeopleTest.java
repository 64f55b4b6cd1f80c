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

/** J36: the people the member follows; unfollow after the confirm dialog, and follow again. */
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
        TestSupport.waitFor("the follows", () -> focusButton(people) != null);

        focusButton(people).performClick();
        TestSupport.waitFor("the confirm dialog", () -> people.getFragmentManager().findFragmentByTag("confirm") != null);
        DialogFragment confirm = (DialogFragment) people.getFragmentManager().findFragmentByTag("confirm");
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitFor("the unfollow", () -> "加关注".equals(focusButton(people).getText().toString()));
        assertEquals(0, store.count("follows", f -> f.str("uid").equals("1") && f.str("followuid").equals("2")));

        focusButton(people).performClick();
        TestSupport.waitFor("the follow", () -> "已关注".equals(focusButton(people).getText().toString()));
        assertEquals(1, store.count("follows", f -> f.str("uid").equals("1") && f.str("followuid").equals("2")));
    }

    /** The follow button of Zhao Mo's row on the shown tab. */
    static TextView focusButton(AboutPeopleActivity people) {
        ArrayList<View> names = new ArrayList<>();
        people.findViewById(R.id.vp_my_circle).findViewsWithText(names, "Zhao Mo", View.FIND_VIEWS_WITH_TEXT);
        for (View name : names) if (name.isShown()) return ((View) name.getParent()).findViewById(R.id.tv_focus);
        return null;
    }
}
