package com.syrovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.syrovio.activity.MainActivity;
import com.syrovio.activity.MyNewsActivity;
import com.syrovio.activity.NearByActivity;
import com.syrovio.activity.R;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J32: the art circle's hot, following and nearby members and posts; its message icon opens the message centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ArtCircleTest {

    @Test
    public void hotFollowingAndNearbyShowWhatTheServerHolds() {
        TestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_nav_circle).performClick();
        TestSupport.waitFor("the circle tab", () -> find(main.getSupportFragmentManager(), ArtCircleFragment.class) != null);
        ArtCircleFragment circle = find(main.getSupportFragmentManager(), ArtCircleFragment.class);
        FragmentManager tabs = circle.getChildFragmentManager();
        TestSupport.waitFor("the hot posts", () -> shows(find(tabs, CircleHotFragment.class).getView(), "Hung my first ink painting today."));

        circle.getView().findViewById(R.id.home_two).performClick();
        TestSupport.waitFor("the following posts", () -> find(tabs, CircleFocusFragment.class) != null
                && shows(find(tabs, CircleFocusFragment.class).getView(), "Morning fog over the ridge"));
        // the member follows Zhao Mo only: the member's own post is not among the following posts
        assertFalse(shows(find(tabs, CircleFocusFragment.class).getView(), "Hung my first ink painting today."));

        circle.getView().findViewById(R.id.home_three).performClick();
        TestSupport.waitFor("the nearby members", () -> find(tabs, CircleNearByFragment.class) != null
                && shows(find(tabs, CircleNearByFragment.class).getView(), "Ink Hall"));

        // the nearby head opens the posts published near the member
        find(tabs, CircleNearByFragment.class).getView().findViewById(R.id.head).performClick();
        NearByActivity nearPosts = Robolectric.buildActivity(NearByActivity.class, TestSupport.nextStarted(main)).setup().get();
        TestSupport.waitFor("the nearby posts", () -> shows(nearPosts.getWindow().getDecorView(), "Morning fog over the ridge"));

        circle.getView().findViewById(R.id.iv_message).performClick();
        assertEquals(MyNewsActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    static boolean shows(View root, String text) {
        return root != null && TestSupport.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }
}
