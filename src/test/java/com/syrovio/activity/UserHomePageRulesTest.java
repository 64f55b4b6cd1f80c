package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.syrovio.account.UserPrefs;
import com.syrovio.fragment.UserTopicFragment;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** A user's home page: a guest who follows is sent to log in; on one's own page chat gives way to edit. */
@RunWith(RobolectricTestRunner.class)
public class UserHomePageRulesTest {

    /**
     * Returns only once the name view shows the expected name, so the profile answer has arrived;
     * after thirty seconds waitFor fails with an AssertionError.
     */
    static UserHomePageActivity open(String uid, String name) {
        Intent intent = new Intent(TestSupport.context(), UserHomePageActivity.class).putExtra("artistId", uid);
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        TestSupport.waitFor(name, () -> name.equals(((TextView) home.findViewById(R.id.tv_artist_name)).getText().toString()));
        return home;
    }

    @Test
    public void aGuestWhoFollowsIsSentToLogIn() {
        Store store = TestSupport.server().store();
        // The count is taken first, so the last assertion shows that the click added no follow
        // row, whatever the seed holds.
        int follows = store.table("follows").size();
        UserHomePageActivity home = open("3", "墨海画廊");
        home.findViewById(R.id.item_focus).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(home).getComponent().getClassName());
        assertEquals(follows, store.table("follows").size());
    }

    @Test
    public void onTheirOwnPageAMemberEditsInsteadOfChatting() {
        // The check below holds only if the logged-in member is uid "1".
        TestSupport.logIn();
        UserHomePageActivity home = open("1", "Lin Qiu");
        assertEquals(View.GONE, home.findViewById(R.id.item_chat).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_modify).getVisibility());
    }

    @Test
    public void topicsThatFailedToLoadLeaveTheErrorViewOnceARetryLoadsThem() throws Exception {
        TestSupport.logIn();
        // The page is built and its topics tab opened inside the lambda, so those requests fail.
        // The property is restored when the lambda returns, so the retry click below reaches the
        // server.
        View noNetwork = TestSupport.unreachable("http.proxyPort", () -> {
            UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class,
                    new Intent(TestSupport.context(), UserHomePageActivity.class).putExtra("artistId", "3")).setup().get();
            home.findViewById(R.id.home_two).performClick();
            Fragment topics = null;
            // If no UserTopicFragment was added, topics stays null and the next line throws.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof UserTopicFragment) topics = f;
            View view = topics.getView().findViewById(R.id.not_network_view);
            TestSupport.waitFor("the topics' error view", () -> view.getVisibility() == View.VISIBLE);
            return view;
        });
        noNetwork.performClick();
        // texts collects only visible views, so the seeded topic text counts only once it is
        // actually shown.
        TestSupport.waitFor("the topics", () -> TestSupport.texts(noNetwork.getRootView()).toString().contains("Thin layers, patience"));
        assertEquals(View.GONE, noNetwork.getVisibility());
    }
}
