package com.syrovio.activity;

import static org.junit.Assert.assertNull;

import android.app.DialogFragment;
import android.view.View;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.server.Store;

/** J37: my circle: my topics, deleted after the confirm dialog; my comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MyArtCircleTest {

    @Test
    public void deleteMyTopicAndSeeMyComments() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        Store.Row mine = store.insert("topics", "tid", new Store.Row().with("uid", "1").with("content", "A sketch to take down.")
                .with("labelid", "1").with("type", "0").with("info_type", "0").with("time", "2026-12-10 10:00:00"));
        MyArtCircleActivity circle = Robolectric.buildActivity(MyArtCircleActivity.class).setup().get();
        TestSupport.waitFor("my topics", () -> row(circle, "A sketch to take down.") != null);

        row(circle, "A sketch to take down.").findViewById(R.id.iv_delete).performClick();
        TestSupport.waitFor("the confirm dialog", () -> circle.getFragmentManager().findFragmentByTag("confirm") != null);
        ((DialogFragment) circle.getFragmentManager().findFragmentByTag("confirm")).getDialog().findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitFor("the topic gone", () -> row(circle, "A sketch to take down.") == null);
        assertNull(store.find("topics", "tid", mine.str("tid")));

        circle.findViewById(R.id.home_two).performClick();
        TestSupport.waitFor("my comments", () -> row(circle, "Beautiful layering.") != null);
    }

    /** The shown list row holding the text. */
    static View row(MyArtCircleActivity circle, String text) {
        ArrayList<View> found = new ArrayList<>();
        circle.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (!v.isShown()) continue;
            while (v.getParent() instanceof View && !(((View) v.getParent()) instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
            return v;
        }
        return null;
    }
}
