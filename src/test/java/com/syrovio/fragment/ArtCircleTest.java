package com.syrovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.syrovio.activity.MainActivity;
import com.syrovio.activity.MyNewsActivity;
import com.syrovio.activity.NearByActivity;
import com.syrovio.activity.R;
import com.syrovio.testing.TestSupport;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.server.Store;

/**
 * The art circle's hot, following and nearby members and posts; a suggested member is
 * followed from the following tab; its message icon opens the message centre.
 */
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
        // a suggested member, not yet followed, is followed from the focus button
        View suggested = row(find(tabs, CircleFocusFragment.class).getView(), "Wu Lan", R.id.tv_focus);
        TextView focus = suggested.findViewById(R.id.tv_focus);
        assertEquals("加关注", focus.getText().toString());
        focus.performClick();
        TestSupport.waitFor("the follow", () -> "已关注".equals(focus.getText().toString()));
        Store store = TestSupport.server().store();
        assertEquals(1, store.count("follows", f -> "1".equals(f.str("uid")) && "4".equals(f.str("followuid"))));
        store.table("follows").removeIf(f -> "1".equals(f.str("uid")) && "4".equals(f.str("followuid")));

        // without the location permission the nearby tab asks for it and the following tab stays
        circle.getView().findViewById(R.id.home_three).performClick();
        assertEquals(1, ((ViewPager) circle.getView().findViewById(R.id.home_main)).getCurrentItem());
        assertEquals(PermissionActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idle();
        circle.getView().findViewById(R.id.home_three).performClick();
        TestSupport.waitFor("the nearby members", () -> find(tabs, CircleNearByFragment.class) != null
                && shows(find(tabs, CircleNearByFragment.class).getView(), "墨海画廊"));

        // the nearby head shows the authors of the posts published nearest, and opens the posts near the member
        assertTrue(find(tabs, CircleNearByFragment.class).getView().findViewById(R.id.civ1).isShown());
        find(tabs, CircleNearByFragment.class).getView().findViewById(R.id.head).performClick();
        NearByActivity nearPosts = Robolectric.buildActivity(NearByActivity.class, TestSupport.nextStarted(main)).setup().get();
        TestSupport.waitFor("the nearby posts", () -> shows(nearPosts.getWindow().getDecorView(), "Morning fog over the ridge"));

        circle.getView().findViewById(R.id.iv_message).performClick();
        assertEquals(MyNewsActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    /** The nearest view above the one showing the text that holds the id. */
    static View row(View root, String text, int id) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row;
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
